/*
 * Checks that UltimateListViewWrapper builds and fills rows by calling the caller's subs, named in
 * AddLayout, and raises its events under the prefix "ulv". The static subs here stand in for the
 * caller's module: loadHtSubs finds them by their lowercased names. They append to the shared
 * calls list or store the latest scroll report, and layOut measures and places the ListView at
 * 300x400 so rows are created.
 */
package flm.b4a.ultimatelistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class UltimateListViewWrapperTest {
    /**
     * Static so the layout creator can initialize its label with the same BA.
     */
    static BA ba;
    static final ArrayList<String> calls = new ArrayList<>();

    /**
     * Adds one label filling the panel, whose size shows the 300 px list width and the 50 px row
     * height given in AddLayout.
     */
    public static String _row_layoutcreator(String layout, PanelWrapper p) {
        calls.add("create " + layout + " " + p.getWidth() + "x" + p.getHeight());
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        p.AddView((View) l.getObject(), 0, 0, p.getWidth(), p.getHeight());
        return "";
    }

    /**
     * Puts the item id in the label so later clicks can show which row they hit.
     */
    public static String _row_contentfiller(long id, String layout, PanelWrapper p, int pos) {
        calls.add("fill " + id + " " + pos);
        ((TextView) p.GetView(0).getObject()).setText("item " + id);
        return "";
    }

    public static String _ulv_itemclick(long id, int index, PanelWrapper p) {
        calls.add("click " + id + " " + index + " " + ((TextView) p.GetView(0).getObject()).getText());
        return "";
    }

    static String scrolled;

    /**
     * Keeps only the latest report, as first, visible, total, at-top and at-end.
     */
    public static String _ulv_scrolled(int first, int visible, int total, boolean atTop, boolean atEnd) {
        scrolled = first + " " + visible + " " + total + " " + atTop + " " + atEnd;
        return "";
    }

    static void layOut(ListView lv) {
        lv.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        lv.layout(0, 0, 300, 400);
    }

    @Test
    public void rowsComeFromTheCallersSubsAndClicksCarryIdAndIndex() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        calls.clear();
        ba = new BA(a, null, null, "daldarex.tebyan.net", "test");
        ba.loadHtSubs(UltimateListViewWrapperTest.class);
        ba.setActivityPaused(false);
        UltimateListViewWrapper ulv = new UltimateListViewWrapper();
        ulv.Initialize(ba, (byte) 0, 0, "", "ulv");
        ulv.AddLayout("row", "row_LayoutCreator", "row_ContentFiller", 50, true);
        ulv.AddItem("row", 7);
        ulv.AddItem("row", 9L);
        ListView lv = ulv.getObject();
        layOut(lv);
        // Each item gets its own creator call and then a fill with its id and position; here id 7
        // is at position 0 and id 9 at 1.
        assertEquals("[create row 300x50, fill 7 0, create row 300x50, fill 9 1]", calls.toString());

        calls.clear();
        // The click event carries id 9, index 1 and the row panel, whose label shows the filled
        // text.
        lv.performItemClick(lv.getChildAt(1), 1, 9);
        assertEquals("[click 9 1 item 9]", calls.toString());

        calls.clear();
        // RefreshContent refills the existing rows without calling the creator again.
        ulv.RefreshContent();
        layOut(lv);
        assertEquals("[fill 7 0, fill 9 1]", calls.toString());
        assertEquals("0 2 2 true true", scrolled);

        for (int i = 2; i < 20; i++)
            ulv.AddItem("row", i);
        layOut(lv);
        // Twenty 50 px rows in a 400 px list show 8 rows, so the list is at the top but not at the
        // end.
        assertEquals("0 8 20 true false", scrolled);
        lv.setSelection(19);
        layOut(lv);
        // Selecting the last item scrolls to the end, where the first visible row is 20 - 8 = 12.
        assertEquals("12 8 20 false true", scrolled);
    }
}
