// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated name d_2): it carries nothing,
// as no ad ever loads.
package com.google.android.gms.ads;

public final class d_2 {
}
