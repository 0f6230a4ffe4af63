/*
 * Mirrors the text input into the preview on every edit. The OK item is shown only while the input
 * holds at least one character.
 */
package com.miravel.blend_photo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CropTextWatcher implements TextWatcher {
    private CropActivity activity;

    CropTextWatcher(CropActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The whole current input is copied rather than just the changed range, so start, before and
     * count go unused. An empty field hides OK with GONE, which also removes it from layout.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.textPreview.setText(this.activity.textInput.getText());
        if (this.activity.textInput.getText().toString().isEmpty()) {
            this.activity.okItem.setVisibility(View.GONE);
        } else {
            this.activity.okItem.setVisibility(View.VISIBLE);
        }
    }
}
