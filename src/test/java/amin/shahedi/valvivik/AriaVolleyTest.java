/*
 * Checks AriaVolley against the test API server. The AriaVolleyExample activity must show a title
 * built from the JSON and a 160-pixel-wide image. A bare AriaVolley with event prefix T must
 * deliver string responses and errors to this class's static _t_ subs, which log them in events. A
 * local HttpServer then shows that CreateImageRequest2 sends its body with POST and reports a 404
 * as an error.
 */
package amin.shahedi.valvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;
import example.videos.ApiServer;
import example.videos.Wait;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AriaVolleyTest {
    /**
     * Static because the event subs are static and are called through the BA loaded from this
     * class; cleared before each test.
     */
    static final List<String> events = new ArrayList<>();

    @Before
    public void up() throws Exception {
        ApiServer.start();
        events.clear();
    }

    @Test
    public void jsonThenImageFromTheApi() throws Exception {
        Robolectric.buildActivity(AriaVolleyExample.class).setup();
        Wait.until(() -> AriaVolleyExample.image.getDrawable() != null);
        assertEquals("نوای شب اول (04:00)", AriaVolleyExample.label.getText().toString());
        assertEquals(160, ((BitmapDrawable) AriaVolleyExample.image.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Logs only the first six characters of the body, so the expected entry is "string " followed
     * by {"d":[ and nothing more.
     */
    public static String _t_onstringresponse(String body) {
        events.add("string " + body.substring(0, 6));
        return "";
    }

    public static String _t_onerror(String error) {
        events.add("error");
        return "";
    }

    @Test
    public void stringRequestAndErrors() throws Exception {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "daldarex.tebyan.net", getClass().getName());
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        AriaVolley av = new AriaVolley();
        av.Initialize(ba, "T");
        String api = "http://videos.example/api/Video/";
        av.AddQueue(av.CreateStringRequest(ba, api + "GetListMusicRelated/0/0/null/0/13568/10/0/null/desc", av.GET));
        av.AddQueue(av.CreateJsonRequest(ba, api + "GetVideo/77", av.GET));
        av.AddQueue(av.CreateImageRequest(ba, "http://videos.example/files/pic/77.jpg", 0, 0));
        Wait.until(() -> events.size() == 3);
        // Responses can arrive in any order, so the list is sorted before comparing; of the three
        // requests, one yields a string and two yield errors.
        events.sort(null);
        assertEquals("[error, error, string {\"d\":[]", events.toString());

        // an image request with a body sends it
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            events.add(ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), "utf-8"));
            // Answers 404 with no body (length -1), so the image request fails and raises onerror
            // after the handler has logged the method and body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        s.start();
        try {
            events.clear();
            av.AddQueue(av.CreateImageRequest2(ba, "http://127.0.0.1:" + s.getAddress().getPort() + "/pic.jpg", "id=77", 0, 0));
            Wait.until(() -> events.contains("error"));
            assertEquals("[POST id=77, error]", events.toString());
        } finally {
            s.stop(0);
        }
    }
}
