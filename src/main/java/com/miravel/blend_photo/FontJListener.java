package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontJ to the preview text.
 */
final class FontJListener implements View.OnClickListener {
    private CropActivity activity;

    FontJListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontJ);
    }
}
