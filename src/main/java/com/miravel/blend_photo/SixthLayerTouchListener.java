package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Touch handler for the layer shown in galleryImage6. Any touch makes it the selected layer by
 * showing its opacity bars, setting slotPicked5 and raising the image.
 */
final class SixthLayerTouchListener implements View.OnTouchListener{


    private float startOffsetX, startOffsetY, rawX, rawY, rotation;
    private FrameLayout.LayoutParams layoutParams;
    private CropActivity activity;

    SixthLayerTouchListener(CropActivity mActivity){
        activity = mActivity;
        startOffsetX=startOffsetY=rawX=rawY=rotation=0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Visibility is set on every event, so this layer's bars stay in front while it is
        // touched.
        activity.opacityBar6.bringToFront();
        activity.opacityBar6.setVisibility(View.VISIBLE);
        activity.opacityBar1.setVisibility(View.GONE);
        activity.opacityBar3.setVisibility(View.GONE);
        activity.opacityBar4.setVisibility(View.GONE);
        activity.opacityBar5.setVisibility(View.GONE);
        activity.opacityBar2.setVisibility(View.GONE);
        activity.opacityBar7.setVisibility(View.GONE);
        activity.opacityBar8.setVisibility(View.GONE);
        activity.opacityBar9.setVisibility(View.GONE);
        activity.opacityBar10.setVisibility(View.GONE);


        activity.opacityRBar6.bringToFront();
        activity.opacityRBar6.setVisibility(View.VISIBLE);
        activity.opacityRBar1.setVisibility(View.GONE);
        activity.opacityRBar3.setVisibility(View.GONE);
        activity.opacityRBar4.setVisibility(View.GONE);
        activity.opacityRBar5.setVisibility(View.GONE);
        activity.opacityRBar2.setVisibility(View.GONE);
        activity.opacityRBar7.setVisibility(View.GONE);
        activity.opacityRBar8.setVisibility(View.GONE);
        activity.opacityRBar9.setVisibility(View.GONE);
        activity.opacityRBar10.setVisibility(View.GONE);



        // Exactly one slotPicked flag is 1, and opacity listeners act on that layer.
        activity.slotPicked0=0;
        activity.slotPicked1=0;
        activity.slotPicked2=0;
        activity.slotPicked3=0;
        activity.slotPicked4=0;
        activity.slotPicked5=1;
        activity.slotPicked6=0;
        activity.slotPicked7=0;
        activity.slotPicked8=0;
        activity.slotPicked9=0;


        activity.galleryImage6.bringToFront();


        final ImageView imageView = (ImageView) v;
        ((BitmapDrawable) imageView.getDrawable()).setAntiAlias(true);
        // ACTION_MASK removes the pointer index so that multi-touch actions can be matched.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:

                // layoutParams is set only here, so the MOVE branches depend on a prior
                // ACTION_DOWN.
                layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                int frameCropWindowWidth = layoutParams.width;
                int frameCropWindowHeight = layoutParams.height;

                // The offset between the touch and the margin prevents a jump. For example, raw
                // 300 minus margin 120 gives 180.
                startOffsetX = event.getRawX() - layoutParams.leftMargin;
                startOffsetY = event.getRawY() - layoutParams.topMargin;
                // stickerCount is shared across all layer listeners: 1 means drag, 2 means pinch,
                // 0 means idle.
                activity.stickerCount = 1;
                break;


            case MotionEvent.ACTION_UP:
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // This is the baseline distance. Fingers 10 px apart or less do not enter pinch
                // mode.
                activity.maxScale = CropActivity.spacing(activity, event);

                if (activity.maxScale > 10f) {
                    activity.stickerCount = 2;
                }

                activity.rotationAngle = CropActivity.rotation(activity, event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends the gesture until the next ACTION_DOWN.
                activity.stickerCount = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                if (activity.stickerCount == 1) {
                    rawX = event.getRawX();
                    rawY = event.getRawY();
                    layoutParams.leftMargin = (int) (rawX - startOffsetX);
                    layoutParams.topMargin = (int) (rawY - startOffsetY);
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    // For example, leftMargin 170 and width 200 give rightMargin 1170.
                    layoutParams.rightMargin = layoutParams.leftMargin
                            + (5 * layoutParams.width);
                    layoutParams.bottomMargin = layoutParams.topMargin
                            + (10 * layoutParams.height);
                    imageView.setLayoutParams(layoutParams);
                } else if (activity.stickerCount == 2) {
                    if (event.getPointerCount() == 2) {
                        activity.startAngle = CropActivity.rotation(activity, event);
                        rotation = activity.startAngle - activity.rotationAngle;
                        activity.rotationAngle = activity.startAngle;
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        float xDiff = CropActivity.spacing(activity, event);
                        if (xDiff > 10) {
                            // For example, a distance of 300 over a baseline of 200, with scaleX
                            // 1.0, gives 1.5. Values of 0.6 or less are skipped.
                            float newScale = xDiff / activity.maxScale * imageView.getScaleX();
                            if (newScale > 0.6) {
                                activity.scaleFactor = newScale;
                                imageView.setScaleX(activity.scaleFactor);
                                imageView.setScaleY(activity.scaleFactor);
                                activity.maxScale = xDiff;
                            }
                        }
                        // This applies the angle change since the last move, with no
                        // delay.
                        imageView.animate().rotationBy(rotation).setDuration(0)
                                .setInterpolator(new LinearInterpolator()).start();
                        rawX = event.getRawX();
                        rawY = event.getRawY();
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
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
