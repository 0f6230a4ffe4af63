/*
 * Opens the Downloaded_ImageStatusGridviewmain screen on click. The explicit intent is built from
 * the application context and started through the drawer activity.
 */
package com.miravel.blend_photo;

import android.content.Intent;
import android.view.View;

final class DrawerDownloadedListener implements View.OnClickListener {
    private DrawerActivity activity;

    DrawerDownloadedListener(DrawerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), Downloaded_ImageStatusGridviewmain.class));
    }
}
