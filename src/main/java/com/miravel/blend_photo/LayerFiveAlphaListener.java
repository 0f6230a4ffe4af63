package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar for the eighth slot's layer drawable alpha. It only has an effect while slotPicked8 is
 * 1.
 */
final class LayerFiveAlphaListener implements SeekBar.OnSeekBarChangeListener
{
    private CropActivity activity;

    LayerFiveAlphaListener(CropActivity activity){
        this.activity=activity;  }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress becomes the alpha directly, so the bar should run from 0 to 255.
        if(this.activity.slotPicked8==1) activity.layerDrawable8.setAlpha( progress );
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
