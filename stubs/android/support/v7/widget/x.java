// Stand-in for the Android support library's Toolbar.OnMenuItemClickListener (obfuscated name x).
package android.support.v7.widget;

import android.view.MenuItem;

public interface x {
    /** Called when a toolbar menu item is clicked; true if the click was handled. */
    boolean a(MenuItem item);
}
