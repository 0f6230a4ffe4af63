/*
 * Confirm button of the delete dialog. With items selected, it deletes each item's file by name
 * and removes it from the grid list. It then restarts the activity without transitions and ends
 * the action bar. With nothing selected, it only ends the bar and refreshes the grid, and only
 * when mode is 2.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.widget.Toast;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    private Downloaded_ImageStatusGridviewmain activity;

    DeleteConfirmListener(Downloaded_ImageStatusGridviewmain activity)
    {
        this.activity=activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.selected.size() > 0) {
            for (int j = 0; j < this.activity.selected.size(); j++) {
                // Entries are removed from images, not from selected, so the index j still walks
                // the full selection.
                this.activity.selectedName = ((ImageEntry) this.activity.selected.get(j)).getName();
                Downloaded_ImageStatusGridviewmain.deleteImage(this.activity.selectedName);
                this.activity.images.remove(this.activity.selected.get(j));
                this.activity.adapter.notifyDataSetChanged();  }
            Toast.makeText(this.activity.getApplicationContext(), "Deleted Successfully", Toast.LENGTH_SHORT).show();
            // Restart the activity without animation to reload the grid
            this.activity.finish();
            this.activity.overridePendingTransition(0, 0);
            this.activity.startActivity(this.activity.getIntent());
            this.activity.overridePendingTransition(0, 0);
            // finish() does not stop this method, so the action bar is still closed here, which
            // also clears the selection state.
            if (Downloaded_ImageStatusGridviewmain.actionMode == null) return;
            Downloaded_ImageStatusGridviewmain.actionMode.finish();
        }
        else if (this.activity.mode == 2) {
                if(Downloaded_ImageStatusGridviewmain.actionMode != null) Downloaded_ImageStatusGridviewmain.actionMode.finish();
                this.activity.adapter.notifyDataSetChanged(); }
    }
}
