package com.miravel.mysticker;

import android.view.MotionEvent;

/**
 * Icon action that removes the current sticker when the icon is released.
 */
public class DeleteAction implements StickerIconEvent {
    @Override
    public void onUp(StickerView view, MotionEvent event) {
        view.remove(view.getCurrentSticker());
    }
}
