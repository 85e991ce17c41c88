// Example for Mellalix_GridView (wir.mellalix.recycler): an activity creates a draggable grid, fills it through
// the four Prepare forms (asset, bitmap, file, bytes) and shows it three cells across.
package examples.recycler;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.nio.file.Files;

import wir.mellalix.recycler.Mellalix_GridView;

/**
 * _activity_create runs from onCreate after the device scale and the BA are set, inside a try that
 * rethrows its checked exceptions unchecked.
 */
public class GridViewExample extends Activity {
    public static BA activityBA;
    public static Mellalix_GridView _grid;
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
        _grid = new Mellalix_GridView();
        _grid.Initialize(activityBA, "grid", false, true, true);
        activityBA.vg.addView(_grid.getObject(), new BALayout.LayoutParams(0, 0, -1, -1));
        // The colour is ARGB with alpha FF, so the text is fully opaque.
        _grid.setTextColor(0xFF004D40);
        _grid.setTextSize(12);
        // Prepare3 and readAllBytes both need books.png as a real file in internal storage,
        // because the asset folder is not one on disk.
        File.Copy(File.getDirAssets(), "books.png", File.getDirInternal(), "books.png");
        // java.nio.file.Files is present only on Android API level 26 and up.
        byte[] bytes = Files.readAllBytes(new java.io.File(File.getDirInternal(), "books.png").toPath());
        // Six rounds of the four Prepare forms give 24 entries interleaved a0, b0, f0, y0, a1 and
        // so on. At three across, the first row then holds a0, b0 and f0.
        for (int i = 0; i < 6; i++) {
            _grid.Prepare1(File.getDirAssets(), "clip.png", "Asset " + i, "a" + i);
            // rington.png is decoded again on each round, which gives six separate bitmaps.
            _grid.Prepare2("Bitmap " + i, Common.LoadBitmap(File.getDirAssets(), "rington.png"), "b" + i);
            _grid.Prepare3(File.getDirInternal(), "books.png", "File " + i, "f" + i);
            _grid.Prepare4("Bytes " + i, bytes, "y" + i);
        }
        _grid.Show(3, _grid.ANIMATION_ScaleIn, 300, true);
        return "";
    }

    /**
     * value is the last Prepare argument, so a click on the cell prepared with "b0" stores "click
     * <position> Bitmap 0 b0".
     */
    public static String _grid_itemclick(int position, String name, Object value) {
        _lastevent = "click " + position + " " + name + " " + value;
        return "";
    }
}
