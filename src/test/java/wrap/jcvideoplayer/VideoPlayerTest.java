/*
 * Tests the video player wrappers over JCVideoPlayer and the shared JCMediaManager player, which
 * Robolectric shadows. setUp gives the three URLs known durations and loads the Subs module into a
 * BA, so player events land in the got list as "event tag". click and drag touch a player's child
 * views and then advance the main looper a little. fullScreen takes the next started intent,
 * checks that it targets JCFullScreenActivity and builds that activity from it. The tests cover
 * the example, all seventeen player events, full-screen hand-over, release, both media manager
 * wrappers, duration strings and the order of completion events.
 */
package wrap.jcvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import example.videos.ApiServer;
import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.R;

/** The players over JCMediaManager's MediaPlayer (Robolectric's shadow), their events, full screen, release and the media managers. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    /**
     * URL runs 634000 ms (10:34), URL2 runs 3725000 ms (1:02:05), and SHORT runs 8000 ms, so it
     * completes within a 9000 ms idle.
     */
    static final String URL = "http://videos.example/files/media/1003.mp4", URL2 = "http://videos.example/files/media/1007.mp4",
            SHORT = "http://videos.example/files/media/1005.mp4";
    static final List<String> got = new ArrayList<>();
    /**
     * Static so the complete sub can ask the BA for its sender.
     */
    static BA ba;

    /** A module's subs for players named "VideoPlayer" and "JieCao". */
    public static class Subs {
        static void got(String event, Object tag) {
            // Tags may come as an Object[], so only its first element is recorded; title "t" then
            // reads as "t".
            got.add(event + " " + (tag instanceof Object[] ? ((Object[]) tag)[0] : tag));
        }

        public static void _videoplayer_onclickstartthumb(String u, Object o) { got("onclickstartthumb", o); }
        public static void _videoplayer_onclickblank(String u, Object o) { got("onclickblank", o); }
        public static void _videoplayer_onclickblankfullscreen(String u, Object o) { got("onclickblankfullscreen", o); }
        public static void _videoplayer_onclickstarticon(String u, Object o) { got("onclickstarticon", o); }
        public static void _videoplayer_onclickstarterror(String u, Object o) { got("onclickstarterror", o); }
        public static void _videoplayer_onclickstop(String u, Object o) { got("onclickstop", o); }
        public static void _videoplayer_onclickstopfullscreen(String u, Object o) { got("onclickstopfullscreen", o); }
        public static void _videoplayer_onclickresume(String u, Object o) { got("onclickresume", o); }
        public static void _videoplayer_onclickresumefullscreen(String u, Object o) { got("onclickresumefullscreen", o); }
        public static void _videoplayer_onclickseekbar(String u, Object o) { got("onclickseekbar", o); }
        public static void _videoplayer_onclickseekbarfullscreen(String u, Object o) { got("onclickseekbarfullscreen", o); }
        public static void _videoplayer_onautocomplete(String u, Object o) { got("onautocomplete", o); }
        public static void _videoplayer_onautocompletefullscreen(String u, Object o) { got("onautocompletefullscreen", o); }
        public static void _videoplayer_onenterfullscreen(String u, Object o) { got("onenterfullscreen", o); }
        public static void _videoplayer_onquitfullscreen(String u, Object o) { got("onquitfullscreen", o); }
        public static void _videoplayer_ontouchscreenseekvolume(String u, Object o) { got("ontouchscreenseekvolume", o); }
        public static void _videoplayer_ontouchscreenseekposition(String u, Object o) { got("ontouchscreenseekposition", o); }
        public static void _jiecao_onquitfullscreen(String u, Object o) { got("jiecao_onquitfullscreen " + u, o); }
        /**
         * Records whether the sender is the shared media player rather than a player view.
         */
        public static void _videoplayer_complete() { got("complete", Common.Sender(ba) == JCMediaManager.instance().mediaPlayer); }
    }

    Activity activity;

    @Before
    public void setUp() {
        got.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Names the Subs class as the module so the BA raises events to its subs.
        ba = new BA(activity, null, null, "daldarex.tebyan.net", Subs.class.getName());
        ba.loadHtSubs(Subs.class);
        ba.setActivityPaused(false);
        // Each entry pairs a duration with a preparation delay of 0, so prepare completes without
        // waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(634000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL2), new ShadowMediaPlayer.MediaInfo(3725000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SHORT), new ShadowMediaPlayer.MediaInfo(8000, 0));
    }

    @Test
    public void theExamplePlaysItem1003OfTheApiInEachPlayer() throws Exception {
        ApiServer.start();
        VideoPlayerExample ex = Robolectric.buildActivity(VideoPlayerExample.class).setup().get();
        // Polls for up to about five seconds, running posted main-looper work each time, until the
        // example gets its link from the API server.
        for (int i = 0; i < 500 && ex.link == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(URL, ex.link);
        JCVideoPlayer first = ex.videoplayer.getObject(), second = ex.jiecao.getObject();
        click(first, R.id.start);
        assertEquals(JCVideoPlayer.STATE_PLAYING, first.state);
        // The second wrapper already reports 634000 ms, the registered length of URL.
        assertEquals(634000, ex.jiecao.getDuration());
        click(second, R.id.start);
        // Starting the second player returns the first to normal, since one shared player serves
        // both.
        assertEquals("one video at a time", JCVideoPlayer.STATE_NORMAL, first.state);
        assertEquals(JCVideoPlayer.STATE_PLAYING, second.state);
        assertEquals(DataSource.toDataSource(URL), shadowOf(JCMediaManager.instance().mediaPlayer).getDataSource());
        assertTrue(ex.info.getText().toString().startsWith("Playing "));
    }

    @Test
    public void theSeventeenPlayerEventsReachTheirSubs() {
        JCVideoPlayer v = player(SHORT, "t").getObject();
        View surface = v.findViewById(R.id.surface_container);
        // Three taps on start give start, stop (pause) and resume.
        click(v, R.id.start);
        click(v, R.id.start);
        click(v, R.id.start);
        drag(v.findViewById(R.id.progress), 10, 5, 40, 5);
        // A drag with no movement is taken as a tap on the blank surface.
        drag(surface, 100, 100, 100, 100);
        // A 100 px horizontal move seeks the position, and the 200 px vertical move that follows
        // changes the volume.
        drag(surface, 50, 100, 150, 100);
        drag(surface, 100, 50, 100, 250);
        // SHORT finishes within the idle, raising the auto-complete event.
        idle(9000);
        click(v, R.id.thumb);
        click(v, R.id.fullscreen);
        // The full-screen player raises the full-screen variants of the same events.
        Activity full = fullScreen();
        JCVideoPlayer f = fullPlayer(full);
        drag(f.findViewById(R.id.surface_container), 100, 100, 100, 100);
        click(f, R.id.start);
        click(f, R.id.start);
        drag(f.findViewById(R.id.progress), 10, 5, 40, 5);
        idle(9000);
        // Completion in full screen finishes that activity without a quit event; the later back
        // press gives one.
        assertTrue(full.isFinishing());
        assertEquals(JCVideoPlayer.STATE_AUTO_COMPLETE, v.state);
        click(v, R.id.fullscreen);
        fullScreen().onBackPressed();
        JCVideoPlayer bad = player("http://videos.example/none.mp4", "t").getObject();
        click(bad, R.id.start);
        // An unknown URL leaves the player in the error state, and the next start tap raises the
        // start-error event.
        assertEquals(JCVideoPlayer.STATE_ERROR, bad.state);
        click(bad, R.id.start);
        // Drops the complete entries, which belong to the manager event rather than the seventeen
        // player events.
        got.removeIf(e -> e.startsWith("complete"));
        // Builds the expected list by giving each name the tag: "a b" becomes "a t,b", then "a t,b
        // t", then splits into "a t" and "b t".
        assertEquals(Arrays.asList(("onclickstarticon onclickstop onclickresume onclickseekbar onclickblank ontouchscreenseekposition "
                + "ontouchscreenseekvolume onautocomplete onclickstartthumb onenterfullscreen onclickblankfullscreen onclickstopfullscreen "
                + "onclickresumefullscreen onclickseekbarfullscreen onautocompletefullscreen onenterfullscreen onquitfullscreen "
                + "onclickstarticon onclickstarterror").replace(" ", " t,").concat(" t").split(",")), got);
    }

    @Test
    public void fullScreenOpensTheSameUrlAndTagAndHandsTheVideoBack() {
        VideoPlayer p = new VideoPlayer();
        p.Initialize(ba, "JieCao");
        activity.setContentView(p.getObject());
        // The full-screen player must hold this same Integer object, not an equal copy, so the
        // check is by identity.
        Object tag = 1003;
        p.LoadVideo(URL, tag);
        click(p.getObject(), R.id.start);
        idle(5000);
        // Opens full screen after five seconds of play to show that position and state carry over.
        p.FullScreen();
        Activity full = fullScreen();
        JCVideoPlayer f = fullPlayer(full);
        assertEquals(JCVideoPlayer.class, f.getClass());
        assertEquals(URL, f.url);
        assertSame(tag, f.objects[0]);
        assertEquals("the video goes on where it was", JCVideoPlayer.STATE_PLAYING, f.state);
        assertTrue(p.getCurrentPosition() >= 5000);
        full.onBackPressed();
        assertTrue(full.isFinishing());
        // The back press raises the quit event of the "JieCao" player with the URL and the tag's
        // first element.
        assertEquals(Arrays.asList("jiecao_onquitfullscreen " + URL + " 1003"), got);
        // After full screen closes, the original player is playing again.
        assertEquals(JCVideoPlayer.STATE_PLAYING, p.getObject().state);
    }

    @Test
    public void releaseStopsOnePlayerAndReleaseAllVideosEveryPlayer() {
        Mellalix_VideoPlayer a = player(URL, "a");
        VideoPlayer b = new VideoPlayer();
        b.Initialize(ba, "JieCao");
        b.LoadVideo(URL2, "b");
        click(a.getObject(), R.id.start);
        // Releasing a player that holds a video but never started leaves the shared player
        // running.
        b.Release();
        assertTrue("another player's release leaves this one playing", JCMediaManager.instance().mediaPlayer.isPlaying());
        a.Release();
        assertFalse(JCMediaManager.instance().mediaPlayer.isPlaying());
        assertEquals(JCVideoPlayer.STATE_NORMAL, a.getObject().state);
        click(a.getObject(), R.id.start);
        // ReleaseAllVideos from a different player stops the one that is playing and returns it to
        // normal.
        b.ReleaseAllVideos();
        assertFalse(JCMediaManager.instance().mediaPlayer.isPlaying());
        assertEquals(JCVideoPlayer.STATE_NORMAL, a.getObject().state);
    }

    @Test
    public void mediaManagersSeekPauseLoopScaleAndStopTheSharedPlayer() {
        JCVideoPlayer v = player(URL, "t").getObject();
        click(v, R.id.start);
        Mellalix_MediaManager mm = new Mellalix_MediaManager();
        JCMediaManagerClass mc = new JCMediaManagerClass();
        // 634000 ms is 634 s, which is 10 min 34 s, shown as "00:10:34".
        assertEquals("00:10:34", mm.getDuration());
        // Both manager classes act on the one shared player, so a change through either is seen by
        // the other.
        mm.Pause();
        assertFalse(mc.isPlaying());
        mm.setPosition(60000);
        // A short idle lets the seek complete before the position is read.
        idle(10);
        assertEquals("00:01:00", mc.getCurrentDuration());
        mc.setPosition(61000);
        idle(10);
        assertEquals(61000, mm.getPosition());
        mc.Play();
        assertTrue(mm.isPlaying());
        mm.setLooping(true);
        assertTrue(mc.isLooping());
        mc.setLooping(false);
        assertFalse(mm.isLooping());
        ShadowMediaPlayer shadow = shadowOf(JCMediaManager.instance().mediaPlayer);
        // Gives the shadow a 640x360 video size for the scaling modes to use.
        ReflectionHelpers.setField(shadow, "videoWidth", 640);
        ReflectionHelpers.setField(shadow, "videoHeight", 360);
        ViewGroup surface = v.findViewById(R.id.surface_container);
        // With cropping, the video view's height matches the container and its width overflows it.
        mc.SetVideoScalingMode(mc.MODE_SCALE_TO_FIT_WITH_CROPPING);
        assertEquals(surface.getHeight(), surface.getChildAt(0).getLayoutParams().height);
        assertTrue(surface.getChildAt(0).getLayoutParams().width > surface.getWidth());
        // Scale-to-fit makes the video view exactly as wide as the container.
        mm.SetVideoScalingMode(mm.MODE_SCALE_TO_FIT);
        assertEquals(surface.getWidth(), surface.getChildAt(0).getLayoutParams().width);
        mm.Stop();
        assertFalse(mc.isPlaying());
    }

    @Test
    public void durationStringsCountHoursMinutesAndSeconds() {
        JCVideoPlayer v = player(URL2, "t").getObject();
        click(v, R.id.start);
        // The second tap pauses, so the position stays where the seek puts it.
        click(v, R.id.start);
        Mellalix_MediaManager mm = new Mellalix_MediaManager();
        JCMediaManagerClass mc = new JCMediaManagerClass();
        mm.setPosition(3661000);
        idle(10);
        // 3725000 ms is 1 h 2 min 5 s and 3661000 ms is 1 h 1 min 1 s.
        assertEquals(Arrays.asList("01:02:05", "01:01:01"), Arrays.asList(mm.getDuration(), mm.getCurrentDuration()));
        assertEquals(Arrays.asList("01:02:05", "01:01:01"), Arrays.asList(mc.getDuration(), mc.getCurrentDuration()));
    }

    @Test
    public void completionRaisesTheVideoPlayersCompleteEventAfterThePlayersOwn() {
        player(SHORT, "t");
        // Initializing the manager class with this BA is what raises the complete event; got is
        // cleared to drop anything set up before the start.
        new JCMediaManagerClass().Initialize(ba);
        got.clear();
        // player() set the player view as the activity's content, so it is the first child of the
        // content frame.
        click(((JCVideoPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)), R.id.start);
        idle(9000);
        // SHORT ends within the idle; the player's own auto-complete comes first, then the
        // manager's complete with the shared player as sender.
        assertEquals(Arrays.asList("onclickstarticon t", "onautocomplete t", "complete true"), got);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The short idle after the click lets posted state changes run before the caller checks them.
     */
    static void click(View player, int id) {
        player.findViewById(id).performClick();
        idle(10);
    }

    /**
     * Down, move and up all share the same event time; the action is stored as a float in the
     * array and cast back.
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, x0, y0}, {MotionEvent.ACTION_MOVE, x1, y1}, {MotionEvent.ACTION_UP, x1, y1}})
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], e[2], 0));
        idle(10);
    }

    /**
     * Replaces the activity's content with the new player and lets it lay out before the video is
     * loaded.
     */
    Mellalix_VideoPlayer player(String url, String title) {
        Mellalix_VideoPlayer p = new Mellalix_VideoPlayer();
        p.Initialize(ba, "VideoPlayer");
        activity.setContentView(p.getObject());
        idle(10);
        p.LoadVideo("http", url, title);
        return p;
    }

    static Activity fullScreen() {
        Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JCFullScreenActivity.class.getName(), i.getComponent().getClassName());
        // Building from the started intent gives the activity the extras the player put in it.
        Activity a = Robolectric.buildActivity(JCFullScreenActivity.class, i).setup().get();
        idle(10);
        return a;
    }

    /**
     * The full-screen activity's player is the first child of its content frame.
     */
    static JCVideoPlayer fullPlayer(Activity a) {
        return (JCVideoPlayer) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }
}
