package com.miravel.blend_photo;

import android.view.View;

/**
 * Hands the reset button over to the activity's static crop reset.
 */
final class AddGalleryListener implements View.OnClickListener {
    private CropActivity activity;

    AddGalleryListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View arg0) {
        CropActivity.openGallery(this.activity);
    }
}
