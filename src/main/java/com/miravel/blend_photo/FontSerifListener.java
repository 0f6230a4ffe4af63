/*
 * On click, applies the activity's fontF typeface to the text preview; the input field stays as it
 * is.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontSerifListener implements View.OnClickListener {
    private CropActivity activity;

    FontSerifListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontF);
    }
}
