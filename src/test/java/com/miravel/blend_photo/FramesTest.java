/*
 * Drives the frames screen and the editor under Robolectric with native graphics, so decoded and
 * shown bitmaps hold real pixels that can be compared. The first test taps the third grid cell and
 * answers the gallery request twice: once with a cancel, then with a red 40 x 30 photo. It then
 * builds CropActivity from the intent that follows. The second test opens the editor directly
 * through Editor.open and checks when Back leaves it. Both tests depend on static fields shared
 * between activities.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.miravel.blend.photo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The frames screen: a frame, then a photo from the gallery, and the editor opens on both. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {

    /**
     * Runs before every test, because these statics are shared by FramesActivity, FrameAdapter and
     * CropActivity and would otherwise keep the previous test's photo, frame and crop offsets.
     */
    @Before
    public void resetStatics() {
        FramesActivity.pickedBitmap = null;
        FrameAdapter.selectedDrawable = null;
        CropActivity.cropX = 0;
        CropActivity.cropY = 0;
    }

    /**
     * Takes the view's background or its image drawable; a drawable that is not a BitmapDrawable
     * throws ClassCastException and fails the test there.
     */
    private static Bitmap bitmapOf(ImageView view, boolean background) {
        return ((BitmapDrawable) (background ? view.getBackground() : view.getDrawable())).getBitmap();
    }

    @Test
    public void thirdFrameAndPickedPhotoOpenTheEditor() {
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().visible().get();
        GridView grid = frames.findViewById(R.id.gridFrames);
        // Sixteen frames are expected; child 2 is the third cell, whose frame_3 should end up on
        // the suit below.
        assertEquals(16, grid.getAdapter().getCount());
        View third = grid.getChildAt(2);

        // A cancelled pick leaves the user on the frames screen.
        third.performClick();
        Editor.answerPick(frames, null);
        // The first started intent is expected to be the gallery request itself, and nothing after
        // it, so the cancel started no other screen.
        Intent request = shadowOf(frames).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals("image/*", request.getType());
        assertNull(shadowOf(frames).getNextStartedActivity());
        assertFalse(frames.isFinishing());

        third.performClick();
        // The same cell again, this time answered with a photo; the next started intent must name
        // the editor.
        Editor.answerPick(frames, Editor.photo(Color.RED, 40, 30));
        Intent next = shadowOf(frames).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());

        // Building CropActivity from the captured intent repeats the real hand-over from the
        // frames screen.
        CropActivity editor = Robolectric.buildActivity(CropActivity.class, next).setup().visible().get();
        // Both image views must show the photo at its own 40 x 30 size; (20, 15) is its centre
        // pixel.
        for (int id : new int[] {R.id.imgGalleryL, R.id.imgGalleryR}) {
            Bitmap shown = bitmapOf(editor.findViewById(id), false);
            assertEquals(40, shown.getWidth());
            assertEquals(30, shown.getHeight());
            assertEquals(Color.RED, shown.getPixel(20, 15));
        }
        Bitmap frame3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_3);
        // Checking against frame_2 as well makes sure the suit holds the tapped third frame and
        // not a neighbour.
        Bitmap frame2 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_2);
        Bitmap suit = bitmapOf(editor.findViewById(R.id.imgGallerySuit), true);
        assertTrue(suit.sameAs(frame3));
        assertFalse(suit.sameAs(frame2));
        assertEquals(View.GONE, editor.findViewById(R.id.item_ok).getVisibility());
    }

    @Test
    public void backWithNothingOpenLeavesTheEditor() {
        CropActivity byKey = Editor.open(Editor.photo(Color.BLUE, 20, 20), R.drawable.frame_1);
        // With no panel open, the system Back finishes the editor at once.
        byKey.onBackPressed();
        assertTrue(byKey.isFinishing());

        // The toolbar's Back first closes an open grid panel (stickers), and only then leaves.
        CropActivity byButton = Editor.open(Editor.photo(Color.BLUE, 20, 20), R.drawable.frame_1);
        // The toolbar's first child is used as its Back button.
        View back = ((ViewGroup) byButton.findViewById(R.id.toolbar)).getChildAt(0);
        byButton.findViewById(R.id.btnStickers).performClick();
        assertEquals(View.VISIBLE, CropActivity.framesGrid.getVisibility());
        back.performClick();
        assertEquals(View.GONE, CropActivity.framesGrid.getVisibility());
        assertFalse(byButton.isFinishing());

        // Non-zero offsets set just before leaving let the test see that leaving puts both back to
        // 0.
        CropActivity.cropX = 7;
        CropActivity.cropY = 9;
        back.performClick();
        assertTrue(byButton.isFinishing());
        assertEquals(0, CropActivity.cropX);
        assertEquals(0, CropActivity.cropY);
    }
}
