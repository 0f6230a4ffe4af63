/*
 * A tap in the frame list stores that adapter image's bitmap in CropActivity.overlayBitmap and
 * sets a frame drawable, found by name, as the background of suitImage.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

final class FrameItemClickListener implements AdapterView.OnItemClickListener {
    private CropActivity activity;

    FrameItemClickListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FramesBgAdapter frameAdapter = new FramesBgAdapter(activity);
        CropActivity.overlayBitmap = ((BitmapDrawable) ContextCompat.getDrawable(activity, frameAdapter.imageIds[position])).getBitmap();
        // position is zero-based and the names start at 1, so position 0 loads frame_1. If no such
        // drawable exists, getIdentifier returns 0 and getDrawable throws
        // Resources.NotFoundException.
        String frameName = "frame_" + (position + 1);
        int frame = activity.getResources().getIdentifier(frameName, "drawable", activity.getPackageName());
        Drawable drawable = activity.getResources().getDrawable(frame);
        // suitImage is raised after galleryImage, so the frame ends on top.
        CropActivity.galleryImage.bringToFront();
        CropActivity.suitImage.bringToFront();
        CropActivity.suitImage.setBackground(drawable);
    }
}
