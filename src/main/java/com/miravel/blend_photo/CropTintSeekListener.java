/*
 * Drives the main image's rounded background from a seek bar. It works through the static
 * mainGalleryImage and the activity's layerDrawable0.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.SeekBar;

/**
 * Sets the corner radius of the main layer drawable, shown behind the main gallery image.
 */
final class CropTintSeekListener implements SeekBar.OnSeekBarChangeListener {
    private CropActivity activity;

    CropTintSeekListener(CropActivity activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only hiding the image depends on slotPicked0 being 1. The radius and background below
        // change on every move, so with the flag unset the rounded background sits behind a
        // still-visible image.
        if (this.activity.slotPicked0 == 1) {
            CropActivity.mainGalleryImage.setImageAlpha(0);
        }
        this.activity.layerDrawable0.setCornerRadius(progress);
        CropActivity.mainGalleryImage.setBackground(this.activity.layerDrawable0);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
