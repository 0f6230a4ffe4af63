// Stand-in for the Android support library's RoundedBitmapDrawable: draws its bitmap scaled to the
// bounds, with rounded corners (setCornerRadius) and alpha (setAlpha).
package android.support.v4.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final int targetDensity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final RectF dst = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private float radius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Like BitmapDrawable: the intrinsic size is the bitmap scaled to the display density.
        this.targetDensity = res != null ? res.getDisplayMetrics().densityDpi
                : bitmap != null ? bitmap.getDensity() : Bitmap.DENSITY_NONE;
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /** Sets the corner radius in pixels. */
    public void setCornerRadius(float cornerRadius) {
        if (radius != cornerRadius) {
            radius = cornerRadius;
            invalidateSelf();
        }
    }

    /** The corner radius in pixels. */
    public float getCornerRadius() {
        return radius;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        dst.set(bounds);
        if (bitmap != null) {
            // Stretch the whole bitmap over the bounds.
            shaderMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst,
                    Matrix.ScaleToFit.FILL);
            paint.getShader().setLocalMatrix(shaderMatrix);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null || dst.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(dst, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public int getOpacity() {
        // The support library reports OPAQUE for an opaque bitmap drawn at full alpha with fill
        // gravity and no rounding; this stub always reports TRANSLUCENT.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getScaledWidth(targetDensity) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getScaledHeight(targetDensity) : -1;
    }
}
