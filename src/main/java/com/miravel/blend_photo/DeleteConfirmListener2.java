/*
 * Handles OK in the delete confirmation that SavedMenuItemListener builds. It reaches the saved
 * screen only through that listener's activity field.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the saved image named by the activity's fileName, then refreshes the list.
 */
final class DeleteConfirmListener2 implements DialogInterface.OnClickListener {
    private SavedMenuItemListener menuListener;

    DeleteConfirmListener2(SavedMenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The doubled slash in the path is collapsed by File's path normalisation. The boolean
        // from delete is not checked, so the toast, list refresh and interstitial below follow
        // either way.
        new File(Environment.getExternalStorageDirectory().toString() + "/media/images/Blend Photo/" + "/" + this.menuListener.activity.fileName).delete();
        Toast.makeText(this.menuListener.activity, "Deleted successfully", Toast.LENGTH_SHORT).show();
        SavedActivity.refreshList(this.menuListener.activity);
        this.menuListener.activity.showInterstitial();
    }
}
