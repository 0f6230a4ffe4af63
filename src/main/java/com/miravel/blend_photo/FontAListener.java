package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontA to the preview text.
 */
final class FontAListener implements View.OnClickListener {
    private CropActivity activity;

    FontAListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontA);
    }
}
