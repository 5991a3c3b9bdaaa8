// Stand-in for Google's Mobile Ads SDK.
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
    public void show(android.app.Activity activity) {
    }
}
