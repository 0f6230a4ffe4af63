package com.miravel.blend_photo;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miravel.blend.photo.R;

import java.io.File;

/**
 * Shows one saved picture, named by the extra "messageDelete", with its share buttons and a
 * delete item in the toolbar.
 */
public class SavedActivity extends AppCompatActivity {
    String fileName;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        getSupportActionBar().hide();
        fileName = getIntent().getStringExtra("messageDelete");
        File file = new File(Downloaded_ImageStatusGridviewmain.savedFolder(), String.valueOf(fileName));
        ((ImageView) findViewById(R.id.imgSaved)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.btnShareAll).setOnClickListener(new ShareAllListener(this));
        findViewById(R.id.btnShareFacebook).setOnClickListener(new ShareFacebookListener(this));
        findViewById(R.id.btnShareWhatsApp).setOnClickListener(new ShareWhatsAppListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new SavedBackListener(this));
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.inflateMenu(R.menu.menu_saved);
        toolbar.setOnMenuItemClickListener(new SavedMenuItemListener(this));

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // After a delete the saved images are shown as they now are, in place of this screen.
    static void refreshList(SavedActivity activity) {
        activity.startActivity(new Intent(activity, Downloaded_ImageStatusGridviewmain.class));
        activity.finish();
    }
}
