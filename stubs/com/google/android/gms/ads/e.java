// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (obfuscated name e).
package com.google.android.gms.ads;

public final class e {
    /** Adds a test device id, which nothing needs, as no ad ever loads. */
    public e b(String testDeviceId) {
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2();
    }
}
