// Plain stand-in for Google Mobile Ads (play-services-ads), because no registry serves it.
// Ads never load here, so an ad never unlocks anything.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
