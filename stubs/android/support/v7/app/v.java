// Stand-in for the Android support library's AlertDialog.Builder (obfuscated name v):
// forwards to the framework's android.app.AlertDialog.Builder.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class v {
    private final AlertDialog.Builder builder;

    public v(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Sets the title. */
    public v a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Sets the dialog's content view. */
    public v b(View view) {
        builder.setView(view);
        return this;
    }

    /** Sets the positive button. */
    public v a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Sets the negative button. */
    public v b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Creates the dialog (not shown yet). */
    public AlertDialog b() {
        return builder.create();
    }
}
