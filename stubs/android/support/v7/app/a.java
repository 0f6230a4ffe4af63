// Stand-in for the Android support library's ActionBar (obfuscated name a):
// a handle on the activity's framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class a {
    private final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    /** Hides the activity's action bar; does nothing when the window has none. */
    public void b() {
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }
}
