/*
 * Dialog button that closes the text panel and frames grid without adding a sticker. It hides the
 * ok item, toggles the sticker lock, and restores the four editing toolbars, the same steps as the
 * back dialog's No button.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.view.View;

final class HideTextDialogListener implements DialogInterface.OnClickListener
{
    private CropActivity activity;

    HideTextDialogListener(CropActivity activity)
    {
        this.activity=activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        CropActivity.textLayout.setVisibility(View.GONE);
        activity.okItem.setVisibility(View.GONE);
        activity.toggleStickerLock();
        CropActivity.framesGrid.setVisibility(View.GONE);
        activity.imageStickerLayout.setVisibility(View.VISIBLE);
        activity.textStickerLayout.setVisibility(View.VISIBLE);
        activity.framesNewLayout.setVisibility(View.VISIBLE);
        activity.saveFrameLayout.setVisibility(View.VISIBLE);
    }
}
