/*
 * On click, gives the text preview the activity's fontC typeface. Only the preview changes, not
 * the input field.
 */
package com.miravel.blend_photo;

import android.view.View;

final class FontItalicListener implements View.OnClickListener {
    private CropActivity activity;

    FontItalicListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.textPreview.setTypeface(this.activity.fontC);
    }
}
