/*
 * Toolbar handler for the ok item in the text panel. With text typed, it adds a sticker built from
 * the preview's text, typeface and colour, closes the panel and restores the editing toolbars.
 * With an empty field, it shows an error instead.
 */
package com.miravel.blend_photo;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.miravel.blend.photo.R;
import com.miravel.mysticker.TextStickerBuilder;

final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener
{
    private CropActivity activity;

    MenuItemClickListener(CropActivity activity)
    {this.activity=activity; }

    @Override public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.item_ok) {
            // The empty case returns true to mark the click as handled, while the success path
            // falls through to return false.
            if (TextUtils.isEmpty(this.activity.textInput.getText().toString())) {
                this.activity.textInput.setError("Please Enter Text!");
                return true;
            }
            else {
                // The keyboard is hidden both before the sticker is added and again after the
                // views change.
                activity.hideKeyboard();
                activity.stickerView.addSticker(new TextStickerBuilder(activity.getApplicationContext())
                .setText( activity.textPreview.getText().toString() )
                .setTextSize( 100.0F ).resizeText()
                .setTypeface( activity.textPreview.getTypeface() )
                .setTextColor( activity.textPreview.getCurrentTextColor() ), 2);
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
        // Other items, and ok after a sticker is added, report false to the toolbar.
        return false;
    }
}
