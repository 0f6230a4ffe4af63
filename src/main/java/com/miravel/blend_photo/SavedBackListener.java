/*
 * On click, runs the activity's back handling and then asks the same activity to show its
 * interstitial ad.
 */
package com.miravel.blend_photo;

import android.view.View;

final class SavedBackListener implements View.OnClickListener {
    private SavedActivity activity;

    SavedBackListener(SavedActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.onBackPressed();
        activity.showInterstitial();
    }
}
