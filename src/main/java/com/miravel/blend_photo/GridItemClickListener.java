/*
 * Tap handler for the downloaded-images grid. During selection, a tap toggles the item, keeps the
 * third menu item's title matched to whether everything is selected, and ends the action bar once
 * the selection is empty. Otherwise it stores the tapped item's name, drawable and bitmap on the
 * activity and opens SavedActivity for names ending in .jpg or .mp4.
 */
package com.miravel.blend_photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravel.blend.photo.R;

final class GridItemClickListener implements AdapterView.OnItemClickListener
{
    private Downloaded_ImageStatusGridviewmain activity;

    GridItemClickListener(Downloaded_ImageStatusGridviewmain activity)
    {this.activity=activity; }

    @Override public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        if (this.activity.selectionActive) {
            this.activity.toggleSelection(i);
            // Index 2 depends on the order of items in the inflated selection menu.
            MenuItem selectAllItem = this.activity.menu.getItem(2);
            if (this.activity.selected.size() == this.activity.images.size()) selectAllItem.setTitle("Unselect all");
            else selectAllItem.setTitle("Select all");
            // The bar stays while anything is selected. An empty selection finishes it, and the
            // action mode callback then resets selectionActive.
            if ((this.activity.selected.size() > 0) || (Downloaded_ImageStatusGridviewmain.actionMode == null)) return;
            Downloaded_ImageStatusGridviewmain.actionMode.finish();
        }
        else {
            this.activity.selectedPath = ((TextView) view.findViewById(R.id.titleTV)).getText().toString( );
            this.activity.selectedDrawable = ((ImageView) view.findViewById(R.id.image)).getDrawable();
            // Held in a static field that outlives this activity instance.
            Downloaded_ImageStatusGridviewmain.selectedBitmap = ((BitmapDrawable) this.activity.selectedDrawable).getBitmap();
            // The extension is taken from the last dot, so photo.jpg gives .jpg. A name with no
            // dot makes lastIndexOf return -1, and substring then throws.
            String ext = this.activity.selectedPath.substring(this.activity.selectedPath.lastIndexOf("."));
            // Only the jpg path passes the name as the messageDelete extra. Names ending in
            // anything other than .jpg or .mp4 start no activity.
            if (ext.equals(".jpg")) {
                Context context = this.activity.getApplicationContext(); Intent intent = new Intent(context, SavedActivity.class);
                intent.putExtra("messageDelete", this.activity.selectedPath); this.activity.startActivity(intent); }
            else if (ext.equals(".mp4")) {
                Context context = this.activity.getApplicationContext(); Intent intent = new Intent(context, SavedActivity.class);
                this.activity.startActivity(intent);
            }
        }
    }
}
