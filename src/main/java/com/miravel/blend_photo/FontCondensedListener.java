/*
 * On click, sets the preview text to the activity's fontE typeface. The text input itself is left
 * unchanged.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontCondensedListener implements View.OnClickListener {
    private CropActivity activity;

    FontCondensedListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontE);
    }
}
