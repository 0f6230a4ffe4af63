/*
 * Turns seek bar progress into rounded corners for the third gallery image, but only while
 * slotPicked2 is exactly 1. For any other flag value each change is ignored.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-2 layer drawable shown behind the third gallery image.
 */
final class CropThirdLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropThirdLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked2 == 1) {
            // Alpha 0 of 255 hides the image content so the rounded layerDrawable2 background is
            // what shows. Progress passes through unchanged: 18 gives radius 18.
            this.activity.galleryImage3.setImageAlpha(0);
            this.activity.layerDrawable2.setCornerRadius(progress);
            this.activity.galleryImage3.setBackground(this.activity.layerDrawable2);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
