// Stand-in for the Android support library's ActionBar: a handle on the activity's framework
// action bar.
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    /** Hides the activity's action bar; does nothing when the window has none. */
    public void hide() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
