/*
 * Loads the drawable for the clicked row's resource id into FrameAdapter.selectedDrawable, then
 * calls FramesActivity.onFrameChosen. Setting the field first means it is already in place when
 * that call runs.
 */
package com.miravel.blend_photo;

import android.support.v4.content.ContextCompat;
import android.view.View;

final class FrameClickListener implements View.OnClickListener {
    private FrameAdapter adapter;
    private int position;

    FrameClickListener(FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        FrameAdapter.selectedDrawable = ContextCompat.getDrawable(this.adapter.context, this.adapter.imageIds[this.position]);
        FramesActivity.onFrameChosen(this.adapter.activity);
    }
}
