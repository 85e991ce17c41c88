// Stands in for B4A's Gravity keyword: android.view.Gravity values.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL, CENTER = android.view.Gravity.CENTER,
            RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
