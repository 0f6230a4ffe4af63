// Stand-in for the Android support library's Toolbar (used in layout XML): a horizontal,
// vertically centred row holding an optional "Back" navigation button, a title and one
// Button per visible menu item. Each menu Button has its item's id as view id, so
// activity.findViewById(R.id.some_item) finds it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    private final TextView title;
    private Button navButton;
    private OnMenuItemClickListener menuListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The title takes the free space, pushing menu buttons to the end.
        title = new TextView(context);
        title.setTextSize(20);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the navigation ("Back") button at the start; a click runs the listener. */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        if (navButton == null) {
            // A text Button in this stub; the support Toolbar uses an image button.
            navButton = new Button(getContext());
            navButton.setText("Back");
            addView(navButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        navButton.setOnClickListener(listener);
    }

    /** Sets the title text. */
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** Sets the title's text colour. */
    public void setTitleTextColor(int color) {
        title.setTextColor(color);
    }

    /** Inflates the menu resource into one Button per visible item, at the end of the row. */
    public void inflateMenu(int menuRes) {
        PopupMenu popup = new PopupMenu(getContext(), this);
        Menu menu = popup.getMenu();
        popup.getMenuInflater().inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Every visible item becomes a button here; the support Toolbar puts items not shown
            // as actions in an overflow menu.
            Button button = new Button(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setEnabled(item.isEnabled());
            button.setOnClickListener(view -> {
                if (menuListener != null) {
                    menuListener.onMenuItemClick(item);
                }
            });
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Sets the listener for menu item clicks. */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    /** Hears clicks on the toolbar's menu items. */
    public interface OnMenuItemClickListener {
        /** Called when a toolbar menu item is clicked; true if the click was handled. */
        boolean onMenuItemClick(MenuItem item);
    }
}
