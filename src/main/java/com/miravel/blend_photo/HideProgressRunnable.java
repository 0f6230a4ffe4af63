/*
 * Second delayed save step: hides the static progress bar and makes the second of the two
 * toggleStickerLock calls that a save makes.
 */
package com.miravel.blend_photo;

import android.view.View;

final class HideProgressRunnable implements Runnable {
    private CropSaveListener saveListener;

    HideProgressRunnable(CropSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public final void run() {
        CropActivity.progressBar.setVisibility(View.GONE);
        this.saveListener.activity.toggleStickerLock();
    }
}
