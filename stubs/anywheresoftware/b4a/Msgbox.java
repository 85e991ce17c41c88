// Stands in for B4A's Msgbox: tracks the dialogs the runtime shows so an activity's pause dismisses them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    /** True while the open dialogs are being dismissed because the activity pauses. */
    public static boolean isDismissing;
    static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void track(Dialog d) {
        open.add(d);
    }

    /** Dismisses every dialog the runtime shows (progress and message boxes), as on a pause. */
    public static void dismiss(boolean onPause) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            if (d.isShowing())
                d.dismiss();
        open.clear();
    }
}
