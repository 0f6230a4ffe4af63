// Stand-in for the Android support library's AppCompatActivity: a plain android.app.Activity
// that hands out a small action bar handle.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    private ActionBar actionBar;

    /**
     * Never null in this stub; AppCompat gives null when the theme has no action bar.
     */
    public ActionBar getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new ActionBar(this);
        }
        return actionBar;
    }
}
