package com.miravel.blend_photo;

import android.graphics.Color;
import android.view.View;

/**
 * Click handler that sets the activity's text preview colour to magenta.
 */
final class MagentaTextListener implements View.OnClickListener {
    private CropActivity activity;

    MagentaTextListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.textPreview.setTextColor(Color.MAGENTA);
    }
}
