package com.miravel.blend_photo;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miravel.blend.photo.R;

/**
 * Launcher screen: loads the interstitial, then SplashRunnable moves on to the home screen after
 * a short delay.
 */
public class SplashScreen extends AppCompatActivity {
    static final long SPLASH_DELAY = 2000;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
        loadInterstitial();
        new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    final void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
