// Plain stand-in for Google Mobile Ads (play-services-ads), because no registry serves it.
// Ads never load here, so an ad never unlocks anything.
package com.google.android.gms.ads.reward;

/** What a watched rewarded ad grants; no caller reads it, and none is ever granted here. */
public interface RewardItem {
}
