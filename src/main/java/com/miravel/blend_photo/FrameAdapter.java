/*
 * Feeds frame thumbnails to an AdapterView, one row per drawable resource id in imageIds. Each row
 * gets a FrameClickListener that records the chosen frame in the static selectedDrawable and tells
 * FramesActivity.
 */
package com.miravel.blend_photo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miravel.blend.photo.R;

public final class FrameAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by all adapters. It is written by FrameClickListener just before
     * FramesActivity.onFrameChosen runs.
     */
    public static Drawable selectedDrawable;
    /**
     * Static and replaced by each new adapter's constructor with an inflater from that adapter's
     * context.
     */
    private static LayoutInflater inflater = null;
    Activity activity;
    Context context;
    int[] imageIds;

    public FrameAdapter(Activity activity, Context context, int[] imageIds) {
        this.context = context;
        this.activity = activity;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.imageIds.length;
    }

    /**
     * Returns the boxed position itself, not the resource id stored at that position.
     */
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated on every call and convertView is not reused. The holder is filled but
     * never attached to the view.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        FrameViewHolder holder = new FrameViewHolder(this);
        View view = inflater.inflate(R.layout.frame_item, null);
        holder.imageView = (ImageView) view.findViewById(R.id.os_images);
        holder.imageView.setImageResource(this.imageIds[position]);
        view.setOnClickListener(new FrameClickListener(this, position));
        return view;
    }
}
