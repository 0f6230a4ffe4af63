/*
 * A long-press on a grid item starts selection mode if it is off, with a fresh empty list and the
 * contextual action bar, then toggles the pressed item.
 */
package com.miravel.blend_photo;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class GridItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    private Downloaded_ImageStatusGridviewmain activity;

    GridItemLongClickListener(Downloaded_ImageStatusGridviewmain activity)
    {
        this.activity=activity; }

    @Override public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        if (!this.activity.selectionActive) {
            this.activity.selected = new ArrayList( );
            this.activity.selectionActive = true;
            // Checking the static actionMode keeps a second bar from starting.
            if (Downloaded_ImageStatusGridviewmain.actionMode == null) Downloaded_ImageStatusGridviewmain.actionMode = this.activity.startActionMode(this.activity.actionCallback);
        }
        this.activity.toggleSelection(i);
        // Returning true consumes the press, so no normal item click follows.
        return true;
    }
}
