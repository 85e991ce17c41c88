/*
 * onCreate publishes its BA as processBA and itself as mostCurrent, registers one row layout named
 * "item" and starts an HttpUtils2 download whose completion lands in _jobdone. _jobdone parses the
 * reply, keeps its "d" array in items and adds one row per element, using the element's index as
 * the id. Each row is built by _item_layoutcreator and filled by _item_contentfiller, which looks
 * the row up in items by that id. The filler and the click sub find the picture at index 0 and the
 * label at index 1, in the order the creator added them.
 */
package flm.b4a.ultimatelistview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * UltimateListView example: HttpUtils2 fetches a page of media items from the content API
 * replacement, each becomes a row (picture by Picasso, title); a row click shows its id. Needs the API server up.
 */
public class UltimateListViewExample extends Activity {
    /** CallSubNew2 (JobDone) reaches an activity module through these two. */
    static BA processBA;
    static UltimateListViewExample mostCurrent;
    static BA ba;
    static UltimateListViewWrapper ulv;
    static List items;
    /**
     * Top line for job and click messages; the list sits below it.
     */
    static TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        processBA = ba;
        mostCurrent = this;
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        root.addView(status = new TextView(this));
        ulv = new UltimateListViewWrapper();
        ulv.Initialize(ba, (byte) 0, 0, "", "ulv");
        ulv.AddLayout("item", "item_LayoutCreator", "item_ContentFiller", 160, true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        // The list and the status share a FrameLayout, so this 60 px margin keeps the list from
        // covering the status text.
        lp.topMargin = 60;
        root.addView(ulv.getObject(), lp);
        httpjob job = new httpjob();
        try {
            // "items" is the job name shown in the status line, and the class argument makes this
            // class receive JobDone.
            job._initialize(ba, "items", UltimateListViewExample.class);
            job._download("http://videos.example/api/Video/GetListMusicRelated/0/1001/null/481695/0/10/0/null/desc");
        } catch (Exception e) {
            status.setText(e.toString());
        }
    }

    public static String _jobdone(httpjob job) throws Exception {
        // For example "items: ok", or "items: " followed by the error message.
        status.setText(job._jobname + ": " + (job._success ? "ok" : job._errormessage));
        if (job._success) {
            JSONParser p = new JSONParser();
            p.Initialize(job._getstring());
            items = new List();
            // The reply must be an object whose "d" entry is an array. Each element stays a parsed
            // JSON object.
            items.setObject((java.util.List<Object>) p.NextObject().Get("d"));
            for (int i = 0; i < items.getSize(); i++)
                ulv.AddItem("item", i);
        }
        // The job is released after its string is read, on success and on failure alike.
        job._release();
        return "";
    }

    public static String _item_layoutcreator(String layout, PanelWrapper p) {
        ImageViewWrapper pic = new ImageViewWrapper();
        pic.Initialize(ba, "");
        // The picture sits at x 10 and is 180 px wide. The label starts at 200 = 10 + 180 + 10 and
        // leaves 10 px on the right, so a 720 px row gives a 510 px label.
        p.AddView((View) pic.getObject(), 10, 10, 180, p.getHeight() - 20);
        LabelWrapper title = new LabelWrapper();
        title.Initialize(ba, "");
        p.AddView((View) title.getObject(), 200, 10, p.getWidth() - 210, p.getHeight() - 20);
        return "";
    }

    public static String _item_contentfiller(long id, String layout, PanelWrapper p, int position) {
        Map m = new Map();
        m.setObject((Map.MyMap) items.Get((int) id));
        ((TextView) p.GetView(1).getObject()).setText(String.valueOf(m.Get("Title")));
        Picasso picasso = new Picasso();
        picasso.Initialize(ba);
        // A 160 px row leaves a 180 by 140 slot, which is the size the picture is resized and
        // cropped to.
        picasso.LoadUrl(String.valueOf(m.Get("urlpic"))).Resize(180, 140).CenterCrop().IntoImageView((ImageView) p.GetView(0).getObject());
        return "";
    }

    public static String _ulv_itemclick(long id, int index, PanelWrapper p) {
        // The label text is read back from the row's view 1 rather than from items.
        status.setText("clicked row " + index + ": " + ((TextView) p.GetView(1).getObject()).getText());
        return "";
    }
}
