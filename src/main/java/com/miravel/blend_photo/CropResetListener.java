/*
 * On any click, hands the owning activity to the static CropActivity.openGallery; the clicked view
 * is not used.
 */
package com.miravel.blend_photo;

import android.view.View;

final class CropResetListener implements View.OnClickListener {
    private CropActivity activity;

    CropResetListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View arg0) {
        CropActivity.openGallery(this.activity);
    }
}
