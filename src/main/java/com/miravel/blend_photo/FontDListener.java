package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontD to the preview text.
 */
final class FontDListener implements View.OnClickListener {
    private CropActivity activity;

    FontDListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontD);
    }
}
