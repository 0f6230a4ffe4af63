/*
 * Touch handler for the tenth gallery image in the crop screen. Any touch first makes that image
 * the picked slot: slotPicked9 becomes 1, the other flags 0, and only the tenth opacity and radius
 * bars stay shown. A single finger then drags the image by moving its FrameLayout margins. A
 * second finger switches the activity's touchMode to 2 so that moves scale and rotate it. The
 * gesture state (touchMode, baseSpacing, lastAngle, currentAngle, scaleFactor) lives on the
 * activity and is also used by the sticker touch handler.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class CropTouchListener implements View.OnTouchListener
{
    private CropActivity activity;
    /**
     * Offset from the finger's raw screen position to the view's margin at ACTION_DOWN, so
     * dragging keeps the grab point under the finger.
     */
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    /**
     * Set on ACTION_DOWN and reused by later moves, so a move must follow a down on this listener.
     */
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Angle change applied on the current two-finger move.
     */
    private float rotation;

    CropTouchListener(CropActivity activity)
    {
        this.activity=activity;
        this.downX=0F;
        this.downY=0F;
        this.rawX=0F;
        this.rawY=0F;
        this.rotation=0F;
    }

    @Override public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Touching this image selects the tenth slot and shows only its opacity bars
        this.activity.opacityBar10.bringToFront();
        this.activity.opacityBar10.setVisibility(View.VISIBLE);
        this.activity.opacityBar1.setVisibility(View.GONE);
        this.activity.opacityBar3.setVisibility(View.GONE);
        this.activity.opacityBar4.setVisibility(View.GONE);
        this.activity.opacityBar5.setVisibility(View.GONE);
        this.activity.opacityBar6.setVisibility(View.GONE);
        this.activity.opacityBar7.setVisibility(View.GONE);
        this.activity.opacityBar8.setVisibility(View.GONE);
        this.activity.opacityBar9.setVisibility(View.GONE);
        this.activity.opacityBar2.setVisibility(View.GONE);

        this.activity.radiusBar10.bringToFront();
        this.activity.radiusBar10.setVisibility(View.VISIBLE);
        this.activity.radiusBar1.setVisibility(View.GONE);
        this.activity.radiusBar3.setVisibility(View.GONE);
        this.activity.radiusBar4.setVisibility(View.GONE);
        this.activity.radiusBar5.setVisibility(View.GONE);
        this.activity.radiusBar6.setVisibility(View.GONE);
        this.activity.radiusBar7.setVisibility(View.GONE);
        this.activity.radiusBar8.setVisibility(View.GONE);
        this.activity.radiusBar9.setVisibility(View.GONE);
        this.activity.radiusBar2.setVisibility(View.GONE);

        // Exactly one slot flag is 1. The alpha seek-bar listeners check these flags, so the
        // layers whose flags are cleared here stop responding to their bars.
        activity.slotPicked0 = 0;
        activity.slotPicked1 = 0;
        activity.slotPicked2 = 0;
        activity.slotPicked3 = 0;
        activity.slotPicked4 = 0;
        activity.slotPicked5 = 0;
        activity.slotPicked6 = 0;
        activity.slotPicked7 = 0;
        activity.slotPicked8 = 0;
        activity.slotPicked9 = 1;
        // Brought to the front so the picked image draws above its sibling views.
        activity.galleryImage10.bringToFront();
        ImageView thisImageView = (ImageView)view;
        // Runs on every event and assumes the view holds a BitmapDrawable; any other drawable
        // fails this cast.
        BitmapDrawable thisDrawable = (BitmapDrawable) thisImageView.getDrawable();
        thisDrawable.setAntiAlias( true );

        // Masking strips the pointer index, so a second finger's down and up events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN: {
                this.layoutParams = (FrameLayout.LayoutParams)thisImageView.getLayoutParams();
                // Example: a finger at raw x 500 with leftMargin 120 gives downX 380, and a later
                // move to 530 sets leftMargin to 150.
                this.downX = motionEvent.getRawX() - layoutParams.leftMargin;
                this.downY = motionEvent.getRawY() - layoutParams.topMargin;
                this.activity.touchMode = 1;
                break;
            }

            case MotionEvent.ACTION_UP: {
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // Two-finger mode starts only when the spacing is above 10, so the scale ratio
                // never divides by a spacing of 10 or less. The start angle is recorded either
                // way.
                this.activity.baseSpacing = CropActivity.spacing(this.activity, motionEvent);
                if (this.activity.baseSpacing > 10f)  this.activity.touchMode = 2;
                this.activity.lastAngle = CropActivity.rotation(this.activity, motionEvent);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting either finger of a pair ends gesture handling until a new ACTION_DOWN,
                // and the remaining finger no longer drags.
                this.activity.touchMode = 0;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // One finger drags the image, two fingers scale and rotate it
                if(this.activity.touchMode == 1) {
                    this.rawX = motionEvent.getRawX();
                    this.rawY = motionEvent.getRawY();
                    this.layoutParams.leftMargin = (int)(this.rawX - this.downX);
                    this.layoutParams.topMargin = (int)(this.rawY - this.downY);
                }
                else {
                    // In any mode other than 1 or 2, or with a pointer count other than two, this
                    // leaves the switch without touching the layout.
                    if (this.activity.touchMode != 2 || motionEvent.getPointerCount() != 2) break;
                    this.activity.currentAngle = CropActivity.rotation(this.activity, motionEvent);
                    // The rotation is the angle change since the last move, whose angle
                    // lastAngle then takes, so each move adds only its own change.
                    this.rotation = this.activity.currentAngle - this.activity.lastAngle;
                    this.activity.lastAngle = this.activity.currentAngle;
                    this.rawX = motionEvent.getRawX();
                    this.rawY = motionEvent.getRawY();
                    float newSpacing = CropActivity.spacing(this.activity, motionEvent);

                    if (newSpacing > 10f) {
                        // The scale is relative to the current scale. A spacing of 300 against a
                        // base of 200 at scale 1.0 gives 1.5. The base then becomes 300, so the
                        // next move compounds from there.
                        float newScale = (newSpacing / this.activity.baseSpacing) * thisImageView.getScaleX();
                        // Results of 0.6 or below are dropped and the base spacing stays, so
                        // shrinking stops near 0.6.
                        if( newScale>0.6 ) {
                            activity.scaleFactor = newScale;
                            thisImageView.setScaleX(newScale);
                            thisImageView.setScaleY(newScale);
                            activity.baseSpacing = newSpacing;
                        }
                    }
                    // A zero-duration animation applies the rotation change at once.
                    thisImageView.animate()
                            .rotationBy(this.rotation)
                            .setDuration(0)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                    this.rawX = motionEvent.getRawX();
                    this.rawY = motionEvent.getRawY();
                    // scaleFactor is added to both margins. With scaleFactor 1.5 and rawX minus
                    // downX of 200, leftMargin becomes 201 after truncation to int.
                    this.layoutParams.leftMargin = (int) (this.rawX - this.downX + this.activity.scaleFactor);
                    this.layoutParams.topMargin = (int) (this.rawY - this.downY + this.activity.scaleFactor);
                }
                this.layoutParams.rightMargin = 0;
                this.layoutParams.bottomMargin = 0;
                // The right margin becomes leftMargin plus five widths and the bottom margin
                // topMargin plus ten heights. For example, leftMargin 150 with width 100 gives a
                // rightMargin of 650.
                this.layoutParams.rightMargin = this.layoutParams.leftMargin + (5 * this.layoutParams.width);
                this.layoutParams.bottomMargin = this.layoutParams.topMargin + (10 * this.layoutParams.height);
                thisImageView.setLayoutParams(this.layoutParams);
                break;
            }
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
