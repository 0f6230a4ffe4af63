// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder: a request carries nothing,
// as no ad ever loads.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Adds a test device id, which nothing needs, as no ad ever loads. */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
