// Stand-in for the colorpicker library's ColorPickerPopup, with its Builder and ColorPickerObserver:
// a small working colour picker shown as an android.app.AlertDialog.
//
// The dialog's view holds, found by tag (dialog.getWindow().getDecorView().findViewWithTag(...)):
//   TAG_RED, TAG_GREEN, TAG_BLUE  "red", "green", "blue": SeekBars 0..255, start at the initial colour
//   TAG_BRIGHTNESS  "brightness": SeekBar 0..100 (percent, starts at 100) scaling the three
//                   channels; present only when brightness is enabled
//   TAG_INDICATOR   "indicator": a View whose background colour is the current colour; present
//                   only when showIndicator is true
//   TAG_VALUE       "value": a TextView with the current colour as "#RRGGBB"; present only when
//                   showValue is true
// The positive button (okTitle) hands the current colour to the observer; the negative button
// (cancelTitle) just closes the dialog.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class ColorPickerPopup {
    public static final String TAG_RED = "red";
    public static final String TAG_GREEN = "green";
    public static final String TAG_BLUE = "blue";
    public static final String TAG_BRIGHTNESS = "brightness";
    public static final String TAG_INDICATOR = "indicator";
    public static final String TAG_VALUE = "value";

    private final Builder builder;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    /**
     * No enableAlpha here, unlike the library's Builder; the picked colour is always opaque.
     */
    public static class Builder {
        private final Context context;
        private int initialColor = Color.BLACK;
        private boolean enableBrightness;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator;
        private boolean showValue;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the initial colour. */
        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        /** Adds a brightness bar. */
        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        /** Sets the ok button's title. */
        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        /** Sets the cancel button's title. */
        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        /** Shows a swatch of the current colour. */
        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        /** Shows the current colour's hex value. */
        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    /** Shows the picker; the anchor is not used, as the picker is a dialog rather than a popup. */
    public void show(View anchor, ColorPickerObserver observer) {
        Picker picker = new Picker();
        new AlertDialog.Builder(builder.context)
                .setView(picker.root)
                .setPositiveButton(builder.okTitle, (dialog, which) -> observer.onColorPicked(picker.color()))
                .setNegativeButton(builder.cancelTitle, null)
                .show();
    }

    /** The dialog's content: the bars, swatch and value text, kept in step. */
    private final class Picker implements SeekBar.OnSeekBarChangeListener {
        final LinearLayout root = new LinearLayout(builder.context);
        final SeekBar red = bar(TAG_RED, 255, Color.red(builder.initialColor));
        final SeekBar green = bar(TAG_GREEN, 255, Color.green(builder.initialColor));
        final SeekBar blue = bar(TAG_BLUE, 255, Color.blue(builder.initialColor));
        final SeekBar brightness = builder.enableBrightness ? bar(TAG_BRIGHTNESS, 100, 100) : null;
        final View indicator = builder.showIndicator ? new View(builder.context) : null;
        final TextView value = builder.showValue ? new TextView(builder.context) : null;

        Picker() {
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(16);
            root.setPadding(pad, pad, pad, pad);
            if (indicator != null) {
                indicator.setTag(TAG_INDICATOR);
                root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            if (value != null) {
                value.setTag(TAG_VALUE);
                root.addView(value);
            }
            for (SeekBar bar : new SeekBar[] {red, green, blue, brightness}) {
                if (bar != null) {
                    root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    bar.setOnSeekBarChangeListener(this);
                }
            }
            refresh();
        }

        /** The current colour: the three channels scaled by the brightness, opaque. */
        int color() {
            int percent = brightness != null ? brightness.getProgress() : 100;
            return Color.rgb(red.getProgress() * percent / 100, green.getProgress() * percent / 100,
                    blue.getProgress() * percent / 100);
        }

        private void refresh() {
            int color = color();
            if (indicator != null) {
                indicator.setBackgroundColor(color);
            }
            if (value != null) {
                value.setText(String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
            }
        }

        private SeekBar bar(String tag, int max, int progress) {
            SeekBar bar = new SeekBar(builder.context);
            bar.setTag(tag);
            bar.setMax(max);
            bar.setProgress(progress);
            return bar;
        }

        private int dp(int value) {
            return Math.round(value * builder.context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refresh();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** Receives the picked colour. */
    public abstract static class ColorPickerObserver {
        /** Called with the picked colour (opaque ARGB) when the picker's ok button is pressed. */
        public abstract void onColorPicked(int color);
    }
}
