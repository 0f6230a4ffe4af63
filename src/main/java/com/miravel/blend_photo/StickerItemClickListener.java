/*
 * Turns the tapped grid image into a DrawableSticker on stickerView, then hides the grid and shows
 * the four control layouts again. This is the same way StickerPanelToggleListener closes the grid
 * on a second click.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.miravel.mysticker.DrawableSticker;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {
    private StickerPanelToggleListener parent;

    StickerItemClickListener(final StickerPanelToggleListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A new ImageAdapter is built only to read imageIds, so position must index the same list
        // the grid shows.
        ImageAdapter imageAdapter = new ImageAdapter(parent.activity);
        Drawable drawable = ContextCompat.getDrawable(parent.activity, imageAdapter.imageIds[position]);
        parent.activity.stickerView.addSticker(new DrawableSticker(drawable), 1);
        // This toggle pairs with the one made when the grid opened, so the lock returns to its
        // state before opening.
        parent.activity.toggleStickerLock();
        CropActivity.framesGrid.setVisibility(View.GONE);
        parent.activity.imageStickerLayout.setVisibility(View.VISIBLE);
        parent.activity.textStickerLayout.setVisibility(View.VISIBLE);
        parent.activity.framesNewLayout.setVisibility(View.VISIBLE);
        parent.activity.saveFrameLayout.setVisibility(View.VISIBLE);
    }
}
