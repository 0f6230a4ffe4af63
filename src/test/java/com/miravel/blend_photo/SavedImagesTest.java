/*
 * Writes three small JPEGs with known modification times into the saved folder, opens the
 * saved-images screen, and drives it by taps, long presses and the action-mode menu. The screen
 * keeps `actionMode` and `selectedBitmap` in static fields, so both are cleared around every test.
 * Otherwise one test's selection or bitmap would leak into the next. Selection shows as each
 * cell's background colour, and the third menu item's title follows whether every image is
 * selected. A confirmed delete finishes the screen and starts it again, so the reloaded list is
 * read from a screen built from that intent.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.miravel.blend.photo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The saved-images grid: list, open, multi-select, delete, share, select all. */
@RunWith(RobolectricTestRunner.class)
public class SavedImagesTest {
    /**
     * `SELECTED` is a selected cell's background colour and `NORMAL` an unselected one's; both are
     * compared with the cell's `ColorDrawable` colour.
     */
    private static final int SELECTED = 0xFF90CAF9, NORMAL = Color.WHITE;

    /**
     * Runs both before and after each test, so the statics start empty and nothing is left behind
     * for later test classes.
     */
    @Before
    @After
    public void resetStatics() {
        Downloaded_ImageStatusGridviewmain.actionMode = null;
        Downloaded_ImageStatusGridviewmain.selectedBitmap = null;
    }

    /** Saves a.jpg, b.jpg, c.jpg as the editor does, a the newest. */
    private static void saveThree() throws Exception {
        // `mkdirs` returns true only if it created the folder, so this also asserts that the test
        // starts with no saved folder.
        File dir = Downloaded_ImageStatusGridviewmain.savedFolder();
        assertTrue(dir.mkdirs());
        String[] names = {"a.jpg", "b.jpg", "c.jpg"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a 40 x 30 red picture written as JPEG at quality 90.
                Editor.photo(Color.RED, 40, 30).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Times step back 10 seconds per name: a gets the base time, b 10 s less and c 20 s
            // less. Newest-first order is therefore a, b, c.
            file.setLastModified(1_700_000_000_000L - i * 10_000L);
        }
    }

    private static Downloaded_ImageStatusGridviewmain open(Intent intent) {
        Downloaded_ImageStatusGridviewmain screen =
                Robolectric.buildActivity(Downloaded_ImageStatusGridviewmain.class, intent).setup().visible().get();
        // Idling lets work posted during start, such as filling the grid, finish before the test
        // reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static GridView grid(Downloaded_ImageStatusGridviewmain screen) {
        // Idles before every lookup, so changes after a tap or menu action have been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) screen.findViewById(R.id.gridImages);
    }

    private static List<String> shownNames(Downloaded_ImageStatusGridviewmain screen) {
        GridView grid = grid(screen);
        List<String> names = new ArrayList<>();
        // Reads the title text of each laid-out cell in grid order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.titleTV)).getText().toString());
        }
        return names;
    }

    private static int background(Downloaded_ImageStatusGridviewmain screen, int position) {
        return ((ColorDrawable) grid(screen).getChildAt(position).getBackground()).getColor();
    }

    private static void tap(Downloaded_ImageStatusGridviewmain screen, int position) {
        GridView grid = grid(screen);
        // Passes the position as the item id as well.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static void longPress(Downloaded_ImageStatusGridviewmain screen, int position) {
        GridView grid = grid(screen);
        // Calls the long-click listener directly with the cell's view and position, which needs no
        // timed press.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
    }

    /** Clicks an item of the action mode's own menu. */
    private static void action(int itemId) {
        // `performIdentifierAction` returns true only when the item was handled; idling afterwards
        // lets the action's effects run.
        assertTrue(Downloaded_ImageStatusGridviewmain.actionMode.getMenu().performIdentifierAction(itemId, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavedImagesNewestFirstAndTapOpensOne() throws Exception {
        saveThree();
        Downloaded_ImageStatusGridviewmain screen = open(null);
        assertEquals(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), shownNames(screen));

        // With nothing selected, a tap opens the saved screen for b.jpg and passes that entry's
        // bitmap through the static `selectedBitmap`; no action mode starts.
        tap(screen, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("b.jpg", opened.getStringExtra("messageDelete"));
        assertSame(((ImageEntry) screen.images.get(1)).getBitmap(), Downloaded_ImageStatusGridviewmain.selectedBitmap);
        assertNull(Downloaded_ImageStatusGridviewmain.actionMode);
    }

    @Test
    public void emptyOrMissingFolderShowsEmptyGrid() throws Exception {
        // The first open has no folder at all. The second has a folder holding only a text file,
        // and both show an empty grid, so non-JPEG files are not listed.
        assertEquals(0, grid(open(null)).getCount());
        File dir = Downloaded_ImageStatusGridviewmain.savedFolder();
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "notes.txt").createNewFile());
        assertEquals(0, grid(open(null)).getCount());
    }

    @Test
    public void selectTwoAndConfirmDeletesExactlyThose() throws Exception {
        saveThree();
        Downloaded_ImageStatusGridviewmain screen = open(null);
        // The long press starts selection on a; from then on, taps toggle selection instead of
        // opening.
        longPress(screen, 0);
        tap(screen, 2);
        assertEquals(Arrays.asList(SELECTED, NORMAL, SELECTED),
                Arrays.asList(background(screen, 0), background(screen, 1), background(screen, 2)));
        // With two of three selected, the third menu item still offers "Select all".
        assertEquals("Select all", screen.menu.getItem(2).getTitle().toString());

        action(R.id.action_delete);
        Editor.answerDialog(AlertDialog.BUTTON_POSITIVE);
        File dir = Downloaded_ImageStatusGridviewmain.savedFolder();
        // Only the unselected b.jpg is left on disk.
        assertEquals(Arrays.asList("b.jpg"), Arrays.asList(dir.list()));
        assertTrue(screen.isFinishing());
        assertNull(Downloaded_ImageStatusGridviewmain.actionMode);
        // The screen restarts itself through the next started intent; opening from it shows the
        // list as it is after the delete.
        Intent reload = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList("b.jpg"), shownNames(open(reload)));
    }

    @Test
    public void cancelDeleteKeepsFilesAndEndsSelection() throws Exception {
        saveThree();
        Downloaded_ImageStatusGridviewmain screen = open(null);
        longPress(screen, 1);
        action(R.id.action_delete);
        // Cancelling leaves all three files and ends the action mode, and the long-pressed cell
        // goes back to the normal colour.
        Editor.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, Downloaded_ImageStatusGridviewmain.savedFolder().list().length);
        assertFalse(screen.isFinishing());
        assertNull(Downloaded_ImageStatusGridviewmain.actionMode);
        assertEquals(NORMAL, background(screen, 1));

        // Unselecting the only selected item ends the mode too; the next tap opens again.
        longPress(screen, 2);
        tap(screen, 2);
        assertNull(Downloaded_ImageStatusGridviewmain.actionMode);
        // Once the action mode ends, the screen's own selection flag is off as well, so the next
        // tap opens an image.
        assertFalse(screen.selectionActive);
        tap(screen, 0);
        assertEquals("a.jpg", shadowOf(screen).getNextStartedActivity().getStringExtra("messageDelete"));
    }

    @Test
    public void selectAllTogglesAndTitleFollows() throws Exception {
        saveThree();
        Downloaded_ImageStatusGridviewmain screen = open(null);
        longPress(screen, 0);
        // Select all toggles: the first press selects all three and the title becomes "Unselect
        // all"; the second clears them and restores "Select all".
        action(R.id.action_selectall);
        assertEquals(3, screen.selected.size());
        assertEquals(Arrays.asList(SELECTED, SELECTED, SELECTED),
                Arrays.asList(background(screen, 0), background(screen, 1), background(screen, 2)));
        assertEquals("Unselect all", screen.menu.getItem(2).getTitle().toString());

        action(R.id.action_selectall);
        assertEquals(0, screen.selected.size());
        assertEquals(NORMAL, background(screen, 0));
        assertEquals("Select all", screen.menu.getItem(2).getTitle().toString());

        // Selecting the last one by taps also reads "Unselect all".
        tap(screen, 0);
        // After a, b and c are each tapped, all three are selected, so the title reads "Unselect
        // all".
        tap(screen, 1);
        tap(screen, 2);
        assertEquals("Unselect all", screen.menu.getItem(2).getTitle().toString());
    }

    @Test
    public void shareSendsSelectedFilesInOneSend() throws Exception {
        saveThree();
        Downloaded_ImageStatusGridviewmain screen = open(null);
        // Selects c, then b; the Uris come out in that selection order, not in grid order.
        longPress(screen, 2);
        tap(screen, 1);
        action(R.id.action_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> paths = new ArrayList<>();
        // `ACTION_SEND_MULTIPLE` carries every selected file as a list of Uris in one
        // `EXTRA_STREAM`.
        for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            paths.add(uri.getPath());
        }
        File dir = Downloaded_ImageStatusGridviewmain.savedFolder();
        assertEquals(Arrays.asList(new File(dir, "c.jpg").getPath(), new File(dir, "b.jpg").getPath()), paths);
    }
}
