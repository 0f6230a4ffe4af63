/*
 * Colour picker callback that applies the chosen colour to textPreview, which text stickers copy
 * their colour from.
 */
package com.miravel.blend_photo;

import top.defaults.colorpicker.ColorPickerPopup;

final class TextColorListener extends ColorPickerPopup.ColorPickerObserver
{
    private CropActivity activity;

    TextColorListener(CropActivity activity)
    {
        this.activity=activity;
    }

    @Override public final void onColorPicked(int color)
    {
        activity.textPreview.setTextColor(color);
    }
}
