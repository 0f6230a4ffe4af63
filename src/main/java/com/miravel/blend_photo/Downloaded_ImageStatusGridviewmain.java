package com.miravel.blend_photo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.ActionMode;
import android.view.Menu;
import android.widget.GridView;

import com.miravel.blend.photo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the saved pictures. A tap opens one; a long press starts multi-select, whose action
 * mode deletes, shares or selects all.
 */
public class Downloaded_ImageStatusGridviewmain extends AppCompatActivity {
    static ActionMode actionMode;
    static Bitmap selectedBitmap;
    ActionModeCallback actionCallback = new ActionModeCallback(this);
    Menu menu;
    boolean selectionActive;
    ArrayList selected = new ArrayList();
    ArrayList images = new ArrayList();
    ImageStatusAdapter adapter;
    // The last action code passed to performAction.
    int mode;
    String selectedName, selectedPath;
    Drawable selectedDrawable;

    // The folder that SaveImageRunnable writes into.
    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory() + "/media/images/Blend Photo/");
    }

    static void deleteImage(String name) {
        new File(savedFolder(), name).delete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded);
        File[] files = savedFolder().listFiles((dir, name) -> name.endsWith(".jpg"));
        if (files != null) {
            // Newest first.
            Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
            for (File file : files) {
                images.add(new ImageEntry(BitmapFactory.decodeFile(file.getPath()), file.getName()));
            }
        }
        adapter = new ImageStatusAdapter(this, R.layout.imagestatus_gridview_item, images, selected);
        GridView grid = (GridView) findViewById(R.id.gridImages);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new GridItemClickListener(this));
        grid.setOnItemLongClickListener(new GridItemLongClickListener(this));
    }

    // Action codes: 1 deletes after a confirm, 2 shares, 4 selects all or unselects all.
    final void performAction(int action) {
        mode = action;
        if (action == 1) {
            new AlertDialog.Builder(this).setTitle("Delete").setMessage("Do you want to delete the selected images?")
                    .setPositiveButton("OK", new DeleteConfirmListener(this))
                    .setNegativeButton("CANCEL", new DeleteCancelListener(this))
                    .show();
        } else if (action == 2) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (Object entry : selected) {
                uris.add(Uri.fromFile(new File(savedFolder(), ((ImageEntry) entry).getName())));
            }
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            share.setType("image/jpeg");
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(Intent.createChooser(share, "Share images using"));
        } else if (action == 4) {
            boolean all = selected.size() == images.size();
            selected = all ? new ArrayList() : new ArrayList(images);
            menu.getItem(2).setTitle(all ? "Select all" : "Unselect all");
            refreshGrid();
        }
    }

    final void toggleSelection(int position) {
        Object entry = images.get(position);
        if (!selected.remove(entry)) {
            selected.add(entry);
        }
        refreshGrid();
    }

    final void refreshGrid() {
        adapter.selectedItems = selected;
        adapter.notifyDataSetChanged();
    }
}
