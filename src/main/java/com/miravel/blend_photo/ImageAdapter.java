package com.miravel.blend_photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.miravel.blend.photo.R;

/**
 * Grid adapter of the editor's sticker images; FramesBgAdapter serves the frame strip the same
 * way.
 */
class ImageAdapter extends BaseAdapter {
    private CropActivity activity;
    Integer[] imageIds;

    ImageAdapter(CropActivity activity) {
        this(activity, new Integer[]{R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
                R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6});
    }

    ImageAdapter(CropActivity activity, Integer[] imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;
    }

    public final int getCount() {
        return imageIds.length;
    }

    public final Object getItem(int position) {
        return imageIds[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        // Cells are 60dp square, the frame strip's column width.
        int size = Math.round(60 * activity.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new GridView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(imageIds[position]);
        return imageView;
    }
}
