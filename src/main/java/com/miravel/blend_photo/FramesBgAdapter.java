package com.miravel.blend_photo;

import java.util.Arrays;

/**
 * Adapter of the editor's background-frame strip: frame_1 .. frame_16.
 */
final class FramesBgAdapter extends ImageAdapter {
    FramesBgAdapter(CropActivity activity) {
        super(activity, Arrays.stream(FramesActivity.FRAME_IDS).boxed().toArray(Integer[]::new));
    }
}
