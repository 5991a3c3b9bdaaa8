// Stand-in for Google's consent SDK.
package com.google.android.ump;

import android.app.Activity;

import java.util.function.Consumer;

public class ConsentInformation {
    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, Runnable onSuccess,
            Consumer<Object> onFailure) {
        // Always succeeds at once and never calls onFailure, unlike the SDK's network request.
        updated = true;
        onSuccess.run();
    }

    public boolean canRequestAds() {
        return updated;
    }
}
