/*
 * Pairs a bitmap with its name. Both fields are set only in the constructor and read through
 * getters.
 */
package com.miravel.blend_photo;

import android.graphics.Bitmap;

public final class ImageEntry {
    private Bitmap bitmap;
    private String name;

    public ImageEntry(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getName() {
        return this.name;
    }
}
