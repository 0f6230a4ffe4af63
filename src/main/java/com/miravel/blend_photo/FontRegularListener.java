/*
 * On click, sets the text preview to the activity's fontA typeface. The typed input keeps its own
 * font.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontRegularListener implements View.OnClickListener {
    private CropActivity activity;

    FontRegularListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontA);
    }
}
