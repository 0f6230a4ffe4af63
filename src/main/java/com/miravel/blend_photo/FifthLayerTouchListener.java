/*
 * Lets a finger drag the touched layer image, and lets a two-finger pinch scale and rotate it. On
 * every event it also makes opacityBar9 and radiusBar9 the only visible bars, flags slotPicked8
 * and raises galleryImage9. State that must last across events (touchMode, baseSpacing, lastAngle,
 * scaleFactor) is stored on the CropActivity and shared with the other layer listeners. The drag
 * offset is kept per listener. ACTION_DOWN has to arrive before any MOVE, since it fetches the
 * layout params and offset that MOVE reuses.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class FifthLayerTouchListener implements View.OnTouchListener{

    private float startOffsetX, startOffsetY, rawX, rawY, rotation;
    private FrameLayout.LayoutParams layoutParams;
    private CropActivity activity;

    FifthLayerTouchListener(CropActivity activity){
        this.activity = activity;
        startOffsetX=startOffsetY=rawX=rawY=rotation=0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.opacityBar9.bringToFront();
        activity.opacityBar9.setVisibility(View.VISIBLE);
        activity.opacityBar1.setVisibility(View.GONE);
        activity.opacityBar3.setVisibility(View.GONE);
        activity.opacityBar4.setVisibility(View.GONE);
        activity.opacityBar5.setVisibility(View.GONE);
        activity.opacityBar6.setVisibility(View.GONE);
        activity.opacityBar7.setVisibility(View.GONE);
        activity.opacityBar8.setVisibility(View.GONE);
        activity.opacityBar2.setVisibility(View.GONE);
        activity.opacityBar10.setVisibility(View.GONE);


        activity.radiusBar9.bringToFront();
        activity.radiusBar9.setVisibility(View.VISIBLE);
        activity.radiusBar1.setVisibility(View.GONE);
        activity.radiusBar3.setVisibility(View.GONE);
        activity.radiusBar4.setVisibility(View.GONE);
        activity.radiusBar5.setVisibility(View.GONE);
        activity.radiusBar6.setVisibility(View.GONE);
        activity.radiusBar7.setVisibility(View.GONE);
        activity.radiusBar8.setVisibility(View.GONE);
        activity.radiusBar2.setVisibility(View.GONE);
        activity.radiusBar10.setVisibility(View.GONE);



        // All ten slot flags are cleared and only slotPicked8 is set. Other listeners, such as
        // ProgressAlphaListener with slotPicked7, act only when their own flag is 1.
        activity.slotPicked0=0;
        activity.slotPicked1=0;
        activity.slotPicked2=0;
        activity.slotPicked3=0;
        activity.slotPicked4=0;
        activity.slotPicked5=0;
        activity.slotPicked6=0;
        activity.slotPicked7=0;
        activity.slotPicked8=1;
        activity.slotPicked9=0;


        activity.galleryImage9.bringToFront();


        // The listener must be attached to an ImageView holding a BitmapDrawable, otherwise these
        // casts throw ClassCastException.
        final ImageView imageView = (ImageView) v;
        ((BitmapDrawable) imageView.getDrawable()).setAntiAlias(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:

                layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

                // Example: a touch at raw x 300 on a view with leftMargin 100 stores 200. A later
                // finger x of 350 then gives leftMargin 150, so the grip point stays under the
                // finger.
                startOffsetX = event.getRawX() - layoutParams.leftMargin;
                startOffsetY = event.getRawY() - layoutParams.topMargin;
                // touchMode is shared with the other layer listeners: 1 means drag, 2 means
                // pinch, 0 means idle.
                activity.touchMode = 1;
                break;


            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The second finger's spacing becomes the base for scale ratios. At 10 or below,
                // touchMode is left as it was, so the drag set by ACTION_DOWN carries on.
                activity.baseSpacing = CropActivity.spacing(activity, event);

                if (activity.baseSpacing > 10f) {
                    activity.touchMode = 2;
                }

                activity.lastAngle = CropActivity.rotation(activity, event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. The finger still down moves nothing until
                // all fingers lift and a new ACTION_DOWN sets mode 1.
                activity.touchMode = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                if (activity.touchMode == 1) {
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    // Right and bottom margins are derived from the new left and top. For example,
                    // left 150 with width 200 gives right 150 + 1000 = 1150.
                    layoutParams.leftMargin = (int) (rawX - startOffsetX);
                    layoutParams.topMargin = (int) (rawY - startOffsetY);
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.rightMargin = layoutParams.leftMargin
                            + (5 * layoutParams.width);
                    layoutParams.bottomMargin = layoutParams.topMargin
                            + (10 * layoutParams.height);
                    imageView.setLayoutParams(layoutParams);
                } else if (activity.touchMode == 2) {
                    if (event.getPointerCount() == 2) {
                        activity.currentAngle = CropActivity.rotation(activity, event);
                        // Rotation is tracked as a delta: last 30 and current 45 rotate the view
                        // by 15 and make 45 the new base.
                        rotation = activity.currentAngle - activity.lastAngle;
                        activity.lastAngle = activity.currentAngle;
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        float newSpacing = CropActivity.spacing(activity, event);
                        if (newSpacing > 10) {
                            // Scale compounds on the current scale: base 100, new spacing 150 and
                            // scaleX 1.0 give 1.5. The base then moves to 150, so the next step is
                            // measured from here.
                            float newScale = newSpacing / activity.baseSpacing * imageView.getScaleX();
                            // A result of 0.6 or less is dropped and the base is kept. For
                            // example, scaleX 0.7 with spacing going from 100 to 80 gives 0.56,
                            // and the view stays as it was.
                            if (newScale > 0.6) {
                                activity.scaleFactor = newScale;
                                imageView.setScaleX(activity.scaleFactor);
                                imageView.setScaleY(activity.scaleFactor);
                                activity.baseSpacing = newSpacing;
                            }
                        }
                        // This applies the angle change since the last move immediately.
                        imageView.animate().rotationBy(rotation).setDuration(0)
                                .setInterpolator(new LinearInterpolator()).start();
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        // During a pinch, the first pointer's raw position still moves the view,
                        // with scaleFactor added. Raw x 350, offset 200 and scale 1.5 give 151.5,
                        // truncated to 151.
                        layoutParams.leftMargin = (int) (rawX - startOffsetX + activity.scaleFactor);
                        layoutParams.topMargin = (int) (rawY - startOffsetY + activity.scaleFactor);
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        layoutParams.rightMargin = layoutParams.leftMargin
                                + (5 * layoutParams.width);
                        layoutParams.bottomMargin = layoutParams.topMargin
                                + (10 * layoutParams.height);
                        imageView.setLayoutParams(layoutParams);

                    }
                }
                break;


        }
        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // listener.
        return true;
    }
}
