// Example for Mellalix_RecyclerListView (wir.mellalix.recycler): an activity creates the list in a refresh layout
// with a search view, fills it, shows it with an entry animation and handles its events.
package examples.recycler;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import wir.mellalix.recycler.Mellalix_RecyclerView;
import wir.mellalix.recycler.SearchView;

/**
 * onCreate sets the device scale and the BA, then calls _activity_create directly. The list's
 * events reach the _list_ subs through the "list" prefix.
 */
public class ListViewExample extends Activity {
    public static BA activityBA;
    public static Mellalix_RecyclerView _list;
    public static SearchView _search;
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
        try {
            _activity_create(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // Height of the search strip, 56 dip, e.g. 112 px at density 2. The list starts below it.
        int top = Common.DipToCurrent(56);
        // SearchView is added as a view in its own right, built on the BA's context, rather than
        // through getObject.
        _search = new SearchView(activityBA.context);
        activityBA.vg.addView(_search, new BALayout.LayoutParams(0, 0, -1, top));
        _list = new Mellalix_RecyclerView();
        _list.Initialize(activityBA, "list", true, true);
        // The height is the activity height minus the strip, e.g. 1920 - 112 = 1808 px, so the
        // list and the strip together fill the screen.
        activityBA.vg.addView(_list.getObject(), new BALayout.LayoutParams(0, top, -1, Common.PerYToCurrent(100, activityBA) - top));
        _list.setTextColor(0xFF1A237E);
        _list.setSecondaryTextColor(0xFF616161);
        String[] pictures = {"books.png", "clip.png", "rington.png", "play-video.png"};
        for (int i = 1; i <= 40; i++) {
            // i % 4 picks the picture: row 1 gets clip.png, row 4 gets books.png and row 5 gets
            // clip.png again. i itself is the row's value.
            _list.Prepare("Title " + i, "Text of row " + i, Common.LoadBitmap(File.getDirAssets(), pictures[i % 4]), i);
        }
        _list.Show(_list.ANIMATION_SlideInLeft, 400, true);
        _list.AddRemove_Animation(0, 300, 300, 300);
        _list.SetFastScroller(_list.FASTSCROLL1_TYPE, _list.GRAVITY_RIGHT);
        // Connects the search view added above to this list.
        _list.Initialize_SearchView(_search, "Search titles");
        // getObject gives the Android bitmap, which is kept under the key "books".
        _list.AddBitmapToMemoryCache("books", Common.LoadBitmap(File.getDirAssets(), "books.png").getObject());
        return "";
    }

    /**
     * For example, a click on the row prepared as Title 7 with value 7 stores "click <position>
     * Title 7 7".
     */
    public static String _list_itemclick(int position, String title, Object value) {
        _lastevent = "click " + position + " " + title + " " + value;
        return "";
    }

    /**
     * Same shape as a click, with the prefix longclick.
     */
    public static String _list_itemlongclick(int position, String title, Object value) {
        _lastevent = "longclick " + position + " " + title + " " + value;
        return "";
    }
}
