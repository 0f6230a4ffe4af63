package com.miravel.blend_photo;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener of the editor's banner; it keeps the default callbacks.
 */
final class AdLoadListener extends a_2 {
    AdLoadListener(CropActivity activity) {
    }
}
