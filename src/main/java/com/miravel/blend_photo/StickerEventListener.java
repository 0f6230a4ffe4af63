/*
 * Logs each sticker view callback under the activity's simpleName tag. Only a click does more: a
 * clicked TextStickerBuilder is passed back to stickerView.updateSticker and the view is redrawn.
 */
package com.miravel.blend_photo;

import android.util.Log;

import com.miravel.mysticker.Sticker;
import com.miravel.mysticker.StickerListener;
import com.miravel.mysticker.TextStickerBuilder;

final class StickerEventListener implements StickerListener {
    private CropActivity activity;

    StickerEventListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded() {
        Log.d(activity.simpleName, "onStickerAdded");
    }

    @Override
    public final void onStickerClicked(Sticker sticker) {
        // Drawable stickers and any other type are only logged.
        if (sticker instanceof TextStickerBuilder) {
            activity.stickerView.updateSticker(sticker, true);
            // invalidate schedules a redraw so the updated text sticker shows at once.
            activity.stickerView.invalidate();
        }
        Log.d(activity.simpleName, "onStickerClicked");
    }

    @Override
    public final void onStickerDeleted() {
        Log.d(activity.simpleName, "onStickerDeleted");
    }

    @Override
    public final void onStickerDragFinished() {
        Log.d(activity.simpleName, "onStickerDragFinished");
    }

    @Override
    public final void onStickerTouchedDown() {
        Log.d(activity.simpleName, "onStickerTouchedDown");
    }

    @Override
    public final void onStickerZoomFinished() {
        Log.d(activity.simpleName, "onStickerZoomFinished");
    }

    @Override
    public final void onStickerFlipped() {
        Log.d(activity.simpleName, "onStickerFlipped");
    }

    @Override
    public final void onDoubleTapped() {
        Log.d(activity.simpleName, "onDoubleTapped: double tap will be with two click");
    }
}
