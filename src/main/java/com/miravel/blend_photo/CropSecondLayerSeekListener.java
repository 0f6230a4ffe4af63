/*
 * Turns seek bar progress into rounded corners for the second gallery image, but only while
 * slotPicked1 equals 1. Other flag values make every change a no-op.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-1 layer drawable shown behind the second gallery image.
 */
final class CropSecondLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropSecondLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked1 == 1) {
            // Alpha 0 of 255 hides the image's own pixels so the rounded layerDrawable1 background
            // shows. Progress goes in unchanged, so progress 16 means radius 16.
            this.activity.galleryImage2.setImageAlpha(0);
            this.activity.layerDrawable1.setCornerRadius(progress);
            this.activity.galleryImage2.setBackground(this.activity.layerDrawable1);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
