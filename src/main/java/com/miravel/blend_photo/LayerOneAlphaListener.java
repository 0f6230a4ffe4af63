package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Seek bar for the third slot's layer drawable alpha. It only has an effect while slotPicked3 is
 * 1.
 */
final class LayerOneAlphaListener implements SeekBar.OnSeekBarChangeListener
{
    private CropActivity activity;

    LayerOneAlphaListener(CropActivity activity){
        this.activity=activity; }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress is passed straight to setAlpha, so the bar's max should be 255 to cover the
        // full range.
        if(this.activity.slotPicked3==1) activity.layerDrawable3.setAlpha( progress );
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
