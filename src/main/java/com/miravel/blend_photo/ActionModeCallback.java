/*
 * Drives the contextual action bar for multi-selection in the downloaded-images grid. Menu taps go
 * to the activity's performAction as a numeric code, the inflated menu is stored on the activity,
 * and closing the bar clears the selection state and redraws the grid.
 */
package com.miravel.blend_photo;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.miravel.blend.photo.R;

import java.util.ArrayList;

final class ActionModeCallback implements ActionMode.Callback
{
    private Downloaded_ImageStatusGridviewmain activity;

    ActionModeCallback(Downloaded_ImageStatusGridviewmain activity)
    {this.activity=activity;  }

    /**
     * Maps delete to 1, share to 2 and select all to 4; any other item returns false so the
     * framework handles it.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_delete) {
            this.activity.performAction(1);
            return true;
        }
        else if (itemId == R.id.action_share) {
            this.activity.performAction(2);
            return true;
        }
        else if (itemId == R.id.action_selectall) {
            this.activity.performAction(4);
            return true;
        }
        else {
            return false;
        }
    }

    @Override public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_multi_select_download, menu);
        this.activity.menu=menu;
        return true;
    }

    /**
     * Clearing the static actionMode lets the next long-press start a new bar; the selection list
     * is replaced with an empty one before the grid redraws.
     */
    @Override public final void onDestroyActionMode(ActionMode actionMode)
    {
        Downloaded_ImageStatusGridviewmain.actionMode=null;
        this.activity.selectionActive=false;
        this.activity.selected =new ArrayList();
        this.activity.refreshGrid();
    }

    /**
     * Returning false tells the framework the menu was not changed.
     */
    @Override public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu)
    {  return false;
    }
}
