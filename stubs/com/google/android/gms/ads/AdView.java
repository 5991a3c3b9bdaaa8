// Stand-in for Google's Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Only paints the view gray, while the Mobile Ads SDK requests an ad.
        setBackgroundColor(Color.GRAY);
    }
}
