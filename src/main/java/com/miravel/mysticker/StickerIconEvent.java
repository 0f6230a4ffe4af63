package com.miravel.mysticker;

import android.view.MotionEvent;

/**
 * What an icon does with a gesture that starts on it: down, each move, then up. Each step does
 * nothing unless overridden.
 */
public interface StickerIconEvent {
    default void onDown(StickerView view, MotionEvent event) { }

    default void onMove(StickerView view, MotionEvent event) { }

    default void onUp(StickerView view, MotionEvent event) { }
}
