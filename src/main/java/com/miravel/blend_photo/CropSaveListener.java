/*
 * Starts a save on click. It calls toggleStickerLock and shows the shared progress bar in front of
 * other views.
 */
package com.miravel.blend_photo;

import android.os.Handler;
import android.view.View;

final class CropSaveListener implements View.OnClickListener {
    final CropActivity activity;

    CropSaveListener(CropActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View arg0) {
        this.activity.toggleStickerLock();
        CropActivity.progressBar.bringToFront();
        CropActivity.progressBar.setVisibility(View.VISIBLE);
        // Both runnables are posted on this thread's Handler with the same 1000 ms delay, so the
        // save runs first and the progress hide, with its second toggleStickerLock, follows.
        Handler handler = new Handler();
        handler.postDelayed(new SaveImageRunnable(this), 1000);
        handler.postDelayed(new HideProgressRunnable(this), 1000);
    }
}
