// Stand-in for the colorpicker library's ColorObserver (obfuscated name k): receives the picked colour.
package top.defaults.colorpicker;

public abstract class k {
    /** Called with the picked colour (opaque ARGB) when the picker's ok button is pressed. */
    public abstract void a(int color);
}
