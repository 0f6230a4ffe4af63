/*
 * Applies the same drag, pinch-scale and rotate gesture as the crop image handler to whichever
 * ImageView it is attached to, but does not change slot flags or seek-bar visibility. It shares
 * touchMode, baseSpacing, lastAngle, currentAngle and scaleFactor on the activity with that
 * handler, so a gesture on one view changes the values the others start from.
 */
package com.miravel.blend_photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

final class StickerTouchListener implements View.OnTouchListener
{
    private CropActivity activity;
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    /**
     * Captured on ACTION_DOWN and reused by every later move, so a move has to follow a down on
     * this listener.
     */
    private FrameLayout.LayoutParams layoutParams;
    private float rotation;

    StickerTouchListener(CropActivity activity)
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
        ImageView thisImageView = (ImageView)view;
        // Runs on every event and requires the view's drawable to be a BitmapDrawable, or the cast
        // fails.
        BitmapDrawable thisDrawable = (BitmapDrawable) thisImageView.getDrawable();
        thisDrawable.setAntiAlias( true );

        // The mask makes the events of a second finger arrive as pointer down and up, rather than
        // carrying a pointer index.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN: {
                this.layoutParams = (FrameLayout.LayoutParams)thisImageView.getLayoutParams();
                // Example: a raw y of 800 with topMargin 300 stores downY 500, so moving to 820
                // gives topMargin 320.
                this.downX = motionEvent.getRawX() - layoutParams.leftMargin;
                this.downY = motionEvent.getRawY() - layoutParams.topMargin;
                this.activity.touchMode = 1;
                break;
            }

            case MotionEvent.ACTION_UP: {
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                this.activity.baseSpacing = CropActivity.spacing(this.activity, motionEvent);
                // A spacing of 10 or less leaves touchMode at 1, so two close fingers keep
                // dragging instead of scaling.
                if (this.activity.baseSpacing > 10f)  this.activity.touchMode = 2;
                this.activity.lastAngle = CropActivity.rotation(this.activity, motionEvent);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // touchMode 0 makes later moves leave the switch early, so the layout stays put
                // until the next ACTION_DOWN.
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
                    // Scaling and rotation need both touchMode 2 and exactly two pointers on the
                    // screen.
                    if (this.activity.touchMode != 2 || motionEvent.getPointerCount() != 2) break;
                    this.activity.currentAngle = CropActivity.rotation(this.activity, motionEvent);
                    // Only the change since the previous move is rotated, and lastAngle moves
                    // forward so the changes add up to the full turn.
                    this.rotation = this.activity.currentAngle - this.activity.lastAngle;
                    this.activity.lastAngle = this.activity.currentAngle;
                    this.rawX = motionEvent.getRawX();
                    this.rawY = motionEvent.getRawY();
                    float newSpacing = CropActivity.spacing(this.activity, motionEvent);

                    if (newSpacing > 10f) {
                        // Example: fingers spreading from 100 to 120 at scale 2.0 give a new scale
                        // of 2.4.
                        float newScale = (newSpacing / this.activity.baseSpacing) * thisImageView.getScaleX();
                        // Only scales above 0.6 are kept, and only then does the base spacing move
                        // to the new spacing.
                        if( newScale>0.6 ) {
                            activity.scaleFactor = newScale;
                            thisImageView.setScaleX(newScale);
                            thisImageView.setScaleY(newScale);
                            activity.baseSpacing = newSpacing;
                        }
                    }

                    // A zero duration makes rotationBy take effect on this frame.
                    thisImageView.animate()
                            .rotationBy(this.rotation)
                            .setDuration(0)
                            .setInterpolator(new LinearInterpolator())
                            .start();

                    this.rawX = motionEvent.getRawX();
                    this.rawY = motionEvent.getRawY();
                    // scaleFactor is added to both margins. With scaleFactor 2.0 and rawY minus
                    // downY of 50, topMargin becomes 52.
                    this.layoutParams.leftMargin = (int) (this.rawX - this.downX + this.activity.scaleFactor);
                    this.layoutParams.topMargin = (int) (this.rawY - this.downY + this.activity.scaleFactor);
                }
                this.layoutParams.rightMargin = 0;
                this.layoutParams.bottomMargin = 0;
                // With topMargin 40 and height 60, bottomMargin becomes 640.
                this.layoutParams.rightMargin = this.layoutParams.leftMargin + (5 * this.layoutParams.width);
                this.layoutParams.bottomMargin = this.layoutParams.topMargin + (10 * this.layoutParams.height);
                thisImageView.setLayoutParams(this.layoutParams);
                break;
            }
        }
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }
}
