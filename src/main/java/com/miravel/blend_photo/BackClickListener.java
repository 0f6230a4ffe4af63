/*
 * Handles the back button in the crop screen. If the text panel is open with an empty field, or
 * the frames grid is open, it closes them and restores the editing toolbars. If text has been
 * typed, it asks whether to keep the text as a sticker. If the frames grid or text panel is
 * hidden, it resets the crop offsets and leaves.
 */
package com.miravel.blend_photo;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

final class BackClickListener implements View.OnClickListener
{
    /**
     * Package-visible so the Yes and No dialog listeners built with this parent can reach the
     * activity.
     */
    final CropActivity activity;

    BackClickListener(CropActivity activity){
        this.activity=activity; }

    @Override public final void onClick(View view) {
        activity.hideKeyboard();
        // && binds tighter than ||, so this reads as (text panel shown and empty) or (frames grid
        // shown).
        if(( CropActivity.textLayout.getVisibility()==View.VISIBLE) && (TextUtils.isEmpty(activity.textInput.getText().toString())) ||
                (CropActivity.framesGrid.getVisibility()==View.VISIBLE) ){
            CropActivity.textLayout.setVisibility(View.GONE);
            this.activity.toggleStickerLock();
            CropActivity.framesGrid.setVisibility(View.GONE);
            activity.imageStickerLayout.setVisibility(View.VISIBLE);
            activity.textStickerLayout.setVisibility(View.VISIBLE);
            activity.framesNewLayout.setVisibility(View.VISIBLE);
            activity.saveFrameLayout.setVisibility(View.VISIBLE);
        }
        else if(( CropActivity.textLayout.getVisibility()==View.VISIBLE)&& !TextUtils.isEmpty(activity.textInput.getText().toString()) ){
            new AlertDialog.Builder(activity).setTitle("Exit")
                    .setMessage("Do you want to show text as sticker?")
                    .setPositiveButton("Yes", new ExitYesListener(this))
                    .setNegativeButton("No", new ExitNoListener(this)).show();
        }
        else {
            if( (CropActivity.framesGrid.getVisibility()==View.GONE) || CropActivity.textLayout.getVisibility()==View.GONE){
                // The static crop offsets return to zero before leaving, so the next crop starts
                // from the origin.
                CropActivity.cropX=0;
                CropActivity.cropY=0;
                activity.finish();
                activity.onBackPressed(); }
        }
    }
}
