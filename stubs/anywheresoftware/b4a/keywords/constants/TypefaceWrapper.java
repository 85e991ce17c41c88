// Stands in for B4A's Typeface keyword/wrapper: typefaces loaded from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

    /** The font file from the assets, loaded once per process. */
    public static Typeface LoadFromAssets(String fileName) {
        Typeface t = loaded.get(fileName.toLowerCase(BA.cul));
        if (t == null)
            loaded.put(fileName.toLowerCase(BA.cul), t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName));
        return t;
    }
}
