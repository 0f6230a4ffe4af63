/*
 * Closes the delete confirmation by cancelling the dialog. The menu listener passed in is not
 * kept.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;

final class DeleteCancelListener2 implements DialogInterface.OnClickListener {
    DeleteCancelListener2(SavedMenuItemListener savedMenuItemListener) {
    }

    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }
}
