/*
 * Yes button of the back dialog. It adds the typed text as a sticker styled like textPreview, then
 * closes the text panel and brings back the editing toolbars. These are the same steps the ok menu
 * item takes.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.miravel.mysticker.TextStickerBuilder;

final class ExitYesListener implements DialogInterface.OnClickListener
{
    private BackClickListener parent;

    ExitYesListener(BackClickListener parent){
        this.parent=parent;  }

    @Override public final void onClick(DialogInterface dialog, int which) {
        // An empty field only sets an error, and no sticker is added.
        if (TextUtils.isEmpty(this.parent.activity.textInput.getText().toString())) {
            this.parent.activity.textInput.setError("Please Enter Text!");  return;
        }
        // The sticker takes its text, typeface and colour from textPreview, not from the input
        // field that was checked.
        this.parent.activity.stickerView.addSticker(new TextStickerBuilder(parent.activity.getApplicationContext())
                .setText(this.parent.activity.textPreview.getText().toString()).setTextSize(100.0F)
                .resizeText().setTypeface(this.parent.activity.textPreview.getTypeface())
                .setTextColor(this.parent.activity.textPreview.getCurrentTextColor()), 2);
        CropActivity.textLayout.setVisibility(View.GONE);
        this.parent.activity.okItem.setVisibility(View.GONE);
        this.parent.activity.imageStickerLayout.setVisibility(View.VISIBLE);
        this.parent.activity.textStickerLayout.setVisibility(View.VISIBLE);
        this.parent.activity.framesNewLayout.setVisibility(View.VISIBLE);
        this.parent.activity.saveFrameLayout.setVisibility(View.VISIBLE);
        this.parent.activity.hideKeyboard();
        this.parent.activity.toggleStickerLock();
    }
}
