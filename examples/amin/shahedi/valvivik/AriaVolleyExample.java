/*
 * Two requests run back to back on one AriaVolley queue. onCreate queues the JSON GET. The JSON
 * handler fills the label and queues an image request for the item's picture, and the bitmap
 * handler sets that picture on the ImageView. The handlers are static subs named after the "vol"
 * prefix given to Initialize, and loadHtSubs registers them with the BA. An error from either
 * request replaces the label text.
 */
package amin.shahedi.valvivik;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * AriaVolley example: asks the content API for item 1001 (JSON), shows its title, then fetches and
 * shows its picture (image request). Needs the API server up (the start command starts it).
 */
public class AriaVolleyExample extends Activity {
    /**
     * Static because the event subs are static and can reach the BA, the queue and both views only
     * through these fields.
     */
    static BA ba;
    static AriaVolley av;
    public static TextView label;
    public static ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(label = new TextView(this));
        root.addView(image = new ImageView(this));
        setContentView(root);
        av = new AriaVolley();
        av.Initialize(ba, "vol");
        av.AddQueue(av.CreateJsonRequest(ba, "http://videos.example/api/Video/GetVideo/1001", av.GET));
    }

    public static String _vol_onjsonresponse(JSONParser parser) throws Exception {
        Map m = parser.NextObject();
        // For example, Title "Sea" with StringDuration "04:10" shows as "Sea (04:10)".
        label.setText(BA.ObjectToString(m.Get("Title")) + " (" + BA.ObjectToString(m.Get("StringDuration")) + ")");
        // The picture URL is known only once the item has arrived, so its request is queued from
        // here rather than from onCreate.
        av.AddQueue(av.CreateImageRequest(ba, BA.ObjectToString(m.Get("urlpic")), 0, 0));
        return "";
    }

    public static String _vol_onbitmapresponse(CanvasWrapper.BitmapWrapper bitmap) {
        image.setImageBitmap(bitmap.getObject());
        return "";
    }

    public static String _vol_onerror(String error) {
        label.setText("Error: " + error);
        return "";
    }
}
