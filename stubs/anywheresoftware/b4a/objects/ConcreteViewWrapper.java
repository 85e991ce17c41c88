// Stands in for B4A's ConcreteViewWrapper: a wrapper for any View (B4A's View type).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
