/*
 * Each click toggles bgScrollView and recolours the frame button and its label to match. Opening
 * tints them with colorPrimary, hides seekbarLayout and turns the seek bar toggle and its label
 * white.
 */
package com.miravel.blend_photo;

import android.view.View;

import com.miravel.blend.photo.R;

final class FrameButtonTintToggleListener implements View.OnClickListener {
    private CropActivity activity;

    FrameButtonTintToggleListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (CropActivity.bgScrollView.getVisibility() == View.GONE) {
            CropActivity.bgScrollView.setVisibility(View.VISIBLE);
            activity.seekbarLayout.setVisibility(View.GONE);
            activity.frameNewButton.findViewById(R.id.btn_FrameNew).setBackgroundTintList(activity.getResources().getColorStateList(R.color.colorPrimary));
            activity.frameNewLabel.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            activity.seekbarToggleButton.findViewById(R.id.btn_SeekbarVisibility).setBackgroundTintList(activity.getResources().getColorStateList(R.color.white));
            activity.seekbarLabel.setTextColor(activity.getResources().getColor(R.color.white));
            return;
        }
        // Closing turns only the frame button and its label back to white; seekbarLayout stays
        // hidden.
        CropActivity.bgScrollView.setVisibility(View.GONE);
        activity.frameNewButton.findViewById(R.id.btn_FrameNew).setBackgroundTintList(activity.getResources().getColorStateList(R.color.white));
        activity.frameNewLabel.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
