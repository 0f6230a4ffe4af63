package com.miravel.blend_photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Captures the sticker view, writes it as a JPEG into the Blend Photo folder, then opens the saved
 * screen.
 */
final class SaveImageRunnable implements Runnable {
    private CropSaveListener saveListener;

    SaveImageRunnable(CropSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public final void run() {
        CropActivity.sourceBitmap = CropActivity.captureViewBitmap(this.saveListener.activity.stickerView);
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/media/images/Blend Photo/");
        // The result is ignored; if the folder cannot be made, the write below fails and the
        // editor stays open.
        myDir.mkdirs();
        Date date = Calendar.getInstance().getTime();
        // The name joins Date.toString with a localized date-time, so it can contain spaces,
        // colons and commas.
        String dateTime = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
        this.saveListener.activity.savedFileName = date + dateTime + ".jpg";
        File file = new File(myDir, this.saveListener.activity.savedFileName);
        Log.i(this.saveListener.activity.simpleName, file + "");
        // A name repeats only within the same second, and then the earlier file is replaced.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0–100 JPEG scale. On an exception the stream is closed, the
            // partial file removed and the editor stays open instead of the saved screen.
            CropActivity.sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return;
        }
        // Finishing before startActivity still lets the new screen launch; the crop screen just
        // leaves the back stack.
        this.saveListener.activity.finish();
        Intent it = new Intent(this.saveListener.activity.getApplicationContext(), SavedActivity.class);
        it.putExtra("saved", "saved");
        // The saved screen gets the file name here, and its share and delete actions use it.
        it.putExtra("messageDelete", this.saveListener.activity.savedFileName);
        this.saveListener.activity.startActivity(it);
        // Show the interstitial ad only once it has loaded
        CropActivity cropActivity = this.saveListener.activity;
        if (cropActivity.interstitialAd.isLoaded()) {
            cropActivity.interstitialAd.show();
        }
        // Static crop state is cleared so the next crop session starts from zero.
        CropActivity.cropX = 0;
        CropActivity.cropY = 0;
        CropActivity.pivotX = 0;
        CropActivity.pivotY = 0;
        this.saveListener.activity.isCropping = false;
    }
}
