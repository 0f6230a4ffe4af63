package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontK to the preview text.
 */
final class FontKListener implements View.OnClickListener {
    private CropActivity activity;

    FontKListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontK);
    }
}
