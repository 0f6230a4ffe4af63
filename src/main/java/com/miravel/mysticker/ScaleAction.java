package com.miravel.mysticker;

import android.view.MotionEvent;

/**
 * Icon action that scales and rotates the current sticker about its centre as the icon is
 * dragged, following the finger's distance from and angle around that centre.
 */
public class ScaleAction implements StickerIconEvent {
    @Override
    public void onMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onUp(StickerView view, MotionEvent event) {
        view.listener().onStickerZoomFinished();
    }
}
