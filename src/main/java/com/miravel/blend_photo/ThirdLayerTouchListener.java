/*
 * Handles one- and two-finger gestures on the third image layer, and on every event selects it: it
 * shows only opacityBar3 and radiusBar3, clears every slot flag but slotPicked2 and raises
 * galleryImage3. Offsets and layout params come from this listener's last ACTION_DOWN, which must
 * arrive before moves. The mode, spacing base, angles and scale factor are CropActivity fields
 * written by all four layer listeners.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class ThirdLayerTouchListener implements View.OnTouchListener {
    private float offsetX, offsetY, touchX, touchY, rotation;
    private FrameLayout.LayoutParams params;
    private CropActivity activity;

    ThirdLayerTouchListener(final CropActivity activity) {
        this.activity = activity;
        this.offsetX = 0;
        this.offsetY = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.rotation = 0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This runs for every event, moves included, not just the first touch.
        activity.opacityBar3.bringToFront();
        activity.opacityBar3.setVisibility(View.VISIBLE);
        activity.opacityBar1.setVisibility(View.GONE);
        activity.opacityBar2.setVisibility(View.GONE);
        activity.opacityBar4.setVisibility(View.GONE);
        activity.opacityBar5.setVisibility(View.GONE);
        activity.opacityBar6.setVisibility(View.GONE);
        activity.opacityBar7.setVisibility(View.GONE);
        activity.opacityBar8.setVisibility(View.GONE);
        activity.opacityBar9.setVisibility(View.GONE);
        activity.opacityBar10.setVisibility(View.GONE);
        activity.radiusBar3.bringToFront();
        activity.radiusBar3.setVisibility(View.VISIBLE);
        activity.radiusBar1.setVisibility(View.GONE);
        activity.radiusBar2.setVisibility(View.GONE);
        activity.radiusBar4.setVisibility(View.GONE);
        activity.radiusBar5.setVisibility(View.GONE);
        activity.radiusBar6.setVisibility(View.GONE);
        activity.radiusBar7.setVisibility(View.GONE);
        activity.radiusBar8.setVisibility(View.GONE);
        activity.radiusBar9.setVisibility(View.GONE);
        activity.radiusBar10.setVisibility(View.GONE);
        // Only slotPicked2 is set to 1, which is the flag AlphaSeekBarListener2 checks before
        // changing layerDrawable2.
        activity.slotPicked0 = 0;
        activity.slotPicked1 = 0;
        activity.slotPicked2 = 1;
        activity.slotPicked3 = 0;
        activity.slotPicked4 = 0;
        activity.slotPicked5 = 0;
        activity.slotPicked6 = 0;
        activity.slotPicked7 = 0;
        activity.slotPicked8 = 0;
        activity.slotPicked9 = 0;
        activity.galleryImage3.bringToFront();
        // Both casts assume an ImageView holding a BitmapDrawable; any other type throws
        // ClassCastException.
        ImageView imageView = (ImageView) v;
        ((BitmapDrawable) imageView.getDrawable()).setAntiAlias(true);
        // The mask strips pointer index bits, so any additional finger lands in the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                // Raw coordinates come from the screen and do not follow the layer; rawX 380 on
                // leftMargin 80 gives offsetX 300.
                offsetX = event.getRawX() - params.leftMargin;
                offsetY = event.getRawY() - params.topMargin;
                activity.touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a spacing above 10 enters two-finger mode, so the scale ratio never divides
                // by a smaller base; below that touchMode keeps its value.
                activity.baseSpacing = CropActivity.spacing(activity, event);
                if (activity.baseSpacing > 10f) {
                    activity.touchMode = 2;
                }
                // The starting angle is stored; each move rotates by the difference from the angle
                // stored last, then stores its own.
                activity.lastAngle = CropActivity.rotation(activity, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger zeroes touchMode, so the remaining finger is ignored until
                // the next ACTION_DOWN.
                activity.touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // one finger drags the layer, two fingers scale and rotate it
                if (activity.touchMode == 1) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    params.leftMargin = (int) (touchX - offsetX);
                    params.topMargin = (int) (touchY - offsetY);
                } else if (activity.touchMode == 2) {
                    if (event.getPointerCount() == 2) {
                        activity.currentAngle = CropActivity.rotation(activity, event);
                        rotation = activity.currentAngle - activity.lastAngle;
                        activity.lastAngle = activity.currentAngle;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        float newSpacing = CropActivity.spacing(activity, event);
                        if (newSpacing > 10f) {
                            // Each accepted move becomes the next base: base 180, new 90 and
                            // scaleX 1.4 give 0.7, and 90 becomes the base. 0.6 or less is
                            // rejected and the base is kept.
                            float scale = (newSpacing / activity.baseSpacing) * imageView.getScaleX();
                            if (scale > 0.6) {
                                activity.scaleFactor = scale;
                                imageView.setScaleX(scale);
                                imageView.setScaleY(scale);
                                activity.baseSpacing = newSpacing;
                            }
                        }
                        // rotationBy is relative and applied at once with zero duration; angles 45
                        // then 30 give -15.
                        imageView.animate().rotationBy(rotation).setDuration(0).setInterpolator(
                                new LinearInterpolator()).start();
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        // scaleFactor is added and the sum truncated: 600 - 300 + 0.7 is 300.7, so
                        // leftMargin 300.
                        params.leftMargin = (int) ((touchX - offsetX) + activity.scaleFactor);
                        params.topMargin = (int) ((touchY - offsetY) + activity.scaleFactor);
                    } else {
                        // Any pointer count but two exits the switch and the layout is not
                        // updated; touchMode 0 does the same below.
                        break;
                    }
                } else {
                    break;
                }
                params.rightMargin = 0;
                params.bottomMargin = 0;
                // leftMargin 300 with width 150 gives rightMargin 1050; topMargin 10 with height
                // 90 gives bottomMargin 910.
                params.rightMargin = params.leftMargin + (5 * params.width);
                params.bottomMargin = params.topMargin + (10 * params.height);
                imageView.setLayoutParams(params);
                break;
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }
}
