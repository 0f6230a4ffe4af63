// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated name h). No ad ever
// loads (no network, no ad service), so it is never loaded and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String id) {
    }

    /** Loads an ad: nothing ever loads. */
    public void a(d_2 request) {
    }

    /** Sets the ad listener (never called back, as no ad loads). */
    public void a(a_2 adListener) {
    }

    /** Whether an ad is loaded: always false. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if loaded, which it never is: nothing happens. */
    public void b() {
    }
}
