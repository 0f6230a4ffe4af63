package com.miravel.blend_photo;

import android.view.View;

/**
 * Opens the colour picker for the text preview.
 */
final class CustomColorClickListener implements View.OnClickListener {
    private CropActivity activity;

    CustomColorClickListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CropActivity.showColorPicker(activity, true);
    }
}
