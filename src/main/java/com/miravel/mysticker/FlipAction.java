package com.miravel.mysticker;

import android.view.MotionEvent;

/**
 * Icon action that mirrors the current sticker left to right when the icon is released.
 */
public class FlipAction implements StickerIconEvent {
    @Override
    public void onUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
