package com.miravel.blend_photo;

import android.graphics.Color;
import android.view.View;

/**
 * Click handler that sets the activity's text preview colour to green.
 */
final class GreenTextListener implements View.OnClickListener {
    private CropActivity activity;

    GreenTextListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.textPreview.setTextColor(Color.GREEN);
    }
}
