/*
 * One download goes to a Wrap_MultiThread set up with the "dl" event prefix, and its events arrive
 * at the static _dl_ subs that loadHtSubs registered. Progress rewrites the size line in place,
 * and every other event appends a line through show.
 */
package wrap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

/**
 * Mellalix_MultiThreadDownload example: downloads a song from the content API replacement over three
 * threads into the app's files folder, writing each event on screen. Needs the API server up.
 */
public class MultiThreadDownloadExample extends Activity {
    static Wrap_MultiThread dl;
    public static TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        BA ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        setContentView(label = new TextView(this));
        // This first line is the one the progress sub rewrites, so it must start with "size: ".
        label.setText("size: 0 B");
        dl = new Wrap_MultiThread();
        dl.Initialze(ba, "dl", 0, 3);
        // "song" is the key that GetName and GetDownloadProgress use later to find this download.
        dl.Download("1001.mp3", "http://videos.example/files/media/1001.mp3", "song", getFilesDir().getPath());
    }

    static void show(String line) {
        label.append("\n" + line);
    }

    public static String _dl_onstarted() {
        show("started: " + dl.GetName("song"));
        return "";
    }

    public static String _dl_onconnecting() {
        show("connecting");
        return "";
    }

    public static String _dl_onconnected() {
        show("connected");
        return "";
    }

    public static String _dl_onprogress(long finished, long total, int progress) {
        // In the pattern, . stops at a line break, so only the size line is replaced and the
        // appended event lines stay.
        label.setText(label.getText().toString().replaceFirst("size: .*", "size: " + dl.LongConvertor(finished, false) + " of " + dl.LongConvertor(total, false) + ", " + progress + "%"));
        return "";
    }

    public static String _dl_oncompleted() {
        show("completed " + dl.GetDownloadProgress("song") + "%");
        return "";
    }

    public static String _dl_onfailed(boolean flag, String message) {
        show("failed: " + message);
        return "";
    }
}
