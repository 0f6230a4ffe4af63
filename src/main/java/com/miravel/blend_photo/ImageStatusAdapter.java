/*
 * Grid adapter that binds each image entry's bitmap and name to an item view and colours the row
 * background by whether the entry is in the selected list. Both lists are held by reference, so
 * callers change them and call notifyDataSetChanged to redraw.
 */
package com.miravel.blend_photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravel.blend.photo.R;

import java.util.ArrayList;

public final class ImageStatusAdapter extends ArrayAdapter
{
    public ArrayList items= new ArrayList();
    /**
     * Membership is tested with contains, so highlighting depends on how ImageEntry defines
     * equality.
     */
    public ArrayList selectedItems= new ArrayList();
    private Context context;
    private int layoutResId= R.layout.imagestatus_gridview_item;

    public ImageStatusAdapter(Context context, int layoutResourceId, ArrayList items, ArrayList selectedItems)
    {
        super(context, R.layout.imagestatus_gridview_item, items);
        this.context=context;
        this.items=items;
        this.selectedItems=selectedItems;
    }

    @SuppressLint("NewApi") @Override public final View getView(int position, View convertView, ViewGroup viewGroup)
    {
        View view = null;
        ViewHolder holder;
        // Only new rows are inflated and tagged with a ViewHolder; recycled rows reuse the holder
        // and skip findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(this.context).inflate(this.layoutResId, viewGroup, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.titleTV);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        }
        else{ view = convertView;
            holder = (ViewHolder) view.getTag(); }
        ImageEntry entry = (ImageEntry) this.items.get(position);
        holder.imageView.setImageBitmap(entry.getBitmap());
        holder.titleView.setText(entry.getName());
        // Both branches set a colour, so a recycled row never keeps the previous row's highlight.
        if (this.selectedItems.contains(this.items.get(position)))
            view.setBackgroundColor(ContextCompat.getColor(this.context, R.color.list_item_selected_state));
            else view.setBackgroundColor(ContextCompat.getColor(this.context, R.color.list_item_normal_state));
        return view;
    }
}
