/*
 * Dialog button handler that finishes the drawer activity. Neither the dialog nor the which index
 * is examined.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;

final class DrawerExitListener implements DialogInterface.OnClickListener {
    private DrawerActivity activity;

    DrawerExitListener(DrawerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
