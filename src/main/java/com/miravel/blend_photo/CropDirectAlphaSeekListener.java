package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the main layer drawable's alpha from the seek bar, but only while slot 0 is picked.
 */
final class CropDirectAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropDirectAlphaSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked0 == 1) {
            // Progress is used as the alpha value without scaling.
            this.activity.layerDrawable0.setAlpha(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
