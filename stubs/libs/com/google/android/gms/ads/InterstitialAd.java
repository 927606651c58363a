// Plain stand-in for Google Mobile Ads (play-services-ads), because no registry serves it.
// Ads never load here, so an ad never unlocks anything.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
