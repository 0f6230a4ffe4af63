/*
 * Handles toolbar menu clicks on the saved screen, where only item_delete has an effect. It opens
 * a confirmation dialog: OK deletes through DeleteConfirmListener2, and CANCEL dismisses through
 * DeleteCancelListener2.
 */
package com.miravel.blend_photo;

import android.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.miravel.blend.photo.R;

final class SavedMenuItemListener implements Toolbar.OnMenuItemClickListener {
    final SavedActivity activity;

    SavedMenuItemListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.item_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("Alert!");
            // A bare TextView serves as the dialog body. Its text can be set after setView because
            // the dialog is created only afterwards.
            TextView dialogText = new TextView(this.activity);
            builder.setView(dialogText);
            dialogText.setText("\t\t Do you want to delete?");
            builder.setPositiveButton("OK", new DeleteConfirmListener2(this));
            builder.setNegativeButton("CANCEL", new DeleteCancelListener2(this));
            builder.create().show();
        }
        // Returns false for every item, including delete, so the click is reported as not
        // consumed.
        return false;
    }
}
