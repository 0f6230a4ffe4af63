// Stand-in for the Google Mobile Ads SDK's AdListener. Ads never load in this stand-in, so no
// callback is ever made.
package com.google.android.gms.ads;

/**
 * Only onAdClosed in this stub; the SDK's listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
