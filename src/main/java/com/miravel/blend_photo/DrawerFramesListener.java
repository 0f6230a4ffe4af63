/*
 * Starts FramesActivity on click, using an explicit intent built from the application context and
 * launched from the drawer activity.
 */
package com.miravel.blend_photo;

import android.content.Intent;
import android.view.View;

final class DrawerFramesListener implements View.OnClickListener {
    private DrawerActivity activity;

    DrawerFramesListener(DrawerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), FramesActivity.class));
    }
}
