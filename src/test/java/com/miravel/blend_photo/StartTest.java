/*
 * Starts the app the way a launcher does: it resolves this package's `MAIN`/`LAUNCHER` activity,
 * builds it, and follows the splash screen to the home screen. The first test also prints which
 * activity is in front and writes that screen's drawing to `target/start-screen.png`. The other
 * tests click the home screen's two entries and answer the dialog that back opens.
 */
package com.miravel.blend_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.miravel.blend.photo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The start as a phone's launcher makes it: splash, then the home screen and its entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Also the README's start command: prints the screen in front and saves it as a PNG. */
    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // `setPackage` limits resolution to this app's own launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // Naming the resolved class makes the intent explicit, like the one a launcher sends.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Builds whatever class the manifest names as launcher and only then checks that it is
        // `SplashScreen`.
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.activityInfo.name), launch).setup().get();
        assertTrue(splash instanceof SplashScreen);
        // Idling for `SPLASH_DELAY` lets the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        // `visible()` attaches the window, so the decor view gets the non-zero size that
        // `createBitmap` needs.
        Activity front = Robolectric.buildActivity(DrawerActivity.class, next).setup().visible().get();
        System.out.println("In front: " + front.getClass().getName());
        assertEquals(DrawerActivity.class, front.getClass());

        View screen = front.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the directory the tests run in.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    @Test
    public void homeEntriesOpenFramesAndSavedImages() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        home.findViewById(R.id.btnFrames).performClick();
        assertEquals(FramesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnSaved).performClick();
        assertEquals(Downloaded_ImageStatusGridviewmain.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksAndOnlyYesLeaves() {
        DrawerActivity home = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Back opens a dialog: the negative answer keeps the home screen, and only the positive
        // one finishes it.
        home.onBackPressed();
        Editor.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        Editor.answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
