package com.miravel.blend_photo;

import android.content.Intent;

/**
 * Delayed splash step: shows the interstitial if it has loaded; otherwise it goes straight to the
 * drawer.
 */
final class SplashRunnable implements Runnable {
    private SplashScreen splashScreen;

    SplashRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void run() {
        if (this.splashScreen.interstitialAd.isLoaded()) {
            this.splashScreen.interstitialAd.show();
            // When the ad is shown, navigation is left to the ad listener.
            return;
        }
        this.splashScreen.startActivity(new Intent(this.splashScreen.getBaseContext(), DrawerActivity.class));
        this.splashScreen.finish();
    }
}
