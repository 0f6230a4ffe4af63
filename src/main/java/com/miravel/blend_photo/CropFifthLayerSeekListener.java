/*
 * Turns seek bar progress into rounded corners for the fifth gallery image, acting only while
 * slotPicked4 equals 1. Any other flag value makes each progress change a no-op.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-4 layer drawable shown behind the fifth gallery image.
 */
final class CropFifthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropFifthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked4 == 1) {
            // The image is made fully transparent (alpha 0 of 255) so that layerDrawable4, set as
            // background below, is what shows. A progress of 12 becomes corner radius 12.
            this.activity.galleryImage5.setImageAlpha(0);
            this.activity.layerDrawable4.setCornerRadius(progress);
            this.activity.galleryImage5.setBackground(this.activity.layerDrawable4);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
