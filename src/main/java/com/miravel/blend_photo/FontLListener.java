package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontL to the preview text.
 */
final class FontLListener implements View.OnClickListener {
    private CropActivity activity;

    FontLListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontL);
    }
}
