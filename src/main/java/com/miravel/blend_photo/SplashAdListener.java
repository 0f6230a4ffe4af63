package com.miravel.blend_photo;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the splash screen; when the ad closes it reloads the interstitial and moves on to
 * the drawer.
 */
final class SplashAdListener extends AdListener {
    private SplashScreen splashScreen;

    SplashAdListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void onAdClosed() {
        this.splashScreen.loadInterstitial();
        this.splashScreen.startActivity(new Intent(this.splashScreen.getBaseContext(), DrawerActivity.class));
        // Finishing the splash removes it from the back stack.
        this.splashScreen.finish();
    }
}
