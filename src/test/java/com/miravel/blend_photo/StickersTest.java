/*
 * Opens the editor on a yellow 300 x 300 photo in frame_1 before each test, then works its sticker
 * view with touch events built in the test. `touch` moves a private clock 500 ms per event, and
 * `tap` and the two-finger steps are built on it. The tests cover the sticker grid and its back
 * paths, and locking while the grid is open. They also cover drags going to a sticker or to the
 * main layer, pinch and rotate, the corner icons, and text stickers. The static views on
 * `CropActivity` are read directly.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miravel.blend.photo.R;
import com.miravel.mysticker.Sticker;
import com.miravel.mysticker.StickerListener;
import com.miravel.mysticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sticker panel, and what a user does with a sticker in the editor. */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    private CropActivity editor;
    private StickerView view;
    /**
     * The event clock: JUnit makes a new instance per test, so it starts at 0 each time and only
     * grows.
     */
    private long time;

    @Before
    public void openEditor() {
        editor = Editor.open(Editor.photo(Color.YELLOW, 300, 300), R.drawable.frame_1);
        view = editor.stickerView;
    }

    /** Sends one event with the given pointers (x, y pairs) to the sticker view. */
    private void touch(int action, float... xy) {
        // Each event is stamped 500 ms after the previous one, so event times always increase.
        time += 500;
        view.dispatchTouchEvent(Editor.touch(time, action, xy));
    }

    private void drag(float x, float y, float dx, float dy) {
        Editor.drag(view, x, y, dx, dy);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private Sticker addSecondSticker() {
        editor.findViewById(R.id.btnStickers).performClick();
        // Position 1 in the grid adds sticker_2, which becomes the current sticker that the helper
        // returns.
        CropActivity.framesGrid.performItemClick(null, 1, 1);
        return view.getCurrentSticker();
    }

    /**
     * Allows half a pixel of rounding in mapped positions.
     */
    private static void assertAt(float x, float y, PointF p) {
        assertEquals(x, p.x, 0.5f);
        assertEquals(y, p.y, 0.5f);
    }

    @Test
    public void panelAddsThePickedStickerAndBackClosesIt() {
        editor.findViewById(R.id.btnStickers).performClick();
        // Opening the panel shows the grid, hides `imageStickerLayout` and locks the sticker view.
        assertEquals(View.VISIBLE, CropActivity.framesGrid.getVisibility());
        assertEquals(View.GONE, editor.imageStickerLayout.getVisibility());
        // The grid's adapter lists exactly six sticker drawables, in this order.
        assertArrayEquals(new Integer[] {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
                R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6},
                ((ImageAdapter) CropActivity.framesGrid.getAdapter()).imageIds);
        assertTrue(view.isLocked());

        CropActivity.framesGrid.performItemClick(null, 1, 1);
        assertEquals(1, view.getStickers().size());
        Sticker sticker = view.getCurrentSticker();
        // `sameAs` compares pixels, proving that position 1 added sticker_2's bitmap.
        assertTrue(((BitmapDrawable) sticker.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_2)));
        assertEquals(View.GONE, CropActivity.framesGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.imageStickerLayout.getVisibility());
        assertFalse(view.isLocked());

        // Back closes the open grid, from the toolbar and from the key, and the editor stays.
        ViewGroup toolbar = editor.findViewById(R.id.toolbar);
        editor.findViewById(R.id.btnStickers).performClick();
        // The toolbar's first child acts as its navigation button here.
        toolbar.getChildAt(0).performClick();
        assertEquals(View.GONE, CropActivity.framesGrid.getVisibility());
        assertFalse(view.isLocked());
        editor.findViewById(R.id.btnStickers).performClick();
        editor.onBackPressed();
        assertEquals(View.GONE, CropActivity.framesGrid.getVisibility());
        // After the back key closes the grid, the save layout shows again and the editor keeps
        // running.
        assertEquals(View.VISIBLE, editor.saveFrameLayout.getVisibility());
        assertFalse(view.isLocked());
        assertFalse(editor.isFinishing());
        assertEquals(1, view.getStickers().size());
    }

    @Test
    public void dragMovesTheStickerOnlyWhileUnlockedAndOtherTouchesReachTheLayer() {
        Sticker sticker = addSecondSticker();
        // The main layer's position lives in its `FrameLayout` margins, so a layer drag shows up
        // as margin changes.
        FrameLayout.LayoutParams layer = (FrameLayout.LayoutParams) CropActivity.mainGalleryImage.getLayoutParams();
        int left = layer.leftMargin;
        int top = layer.topMargin;
        PointF c = sticker.getMappedCenter();

        drag(c.x, c.y, 30, 20);
        // A drag starting on the sticker moves it by exactly 30, 20 and leaves the layer's margins
        // alone.
        assertAt(c.x + 30, c.y + 20, sticker.getMappedCenter());
        assertEquals(left, layer.leftMargin);
        assertEquals(top, layer.topMargin);

        // Away from the sticker, the main layer takes the gesture.
        editor.slotPicked0 = 0;
        // Point 20, 20 is off the sticker, so the drag moves the layer by 40, 30 and sets
        // `slotPicked0` to 1.
        drag(20, 20, 40, 30);
        assertEquals(1, editor.slotPicked0);
        assertEquals(left + 40, layer.leftMargin);
        assertEquals(top + 30, layer.topMargin);
        assertAt(c.x + 30, c.y + 20, sticker.getMappedCenter());

        // The open panel locks the view: a drag leaves the sticker; closed, it is unlocked again.
        editor.findViewById(R.id.btnStickers).performClick();
        // With the grid open the view is locked, so this drag leaves the sticker where it was.
        drag(c.x + 30, c.y + 20, -30, -20);
        assertAt(c.x + 30, c.y + 20, sticker.getMappedCenter());
        editor.onBackPressed();
        drag(c.x + 30, c.y + 20, -30, -20);
        assertAt(c.x, c.y, sticker.getMappedCenter());

        // Closed by its own button, the grid unlocks the view too; the strip never locks it.
        editor.findViewById(R.id.btnStickers).performClick();
        // A second click on the same button closes the grid.
        editor.findViewById(R.id.btnStickers).performClick();
        assertEquals(View.GONE, CropActivity.framesGrid.getVisibility());
        drag(c.x, c.y, 30, 20);
        assertAt(c.x + 30, c.y + 20, sticker.getMappedCenter());
        editor.findViewById(R.id.btn_FrameNew).performClick();
        assertEquals(View.VISIBLE, CropActivity.bgScrollView.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, CropActivity.bgScrollView.getVisibility());
        // With the strip closed by back, the view takes the drag and the sticker returns to its
        // first centre.
        drag(c.x + 30, c.y + 20, -30, -20);
        assertAt(c.x, c.y, sticker.getMappedCenter());
    }

    @Test
    public void twoFingersScaleAndRotateAboutTheirMidpoint() {
        Sticker sticker = addSecondSticker();
        PointF c = sticker.getMappedCenter();
        float scale = sticker.getCurrentScale();
        touch(MotionEvent.ACTION_DOWN, c.x - 10, c.y);
        // The pointer index 1 goes into the action's index bits, marking the second finger going
        // down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x - 10, c.y, c.x + 10, c.y);
        // The fingers move from 20 apart to 40 apart, so the scale doubles.
        touch(MotionEvent.ACTION_MOVE, c.x - 20, c.y, c.x + 20, c.y);
        assertEquals(2 * scale, sticker.getCurrentScale(), 0.01f);
        // The fingers stay 40 apart but turn from horizontal to vertical: a 90 degree turn, with
        // the scale unchanged. Their midpoint stays at c, so the centre stays put.
        touch(MotionEvent.ACTION_MOVE, c.x, c.y - 20, c.x, c.y + 20);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), c.x, c.y - 20, c.x, c.y + 20);
        touch(MotionEvent.ACTION_UP, c.x, c.y - 20);
        assertEquals(2 * scale, sticker.getCurrentScale(), 0.01f);
        assertEquals(90f, sticker.getCurrentAngle(), 0.5f);
        assertAt(c.x, c.y, sticker.getMappedCenter());
    }

    @Test
    public void iconsScaleFlipAndDelete() {
        Sticker sticker = addSecondSticker();
        PointF c = sticker.getMappedCenter();
        float scale = sticker.getCurrentScale();
        float[] corners = sticker.getMappedCorners();

        // The scale icon, dragged twice as far from the centre, doubles the sticker.
        touch(MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        // `2 * corner - c` is the corner pushed twice as far from the centre. For example, with c
        // at 150, 150 and the corner at 200, 200, the drag ends at 250, 250, which doubles the
        // scale.
        touch(MotionEvent.ACTION_MOVE, 2 * corners[6] - c.x, 2 * corners[7] - c.y);
        touch(MotionEvent.ACTION_UP, 2 * corners[6] - c.x, 2 * corners[7] - c.y);
        assertEquals(2 * scale, sticker.getCurrentScale(), 0.01f);
        assertAt(c.x, c.y, sticker.getMappedCenter());

        corners = sticker.getMappedCorners();
        // A tap on the top-right icon flips the sticker in place, so its mapped corners do not
        // change.
        tap(corners[2], corners[3]);
        assertTrue(sticker.isFlipped());
        assertArrayEquals(corners, sticker.getMappedCorners(), 0.01f);

        // A one-element array, because the listener cannot change a local variable.
        final int[] deleted = {0};
        view.setStickerListener(new StickerListener() {
            @Override
            public void onStickerDeleted() {
                deleted[0]++;
            }
        });
        // A tap on the top-left icon deletes the sticker and calls the listener exactly once.
        tap(corners[0], corners[1]);
        assertTrue(view.getStickers().isEmpty());
        assertEquals(1, deleted[0]);
    }

    @Test
    public void clickingATextStickerLeavesItWhereItIs() {
        editor.findViewById(R.id.btnText).performClick();
        editor.textInput.setText("Hello");
        editor.findViewById(R.id.item_ok).performClick();
        Sticker text = view.getCurrentSticker();
        PointF c = text.getMappedCenter();
        // Moves the text sticker 60 down first, so the tap below lands on its new centre.
        drag(c.x, c.y, 0, 60);

        tap(c.x, c.y + 60);
        // The tap keeps the same sticker current, and its centre stays 60 below where it started.
        assertSame(text, view.getCurrentSticker());
        assertAt(c.x, c.y + 60, text.getMappedCenter());
    }
}
