package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar for the sixth slot's layer drawable alpha. It has no effect unless slotPicked6 is 1.
 */
final class LayerFourAlphaListener implements SeekBar.OnSeekBarChangeListener
{
    private CropActivity activity;

    LayerFourAlphaListener(CropActivity activity){
        this.activity=activity;  }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is used directly as alpha, from 0 (transparent) to 255 (opaque).
        if(this.activity.slotPicked6==1) activity.layerDrawable6.setAlpha( progress );
    }
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
