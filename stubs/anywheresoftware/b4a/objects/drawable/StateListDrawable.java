// Stands in for B4A's StateListDrawable: a drawable chosen by the view's state.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.util.StateSet;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public final int State_Pressed = android.R.attr.state_pressed, State_Enabled = android.R.attr.state_enabled;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    /** The drawable for views in the given state; states added first win. */
    public void AddState(int state, Drawable drawable) {
        getObject().addState(new int[] {state}, drawable);
    }

    public void AddCatchAllState(Drawable drawable) {
        getObject().addState(StateSet.WILD_CARD, drawable);
    }
}
