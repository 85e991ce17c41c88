/*
 * Covers play_video as a media row opens it, against the local API server: video and audio items,
 * related rows, downloads and their cancellation, the back key, the audio service and tag
 * switching. setUp registers player info for every served media URL and records the intent that
 * home row 0 starts. open sets maddahei._videoid, starts play_video through main and keeps the
 * controller in shown, so tearDown can pause the screen. Helpers wait for the info and related
 * rows, read row texts through the adapter, and answer message boxes by posting a button click.
 */
package daldarex.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.phone.Phone;
import com.maximussoft.circularimageview.CircularImageViewWrapper;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/** play_video as a media row opens it (maddahei._videoid, StartActivity), against the content API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PlayVideoTest {
	/**
	 * Served media files are MEDIA plus an id from 1001 to 1024 plus .mp3 or .mp4.
	 */
	static final String MEDIA = "http://videos.example/files/media/";
	/**
	 * The glyphs compared with the first character of _play's text.
	 */
	static final char PLAY = 0xf04b, PAUSE = 0xf04c;
	ActivityController<play_video> shown;
	/**
	 * The intent home row 0 starts, used to build maddahei directly.
	 */
	Intent section;

	@Before
	public void setUp() throws Exception {
		example.videos.ApiServer.start();
		for (int i = 1001; i <= 1024; i++)
			for (String ext : new String[] {".mp3", ".mp4"})
				ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + i + ext), new ShadowMediaPlayer.MediaInfo(185000, 0));
		main home = Start.launch(main.class);
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ListView lv = (ListView) home._ulv.getObject();
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		section = shadowOf(home).getNextStartedActivity();
	}

	/** Pauses the screen shown, which also closes the dialogs it left open. */
	@After
	public void tearDown() {
		// Pauses only when this controller's activity is still play_video.mostCurrent.
		if (shown != null && play_video.mostCurrent == shown.get())
			shown.pause();
	}

	/** What a media row does, then the screen's item info and related list arrive. */
	play_video open(String id) throws Exception {
		maddahei._videoid = id;
		// Starts play_video through main, as a row would; the screen reads the id from
		// maddahei._videoid.
		Common.StartActivity(main.mostCurrent.activityBA, play_video.getObject());
		shown = Robolectric.buildActivity(play_video.class, shadowOf(main.mostCurrent).getNextStartedActivity()).setup();
		return shown.get();
	}

	/** Waits for the info rows and related rows, and for an audio item's covers. */
	static play_video shown(play_video a, int rows) throws InterruptedException {
		// Waits until _videoinfo holds four entries and the list has at least rows entries. When
		// _p's view is visible, it also waits until _imageview1's bitmap differs from the round
		// cover's.
		waitFor(() -> a._videoinfo != null && a._videoinfo.IsInitialized() && a._videoinfo.getSize() == 4 && ((ListView) a._ulv.getObject()).getCount() >= rows);
		if (a._p.getObject().getVisibility() == View.VISIBLE)
			waitFor(() -> round(a) != null && a._imageview1.getBitmap() != ((BitmapDrawable) round(a).getDrawable()).getBitmap());
		return a;
	}

	static ImageView round(play_video a) {
		ViewGroup content = (ViewGroup) a._activity.getObject();
		// Returns the first CircularImageView among the content's children, or null if there is
		// none.
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof CircularImageViewWrapper.CircularImageView)
				return (ImageView) content.getChildAt(i);
		return null;
	}

	static PowerManager.WakeLock wakeLock() {
		// Reads the static "partial" wake lock reflectively, so tests can check whether it is
		// held.
		return ReflectionHelpers.getStaticField(Phone.PhoneWakeState.class, "partial");
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of a 5 ms sleep and 10 ms of looper idle, then fails if done is still
		// false.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(5);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		assertTrue(done.getAsBoolean());
	}

	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** The texts of the list's rows: the info rows' values, the related rows' titles. */
	static List<String> rows(play_video a) {
		ListView lv = (ListView) a._ulv.getObject();
		List<String> t = new ArrayList<>();
		for (int i = 0; i < lv.getCount(); i++) {
			// Rows come from the adapter with no convertView, so rows that are off screen are
			// built too.
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
			View v = row.getChildAt(row.getChildCount() - 1);
			// If the last child is a group, its child 1 holds the text; otherwise the last child
			// is the text itself.
			t.add(((TextView) (v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(1) : v)).getText().toString());
		}
		return t;
	}

	/** A view of the related row at position i (the first is 4, after the info rows). */
	static View related(play_video a, int i, int child) {
		ListView lv = (ListView) a._ulv.getObject();
		ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
		// Within child 0 of a related row, the tests click child 1 to open in place, 2 to stream,
		// 3 to download and 4 to share.
		return ((ViewGroup) row.getChildAt(0)).getChildAt(child);
	}

	static char glyph(play_video a) {
		return a._play.getText().charAt(0);
	}

	/** Answers the next message box with its button (DialogInterface.BUTTON_*). */
	static void answer(int button) {
		// Posting defers the click to a later looper turn, after the message box that the caller's
		// next action raises is showing.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	@Test
	public void aVideoItemPlaysInTheVideoPlayerBesideItsInfoWhileTheWakeLockIsHeld() throws Exception {
		play_video a = shown(open("1003"), 5);
		// Item 1003 is a video: the wake lock is held, _p's view is gone and the player URL ends
		// in 1003.mp4.
		assertTrue(wakeLock().isHeld());
		assertEquals(View.GONE, a._p.getObject().getVisibility());
		JCVideoPlayer v = a._videoplayer.getObject();
		assertEquals(MEDIA + "1003.mp4", v.url);
		assertTrue("the player covers the top of the screen", v.getParent() != null && v.getHeight() > 0);
		// The first four rows are the info values; row 4 is the first related item.
		assertEquals(List.of("روضهٔ در و دیوار", "10:34", "549", " خلاصهٔ  روضهٔ در و دیوار    ضبط شده در مراسم شب جمعه "), rows(a).subList(0, 4));
		assertEquals("related items of the same section, newest first", "واحد سنگین", rows(a).get(4));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		v.findViewById(fm.jiecao.jcvideoplayer_lib.R.id.start).performClick();
		idle(100);
		assertEquals(JCVideoPlayer.STATE_PLAYING, v.state);
		assertEquals(DataSource.toDataSource(MEDIA + "1003.mp4"), shadowOf(JCMediaManager.instance().mediaPlayer).getDataSource());
		// Pausing releases the wake lock and returns the player to STATE_NORMAL.
		shown.pause();
		assertFalse(wakeLock().isHeld());
		assertEquals(JCVideoPlayer.STATE_NORMAL, v.state);
	}

	@Test
	public void anAudioItemPlaysAndPausesWithItsGlyphAndSeeksWithTheBarUnderItsCover() throws Exception {
		maddahei m = Robolectric.buildActivity(maddahei.class, section).setup().get();
		waitFor(() -> ((ListView) m._mp._ulv.getObject()).getChildCount() > 0);
		// Clicks the title of maddahei's first row, as a user would, rather than going through
		// open.
		ViewGroup row = (ViewGroup) ((ViewGroup) ((ListView) m._mp._ulv.getObject()).getChildAt(0)).getChildAt(0);
		row.getChildAt(1).performClick();
		shown = Robolectric.buildActivity(play_video.class, shadowOf(m).getNextStartedActivity()).setup();
		play_video a = shown(shown.get(), 5);
		assertEquals("واحد سنگین", rows(a).get(0));
		assertEquals(View.VISIBLE, a._p.getObject().getVisibility());
		Bitmap cover = ((BitmapDrawable) round(a).getDrawable()).getBitmap();
		assertEquals("the blurred cover behind the round one", cover.getWidth(), a._imageview1.getBitmap().getWidth());
		// After a second of idle the item plays and the glyph switches to PAUSE.
		idle(1000);
		assertTrue("t2 starts it", a._mp.IsPlaying());
		assertEquals(PAUSE, glyph(a));
		assertEquals("fontawesome.ttf", shadowOf(a._play.getObject().getTypeface()).getFontDescription().getFamilyName());
		assertEquals("03:05", a._label2.getText());
		SeekBar sb = a._seekbar1.getObject();
		// x is the middle of the track between the paddings, so the tap seeks to progress 50.
		float x = sb.getPaddingLeft() + (sb.getWidth() - sb.getPaddingLeft() - sb.getPaddingRight()) / 2f;
		long t = SystemClock.uptimeMillis();
		sb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		sb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
		idle(1000);
		// Half of 185 s is 92.5 s, so the position label starts with "01:3".
		assertTrue("half of 03:05", a._label1.getText().startsWith("01:3"));
		assertEquals(50, sb.getProgress());
		a._play.getObject().performClick();
		assertEquals(PLAY, glyph(a));
		// While paused, two seconds of idle leave the position label unchanged; play resumes with
		// the PAUSE glyph.
		String at = a._label1.getText();
		idle(2000);
		assertFalse(a._mp.IsPlaying());
		assertEquals(at, a._label1.getText());
		a._play.getObject().performClick();
		assertEquals(PAUSE, glyph(a));
		assertTrue(a._mp.IsPlaying());
	}

	@Test
	public void aRelatedItemOpensInPlaceItsPlayIconStreamsAndShareSendsTheLink() throws Exception {
		play_video a = shown(open("1001"), 5);
		// Related row 4 streams and shares 1008.mp3, while the screen's own share button sends
		// 1001.mp3.
		related(a, 4, 2).performClick();
		Intent stream = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, stream.getAction());
		assertEquals(MEDIA + "1008.mp3", stream.getDataString());
		related(a, 4, 4).performClick();
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + MEDIA + "1008.mp3"));
		a._btnshare.getObject().performClick();
		share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + MEDIA + "1001.mp3"));

		idle(1000);
		MediaPlayer before = ReflectionHelpers.getField(a._mp, "mp");
		assertTrue(before.isPlaying());
		// Opening related row 5 in place stops the player that was running, sets _videoid to 1007
		// and writes it to the internal videoId file.
		related(a, 5, 1).performClick();
		assertFalse("the item playing stops", before.isPlaying());
		assertEquals("1007", maddahei._videoid);
		shown(a, 5);
		assertEquals(List.of("زمینه شب سوم", "1007"), List.of(rows(a).get(0), internalFile("videoId")));
		assertEquals(MEDIA + "1007.mp4", a._videoplayer.getObject().url);
		assertEquals(View.GONE, a._p.getObject().getVisibility());
		// Row 4 then shows the next related item, because 1007 is left out of the list.
		assertEquals("the item opened is left out", "واحد سنگین", rows(a).get(4));
	}

	static String internalFile(String name) throws java.io.IOException {
		return Common.File.ReadString(Common.File.getDirInternal(), name);
	}

	@Test
	public void aDownloadShowsItsProgressThenOpensInAViewerAndARelatedOneIsCancelled() throws Exception {
		play_video a = shown(open("1001"), 5);
		File dir = new File(Environment.getExternalStorageDirectory(), "daldarex");
		a._btndownload.getObject().performClick();
		assertEquals(View.VISIBLE, a._p.getObject().getVisibility());
		waitFor(() -> "دانلود با موفقیت به پایان رسید".equals(ShadowToast.getTextOfLatestToast()));
		// 41700 bytes is the size of the served 1001.mp3.
		assertEquals(41700, new File(dir, "1001.mp3").length());
		assertEquals("100%", a._percent.getText());
		assertEquals(100, a._progressbar.getObject().getProgress());
		assertEquals(View.GONE, a._p.getObject().getVisibility());
		a._btndownload.getObject().performClick();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals("file://" + dir + "/1001.mp3", view.getDataString());
		assertEquals("audio/mp3", view.getType());

		// The executor drops every task, so the next download stays running until it is cancelled.
		ShadowPausedAsyncTask.overrideExecutor(r -> { });
		related(a, 4, 3).performClick();
		assertEquals(View.VISIBLE, a._p.getObject().getVisibility());
		assertEquals(String.valueOf((char) 0xf00d), a._lblcancel.getText());
		answer(DialogInterface.BUTTON_NEGATIVE);
		// After the answer No the task status stays 2; after Yes it is 1, the panel is gone and no
		// 1008.mp3 file exists.
		a._lblcancel.getObject().performClick();
		assertEquals("kept on", 2, a._ariatask.GetStatus());
		answer(DialogInterface.BUTTON_POSITIVE);
		a._lblcancel.getObject().performClick();
		assertEquals(1, a._ariatask.GetStatus());
		assertEquals(View.GONE, a._p.getObject().getVisibility());
		assertFalse(new File(dir, "1008.mp3").exists());
	}

	@Test
	public void theBackKeyDuringADownloadAsksThenStopsAndCloses() throws Exception {
		play_video a = shown(open("1003"), 5);
		ShadowPausedAsyncTask.overrideExecutor(r -> { });
		a._btndownload.getObject().performClick();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key is consumed and asks first; No keeps the screen open, and Yes stops the
		// task and finishes it.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(10);
		assertFalse(a.isFinishing());
		assertEquals(2, a._ariatask.GetStatus());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(10);
		assertTrue(a.isFinishing());
		assertEquals(1, a._ariatask.GetStatus());
	}

	@Test
	public void theAudioServiceStreamsTheShownLinkAndDrivesTheGlyphAndSeekBar() throws Exception {
		play_video a = shown(open("1004"), 5);
		idle(1000);
		assertTrue(a._mp.IsPlaying());
		// The broadcast makes the receiver start srvaudio; the service is then built and started
		// by hand from that intent.
		a.sendBroadcast(new Intent(a, srvaudio.srvaudio_BR.class));
		idle(10);
		Intent start = shadowOf(a.getApplication()).getNextStartedService();
		assertEquals(srvaudio.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(srvaudio.class, start).create().startCommand(0, 1);
		// The glyph switches to PLAY at once, and the service's own player starts 1004.mp3 after
		// 100 ms.
		assertEquals("changplaybtn", PLAY, glyph(a));
		idle(100);
		assertTrue("plays when ready", srvaudio._mp.IsPlaying());
		MediaPlayer mp = ReflectionHelpers.getField(srvaudio._mp, "mp");
		assertEquals(DataSource.toDataSource(MEDIA + "1004.mp3"), shadowOf(mp).getDataSource());
		a._seekbar1.setValue(50);
		// Moves the bar to 50 and lets the service seek: half of 185 s shows as "01:33", while the
		// glyph goes back to PAUSE.
		srvaudio._seekbarchanged(a._seekbar1);
		idle(1000);
		assertEquals("serviceChangeSB", PAUSE, glyph(a));
		assertEquals("01:33", a._label1.getText());
		assertEquals("03:05", a._label2.getText());
		assertEquals(50, a._seekbar1.getValue());
	}

	@Test
	public void anIdKeptFromAnEarlierStartIsShownWhenTheRowGivesNone() throws Exception {
		shown(open("1004"), 5).finish();
		// After the open with "7", _videoid reads "1004" again, and the first row shows that
		// item's title.
		play_video a = shown(open("7"), 5);
		assertEquals("1004", maddahei._videoid);
		assertEquals("شعر مادر", rows(a).get(0));
	}

	@Test
	public void aLinkEndingIn4SwitchesTheOneTagAndALinkEndingIn3LeavesIt() throws Exception {
		main._generaltag = 358649;
		// 1002's link ends in 3 (mp3) and leaves _generaltag at 358649; 1003's ends in 4 (mp4) and
		// switches it to 457310.
		shown(open("1002"), 4);
		assertEquals(358649, main._generaltag);
		shown(open("1003"), 4);
		assertEquals(457310, main._generaltag);
	}

	@Test
	public void anUnreachableItemLeavesTheLoadingDialogForTheUserToCancel() throws Exception {
		play_video a = open("9999");
		// About a second of polling gives any answer time to arrive; none should.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(5);
			idle(10);
		}
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertFalse(a._videoinfo.IsInitialized());
		assertNull(a._videoplayer.getObject().url);
		// With no info loaded and no URL set, the loading dialog stays until back dismisses it.
		d.onBackPressed();
		assertFalse(d.isShowing());
	}
}
