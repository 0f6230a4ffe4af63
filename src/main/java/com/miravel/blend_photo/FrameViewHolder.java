/*
 * Holds a row's ImageView; the adapter argument is accepted but not stored.
 */
package com.miravel.blend_photo;

import android.widget.ImageView;

public final class FrameViewHolder {
    ImageView imageView;

    public FrameViewHolder(FrameAdapter frameAdapter) {
    }
}
