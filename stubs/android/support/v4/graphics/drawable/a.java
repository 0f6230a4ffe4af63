// Stand-in for the Android support library's RoundedBitmapDrawableFactory (obfuscated name a).
package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class a {
    private a() {
    }

    /** Wraps the bitmap in a rounded bitmap drawable (corner radius 0 until set). */
    public static c a(Resources res, Bitmap bitmap) {
        return new c(res, bitmap);
    }
}
