/*
 * On click, switches the text preview to the activity's fontD typeface; the input field is not
 * touched.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontLightListener implements View.OnClickListener {
    private CropActivity activity;

    FontLightListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontD);
    }
}
