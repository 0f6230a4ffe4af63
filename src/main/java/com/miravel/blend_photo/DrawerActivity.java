package com.miravel.blend_photo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miravel.blend.photo.R;

/**
 * Home screen: one entry opens the frames, the other the saved images; back asks before leaving.
 */
public class DrawerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        findViewById(R.id.btnFrames).setOnClickListener(new DrawerFramesListener(this));
        findViewById(R.id.btnSaved).setOnClickListener(new DrawerDownloadedListener(this));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setTitle("Exit").setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DrawerExitListener(this))
                .setNegativeButton("No", null)
                .show();
    }
}
