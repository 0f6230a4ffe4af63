package com.miravel.blend_photo;

import android.view.View;

/**
 * Toggles the sticker grid, which reuses framesGrid, against the editor's bottom controls.
 */
final class StickerPanelToggleListener implements View.OnClickListener {
    final CropActivity activity;

    StickerPanelToggleListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the grid is already showing, a second click closes it, undoes the sticker lock that
        // opening set and brings back the four control layouts.
        if (CropActivity.framesGrid.getVisibility() == View.VISIBLE) {
            CropActivity.framesGrid.setVisibility(View.GONE);
            activity.toggleStickerLock();
            activity.imageStickerLayout.setVisibility(View.VISIBLE);
            activity.textStickerLayout.setVisibility(View.VISIBLE);
            activity.framesNewLayout.setVisibility(View.VISIBLE);
            activity.saveFrameLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Before opening, the background strip and the text panel are hidden so only one panel is
        // visible at a time.
        CropActivity.bgScrollView.setVisibility(View.GONE);
        CropActivity.textLayout.setVisibility(View.GONE);
        CropActivity.framesGrid.setVisibility(View.VISIBLE);
        activity.imageStickerLayout.setVisibility(View.GONE);
        activity.textStickerLayout.setVisibility(View.GONE);
        activity.framesNewLayout.setVisibility(View.GONE);
        activity.saveFrameLayout.setVisibility(View.GONE);
        CropActivity.framesGrid.bringToFront();
        // The sticker lock is toggled on opening; picking an item or closing toggles it back.
        activity.toggleStickerLock();
        // The adapter and item listener are replaced on every opening, because framesGrid also
        // serves frames.
        CropActivity.framesGrid.setAdapter(new ImageAdapter(activity));
        CropActivity.framesGrid.setOnItemClickListener(new StickerItemClickListener(this));
    }
}
