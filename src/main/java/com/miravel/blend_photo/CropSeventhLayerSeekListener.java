/*
 * Drives the corner radius behind the seventh gallery image from a seek bar. It acts only while
 * slotPicked6 is 1 and otherwise ignores every progress change.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the slot-6 layer drawable shown behind the seventh gallery image.
 */
final class CropSeventhLayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropSeventhLayerSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.slotPicked6 == 1) {
            // The image is made fully transparent so only the background drawable is seen.
            // Re-setting the background on each change keeps the view showing layerDrawable6;
            // progress 20 gives radius 20.
            this.activity.galleryImage7.setImageAlpha(0);
            this.activity.layerDrawable6.setCornerRadius(progress);
            this.activity.galleryImage7.setBackground(this.activity.layerDrawable6);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
