/*
 * Drives the photo editor's text panel through Robolectric, clicking views by id and idling the
 * main looper so posted work runs before each assertion. Each test opens a fresh editor, opens the
 * panel with btnText, types into textInput and then checks the preview, the OK item, the panel's
 * visibility and whether stickerView is locked. The colour picker and the confirm dialog are read
 * as ShadowDialog's latest dialog and answered through Editor.answerDialog. Text becomes a sticker
 * only on OK or a positive answer, and the tests check the order, text, typeface and colour of the
 * resulting stickers.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miravel.blend.photo.R;
import com.miravel.mysticker.Sticker;
import com.miravel.mysticker.TextStickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The text panel: typing, fonts, colours, the colour picker, and the text as a sticker. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {

    /**
     * Each test calls this once, so panel state and stickers start fresh in every test.
     */
    private static CropActivity editor() {
        return Editor.open(Editor.photo(Color.GRAY, 40, 30), R.drawable.frame_1);
    }

    /**
     * performClick runs the listener at once, even on a view that is GONE; idling the main looper
     * then runs anything the listener posted before the caller asserts.
     */
    private static void click(CropActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text on the field directly, with no looper idle, so the preview assertions rely on
     * the activity reacting to the text change right away.
     */
    private static void type(CropActivity activity, String text) {
        activity.textInput.setText(text);
    }

    /**
     * The cast fails with a ClassCastException if the sticker is not a text sticker, and the
     * typeface is compared by identity, so the caller must pass the activity's own Typeface
     * object.
     */
    private static void assertTextSticker(Sticker sticker, String text, Typeface typeface, int color) {
        TextStickerBuilder textSticker = (TextStickerBuilder) sticker;
        assertEquals(text, textSticker.getText());
        assertSame(typeface, textSticker.getTypeface());
        assertEquals(color, textSticker.getTextColor());
    }

    /** The view is unlocked: a drag on the topmost sticker moves it. */
    private static void assertDragMovesTopSticker(CropActivity activity) {
        assertFalse(activity.stickerView.isLocked());
        List<Sticker> stickers = activity.stickerView.getStickers();
        // Needs at least one sticker, or get(size - 1) throws.
        Sticker top = stickers.get(stickers.size() - 1);
        PointF c = top.getMappedCenter();
        Editor.drag(activity.stickerView, c.x, c.y, 0, 40);
        // The centre must end 40 pixels lower, within half a pixel.
        assertEquals(c.y + 40, top.getMappedCenter().y, 0.5f);
    }

    @Test
    public void okAddsTypedTextAsStickerWithChosenFontAndColour() {
        CropActivity activity = editor();
        View panel = activity.findViewById(R.id.textLayout);
        View ok = activity.findViewById(R.id.item_ok);
        TextView preview = (TextView) activity.findViewById(R.id.textview);

        click(activity, R.id.btnText);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grid_view).getVisibility());
        // While the panel is open the sticker view is locked; OK unlocks it again.
        assertTrue(activity.stickerView.isLocked());
        assertEquals("", activity.textInput.getText().toString());
        type(activity, "Hello");
        assertEquals("Hello", preview.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());
        // tv7 applies fontG and imgRed applies Color.RED, which the check on the first sticker
        // below expects.
        click(activity, R.id.tv7);
        click(activity, R.id.imgRed);
        click(activity, R.id.item_ok);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, ok.getVisibility());
        assertFalse(activity.stickerView.isLocked());

        // Reopened, the panel starts again from white sans serif; this time the colour is picked.
        click(activity, R.id.btnText);
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        assertSame(Typeface.SANS_SERIF, preview.getTypeface());
        type(activity, "World");
        click(activity, R.id.tv2);
        click(activity, R.id.imgCustom);
        // The custom swatch opens the picker as the latest dialog, and its bars are found by tag
        // on that dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SeekBar) picker.findViewWithTag("red")).setProgress(20);
        ((SeekBar) picker.findViewWithTag("green")).setProgress(200);
        ((SeekBar) picker.findViewWithTag("blue")).setProgress(100);
        ((SeekBar) picker.findViewWithTag("brightness")).setProgress(50);
        Editor.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Each channel is scaled by the brightness percent: 20*50/100 = 10, 200*50/100 = 100,
        // 100*50/100 = 50.
        assertEquals(Color.rgb(10, 100, 50), preview.getCurrentTextColor());
        click(activity, R.id.item_ok);

        List<Sticker> stickers = activity.stickerView.getStickers();
        // Stickers are listed in the order they were added: Hello first with tv7's font, World
        // second with tv2's.
        assertEquals(2, stickers.size());
        assertTextSticker(stickers.get(0), "Hello", activity.fontG, Color.RED);
        assertTextSticker(stickers.get(1), "World", activity.fontB, Color.rgb(10, 100, 50));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Each font preview shows its asset font and sets it; each swatch sets its colour. */
    @Test
    public void fontPreviewsAndSwatchesStyleThePreview() {
        CropActivity activity = editor();
        click(activity, R.id.btnText);
        int[] previews = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6,
                R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12};
        Typeface[] fonts = {activity.fontA, activity.fontB, activity.fontC, activity.fontD, activity.fontE,
                activity.fontF, activity.fontG, activity.fontH, activity.fontI, activity.fontJ, activity.fontK,
                activity.fontL};
        for (int i = 0; i < previews.length; i++) {
            Typeface shown = ((TextView) activity.findViewById(previews[i])).getTypeface();
            assertSame("tv" + (i + 1), fonts[i], shown);
            // Guards against a preview that never received an asset font.
            assertNotSame(Typeface.DEFAULT, shown);
            click(activity, previews[i]);
            assertSame("tv" + (i + 1), fonts[i], activity.textPreview.getTypeface());
        }
        // If the font fields all held one shared object, the identity checks in these tests would
        // pass even when the wrong font was applied.
        assertNotSame(activity.fontA, activity.fontG);

        int[] swatches = {R.id.imgGreen, R.id.imgYellow, R.id.imgRed, R.id.imgMagenta, R.id.imgCyan, R.id.imgBlue};
        int[] colors = {Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA, Color.CYAN, Color.BLUE};
        for (int i = 0; i < swatches.length; i++) {
            click(activity, swatches[i]);
            assertEquals(colors[i], activity.textPreview.getCurrentTextColor());
        }
    }

    /** Empty input: OK shows the error; the picker's Cancel keeps the colour; btnText closes the panel. */
    @Test
    public void emptyInputAndCancelAddNothing() {
        CropActivity activity = editor();
        View ok = activity.findViewById(R.id.item_ok);
        click(activity, R.id.btnText);
        type(activity, "x");
        // Typing x and then clearing it makes the field change to empty, and that change is what
        // hides OK.
        type(activity, "");
        assertEquals(View.GONE, ok.getVisibility());
        assertNull(activity.textInput.getError());
        // OK is GONE here, but performClick still fires its listener, so this reaches the
        // empty-text path.
        click(activity, R.id.item_ok);
        assertEquals("Please Enter Text!", activity.textInput.getError().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textLayout).getVisibility());

        click(activity, R.id.imgMagenta);
        click(activity, R.id.imgCustom);
        // Cancel leaves the colour picked before the picker opened.
        Editor.answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.MAGENTA, activity.textPreview.getCurrentTextColor());

        // A second btnText click closes the panel, and no sticker was added anywhere in this test.
        click(activity, R.id.btnText);
        assertEquals(View.GONE, activity.findViewById(R.id.textLayout).getVisibility());
        assertTrue(activity.stickerView.getStickers().isEmpty());
    }

    /** Back with the panel open, by the key and by the toolbar's arrow; then btnText closing it. */
    @Test
    public void backWithTextAsksWhetherToKeepIt() {
        CropActivity activity = editor();
        View panel = activity.findViewById(R.id.textLayout);
        View ok = activity.findViewById(R.id.item_ok);
        // The test takes child 0 to be the navigation button, because
        // Toolbar.setNavigationOnClickListener inserts that button at index 0.
        View arrow = ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(0);

        // Empty input: back just closes the panel.
        click(activity, R.id.btnText);
        // With nothing typed, back closes the panel without asking and does not finish the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());
        click(activity, R.id.btnText);
        arrow.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.isFinishing());

        // Rounds 0 and 1 use the back key and rounds 2 and 3 the arrow; even rounds answer yes, so
        // only Key yes and Arrow yes become stickers.
        String[] texts = {"Key yes", "Key no", "Arrow yes", "Arrow no"};
        for (int i = 0; i < texts.length; i++) {
            click(activity, R.id.btnText);
            type(activity, texts[i]);
            click(activity, R.id.imgCyan);
            if (i < 2) {
                activity.onBackPressed();
            } else {
                arrow.performClick();
            }
            // Back and the arrow do not go through click(), so the looper is idled here before the
            // dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Do you want to show text as sticker?",
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            Editor.answerDialog(i % 2 == 0 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
            assertEquals(texts[i], View.GONE, panel.getVisibility());
            assertEquals(texts[i], View.GONE, ok.getVisibility());
            // After either answer the view is unlocked; round 0 answers yes and adds the first
            // sticker, so every drag check has a sticker to move.
            assertDragMovesTopSticker(activity);
        }
        click(activity, R.id.btnText);
        type(activity, "Closed");
        // Closing the panel with btnText drops Closed, which leaves two stickers.
        click(activity, R.id.btnText);
        assertEquals(View.GONE, ok.getVisibility());
        assertDragMovesTopSticker(activity);
        List<Sticker> stickers = activity.stickerView.getStickers();
        assertEquals(2, stickers.size());
        // Each reopened panel starts at sans serif, and imgCyan set the colour in every round.
        assertTextSticker(stickers.get(0), "Key yes", Typeface.SANS_SERIF, Color.CYAN);
        assertTextSticker(stickers.get(1), "Arrow yes", Typeface.SANS_SERIF, Color.CYAN);
        // stickerLayout is a static field, and after four backs the activity is still not
        // finishing.
        assertTrue(CropActivity.stickerLayout.isEnabled());
        assertFalse(activity.isFinishing());
    }
}
