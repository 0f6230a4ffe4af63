/*
 * Each seek bar change sets layerDrawable7's alpha only while slotPicked7 is 1, a flag
 * FourthLayerTouchListener2 sets when its layer is touched. The tracking callbacks are empty.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar listener that sets the opacity of the layer held in layerDrawable7.
 */
final class ProgressAlphaListener implements SeekBar.OnSeekBarChangeListener{

    private CropActivity activity;

    ProgressAlphaListener(CropActivity activity){
        this.activity = activity;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress goes straight to setAlpha, so the seek bar's range sets the alpha range.
        if(activity.slotPicked7==1){
            activity.layerDrawable7.setAlpha(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
