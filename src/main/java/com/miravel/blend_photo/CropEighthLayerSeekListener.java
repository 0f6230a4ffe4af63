/*
 * Turns seek bar progress into rounded corners for the eighth gallery image, but only while the
 * activity's slotPicked7 flag is exactly 1. With any other flag value, every move of the bar does
 * nothing.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-7 layer drawable shown behind the eighth gallery image.
 */
final class CropEighthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropEighthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked7 == 1) {
            // Alpha 0 on the 0 to 255 scale hides the image's own content, so only the rounded
            // background drawable shows. The progress goes in unchanged, so progress 24 gives
            // radius 24.
            this.activity.galleryImage8.setImageAlpha(0);
            this.activity.layerDrawable7.setCornerRadius(progress);
            this.activity.galleryImage8.setBackground(this.activity.layerDrawable7);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
