/*
 * Runs httpjob and the AriaAsyncTask Downloader against a loopback HttpServer with three paths:
 * /ok and /missing answer short text with 200 and 404, and /file.mp3 sends 100,000 seeded random
 * bytes. Callbacks from both land in the shared events list. The Target class module logs each
 * JobDone, and this class's static task subs, registered through the test BA, log progress values
 * and the final result. waitFor polls that list while draining the main looper, where those
 * callbacks run.
 */
package anywheresoftware.b4a.samples.httputils2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import valvivik.amin.shahedi.asyncytask.AriaAsyncTask;
import valvivik.amin.shahedi.asyncytask.Downloader;

/** httpjob's JobDone and the AriaAsyncTask Downloader against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloadsTest {
    /**
     * Filled from Random(1) in setUp, so its bytes are the same on every run and can be compared
     * with the downloaded file.
     */
    static final byte[] BODY = new byte[100_000];
    static final ArrayList<Object> events = new ArrayList<>();
    /**
     * Static because _task_doinbackground is static and reads these fields, which the test sets
     * before Run.
     */
    static Downloader downloader;
    static String url, path;
    HttpServer server;
    String base;
    BA ba;

    /** A class module that takes JobDone. */
    public static class Target extends B4AClass.ImplB4AClass {
        /**
         * The class module's BA wraps the host BA and loads Target's own subs, so a JobDone raised
         * for this target reaches _jobdone.
         */
        Target(BA host) {
            ba = new BA(host, this, null, "target");
            ba.loadHtSubs(Target.class);
        }

        public String _jobdone(httpjob job) throws Exception {
            // A success logs the body; a failure logs the error message, which for /missing is the
            // 404 body "nope".
            events.add(job._jobname + " " + job._success + " " + (job._success ? job._getstring() : job._errormessage));
            job._release();
            return "";
        }
    }

    public static Object _task_doinbackground(Object[] params) {
        // Runs on the task's background thread; its return value is what _task_onpostexecute
        // receives and logs.
        return downloader.Download(null, url, path);
    }

    public static String _task_onprogressupdate(int p) {
        events.add(p);
        return "";
    }

    public static String _task_onpostexecute(Object result) {
        events.add(result);
        return "";
    }

    @Before
    public void setUp() throws Exception {
        new java.util.Random(1).nextBytes(BODY);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ok", x -> { byte[] b = "hello".getBytes(); x.sendResponseHeaders(200, b.length); x.getResponseBody().write(b); x.close(); });
        server.createContext("/missing", x -> { byte[] b = "nope".getBytes(); x.sendResponseHeaders(404, b.length); x.getResponseBody().write(b); x.close(); });
        server.createContext("/file.mp3", x -> { x.sendResponseHeaders(200, BODY.length); x.getResponseBody().write(BODY); x.close(); });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(a, null, null, "daldarex.tebyan.net", "test");
        ba.loadHtSubs(HttpDownloadsTest.class);
        ba.setActivityPaused(false);
        events.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, then it returns without failing, and the
        // assertions that follow report the timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void jobDoneReachesTheTargetWithBodyOrError() throws Exception {
        Target t = new Target(ba);
        httpjob ok = new httpjob(), bad = new httpjob();
        ok._initialize(ba, "Job1", t);
        ok._download(base + "/ok");
        waitFor(() -> events.size() == 1);
        bad._initialize(ba, "Job2", t);
        bad._download(base + "/missing");
        waitFor(() -> events.size() == 2);
        assertEquals("[Job1 true hello, Job2 false nope]", events.toString());
        // The job's temporary file, named by its task id, must be gone once JobDone has run.
        assertFalse(httputils2service._tempfile(ok._taskid).exists());
    }

    @Test
    public void downloaderWritesTheFileWithProgress() throws Exception {
        AriaAsyncTask task = new AriaAsyncTask();
        task.Initialize(ba, "task");
        downloader = new Downloader();
        downloader.Initialize(task);
        url = base + "/file.mp3";
        path = new File(ba.context.getFilesDir(), "dl/file.mp3").getPath();
        task.Run(null);
        // GetStatus is 2 right after Run and 1 once the result is in, as the two asserts pin.
        assertEquals(2, task.GetStatus());
        waitFor(() -> events.contains("done"));
        assertEquals("done", events.get(events.size() - 1));
        assertEquals(100, events.get(events.size() - 2));
        assertTrue(events.size() > 3);
        // Progress values must rise strictly from index 0 up to 100 in the second-to-last entry,
        // with "done" last; more than three entries means at least two progress updates came
        // before 100.
        for (int i = 1; i < events.size() - 1; i++)
            assertTrue((int) events.get(i) > (int) events.get(i - 1));
        assertArrayEquals(BODY, Files.readAllBytes(new File(path).toPath()));
        assertEquals(1, task.GetStatus());
    }
}
