package com.miravel.blend_photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

/**
 * Shares the saved image through the system chooser, offering any app for any content type.
 */
final class ShareAllListener implements View.OnClickListener {
    private SavedActivity activity;

    ShareAllListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        // The URI is built from a plain path with a trailing slash and no scheme, so it is not a
        // file or content URI.
        Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + "/media/images/Blend Photo/" + this.activity.deleteMessage + "/");
        share.setType("*/*");
        share.putExtra("android.intent.extra.STREAM", uri);
        this.activity.startActivity(Intent.createChooser(share, "Share image using"));
    }
}
