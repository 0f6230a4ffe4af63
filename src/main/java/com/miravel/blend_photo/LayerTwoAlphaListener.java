package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar for the fourth slot's layer drawable alpha. It only works while slotPicked4 is 1.
 */
final class LayerTwoAlphaListener implements SeekBar.OnSeekBarChangeListener
{
    private CropActivity activity;

    LayerTwoAlphaListener(CropActivity activity){
        this.activity=activity;  }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is used directly as alpha, so the bar's range should be 0 to 255.
        if(this.activity.slotPicked4==1) activity.layerDrawable4.setAlpha( progress );
    }
    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
