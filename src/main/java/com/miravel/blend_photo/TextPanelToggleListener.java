package com.miravel.blend_photo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

/**
 * Toggles the text entry panel against the editor's bottom controls.
 */
final class TextPanelToggleListener implements View.OnClickListener {
    private CropActivity activity;

    TextPanelToggleListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When the panel is already open, a click closes it with its OK item, undoes the sticker
        // lock that opening set and restores the four control layouts.
        if (CropActivity.textLayout.getVisibility() == View.VISIBLE) {
            CropActivity.textLayout.setVisibility(View.GONE);
            activity.okItem.setVisibility(View.GONE);
            activity.toggleStickerLock();
            activity.imageStickerLayout.setVisibility(View.VISIBLE);
            activity.textStickerLayout.setVisibility(View.VISIBLE);
            activity.framesNewLayout.setVisibility(View.VISIBLE);
            activity.saveFrameLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Each opening resets the input to empty, the colour to white and the typeface to sans
        // serif.
        activity.textInput.setText("");
        activity.textPreview.setTextColor(Color.WHITE);
        activity.textPreview.setTypeface(Typeface.SANS_SERIF);
        // The background strip and the grid are hidden so that only the text panel shows.
        CropActivity.bgScrollView.setVisibility(View.GONE);
        CropActivity.framesGrid.setVisibility(View.GONE);
        CropActivity.textLayout.setVisibility(View.VISIBLE);
        activity.imageStickerLayout.setVisibility(View.GONE);
        activity.textStickerLayout.setVisibility(View.GONE);
        activity.framesNewLayout.setVisibility(View.GONE);
        activity.saveFrameLayout.setVisibility(View.GONE);
        CropActivity.textLayout.bringToFront();
        // The sticker lock is toggled each time the panel opens, and back when it closes.
        activity.toggleStickerLock();
    }
}
