// Stand-in for Google's Mobile Ads SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(android.content.Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, inside this call, while the SDK calls it later, once
        // initialization finishes.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
