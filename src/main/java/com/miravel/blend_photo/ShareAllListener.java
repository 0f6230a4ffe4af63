/*
 * Shares the activity's current file through the system chooser. The file is located in
 * savedFolder() under fileName.
 */
package com.miravel.blend_photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ShareAllListener implements View.OnClickListener {
    private SavedActivity activity;

    ShareAllListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(new File(Downloaded_ImageStatusGridviewmain.savedFolder(), this.activity.fileName));
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        this.activity.startActivity(Intent.createChooser(share, "Share image using"));
    }
}
