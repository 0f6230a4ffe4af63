package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seekbar listener that sets the alpha of layerDrawable1.
 */
final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    AlphaSeekBarListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * progressValue is passed straight to setAlpha, so the seekbar range maps directly to 0 to
     * 255.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // The alpha is applied only while slotPicked1 is 1, which the second layer's touch sets.
        if (activity.slotPicked1 == 1) {
            activity.layerDrawable1.setAlpha(progressValue);
        }
    }
}
