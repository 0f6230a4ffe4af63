/*
 * Rounds the corners of the ninth gallery image's background from seek bar progress. It works only
 * while slotPicked8 is 1; for any other value the listener leaves the view untouched.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-8 layer drawable shown behind the ninth gallery image.
 */
final class CropNinthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropNinthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked8 == 1) {
            // Alpha 0 (of 255) hides the image content so layerDrawable8 shows through as the
            // background. The raw progress is the radius, for example progress 8 gives radius 8.
            this.activity.galleryImage9.setImageAlpha(0);
            this.activity.layerDrawable8.setCornerRadius(progress);
            this.activity.galleryImage9.setBackground(this.activity.layerDrawable8);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
