// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated name a_2). Ads never load in
// this stand-in, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** Called when an ad closes (onAdClosed). */
    public void b() {
    }
}
