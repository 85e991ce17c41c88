// Example for Mellalix_NiceSpinner (mellalix.nice.spinner): an activity creates the spinner, gives it its items
// and handles the selection event.
package examples.recycler;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import mellalix.nice.spinner.Mellalix_NiceSpinner;

/**
 * Unlike the other examples, _activity_create throws no checked exception, so onCreate calls it
 * without a try.
 */
public class NiceSpinnerExample extends Activity {
    public static BA activityBA;
    public static Mellalix_NiceSpinner _spinner;
    public static String _lastevent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BALayout layout = new BALayout(this);
        setContentView(layout);
        BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        activityBA = new BA(this, layout, null, getPackageName(), getClass().getName());
        activityBA.loadHtSubs(getClass());
        activityBA.setActivityPaused(false);
        _activity_create(true);
    }

    /**
     * The "spinner" prefix given to Initialize is what ties the itemclick event to
     * _spinner_itemclick.
     */
    public static String _activity_create(boolean firstTime) {
        _spinner = new Mellalix_NiceSpinner();
        _spinner.Initialize(activityBA, "spinner", true, false);
        // Placed 16 dip from the left and top edges, 240 dip wide and 56 dip high.
        activityBA.vg.addView(_spinner.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(16), Common.DipToCurrent(16),
                Common.DipToCurrent(240), Common.DipToCurrent(56)));
        _spinner.setTextSize(18);
        _spinner.AddItems(new String[]{"Red", "Green", "Blue"}, 0, Common.DipToCurrent(4));
        // Add returns the spinner itself, so the two calls chain after the three AddItems entries.
        _spinner.Add("Yellow").Add("Purple");
        _spinner.Show(0, Common.DipToCurrent(4));
        return "";
    }

    /**
     * Joins the position and the item with a space, e.g. "4 Purple" if positions follow insertion
     * order.
     */
    public static String _spinner_itemclick(int position, Object item) {
        _lastevent = position + " " + item;
        return "";
    }
}
