package com.miravel.mysticker;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn centred on one corner of the current sticker, as a square of twice its radius
 * (30 dp). A gesture that starts on it goes to the StickerIconEvent given with setIconEvent.
 */
public class StickerAction extends DrawableSticker {
    private static final float RADIUS_DP = 30f;

    private final int position;
    private final float radius = RADIUS_DP * Resources.getSystem().getDisplayMetrics().density;
    private StickerIconEvent iconEvent = new StickerIconEvent() { };

    /** position is the corner: 0 left top, 1 right top, 2 left bottom, 3 right bottom. */
    public StickerAction(Drawable drawable, int position) {
        super(drawable);
        if (position < 0 || position > 3) {
            throw new IllegalArgumentException("position must be 0..3: " + position);
        }
        this.position = position;
    }

    /** Gives the icon its action. */
    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public int getPosition() {
        return position;
    }

    /** Centres the icon on (x, y); its matrix then maps the drawable onto the icon's square. */
    void setCenter(float x, float y) {
        getMatrix().setScale(2f * radius / getWidth(), 2f * radius / getHeight());
        getMatrix().postTranslate(x - radius, y - radius);
    }
}
