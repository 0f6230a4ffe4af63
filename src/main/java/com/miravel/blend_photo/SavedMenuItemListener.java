package com.miravel.blend_photo;

import android.view.MenuItem;
import android.widget.TextView;

import com.miravel.blend.photo.R;

/**
 * Toolbar menu handler; only the delete item opens a confirmation dialog.
 */
final class SavedMenuItemListener implements android.support.v7.widget.x {
    final SavedActivity activity;

    SavedMenuItemListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final boolean a(MenuItem item) {
        if (item.getItemId() == R.id.item_delete) {
            android.support.v7.app.v builder = new android.support.v7.app.v(this.activity);
            builder.a("Alert!");
            TextView dialogText = new TextView(this.activity);
            builder.b(dialogText);
            dialogText.setText("\t\t Do you want to delete?");
            builder.a("OK", new DeleteConfirmListener2(this));
            builder.b("CANCEL", new DeleteCancelListener2(this));
            builder.b().show();
        }
        // Returns false in every case, including after the delete item was handled.
        return false;
    }
}
