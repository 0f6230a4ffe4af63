/*
 * Drives the editor's save button and checks the JPEG it writes and the saved screen that opens
 * with that file's name. The `save()` helper builds the saved screen from the intent the editor
 * starts, so the share, delete and back tests each start from a freshly written file. Files are
 * found by joining the saved folder with the name carried in the "messageDelete" extra. Native
 * graphics mode makes the checked pixels real drawn output.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.miravel.blend.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Saving the edited picture, and the saved screen: show, share, delete, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    /**
     * The folder the saved pictures land in; a file is found by joining this folder with the plain
     * name in the "messageDelete" extra.
     */
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory() + "/media/images/Blend Photo/");
    }

    /** Saves a blue photo in frame_1 from a new editor; answers the saved screen it opens. */
    private static SavedActivity save() {
        CropActivity editor = Editor.open(Editor.photo(Color.BLUE, 400, 400), R.drawable.frame_1);
        editor.findViewById(R.id.btnSaveFrame).performClick();
        // One second of main-looper time: the first test shows the save finishing between 900 and
        // 1000 ms, so after this the saved screen has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent saved = shadowOf(editor).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        // `setup()` runs create, start and resume, so the saved screen has already loaded its
        // picture when the caller looks at it.
        return Robolectric.buildActivity(SavedActivity.class, saved).setup().get();
    }

    /**
     * Each channel must differ by less than 24, and the actual colour in hex is the failure
     * message; for example, expected 0xFF0000FF against 0xFF0A05F0 passes, with channel gaps of
     * 10, 5 and 15.
     */
    private static void assertColor(int expected, int actual) {
        // JPEG keeps colours only roughly.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void saveWritesTheStickerViewAsJpegAndShowsIt() throws Exception {
        CropActivity editor = Editor.open(Editor.photo(Color.BLUE, 400, 400), R.drawable.frame_1);
        editor.findViewById(R.id.btnSaveFrame).performClick();
        // While the save runs, the progress bar shows and the sticker view is locked.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.simpleProgressBar).getVisibility());
        assertTrue(editor.stickerView.isLocked());
        // At 900 ms nothing has started yet; the next 100 ms reach the point where the save ends,
        // the bar hides, the view unlocks and the editor finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(editor).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, editor.findViewById(R.id.simpleProgressBar).getVisibility());
        assertFalse(editor.stickerView.isLocked());
        assertTrue(editor.isFinishing());

        Intent started = shadowOf(editor).getNextStartedActivity();
        // The extra holds a bare file name, not a path, so it is resolved against the saved
        // folder.
        String name = started.getStringExtra("messageDelete");
        File file = new File(folder(), name);
        // `decodeFile` fills `outMimeType` from the file's contents, so this checks the real
        // format and not just the name.
        BitmapFactory.Options format = new BitmapFactory.Options();
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath(), format);
        assertEquals("image/jpeg", format.outMimeType);
        // The picture has exactly the sticker view's size, so it is the view drawn as it stands on
        // screen.
        assertEquals(editor.stickerView.getWidth(), jpeg.getWidth());
        assertEquals(editor.stickerView.getHeight(), jpeg.getHeight());
        assertColor(Color.BLUE, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2));
        // frame_1's border shows right of the main layer (300 x 300 at the top left).
        int border = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_1).getPixel(0, 50);
        // Three pixels in from the right edge, half way down, is where the frame's border should
        // show.
        assertColor(border, jpeg.getPixel(jpeg.getWidth() - 3, jpeg.getHeight() / 2));

        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, started).setup().get();
        assertEquals(name, saved.fileName);
        Bitmap shown = ((BitmapDrawable) ((ImageView) saved.findViewById(R.id.imgSaved)).getDrawable()).getBitmap();
        assertEquals(jpeg.getWidth(), shown.getWidth());
        assertColor(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Names hold the time to the second: a save in a later second makes a second file.
        long second = System.currentTimeMillis() / 1000;
        // Waits for the wall clock to reach the next whole second, so the second save cannot get
        // the same name as the first.
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.sleep(20);
        }
        SavedActivity next = save();
        assertNotEquals(name, next.fileName);
        assertTrue(file.exists());
        // With two files in the folder, the second save added a file and did not overwrite the
        // first.
        assertEquals(2, folder().list().length);
        Bitmap nextShown = ((BitmapDrawable) ((ImageView) next.findViewById(R.id.imgSaved)).getDrawable()).getBitmap();
        // The same editor setup gives the same view size, so the second picture is as tall as the
        // first.
        assertEquals(jpeg.getHeight(), nextShown.getHeight());
        assertColor(Color.BLUE, nextShown.getPixel(nextShown.getWidth() / 2, nextShown.getHeight() / 2));
    }

    /** Presses a share button; checks it sends the saved file's own file Uri, of the given type. */
    private static Intent shared(SavedActivity saved, int button, String type) {
        // The click must start a chooser that wraps an `ACTION_SEND`, whose `EXTRA_STREAM` is a
        // file: Uri. That Uri's path must be the saved file's path, and the file must exist there.
        saved.findViewById(button).performClick();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(type, share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertEquals(new File(folder(), saved.fileName).getPath(), stream.getPath());
        assertTrue(new File(stream.getPath()).isFile());
        return share;
    }

    @Test
    public void shareButtonsOfferTheSavedFile() {
        SavedActivity saved = save();
        assertNull(shared(saved, R.id.btnShareAll, "*/*").getPackage());
        assertEquals("com.facebook.katana", shared(saved, R.id.btnShareFacebook, "image/*").getPackage());
        assertEquals("com.whatsapp", shared(saved, R.id.btnShareWhatsApp, "image/*").getPackage());
    }

    @Test
    public void deleteRemovesTheFileOnlyOnOk() {
        SavedActivity saved = save();
        File file = new File(folder(), saved.fileName);
        saved.findViewById(R.id.item_delete).performClick();
        // Answering the dialog with the negative button keeps both the file and the saved screen.
        Editor.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(saved.isFinishing());

        saved.findViewById(R.id.item_delete).performClick();
        // The positive answer deletes the file, shows a toast, opens the saved-images grid and
        // finishes this screen.
        Editor.answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Downloaded_ImageStatusGridviewmain.class.getName(),
                shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }

    @Test
    public void backLeavesTheSavedScreen() {
        SavedActivity saved = save();
        ((Toolbar) saved.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // The toolbar's first child, clicked above, acts as its navigation button and finishes the
        // saved screen.
        assertTrue(saved.isFinishing());
    }
}
