/*
 * Exercises ApiServer, the in-process content API replacement, through plain HttpURLConnection
 * requests to the videos.example host: a video looked up by id, related lists filtered and paged,
 * and media files served in byte ranges.
 */
package example.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class ApiServerTest {
    static final String API = "http://videos.example/api/Video/";

    @BeforeClass
    public static void up() throws Exception {
        ApiServer.start();
    }

    /**
     * Asserts the status code, with the URL as message, then reads the body from the error stream
     * from 400 up, since getInputStream throws for those codes.
     */
    static String get(String url, String range, int code) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) c.setRequestProperty("Range", range);
        assertEquals(url, code, c.getResponseCode());
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void videoByIdFromTheRoot() throws Exception {
        // Id 1003 is a video file; an id with no entry answers 404.
        JSONObject m = new JSONObject(get(API + "GetVideo/1003", null, 200));
        assertEquals(1003, m.getInt("MusicID"));
        assertTrue(m.getString("FileMusicUrl").endsWith(".mp4"));
        get(API + "GetVideo/77", null, 404);
    }

    @Test
    public void relatedListFiltersPagesAndEnds() throws Exception {
        // audio of tag 481695 but 1001, newest first, 2 a page
        JSONArray d = new JSONObject(get(API + "GetListMusicRelated/1/1001/null/481695/0/2/1/null/desc", null, 200)).getJSONArray("d");
        assertEquals(2, d.length());
        // Newest first, so the second item on the page is 1002.
        assertEquals(1002, d.getJSONObject(1).getInt("MusicID"));
        assertTrue(d.getJSONObject(0).getString("FileMusicUrl").endsWith(".mp3"));
        // ringtones in one page of 50, then an empty page short enough for mediapanel's end check
        d = new JSONObject(get(API + "GetListMusicRelated/0/0/null/0/13568/50/0/null/desc", null, 200)).getJSONArray("d");
        assertEquals(4, d.length());
        assertEquals(13568, d.getJSONObject(3).getInt("category"));
        // Page 1 of the ringtones is past the end; its body stays within 20 characters.
        assertTrue(get(API + "GetListMusicRelated/0/0/null/0/13568/50/1/null/desc", null, 200).length() <= 20);
    }

    @Test
    public void namedFilesServeRanges() throws Exception {
        // The inclusive range 100 to 199 is 100 bytes, answered with 206 Partial Content.
        assertEquals(100, get("http://videos.example/files/media/1001.mp3", "bytes=100-199", 206).length());
        get("http://videos.example/files/media/5.mp3", null, 404);
    }
}
