/*
 * Tests the multi-thread downloader wrapper against the local API server and small HttpServer
 * instances bound to a free loopback port. The wrapper raises its events under the name "T" to the
 * static _t_* subs, which record them in the shared events list, and Wait.until polls for the
 * expected entries. The tests cover a full download through the example, a 404, a size lookup
 * without content-length, and pause followed by cancel.
 */
package wrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import com.sun.net.httpserver.HttpServer;
import example.videos.ApiServer;
import example.videos.Wait;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiThreadDownloadTest {
    /**
     * Static because the event subs are static; up clears it before each test.
     */
    static final List<String> events = new ArrayList<>();
    Wrap_MultiThread dl = new Wrap_MultiThread();
    File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Before
    public void up() throws Exception {
        ApiServer.start();
        events.clear();
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "daldarex.tebyan.net", getClass().getName());
        ba.loadHtSubs(getClass());
        ba.setActivityPaused(false);
        // Binds the wrapper to the BA that holds this class's subs, with event name "T".
        dl.Initialze(ba, "T", 0, 2);
    }

    @Test
    public void downloadsInRangesOverThreads() throws Exception {
        Robolectric.buildActivity(MultiThreadDownloadExample.class).setup();
        // The example writes its progress to a label, so waiting on "completed" waits for the
        // whole download.
        Wait.until(() -> MultiThreadDownloadExample.label.getText().toString().contains("completed"));
        assertEquals("size: 40.7 KiB of 40.7 KiB, 100%\nstarted: 1001.mp3\nconnecting\nconnected\ncompleted 100%",
                MultiThreadDownloadExample.label.getText().toString());
        // The saved file must match the stub byte for byte, so the ranges fetched over threads
        // were written back in order.
        assertArrayEquals(Files.readAllBytes(new File("stubs/example/videos/files/media.mp3").toPath()),
                Files.readAllBytes(new File(dir, "1001.mp3").toPath()));
    }

    public static String _t_onfailed(boolean flag, String message) {
        events.add("failed " + message);
        return "";
    }

    public static String _t_onprogress(long finished, long total, int progress) {
        events.add("progress");
        return "";
    }

    public static String _t_ondownloadpaused() {
        events.add("paused");
        return "";
    }

    public static String _t_ondownloadcanceled() {
        events.add("canceled");
        return "";
    }

    @Test
    public void badLinkFails() throws Exception {
        // The API server answers 404 for this path, and the failure message must carry that
        // status.
        dl.Download("x.mp3", "http://videos.example/files/media/77.mp3", "bad", dir.getPath());
        Wait.until(() -> !events.isEmpty());
        assertTrue(events.get(0), events.get(0).startsWith("failed ") && events.get(0).contains("404"));
    }

    @Test
    public void fileSizeIsZeroWithoutAContentLength() throws Exception {
        // a chunked answer carries no content-length header
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            // With a length of 0, HttpServer sends the body chunked.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().close();
        });
        s.start();
        try {
            assertEquals(0, dl.GetFileSize("http://127.0.0.1:" + s.getAddress().getPort() + "/chunked.bin"));
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void pauseKeepsThePartThenCancelDeletesIt() throws Exception {
        // a server that sends half of the file, then holds the rest until released
        CountDownLatch release = new CountDownLatch(1);
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            // Announces 20000 bytes but sends half at first, so the download stays in progress
            // until released.
            ex.sendResponseHeaders(200, 20000);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(new byte[10000]);
                o.flush();
                release.await();
                o.write(new byte[10000]);
            } catch (Exception e) {
                // the client left
            }
        });
        // A pooled executor lets a handler block on the latch without holding up other exchanges.
        s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        s.start();
        try {
            String url = "http://127.0.0.1:" + s.getAddress().getPort() + "/slow.bin";
            dl.Download("slow.bin", url, "slow", dir.getPath());
            Wait.until(() -> events.contains("progress"));
            // Pauses after the first progress event, then releases the server so its handler can
            // finish.
            dl.Pause("slow");
            release.countDown();
            Wait.until(() -> events.contains("paused"));
            File part = new File(dir, "slow.bin");
            // The paused part holds some bytes but is incomplete.
            assertTrue(part.length() > 0 && dl.GetDownloadProgress("slow") < 100);
            dl.Cancel("slow");
            Wait.until(() -> events.contains("canceled"));
            assertFalse(part.exists());
        } finally {
            // Counted down again so a failed assertion never leaves the handler blocked; a second
            // countDown on a released latch does nothing.
            release.countDown();
            s.stop(0);
        }
    }
}
