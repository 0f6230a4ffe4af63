package com.miravel.blend_photo;

import android.view.View;

/**
 * Applies font fontI to the preview text.
 */
final class FontIListener implements View.OnClickListener {
    private CropActivity activity;

    FontIListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontI);
    }
}
