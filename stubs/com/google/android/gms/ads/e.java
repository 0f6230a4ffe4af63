// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (obfuscated name e).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class e {
    private final List<String> testDevices = new ArrayList<>();

    /** Adds a test device id. */
    public e b(String testDeviceId) {
        testDevices.add(testDeviceId);
        return this;
    }

    /** Builds the request. */
    public d_2 a() {
        return new d_2(new ArrayList<>(testDevices));
    }
}
