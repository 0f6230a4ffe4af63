package com.miravel.blend_photo;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.h;
import com.miravel.blend.photo.R;

/**
 * Launcher screen: loads the interstitial, then SplashRunnable moves on to the home screen after
 * a short delay.
 */
public class SplashScreen extends android.support.v7.app.w {
    static final long SPLASH_DELAY = 2000;
    h interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new h(this);
        interstitialAd.a(getString(R.string.ad_id_Interstitial));
        interstitialAd.a(new SplashAdListener(this));
        loadInterstitial();
        new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    final void loadInterstitial() {
        interstitialAd.a(new e().a());
    }
}
