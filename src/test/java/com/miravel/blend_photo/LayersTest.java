/*
 * Opens the editor on a green 50 x 50 photo under frame_1 and drives its layers with clicks,
 * gallery answers and touch events built by Editor.touch. A pick goes through the addgallery
 * button and Editor.answerPick, which answers the pending gallery request and idles the main
 * looper, so the result is handled before anything is asserted. Layer state is read back through
 * CropActivity's fields and statics: mainGalleryImage, the per-layer opacity and radius bars, and
 * slotPicked0 and slotPicked1.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.miravel.blend.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The editor's layers: adding photos, selecting, dragging, pinching, their bars and the frame strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {

    private static CropActivity editor() {
        return Editor.open(Editor.photo(Color.GREEN, 50, 50), R.drawable.frame_1);
    }

    /**
     * One full pick: the add button starts the gallery request and answerPick replies to it, with
     * null standing for a cancel.
     */
    private static void pick(CropActivity editor, Bitmap photo) {
        editor.findViewById(R.id.addgallery).performClick();
        Editor.answerPick(editor, photo);
    }

    /**
     * Reads the layer's bitmap at (500, 500); an 80 px wide photo is expected to come out 1000 px
     * wide, so this point sits well inside it.
     */
    private static int pixel(ImageView layer) {
        return ((BitmapDrawable) layer.getDrawable()).getBitmap().getPixel(500, 500);
    }

    /**
     * Stamps each event with the current uptime, unlike Editor.drag, which always uses time 0.
     */
    private static MotionEvent touch(int action, float... xy) {
        return Editor.touch(SystemClock.uptimeMillis(), action, xy);
    }

    /**
     * Layers are placed by FrameLayout margins, which the drag checks read back.
     */
    private static FrameLayout.LayoutParams margins(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void picksFillTheNextFreeLayers() {
        CropActivity editor = editor();
        editor.findViewById(R.id.addgallery).performClick();
        // peek leaves the request queued, so answerPick can still find and answer it.
        Intent request = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals("image/*", request.getType());
        Editor.answerPick(editor, Editor.photo(Color.RED, 80, 40));
        // The first pick fills galleryImage2, the layer after the base photo, and leaves layer 3
        // empty.
        assertEquals(Color.RED, pixel(editor.galleryImage2));
        assertEquals(1000, ((BitmapDrawable) editor.galleryImage2.getDrawable()).getBitmap().getWidth());
        assertNull(editor.galleryImage3.getDrawable());

        // A cancel changes nothing: layer 3 stays empty, and layer 2's opacity bar, shown since
        // its pick, stays visible.
        pick(editor, null);
        assertNull(editor.galleryImage3.getDrawable());
        assertEquals(View.VISIBLE, editor.opacityBar2.getVisibility());

        // A picked file that is no image leaves the layers as they were.
        editor.findViewById(R.id.addgallery).performClick();
        // Bytes that cannot be decoded as an image.
        Editor.answerPickFile(editor, "not a photo".getBytes());
        assertNull(editor.galleryImage3.getDrawable());
        assertEquals(View.VISIBLE, editor.opacityBar2.getVisibility());

        // The next real pick goes to layer 3 and leaves layer 2 red.
        pick(editor, Editor.photo(Color.BLUE, 40, 40));
        assertEquals(Color.RED, pixel(editor.galleryImage2));
        assertEquals(Color.BLUE, pixel(editor.galleryImage3));
        assertNull(editor.galleryImage4.getDrawable());
        // Every child of the bars panel is checked, and only opacityBar3 and radiusBar3, the
        // newest layer's bars, may be visible.
        ViewGroup bars = editor.seekbarLayout;
        for (int i = 0; i < bars.getChildCount(); i++) {
            View bar = bars.getChildAt(i);
            boolean layer3 = bar == editor.opacityBar3 || bar == editor.radiusBar3;
            assertEquals(layer3 ? View.VISIBLE : View.GONE, bar.getVisibility());
        }
    }

    @Test
    public void touchSelectsAndOneFingerDrags() {
        CropActivity editor = editor();
        pick(editor, Editor.photo(Color.RED, 40, 40));
        ImageView main = CropActivity.mainGalleryImage;
        int left = margins(main).leftMargin;
        int top = margins(main).topMargin;

        // A down at (100, 100) then a move to (130, 150): the margins are expected to shift by
        // (30, 50).
        main.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        main.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        assertEquals(left + 30, margins(main).leftMargin);
        assertEquals(top + 50, margins(main).topMargin);
        // Touching the main layer selects it: its own bars show, layer 2's hide, and slotPicked0
        // and slotPicked1 read 1 and 0.
        assertEquals(View.VISIBLE, editor.opacityBar1.getVisibility());
        assertEquals(View.VISIBLE, editor.radiusBar1.getVisibility());
        assertEquals(View.GONE, editor.opacityBar2.getVisibility());
        assertEquals(View.GONE, editor.radiusBar2.getVisibility());
        assertEquals(1, editor.slotPicked0);
        assertEquals(0, editor.slotPicked1);
        // The touched layer is expected to become the last child of its parent, so it draws on
        // top.
        ViewGroup stack = (ViewGroup) main.getParent();
        assertSame(main, stack.getChildAt(stack.getChildCount() - 1));

        // The right-hand image drags the same way, and leaves the selection alone.
        ImageView right = editor.findViewById(R.id.imgGalleryR);
        // The drag by (-20, 60) is expected to leave the margins at exactly (-20, 60), so the
        // right image's margins start at 0.
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 180, 260));
        assertEquals(-20, margins(right).leftMargin);
        assertEquals(60, margins(right).topMargin);
        assertEquals(1, editor.slotPicked0);
    }

    @Test
    public void twoFingersScaleAndRotateButNotBelowTheFloor() {
        CropActivity editor = editor();
        // Nine picks give layers 2 to 10 a photo before each one is pinched.
        for (int i = 0; i < 9; i++) {
            pick(editor, Editor.photo(Color.RED, 40, 40));
        }
        ImageView[] layers = {CropActivity.mainGalleryImage, editor.galleryImage2, editor.galleryImage3,
                editor.galleryImage4, editor.galleryImage5, editor.galleryImage6, editor.galleryImage7,
                editor.galleryImage8, editor.galleryImage9, editor.galleryImage10, editor.findViewById(R.id.imgGalleryR)};
        // ACTION_POINTER_DOWN with pointer index 1 packed into the action bits, that is, the
        // second finger going down.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

        // The second finger lands 100 px to the left, then swings to 200 px above the first and
        // holds there for a second move: the layer follows the fingers and no further.
        for (ImageView layer : layers) {
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 300));
            layer.dispatchTouchEvent(touch(second, 100, 300, 0, 300));
            for (int move = 0; move < 2; move++) {
                // The finger-to-finger vector goes from (-100, 0) to (0, -200): twice the length
                // gives scale 2, and the turn from pointing left to pointing up is 90 degrees.
                layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 300, 100, 100));
                // Idling lets any posted update run before the values are read; the second,
                // identical pass must leave 2 and 90 unchanged.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(2f, layer.getScaleX(), 0.001f);
                assertEquals(2f, layer.getScaleY(), 0.001f);
                assertEquals(90f, layer.getRotation(), 0.001f);
            }
        }
        ImageView layer = editor.galleryImage2;

        // A new pinch to a quarter of its spread would give 0.5: refused.
        layer.dispatchTouchEvent(touch(second, 100, 100, 300, 100));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 150, 100));
        assertEquals(2f, layer.getScaleX(), 0.001f);
        // To half of it, the layer shrinks.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 200, 100));
        assertEquals(1f, layer.getScaleX(), 0.001f);
    }

    @Test
    public void radiusBarShowsRoundedDrawableAndAlphaBarFadesIt() {
        CropActivity editor = editor();
        pick(editor, Editor.photo(Color.RED, 40, 40));
        ImageView layer = editor.galleryImage2;
        SeekBar radius = editor.radiusBar2;
        assertEquals(View.VISIBLE, radius.getVisibility());

        // Radius 40 is expected to put a RoundedBitmapDrawable with corner radius 40 into the
        // background and to hide the image itself with image alpha 0.
        radius.setProgress(40);
        assertTrue(layer.getBackground() instanceof RoundedBitmapDrawable);
        RoundedBitmapDrawable rounded = (RoundedBitmapDrawable) layer.getBackground();
        assertEquals(40f, rounded.getCornerRadius(), 0f);
        assertEquals(0, layer.getImageAlpha());

        // While the rounded background is shown, the opacity bar fades that background, and
        // progress 100 becomes alpha 100.
        editor.opacityBar2.setProgress(100);
        assertEquals(100, rounded.getAlpha());

        // Once another layer is selected, layer 2's bars leave its drawable alone.
        CropActivity.mainGalleryImage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        editor.opacityBar2.setProgress(200);
        radius.setProgress(90);
        assertEquals(100, rounded.getAlpha());
        assertEquals(40f, rounded.getCornerRadius(), 0f);
    }

    @Test
    public void seekbarButtonShowsAndHidesTheBarsPanel() {
        CropActivity editor = editor();
        View panel = editor.findViewById(R.id.seekbarlayout);
        View button = editor.findViewById(R.id.btn_SeekbarVisibility);
        // Colours are resolved from resources so the tints compare as plain ints.
        int primary = editor.getColor(R.color.colorPrimary);
        int white = editor.getColor(R.color.white);

        // The frames strip is opened first, so the test can see the bars panel replace it.
        editor.findViewById(R.id.btn_FrameNew).performClick();
        button.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.scrollViewbg).getVisibility());
        // The active button and its label take the primary colour, while the frames button goes
        // back to white.
        assertEquals(primary, button.getBackgroundTintList().getDefaultColor());
        assertEquals(primary, editor.seekbarLabel.getCurrentTextColor());
        assertEquals(white, editor.frameNewButton.getBackgroundTintList().getDefaultColor());

        // A second press hides the panel again and turns the button and the label back to white.
        button.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(white, button.getBackgroundTintList().getDefaultColor());
        assertEquals(white, editor.seekbarLabel.getCurrentTextColor());
    }

    @Test
    public void framesStripPutsTheTappedFrameOnTheSuit() {
        CropActivity editor = editor();
        editor.findViewById(R.id.btn_FrameNew).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.scrollViewbg).getVisibility());
        GridView strip = editor.findViewById(R.id.grid_view_framesNewbg);
        assertEquals(16, strip.getAdapter().getCount());

        // A freshly made view for position 4 stands for a tap on the fifth frame; the id passed is
        // 4 as well.
        strip.performItemClick(strip.getAdapter().getView(4, null, strip), 4, 4);
        Bitmap shown = ((BitmapDrawable) editor.findViewById(R.id.imgGallerySuit).getBackground()).getBitmap();
        // frame_5 is loaded as a BitmapDrawable too, so the two bitmaps can be compared pixel by
        // pixel with sameAs.
        Bitmap frame5 = ((BitmapDrawable) editor.getDrawable(R.drawable.frame_5)).getBitmap();
        assertTrue(shown.sameAs(frame5));
    }
}
