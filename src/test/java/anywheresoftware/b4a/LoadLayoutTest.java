/*
 * Loads layout1 into a 300 by 90 pixel panel on behalf of a class module and checks the result.
 * The panel1 view becomes the row's _panel1 field, and its title label gets the designer font from
 * assets. Clicks on that label go to _main_title_click with Sender set, and the designer script
 * places the image view at a fixed dip size near the right edge.
 */
package anywheresoftware.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** LoadLayout inflates res/layout, binds the module's fields and events, sets designer fonts and runs the layout's designer script. */
@RunWith(RobolectricTestRunner.class)
public class LoadLayoutTest {
    /** A class module of the app's package, holding a field and a click sub for layout1's views. */
    public static class Row extends B4AClass.ImplB4AClass {
        public PanelWrapper _panel1;
        public LabelWrapper _main_title;
        Object clicked;

        public String _main_title_click() {
            clicked = Common.Sender(ba);
            return "";
        }
    }

    @Test
    public void layoutViewsAreBoundWiredAndPlacedByTheDesignerScript() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the device scale from the display density before any layout is loaded.
        BALayout.setDeviceScale(a.getResources().getDisplayMetrics().density);
        BA host = new BA(a, new BALayout(a), null, "daldarex.tebyan.net", "daldarex.tebyan.net.main");
        host.setActivityPaused(false);
        Row row = new Row();
        // The row's BA wraps the host BA, so layout field binding and click events target the row
        // instance.
        row.ba = new BA(host, row, null, "daldarex.tebyan.net.row");
        row.ba.loadHtSubs(Row.class);

        PanelWrapper p = new PanelWrapper();
        p.Initialize(host, "");
        p.setWidth(300);
        p.setHeight(90);
        p.LoadLayout("layout1", row.ba);

        assertSame("panel1 is the row's first child, bound to _panel1", p.GetView(0).getObject(), row._panel1.getObject());
        assertTrue(row._panel1.GetView(1).getObject() instanceof TextView);
        assertEquals("match_parent keeps filling the row through the script's scaling", 300, row._panel1.getWidth());
        assertSame("the designer font (android:fontFamily) comes from the assets", TypefaceWrapper.LoadFromAssets("IRANSansMobile_Light.ttf"), row._main_title.getTypeface());
        row._main_title.getObject().performClick();
        assertSame(row._main_title.getObject(), row.clicked);

        // LS_layout1: a 45 dip square image, 8 dip from the right edge of the 300 px row.
        ImageView img = (ImageView) row._panel1.GetView(2).getObject();
        BALayout.LayoutParams lp = (BALayout.LayoutParams) img.getLayoutParams();
        // With density 1, side is 45 px, left is 300 - 8 - 45 = 247, and top is 90/2 - 45/2 = 45 -
        // 22 = 23 in integer division.
        int side = (int) (45 * Common.Density);
        assertEquals(side, lp.width);
        assertEquals(side, lp.height);
        assertEquals((int) (300 - 8 * Common.Density - side), lp.left);
        assertEquals(90 / 2 - side / 2, lp.top);
    }
}
