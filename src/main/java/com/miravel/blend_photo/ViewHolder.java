/*
 * Caches a grid row's image and title views so recycled rows skip view lookups.
 */
package com.miravel.blend_photo;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
    ImageView imageView;
    TextView titleView;
}
