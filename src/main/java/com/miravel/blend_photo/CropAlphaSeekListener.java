package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Changes the alpha of the tenth-slot layer drawable, but only while slot 9 is flagged as picked.
 */
final class CropAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropAlphaSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked9 == 1) {
            // SeekBar progress is passed straight through as the alpha value.
            this.activity.layerDrawable9.setAlpha(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
