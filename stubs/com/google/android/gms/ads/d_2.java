// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated name d_2): only records the
// test device ids it was built with.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class d_2 {
    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(testDevices);
    }
}
