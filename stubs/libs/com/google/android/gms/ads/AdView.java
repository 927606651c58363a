// Plain stand-in for Google Mobile Ads (play-services-ads), because no registry serves it.
// Ads never load here, so an ad never unlocks anything.
// It takes no space, since no ad is ever shown in it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
