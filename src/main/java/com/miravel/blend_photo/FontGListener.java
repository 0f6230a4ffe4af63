package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontG to the preview text.
 */
final class FontGListener implements View.OnClickListener {
    private CropActivity activity;

    FontGListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontG);
    }
}
