package com.miravel.mysticker;

/**
 * Callbacks from a StickerView about what the user does with its stickers. Each one does nothing
 * unless overridden.
 */
public interface StickerListener {
    default void onStickerAdded() { }

    /** A tap: down and up on the sticker without moving beyond the touch slop. */
    default void onStickerClicked(Sticker sticker) { }

    default void onStickerDeleted() { }

    /** A one-finger drag that moved a sticker ended. */
    default void onStickerDragFinished() { }

    default void onStickerTouchedDown() { }

    /** A two-finger zoom, or a drag of the scale icon, ended. */
    default void onStickerZoomFinished() { }

    default void onStickerFlipped() { }

    /** A second click on the same sticker came within the double-tap timeout. */
    default void onDoubleTapped() { }
}
