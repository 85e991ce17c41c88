// Stands in for B4A's Colors keyword: colour constants and ARGB/RGB builders.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK, White = Color.WHITE, Transparent = Color.TRANSPARENT, Red = Color.RED,
            Blue = Color.BLUE, Gray = Color.GRAY, DarkGray = Color.DKGRAY, LightGray = Color.LTGRAY;

    public static int ARGB(int alpha, int r, int g, int b) {
        return Color.argb(alpha, r, g, b);
    }

    public static int RGB(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }
}
