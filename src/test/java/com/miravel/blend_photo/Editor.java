package com.miravel.blend_photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Test helper: opens the editor as FramesActivity does, and answers gallery picks. */
final class Editor {
    /**
     * Gives each pick its own URI path, so streams registered for earlier picks are never reused.
     */
    private static int picks;

    private Editor() {
    }

    /** A photo of one colour. */
    static Bitmap photo(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The editor opened on a photo and a frame, as after a pick on the frames screen. */
    static CropActivity open(Bitmap photo, int frameId) {
        FramesActivity.pickedBitmap = photo;
        FrameAdapter.selectedDrawable = RuntimeEnvironment.getApplication().getDrawable(frameId);
        return Robolectric.buildActivity(CropActivity.class).setup().visible().get();
    }

    /** A content URI whose stream is the given file content, as a gallery hands it out. */
    static Uri galleryUri(byte[] content) {
        Uri uri = Uri.parse("content://media/external/images/media/" + (++picks));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        return uri;
    }

    /** Answers the activity's last gallery request with the photo as a PNG (null: the user cancels). */
    static void answerPick(Activity activity, Bitmap photo) {
        if (photo == null) {
            answerPickFile(activity, null);
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        answerPickFile(activity, png.toByteArray());
    }

    /** Answers the activity's last gallery request with a file of these bytes (null: the user cancels). */
    static void answerPickFile(Activity activity, byte[] content) {
        // Takes the request off the started-for-result queue, so each answer pairs with one
        // request. FramesTest still reads the same intent later through getNextStartedActivity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (content == null) {
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        } else {
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(galleryUri(content)));
        }
        // Runs work the activity posted while handling the result, so callers can assert straight
        // after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch event at the given time with one pointer per (x, y) pair. */
    static MotionEvent touch(long time, int action, float... xy) {
        // An odd trailing value has no partner and is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Ids follow the order of the pairs, so pointer index and pointer id are equal.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** Drags one finger on the view from (x, y) by (dx, dy). */
    static void drag(View view, float x, float y, float dx, float dy) {
        // All three events share time 0, so no timing or velocity logic is exercised.
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_MOVE, x + dx, y + dy));
        view.dispatchTouchEvent(touch(0, MotionEvent.ACTION_UP, x + dx, y + dy));
    }

    /** Presses a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog on screen. */
    static void answerDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs whatever the button's click handler posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
