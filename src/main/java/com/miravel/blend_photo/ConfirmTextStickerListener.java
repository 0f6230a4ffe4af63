/*
 * Dialog button handler that turns the typed text into a sticker styled with the preview's
 * typeface and colour. It then hides the text panel and ok item and brings back the editing
 * toolbars. An empty field only gets an error and nothing is added.
 */
package com.miravel.blend_photo;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.miravel.mysticker.TextStickerBuilder;

final class ConfirmTextStickerListener implements DialogInterface.OnClickListener
{
    private CropActivity activity;

    ConfirmTextStickerListener(CropActivity activity)
    {
        this.activity=activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        if (TextUtils.isEmpty(activity.textInput.getText().toString())) {
            activity.textInput.setError("Please Enter Text!");
            return;
        }
        // Re-enables the sticker and right layouts before the sticker goes in.
        CropActivity.stickerLayout.setEnabled(true);
        CropActivity.rightLayout.setEnabled(true);
        // The sticker text is read from textPreview, while only textInput is checked for emptiness
        // above.
        activity.stickerView.addSticker(new TextStickerBuilder(activity.getApplicationContext())
                .setText(activity.textPreview.getText().toString()).setTextSize(100.0F)
                .resizeText().setTypeface(activity.textPreview.getTypeface())
                .setTextColor(activity.textPreview.getCurrentTextColor()), 2);
        CropActivity.textLayout.setVisibility(View.GONE);
        activity.okItem.setVisibility(View.GONE);
        activity.imageStickerLayout.setVisibility(View.VISIBLE);
        activity.textStickerLayout.setVisibility(View.VISIBLE);
        activity.framesNewLayout.setVisibility(View.VISIBLE);
        activity.saveFrameLayout.setVisibility(View.VISIBLE);
        activity.hideKeyboard();
        activity.toggleStickerLock();
    }
}
