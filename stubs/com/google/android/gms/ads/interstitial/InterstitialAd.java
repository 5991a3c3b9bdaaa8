// Stand-in for Google's Mobile Ads SDK: nothing here loads a full-screen ad.
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
    public void show(android.app.Activity activity) {
    }
}
