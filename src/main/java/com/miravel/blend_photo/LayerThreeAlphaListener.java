package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar for the fifth slot's layer drawable alpha. It is ignored unless slotPicked5 is 1.
 */
final class LayerThreeAlphaListener implements SeekBar.OnSeekBarChangeListener
{
    private CropActivity activity;

    LayerThreeAlphaListener(CropActivity activity){
        this.activity=activity;    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress goes straight to setAlpha, so the bar's max should be 255 for full opacity.
        if(this.activity.slotPicked5==1) activity.layerDrawable5.setAlpha( progress ); }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
