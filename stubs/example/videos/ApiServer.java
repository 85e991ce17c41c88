// Stands in for the app's content API (http://videos.example/api/...) and the pictures and media files
// it names: answers computed from api.json beside this file, reached through the JVM's HTTP proxy settings.
package example.videos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests, as the app builds them:
 * <ul>
 * <li>/api/Video/GetVideo/&lt;MusicID&gt;: the item as the root object (404 when unknown);</li>
 * <li>/api/Video/GetListMusicRelated/&lt;kind&gt;/&lt;MusicID&gt;/null/&lt;tag&gt;/&lt;category&gt;/&lt;count&gt;/&lt;page&gt;/null/&lt;desc|asc&gt;:
 * {"d":[items]} filtered (kind 0 all, 1 audio, 2 video; tag and category 0 mean any; the given MusicID left out),
 * ordered by MusicID and cut to page (from 0) of count; {"d":[]} past the end;</li>
 * <li>/api/Book/GetListBook: {"d":[books]};</li>
 * <li>/files/&lt;kind&gt;/&lt;name&gt;.&lt;ext&gt;, for the links the data names: the placeholder files/&lt;kind&gt;.&lt;ext&gt;,
 * honouring "Range: bytes=from-[to]".</li>
 * </ul>
 */
public class ApiServer {
    static final File DIR = new File("stubs/example/videos");
    private static HttpServer server;
    private final JSONObject data;
    private final Set<String> files = new HashSet<>();

    ApiServer(JSONObject data) throws Exception {
        this.data = data;
        for (String list : new String[] {"media", "books"}) {
            JSONArray a = data.getJSONArray(list);
            for (int i = 0; i < a.length(); i++) {
                JSONObject m = a.getJSONObject(i);
                for (String k : new String[] {"urlpic", "FileMusicUrl", "Image", "UrlAddress"})
                    if (m.has(k)) files.add(m.getString(k).replaceFirst("^http://[^/]+", ""));
            }
        }
    }

    /** Starts the server once on a free loopback port, points http.proxyHost/http.proxyPort at it, returns the port. */
    public static synchronized int start() throws Exception {
        if (server == null) {
            ApiServer api = new ApiServer(new JSONObject(
                    new String(Files.readAllBytes(new File(DIR, "api.json").toPath()), StandardCharsets.UTF_8)));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", api::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread, so its dispatcher is a daemon too and never keeps the JVM alive
            Thread t = new Thread(s::start);
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        String[] p = path.split("/");
        try {
            if (path.startsWith("/api/Video/GetVideo/") && p.length == 5) {
                JSONObject m = find(Long.parseLong(p[4]));
                if (m == null) send(ex, 404, json(new JSONObject().put("Message", "No item " + p[4])), "application/json; charset=utf-8");
                else send(ex, 200, json(m), "application/json; charset=utf-8");
            } else if (path.startsWith("/api/Video/GetListMusicRelated/") && p.length == 13) {
                send(ex, 200, json(new JSONObject().put("d", related(p))), "application/json; charset=utf-8");
            } else if (path.equals("/api/Book/GetListBook")) {
                send(ex, 200, json(new JSONObject().put("d", data.getJSONArray("books"))), "application/json; charset=utf-8");
            } else if (files.contains(path)) {
                sendFile(ex, p[2] + path.substring(path.lastIndexOf('.')));
            } else {
                send(ex, 404, json(new JSONObject().put("Message", "Not found")), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            send(ex, 400, ("{\"Message\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(), "application/json");
        }
    }

    private JSONObject find(long id) throws Exception {
        JSONArray a = data.getJSONArray("media");
        for (int i = 0; i < a.length(); i++)
            if (a.getJSONObject(i).getLong("MusicID") == id) return a.getJSONObject(i);
        return null;
    }

    private JSONArray related(String[] p) throws Exception {
        int kind = Integer.parseInt(p[4]), tag = Integer.parseInt(p[7]), cat = Integer.parseInt(p[8]);
        int count = Integer.parseInt(p[9]), page = Integer.parseInt(p[10]);
        long id = Long.parseLong(p[5]);
        List<JSONObject> hits = new ArrayList<>();
        JSONArray a = data.getJSONArray("media");
        for (int i = 0; i < a.length(); i++) {
            JSONObject m = a.getJSONObject(i);
            boolean audio = m.getString("FileMusicUrl").endsWith("3");
            if (m.getLong("MusicID") != id && (tag == 0 || m.getInt("tag") == tag) && (cat == 0 || m.getInt("category") == cat)
                    && (kind == 0 || (kind == 1) == audio)) hits.add(m);
        }
        int sign = "asc".equalsIgnoreCase(p[12]) ? 1 : -1;
        hits.sort((x, y) -> sign * Long.compare(x.optLong("MusicID"), y.optLong("MusicID")));
        JSONArray d = new JSONArray();
        for (int i = page * count; i < Math.min(hits.size(), page * count + count); i++) d.put(hits.get(i));
        return d;
    }

    private static byte[] json(JSONObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void sendFile(HttpExchange ex, String name) throws Exception {
        byte[] b = Files.readAllBytes(new File(DIR, "files/" + name).toPath());
        int from = 0, to = b.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            // Only a single first-last range is read. A suffix range such as bytes=-500, which
            // HTTP range requests take as the last 500 bytes, has an empty first part, so parseInt
            // throws and handle answers 400. A list such as bytes=0-9,20-29, which HTTP allows,
            // fails the same way, because parseInt is given "9,20-29".
            String[] ft = range.substring(6).split("-", 2);
            from = Integer.parseInt(ft[0].trim());
            if (!ft[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ft[1].trim()));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(ex, 416, new byte[0], "text/plain");
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String ext = name.substring(name.lastIndexOf('.') + 1);
        String type = ext.equals("jpg") ? "image/jpeg" : ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : "application/pdf";
        send(ex, code, Arrays.copyOfRange(b, from, to + 1), type);
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
