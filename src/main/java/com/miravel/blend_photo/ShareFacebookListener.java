package com.miravel.blend_photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the saved image, limiting the chooser to the Facebook app package.
 */
final class ShareFacebookListener implements View.OnClickListener {
    private SavedActivity activity;

    ShareFacebookListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(new File(Downloaded_ImageStatusGridviewmain.savedFolder(), this.activity.fileName));
        sharingIntent.setType("image/*");
        // If that package is not installed, no target can resolve the intent.
        sharingIntent.setPackage("com.facebook.katana");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        this.activity.startActivity(Intent.createChooser(sharingIntent, "Share image using"));
    }
}
