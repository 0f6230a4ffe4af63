package com.miravel.blend_photo;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the editor's banner; it keeps the default callbacks.
 */
final class AdLoadListener extends AdListener {
    AdLoadListener(CropActivity activity) {
    }
}
