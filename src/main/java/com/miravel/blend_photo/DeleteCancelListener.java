/*
 * Cancel button of the delete dialog: dismisses it and, if a selection action bar is open,
 * finishes that bar, which ends selection mode.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener
{
    DeleteCancelListener(Downloaded_ImageStatusGridviewmain activity){
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if(Downloaded_ImageStatusGridviewmain.actionMode==null) return;
        Downloaded_ImageStatusGridviewmain.actionMode.finish();
    }
}
