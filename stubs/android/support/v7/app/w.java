// Stand-in for the Android support library's AppCompatActivity (obfuscated name w):
// a plain android.app.Activity that hands out a small action bar handle.
package android.support.v7.app;

import android.app.Activity;

public class w extends Activity {
    private a actionBar;

    /** The action bar handle (getSupportActionBar). */
    public a e() {
        if (actionBar == null) {
            actionBar = new a(this);
        }
        return actionBar;
    }
}
