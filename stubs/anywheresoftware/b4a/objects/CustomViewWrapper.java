// Stands in for B4A's CustomViewWrapper: puts a custom view in the place of the layout's base view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    /** Replaces base in its parent by view, at the same index and with the same layout params. */
    public static void replaceBaseWithView(PanelWrapper base, View view) {
        ViewGroup b = base.getObject();
        ViewGroup parent = (ViewGroup) b.getParent();
        int index = parent.indexOfChild(b);
        parent.removeView(b);
        view.setId(b.getId());
        parent.addView(view, index, b.getLayoutParams());
    }
}
