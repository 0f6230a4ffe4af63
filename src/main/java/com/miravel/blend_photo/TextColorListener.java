package com.miravel.blend_photo;

/**
 * It passes picked colours to the text preview, which later sets the text sticker's colour.
 */
final class TextColorListener extends top.defaults.colorpicker.k
{
    private CropActivity activity;

    TextColorListener(CropActivity ca)
    {
        this.activity=ca;
    }

    @Override public final void a(int color)
    {
        activity.textPreview.setTextColor(color);
    }
}
