/*
 * No button of the back dialog: discards the typed text, hides the text panel, ok item and frames
 * grid, toggles the sticker lock, and brings back the four editing toolbars.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.view.View;

final class ExitNoListener implements DialogInterface.OnClickListener
{
    /**
     * Reaches the activity through the parent's package-visible field.
     */
    private BackClickListener parent;

    ExitNoListener(BackClickListener parent){
        this.parent=parent;  }

    @Override public final void onClick(DialogInterface dialog, int which) {
        CropActivity.textLayout.setVisibility(View.GONE);
        this.parent.activity.okItem.setVisibility(View.GONE);
        this.parent.activity.toggleStickerLock();
        CropActivity.framesGrid.setVisibility(View.GONE);
        this.parent.activity.imageStickerLayout.setVisibility(View.VISIBLE);
        this.parent.activity.textStickerLayout.setVisibility(View.VISIBLE);
        this.parent.activity.framesNewLayout.setVisibility(View.VISIBLE);
        this.parent.activity.saveFrameLayout.setVisibility(View.VISIBLE);
    }
}
