// Stand-in for the Google Mobile Ads SDK's InterstitialAd. No ad ever loads (no network, no ad
// service), so it is never loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK allows setting the unit id only once.
     */
    public void setAdUnitId(String id) {
    }

    /** Loads an ad: nothing ever loads. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the ad listener (never called back, as no ad loads). */
    public void setAdListener(AdListener adListener) {
    }

    /** Whether an ad is loaded: always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if loaded, which it never is: nothing happens. */
    public void show() {
    }
}
