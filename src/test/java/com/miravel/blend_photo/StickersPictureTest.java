/*
 * Puts stickers into the editor and reads back drawn pixels, with native graphics so the pixels
 * are real. One test saves and decodes the newest JPEG: it expects the sticker's colour at its
 * centre, and the photo's yellow just outside its icon corners and on its top edge. The other test
 * renders a magenta text sticker in a different typeface and counts magenta pixels above and below
 * its box.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;

import com.miravel.blend.photo.R;
import com.miravel.mysticker.Sticker;
import com.miravel.mysticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** What stickers look like drawn: in the saved picture, and a text sticker in its box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersPictureTest {

    /** Whether the pixel is within a JPEG's tolerance of the colour. */
    private static boolean near(int pixel, int color) {
        // Each channel must differ by less than 40; for example, 0xFF9C27B0 against 0xFFB030C0
        // differs by 20, 9 and 16 and is near.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40
                && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @Test
    public void savedPictureHoldsTheStickerWithoutBorderOrIcons() throws Exception {
        CropActivity editor = Editor.open(Editor.photo(Color.YELLOW, 300, 300), R.drawable.frame_1);
        editor.findViewById(R.id.btnStickers).performClick();
        // Picks the grid item at position 4, which becomes the sticker view's current sticker.
        CropActivity.framesGrid.performItemClick(null, 4, 4);
        Sticker sticker = editor.stickerView.getCurrentSticker();
        PointF c = sticker.getMappedCenter();
        // Corners come as x, y pairs; the offsets below treat 0–1 as top left, 2–3 as top right
        // and 6–7 as bottom right, and use 5 as the bottom y.
        float[] k = sticker.getMappedCorners();

        editor.findViewById(R.id.btnSaveFrame).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        File[] saved = new File(Environment.getExternalStorageDirectory() + "/media/images/Blend Photo/")
                .listFiles((dir, name) -> name.endsWith(".jpg"));
        assertNotNull(saved);
        // Keeps the file with the largest `lastModified`, so the picture just saved is checked
        // even if older saves exist.
        File newest = saved[0];
        for (File file : saved) {
            newest = file.lastModified() > newest.lastModified() ? file : newest;
        }
        byte[] jpeg = Files.readAllBytes(newest.toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);

        // The sticker's own colour shows at its mapped centre.
        assertTrue(near(picture.getPixel((int) c.x, (int) c.y), 0xFF9C27B0));
        // Just outside the corners where the delete, flip and scale icons sit, and on the top edge
        // where the border runs, the photo shows.
        assertTrue(near(picture.getPixel((int) k[0] - 8, (int) k[1] - 8), Color.YELLOW));
        assertTrue(near(picture.getPixel((int) k[2] + 8, (int) k[3] - 8), Color.YELLOW));
        assertTrue(near(picture.getPixel((int) k[6] + 8, (int) k[7] + 8), Color.YELLOW));
        // The middle of the top edge, where a selection border would run, still shows the photo.
        assertTrue(near(picture.getPixel((int) c.x, (int) k[1]), Color.YELLOW));
        // Saving leaves the view unlocked again.
        assertEquals(false, editor.stickerView.isLocked());
    }

    @Test
    public void textStickerInAnotherTypefaceStaysInItsBox() {
        CropActivity editor = Editor.open(Editor.photo(Color.YELLOW, 300, 300), R.drawable.frame_1);
        editor.findViewById(R.id.btnText).performClick();
        editor.textInput.setText("Wonderful holidays");
        // Clicks `tv2`, then `imgMagenta`, then `item_ok`; the scan below expects the text drawn
        // in magenta.
        editor.findViewById(R.id.tv2).performClick();
        editor.findViewById(R.id.imgMagenta).performClick();
        editor.findViewById(R.id.item_ok).performClick();
        StickerView view = editor.stickerView;
        float[] k = view.getCurrentSticker().getMappedCorners();

        // Draws the view straight into a bitmap of its own size, without saving.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        int inside = 0;
        int outside = 0;
        // Scans every row between the left and right corner x. Magenta above the bottom y `k[5]`
        // counts as inside and below it as outside. More than 100 inside and none outside means
        // the text is drawn within its box.
        for (int y = 0; y < view.getHeight(); y++) {
            for (int x = (int) k[0]; x < k[2]; x++) {
                if (near(picture.getPixel(x, y), Color.MAGENTA)) {
                    if (y < k[5]) {
                        inside++;
                    } else {
                        outside++;
                    }
                }
            }
        }
        assertTrue(inside > 100);
        assertEquals(0, outside);
    }
}
