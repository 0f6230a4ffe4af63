/*
 * Turns seek bar progress into rounded corners for the sixth gallery image, but only while the
 * slotPicked5 flag holds exactly 1. With any other value nothing changes.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-5 layer drawable shown behind the sixth gallery image.
 */
final class CropSixthLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropSixthLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked5 == 1) {
            // Alpha 0 on the 0 to 255 scale hides the image so layerDrawable5, assigned as
            // background below, is what appears. Progress 10 becomes radius 10.
            this.activity.galleryImage6.setImageAlpha(0);
            this.activity.layerDrawable5.setCornerRadius(progress);
            this.activity.galleryImage6.setBackground(this.activity.layerDrawable5);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
