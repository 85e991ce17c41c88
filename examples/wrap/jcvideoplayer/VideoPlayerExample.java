// Example of wrap.jcvideoplayer: item 1003 of the content API replacement loads in Mellalix_VideoPlayer and in
// JieCaoVideoPlayer (tap a player's start to play it there); the media managers report on the shared player.
package wrap.jcvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * onCreate lays out an info label and both players, then fetches the item on a background thread,
 * since Android refuses network access on the main thread. The parsed JSON goes back through
 * runOnUiThread to show, which loads the link into both players.
 */
public class VideoPlayerExample extends Activity {
    public static final String ITEM = "http://videos.example/api/Video/GetVideo/1003";
    /**
     * Set in onCreate. The static event subs reach the views and the managers only through it.
     */
    public static VideoPlayerExample mostCurrent;
    public BA ba;
    public final Mellalix_VideoPlayer videoplayer = new Mellalix_VideoPlayer();
    public final VideoPlayer jiecao = new VideoPlayer();
    public final Mellalix_MediaManager mediamanager = new Mellalix_MediaManager();
    public final JCMediaManagerClass manager = new JCMediaManagerClass();
    public TextView info;
    /**
     * The item's FileMusicUrl, or "" when that key is absent, as optString returns.
     */
    public String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        ba = new BA(this, null, null, getPackageName(), getClass().getName());
        ba.loadHtSubs(getClass());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        info = new TextView(this);
        root.addView(info);
        // The event prefixes "VideoPlayer" and "JieCao" give the lowercase sub names _videoplayer_
        // and _jiecao_ used below.
        videoplayer.Initialize(ba, "VideoPlayer");
        jiecao.Initialize(ba, "JieCao");
        root.addView(videoplayer.getObject(), -1, Common.DipToCurrent(180));
        root.addView(jiecao.getObject(), -1, Common.DipToCurrent(180));
        setContentView(root);
        // manager is initialized before show loads any video.
        manager.Initialize(ba);
        new Thread(() -> {
            try (InputStream in = new URL(ITEM).openStream()) {
                JSONObject item = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
                runOnUiThread(() -> show(item));
            } catch (Exception e) {
                // Errors, including a failed parse, also go back to the UI thread before the label
                // is touched.
                runOnUiThread(() -> info.setText(e.toString()));
            }
        }).start();
    }

    private void show(JSONObject item) {
        link = item.optString("FileMusicUrl");
        String title = item.optString("Title");
        info.setText(title + " (" + item.optString("StringDuration") + ")");
        // Mellalix_VideoPlayer takes a source kind before the link; the other player takes only
        // the link and the title.
        videoplayer.LoadVideo("http", link, title);
        jiecao.LoadVideo(link, title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the BA whether this activity is in the foreground when events arrive. It stays
        // paused from onPause until the next resume.
        ba.setActivityPaused(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ba.setActivityPaused(true);
    }

    /** JieCaoVideoPlayer loaded last, so every player's start reaches this sub. */
    public static void _jiecao_onclickstarticon(String url, Object title) {
        mostCurrent.info.setText("Playing " + title);
    }

    /** The media manager's completion event, named after Mellalix_VideoPlayer's event name. */
    public static void _videoplayer_complete() {
        mostCurrent.info.setText("Played " + mostCurrent.mediamanager.getCurrentDuration() + " of " + mostCurrent.manager.getDuration());
    }
}
