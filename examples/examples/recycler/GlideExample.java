// Example for Mellalix_Glide (wir.mellalix.recycler): an activity loads a picture from the content API and one
// from a file into ImageViews, each with a placeholder and an error picture.
package examples.recycler;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import wir.mellalix.recycler.Mellalix_Glide;

/**
 * onCreate sets the device scale before _activity_create runs, and the DipToCurrent call there
 * depends on that order.
 */
public class GlideExample extends Activity {
    public static BA activityBA;
    public static ImageViewWrapper _webimage, _fileimage;
    public static CanvasWrapper.BitmapWrapper _placeholder, _error;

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
        // 200 dip in pixels, e.g. 400 at density 2, used as both the width and the height of each
        // image.
        int size = Common.DipToCurrent(200);
        _placeholder = Common.LoadBitmap(File.getDirAssets(), "placeholder.jpg");
        // Both loads share these two bitmaps as their placeholder and error picture.
        _error = Common.LoadBitmap(File.getDirAssets(), "share_text.png");
        _webimage = new ImageViewWrapper();
        _webimage.Initialize(activityBA, "webimage");
        activityBA.vg.addView(_webimage.getObject(), new BALayout.LayoutParams(0, 0, size, size));
        _fileimage = new ImageViewWrapper();
        _fileimage.Initialize(activityBA, "fileimage");
        // Top is size, so the file image sits directly under the web image.
        activityBA.vg.addView(_fileimage.getObject(), new BALayout.LayoutParams(0, size, size, size));
        // The same Initialize takes "http" and a URL here, and a folder and a file name for the
        // second load.
        new Mellalix_Glide().Initialize(activityBA, "http", "http://videos.example/files/book/1.jpg")
                .Placeholder(_placeholder).Error(_error).into(_webimage);
        // The asset folder is not a folder on disk, so the picture is first copied to internal
        // storage and loaded from there. The copy runs on every create.
        File.Copy(File.getDirAssets(), "books.png", File.getDirInternal(), "books.png");
        // Only this load adds centerCrop.
        new Mellalix_Glide().Initialize(activityBA, File.getDirInternal(), "books.png")
                .Placeholder(_placeholder).Error(_error).centerCrop().into(_fileimage);
        return "";
    }
}
