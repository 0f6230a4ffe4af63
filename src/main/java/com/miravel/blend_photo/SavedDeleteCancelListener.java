package com.miravel.blend_photo;

import android.content.DialogInterface;

/**
 * Dismisses the delete confirmation without changing anything.
 */
final class SavedDeleteCancelListener implements DialogInterface.OnClickListener {
    SavedDeleteCancelListener(SavedMenuItemListener savedMenuItemListener) {
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
