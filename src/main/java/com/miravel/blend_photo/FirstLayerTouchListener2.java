/*
 * Lets a finger drag the touched layer image, and lets a two-finger pinch scale and rotate it. On
 * every event it also shows only opacityBar5 and radiusBar5 among the ten bar pairs, flags
 * slotPicked4 and brings galleryImage5 forward. touchMode, baseSpacing, lastAngle and scaleFactor
 * live on the CropActivity, so they are shared with the other layer listeners. Only the drag
 * offset belongs to this instance. ACTION_DOWN must precede MOVE, because it loads the layout
 * params that MOVE edits.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class FirstLayerTouchListener2 implements View.OnTouchListener{

    private float startOffsetX, startOffsetY, rawX, rawY, rotation;
    private FrameLayout.LayoutParams layoutParams;
    private CropActivity activity;

    FirstLayerTouchListener2(CropActivity activity){
        this.activity = activity;
        startOffsetX=startOffsetY=rawX=rawY=rotation=0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        activity.opacityBar5.bringToFront();
        activity.opacityBar5.setVisibility(View.VISIBLE);
        activity.opacityBar1.setVisibility(View.GONE);
        activity.opacityBar3.setVisibility(View.GONE);
        activity.opacityBar4.setVisibility(View.GONE);
        activity.opacityBar2.setVisibility(View.GONE);
        activity.opacityBar6.setVisibility(View.GONE);
        activity.opacityBar7.setVisibility(View.GONE);
        activity.opacityBar8.setVisibility(View.GONE);
        activity.opacityBar9.setVisibility(View.GONE);
        activity.opacityBar10.setVisibility(View.GONE);


        activity.radiusBar5.bringToFront();
        activity.radiusBar5.setVisibility(View.VISIBLE);
        activity.radiusBar1.setVisibility(View.GONE);
        activity.radiusBar3.setVisibility(View.GONE);
        activity.radiusBar4.setVisibility(View.GONE);
        activity.radiusBar2.setVisibility(View.GONE);
        activity.radiusBar6.setVisibility(View.GONE);
        activity.radiusBar7.setVisibility(View.GONE);
        activity.radiusBar8.setVisibility(View.GONE);
        activity.radiusBar9.setVisibility(View.GONE);
        activity.radiusBar10.setVisibility(View.GONE);



        // Every slot flag is reset and only slotPicked4 is set. Code that checks its own flag,
        // such as ProgressAlphaListener with slotPicked7, therefore stops acting.
        activity.slotPicked0=0;
        activity.slotPicked1=0;
        activity.slotPicked2=0;
        activity.slotPicked3=0;
        activity.slotPicked4=1;
        activity.slotPicked5=0;
        activity.slotPicked6=0;
        activity.slotPicked7=0;
        activity.slotPicked8=0;
        activity.slotPicked9=0;


        activity.galleryImage5.bringToFront();


        // The touched view has to be an ImageView whose drawable is a BitmapDrawable, or the casts
        // throw ClassCastException.
        final ImageView imageView = (ImageView) v;
        ((BitmapDrawable) imageView.getDrawable()).setAntiAlias(true);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:

                layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();

                // The offset between the finger and the margins is kept so the image does not
                // jump. Finger x 420 with leftMargin 20 stores 400.
                startOffsetX = event.getRawX() - layoutParams.leftMargin;
                startOffsetY = event.getRawY() - layoutParams.topMargin;
                // touchMode is stored on the activity and shared by every layer listener: 1
                // means drag, 2 means pinch, 0 means no gesture.
                activity.touchMode = 1;
                break;


            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // This spacing is the base for later ratios. It has to exceed 10 to enter pinch
                // mode; otherwise the drag mode from ACTION_DOWN stays in force.
                activity.baseSpacing = CropActivity.spacing(activity, event);

                if (activity.baseSpacing > 10f) {
                    activity.touchMode = 2;
                }

                activity.lastAngle = CropActivity.rotation(activity, event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Once any finger lifts, mode 0 stops both drag and pinch for the finger still on
                // screen until a fresh ACTION_DOWN.
                activity.touchMode = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                if (activity.touchMode == 1) {
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    // Left and top follow the finger. Right and bottom are then rebuilt from them:
                    // top 80 with height 50 gives bottom 80 + 500 = 580.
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
                        // Only the change since the last move is applied, so a move from 10 to 4
                        // degrees rotates the view by -6.
                        rotation = activity.currentAngle - activity.lastAngle;
                        activity.lastAngle = activity.currentAngle;
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        float newSpacing = CropActivity.spacing(activity, event);
                        if (newSpacing > 10) {
                            // The new scale multiplies the current scaleX by the spacing ratio:
                            // 200 over base 100 at scaleX 1.2 gives 2.4. The base then becomes
                            // 200.
                            float newScale = newSpacing / activity.baseSpacing * imageView.getScaleX();
                            // Scales of 0.6 or below are skipped without moving the base, so
                            // shrinking further keeps being measured from the last accepted
                            // spacing.
                            if (newScale > 0.6) {
                                activity.scaleFactor = newScale;
                                imageView.setScaleX(activity.scaleFactor);
                                imageView.setScaleY(activity.scaleFactor);
                                activity.baseSpacing = newSpacing;
                            }
                        }
                        // Rotation is the angle change since the last move, applied at once
                        // with a zero-duration animation.
                        imageView.animate().rotationBy(rotation).setDuration(0)
                                .setInterpolator(new LinearInterpolator()).start();
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        // The pinch path moves the view by the first pointer, with scaleFactor
                        // added. Raw x 420, offset 400 and scale 2.4 give 22.4, truncated to 22.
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
        // Consuming every event keeps the later MOVE and pointer events of this gesture arriving
        // here.
        return true;
    }
}
