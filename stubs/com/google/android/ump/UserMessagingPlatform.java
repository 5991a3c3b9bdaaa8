// Stand-in for Google's consent SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, Consumer<Object> onFormDismissed) {
        // Never shows a form and reports at once with a null error, as the SDK does only when no
        // form is needed.
        onFormDismissed.accept(null);
    }
}
