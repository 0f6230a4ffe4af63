/*
 * Each click turns the text preview cyan, whatever colour it had.
 */
package com.miravel.blend_photo;

import android.graphics.Color;
import android.view.View;

final class ResetTextCyanListener implements View.OnClickListener {
    private CropActivity activity;

    ResetTextCyanListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.textPreview.setTextColor(Color.CYAN);
    }
}
