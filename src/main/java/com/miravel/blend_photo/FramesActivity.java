package com.miravel.blend_photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.miravel.blend.photo.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid of the frames. A tapped frame asks the gallery for a photo, and the editor opens on both.
 */
public class FramesActivity extends AppCompatActivity {
    static final int[] FRAME_IDS = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
            R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8,
            R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11, R.drawable.frame_12,
            R.drawable.frame_13, R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16};
    private static final int PICK_IMAGE = 502;
    public static Bitmap pickedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        ((GridView) findViewById(R.id.gridFrames)).setAdapter(new FrameAdapter(this, this, FRAME_IDS));
    }

    // FrameClickListener has set FrameAdapter.selectedDrawable; the photo comes back to onActivityResult.
    static void onFrameChosen(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    // A cancelled pick, or one that is no image, leaves the user here.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            pickedBitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (pickedBitmap != null) {
            startActivity(new Intent(this, CropActivity.class));
        }
    }
}
