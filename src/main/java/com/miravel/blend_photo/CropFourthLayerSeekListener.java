/*
 * Maps seek bar progress onto the corner radius behind the fourth gallery image. It does this only
 * while slotPicked3 holds 1, and ignores the bar otherwise.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-3 layer drawable shown behind the fourth gallery image.
 */
final class CropFourthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropFourthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked3 == 1) {
            // Hiding the image with alpha 0 leaves the rounded background visible. The drawable is
            // assigned as background on every change, so no earlier setup of the view's background
            // is needed; progress 40 gives radius 40.
            this.activity.galleryImage4.setImageAlpha(0);
            this.activity.layerDrawable3.setCornerRadius(progress);
            this.activity.galleryImage4.setBackground(this.activity.layerDrawable3);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
