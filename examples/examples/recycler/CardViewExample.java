// Example for Mellalix_RecyclerCardView (wir.mellalix.recycler): an activity creates a card list with drag and
// drop and shows one card per bitmap.
package examples.recycler;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import wir.mellalix.recycler.Mellalix_RecyclerCardView;

/**
 * onCreate builds a BA over a BALayout, registers this class's subs and then runs _activity_create
 * by hand. Checked exceptions from it are rethrown unchecked, since onCreate cannot declare them.
 */
public class CardViewExample extends Activity {
    public static BA activityBA;
    public static Mellalix_RecyclerCardView _cards;
    /**
     * Starts as an empty string; after a click it holds the clicked card's underlying bitmap
     * object.
     */
    public static Object _lastevent = "";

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
        _cards = new Mellalix_RecyclerCardView();
        _cards.Initialize(activityBA, "cards", false, true);
        // Left 0, top 0, and width and height -1, which is MATCH_PARENT, so the card list fills
        // the whole layout.
        activityBA.vg.addView(_cards.getObject(), new BALayout.LayoutParams(0, 0, -1, -1));
        String[] pictures = {"books.png", "clip.png", "rington.png", "play-video.png", "share_text.png", "ico_maddahi.png"};
        CanvasWrapper.BitmapWrapper[] bitmaps = new CanvasWrapper.BitmapWrapper[pictures.length];
        // The bitmaps keep the order of the names in pictures, and one asset is decoded per entry.
        for (int i = 0; i < pictures.length; i++) bitmaps[i] = Common.LoadBitmap(File.getDirAssets(), pictures[i]);
        // The cards are given as one array, here six bitmaps, with the library's alpha-in
        // animation constant.
        _cards.Show(bitmaps, _cards.ANIMATION_AlphaIn, 300, true);
        _cards.AddRemove_Animation(6, 300, 300, 300);
        return "";
    }

    /**
     * The name is the "cards" event prefix from Initialize plus itemclick, and this is how the BA
     * finds the sub that loadHtSubs registered.
     */
    public static String _cards_itemclick(int position, CanvasWrapper.BitmapWrapper bitmap) {
        _lastevent = bitmap.getObject();
        return "";
    }
}
