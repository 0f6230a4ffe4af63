/*
 * Maps seek bar progress to the corner radius behind the tenth gallery image. It acts only while
 * slotPicked9 equals 1, the same flag that gates the alpha slider for this slot.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-9 layer drawable shown behind the tenth gallery image.
 */
final class CropTenthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropTenthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked9 == 1) {
            // Hiding the image with alpha 0 lets the rounded background show through. The drawable
            // is assigned as background on every move, and progress 32 gives radius 32.
            this.activity.galleryImage10.setImageAlpha(0);
            this.activity.layerDrawable9.setCornerRadius(progress);
            this.activity.galleryImage10.setBackground(this.activity.layerDrawable9);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
