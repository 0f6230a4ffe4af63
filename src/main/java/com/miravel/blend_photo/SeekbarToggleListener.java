package com.miravel.blend_photo;

import android.view.View;

import com.miravel.blend.photo.R;

/**
 * Shows or hides the bars panel and swaps the primary and white tints on the two buttons.
 */
final class SeekbarToggleListener implements View.OnClickListener {
    private CropActivity activity;

    SeekbarToggleListener(final CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opening the panel hides the background strip, marks the seekbar button in the primary
        // colour and whitens the frame button.
        if (activity.seekbarLayout.getVisibility() == View.GONE) {
            activity.seekbarLayout.setVisibility(View.VISIBLE);
            CropActivity.bgScrollView.setVisibility(View.GONE);
            activity.seekbarToggleButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.colorPrimary));
            activity.seekbarLabel.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            activity.frameNewButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.white));
            activity.frameNewLabel.setTextColor(activity.getResources().getColor(R.color.white));
            return;
        }
        // Closing only whitens the seekbar button.
        activity.seekbarLayout.setVisibility(View.GONE);
        activity.seekbarToggleButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.white));
        activity.seekbarLabel.setTextColor(activity.getResources().getColor(R.color.white));
    }
}
