/*
 * On click, applies the activity's fontB typeface to the text preview only; the input field keeps
 * its font.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontBoldListener implements View.OnClickListener {
    private CropActivity activity;

    FontBoldListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontB);
    }
}
