package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontH to the preview text.
 */
final class FontHListener implements View.OnClickListener {
    private CropActivity activity;

    FontHListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontH);
    }
}
