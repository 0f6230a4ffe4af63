package com.miravel.mysticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A text sticker: the text is laid out with a StaticLayout across a box and centred in it
 * vertically, over an optional background drawable. The box is the background's intrinsic size,
 * or 200 x 100 dp without one. Text sizes are in sp.
 */
public class TextStickerBuilder extends Sticker {
    private static final float DEFAULT_WIDTH_DP = 200f;
    private static final float DEFAULT_HEIGHT_DP = 100f;
    private static final float DEFAULT_TEXT_SIZE_SP = 24f;
    private static final float MIN_TEXT_SIZE_SP = 8f;

    private final DisplayMetrics metrics;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textSize = DEFAULT_TEXT_SIZE_SP;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private Drawable background;
    private boolean resized;

    public TextStickerBuilder(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public TextStickerBuilder setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /** Sets the text size in sp. */
    public TextStickerBuilder setTextSize(float sizeSp) {
        // There is no refit or clamp here, so a size set after resizeText() may overflow the box
        // or be below 8 sp.
        textSize = sizeSp;
        return this;
    }

    /**
     * Shrinks the text size 1 sp at a time until the text fits the box (its height, and no word
     * wider than the box), but not below 8 sp. A typeface set afterwards is fitted again.
     */
    public TextStickerBuilder resizeText() {
        resized = true;
        // The loop runs only while the size is above 8 sp, so a size already at or below 8 is
        // never changed. Math.max keeps the last step on 8: from 8.5 the next size is 8, not 7.5.
        while (textSize > MIN_TEXT_SIZE_SP && !fits(textSize)) {
            textSize = Math.max(MIN_TEXT_SIZE_SP, textSize - 1f);
        }
        return this;
    }

    public TextStickerBuilder setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        // A new typeface changes glyph widths, so a size fitted earlier is fitted again. This only
        // shrinks further, never grows back.
        return resized ? resizeText() : this;
    }

    public TextStickerBuilder setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Sets the background drawn behind the text; its intrinsic size becomes the box. */
    public TextStickerBuilder setDrawable(Drawable background) {
        this.background = background;
        return this;
    }

    /** Sets the text's alignment across the box. */
    public TextStickerBuilder setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public int getTextColor() {
        return paint.getColor();
    }

    /** The background drawable, or null. */
    @Override
    public Drawable getDrawable() {
        return background;
    }

    @Override
    public int getWidth() {
        int width = background == null ? 0 : background.getIntrinsicWidth();
        // Without a background, or with one whose intrinsic width is not positive (-1 means none),
        // the box is 200 dp: 400 px at density 2.
        return width > 0 ? width : Math.round(dp(DEFAULT_WIDTH_DP));
    }

    @Override
    public int getHeight() {
        int height = background == null ? 0 : background.getIntrinsicHeight();
        return height > 0 ? height : Math.round(dp(DEFAULT_HEIGHT_DP));
    }

    @Override
    public void draw(Canvas canvas) {
        // Building the layout also puts textSize on the paint, which setTextSize leaves untouched.
        StaticLayout layout = makeLayout(textSize);
        canvas.save();
        concatTo(canvas);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        // Centres the laid-out text: a 200 px box with a 120 px layout shifts it down 40 px.
        // Taller text gets a negative shift and overflows at top and bottom equally.
        canvas.translate(0f, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private boolean fits(float sizeSp) {
        // This call must come before the word loop: makeLayout sets sizeSp on the paint, and
        // measureText below uses that size.
        if (makeLayout(sizeSp).getHeight() > getHeight()) {
            return false;
        }
        // Leading whitespace yields an empty first word, which measures 0 and never fails the
        // check.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > getWidth()) {
                return false;
            }
        }
        return true;
    }

    /** Lays the text out at the given size (which it also sets on the paint). */
    private StaticLayout makeLayout(float sizeSp) {
        // The paint keeps the size of the last layout built, whether that was a fit attempt or a
        // draw.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, metrics));
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, getWidth())
                .setAlignment(alignment).build();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }
}
