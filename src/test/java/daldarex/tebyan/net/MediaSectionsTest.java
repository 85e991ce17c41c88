/*
 * Covers the media sections opened from home rows 0, 1, 4 and 5 against the local API server:
 * paging, filtering, row actions, downloads with cancel, ringtones and error pages. open launches
 * home online, clicks a row, builds the section it asks for and waits for mediapanel's loading
 * dialog to close. The controller is kept in the static opened, so leave can pause it after the
 * test and the section stops taking calls. Rows are read through the list's on-screen children and
 * data through mediapanel's _filmlist.
 */
package daldarex.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.collections.Map;

/** The media sections as the home screen opens them, against the content API replacement. */
@RunWith(RobolectricTestRunner.class)
public class MediaSectionsTest {
	/**
	 * The list URL prefix; the segments after it encode the filter and tags that each test expects
	 * in _dl_link.
	 */
	static final String LIST = "http://videos.example/api/Video/GetListMusicRelated/";
	/**
	 * The download folder the app writes to on external storage.
	 */
	static File dl() {
		return new File(Environment.getExternalStorageDirectory(), "daldarex");
	}

	@Before
	public void server() throws Exception {
		example.videos.ApiServer.start();
	}

	/** Taps home row `row` while online and starts the section it opens; waits for the first page. */
	@SuppressWarnings("unchecked")
	static <T extends ActivityModule> T open(int row) throws Exception {
		main home = Start.launch(main.class);
		shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ListView lv = (ListView) home._ulv.getObject();
		lv.performItemClick(lv.getChildAt(row), row, row);
		Intent i = shadowOf(home).getNextStartedActivity();
		// The section class is taken from the started intent, so one helper serves every row; the
		// controller goes into opened for leave.
		opened = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
		waitLoaded();
		return (T) opened.get();
	}

	static ActivityController<?> opened;

	/** The user leaves the section, so it no longer takes calls from the next test's modules. */
	@After
	public void leave() {
		// Pausing stops the section reacting to modules the next test starts.
		if (opened != null)
			opened.pause();
		opened = null;
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		// Up to 1000 rounds of 10 ms looper idle and a 5 ms sleep. One more idle after the loop
		// lets the last posted UI work run before the check.
		for (int n = 0; n < 1000 && !done.getAsBoolean(); n++) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(5);
		}
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		assertTrue("in time", done.getAsBoolean());
	}

	/** mediapanel's "please wait" dialog is up until its job is done. */
	static void waitLoaded() throws Exception {
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	static ListView list(mediapanel mp) {
		return (ListView) mp._ulv.getObject();
	}

	/** The row's designer panel (child 0 of the row at list position pos, which must be on screen). */
	static ViewGroup row(mediapanel mp, int pos) {
		ListView lv = list(mp);
		// getChildAt indexes only on-screen children, so the first visible position is subtracted;
		// e.g. with position 8 at the top, pos 10 is child 2.
		return (ViewGroup) ((ViewGroup) lv.getChildAt(pos - lv.getFirstVisiblePosition())).getChildAt(0);
	}

	static Object item(mediapanel mp, int i, String key) {
		Map m = new Map();
		// Each _filmlist entry is a raw MyMap; wrapping it in a b4a Map allows lookup by key.
		m.setObject((Map.MyMap) mp._filmlist.Get(i));
		return m.Get(key);
	}

	/** The cancel label of the download panel added last. */
	static View lastCancel(ActivityModule a) {
		ViewGroup content = a.layout;
		// The layout's last child is taken as the most recently added download panel.
		ViewGroup p = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		return p.findViewById(R.id.lblcancel);
	}

	static void scrollToEnd(mediapanel mp) throws Exception {
		// Selecting the last position triggers the end-of-list load; the idle lets the scroll
		// handling run.
		list(mp).setSelection(list(mp).getCount() - 1);
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
	}

	@Test
	public void sectionShowsItsFirstPageAndRowsOpenPlayerStreamAndShare() throws Exception {
		maddahei a = open(0);
		mediapanel mp = a._mp;
		// Row 0 loads with the first filter segment 0 and tag 481695.
		assertEquals(LIST + "0/0/null/481695/0/", mp._dl_link);
		assertEquals(8, list(mp).getCount());
		ViewGroup r = row(mp, 0);
		// Row children as the tests use them: 0 picture, 1 title, 2 play image, 3 download, 4
		// share, 5 file size.
		assertEquals(item(mp, 0, "Title"), ((TextView) r.getChildAt(1)).getText().toString());
		assertEquals(item(mp, 0, "FileSize"), ((TextView) r.getChildAt(5)).getText().toString());
		assertNotNull("picture", ((ImageView) r.getChildAt(0)).getDrawable());
		assertNotNull("play image", ((ImageView) r.getChildAt(2)).getDrawable());
		assertTrue("showlist's filter button", a._sl._mainicon.getObject().isShown());

		r.getChildAt(1).performClick();
		assertEquals(String.valueOf(item(mp, 0, "MusicID")), maddahei._videoid);
		assertEquals(play_video.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		for (int v : new int[] {0, 5}) {
			// Cleared before each click, so the assertion proves that this click set _videoid.
			maddahei._videoid = "";
			r.getChildAt(v).performClick();
			assertEquals(String.valueOf(item(mp, 0, "MusicID")), maddahei._videoid);
			assertEquals(play_video.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}

		r.getChildAt(2).performClick();
		Intent stream = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, stream.getAction());
		assertEquals(item(mp, 0, "FileMusicUrl"), stream.getDataString());

		// Share opens a chooser whose text ends with a newline and the item's file URL.
		r.getChildAt(4).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("\n" + item(mp, 0, "FileMusicUrl")));
	}

	@Test
	public void endOfAFullPageLoadsTheNextAndTheAdRowOpensSupport() throws Exception {
		sokhanrani a = open(1);
		mediapanel mp = a._mp;
		// 50 items plus the ad row, which sits at position 10 and opens actsupport.
		assertEquals("50 items and the ad row", 51, list(mp).getCount());
		list(mp).setSelection(10);
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		row(mp, 10).getChildAt(0).performClick();
		assertEquals(actsupport.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		scrollToEnd(mp);
		waitLoaded();
		// The end of the full first page loads page 1 with four items: 50 + 4 = 54 items and 55
		// rows.
		assertEquals(1, mp._indexpage);
		assertEquals(54, mp._filmlist.getSize());
		assertEquals(55, list(mp).getCount());
		scrollToEnd(mp);
		assertEquals("the last item shows", item(mp, 53, "Title"), ((TextView) row(mp, 54).getChildAt(1)).getText().toString());
		// That page was shorter than 50, so scrolling to its end sends no request and _indexpage
		// stays 1.
		assertFalse("no request past a short page", ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, mp._indexpage);
	}

	@Test
	public void filterShowsOnlyThatKindLoadedAgain() throws Exception {
		maddahei a = open(0);
		TextView icon = (TextView) a._sl._mainicon.getObject();
		icon.performClick();
		TextView video = null;
		// The filter choices are found among the touchables by their boxlbl id and label.
		for (View v : a.findViewById(R.id.boxlbl).getRootView().getTouchables())
			if (v.getId() == R.id.boxlbl && ((TextView) v).getText().toString().equals("فیلم"))
				video = (TextView) v;
		video.performClick();
		waitLoaded();
		// The video filter changes the first segment to 2; the three rows are all .mp4 files and
		// the icon shows "v".
		assertEquals(LIST + "2/0/null/481695/0/", a._mp._dl_link);
		assertEquals(3, list(a._mp).getCount());
		for (int i = 0; i < 3; i++)
			assertTrue(String.valueOf(item(a._mp, i, "FileMusicUrl")).endsWith(".mp4"));
		assertEquals("v", icon.getText().toString());
	}

	@Test
	public void downloadShowsProgressThenOpensTheFileAndCancelRemovesIt() throws Exception {
		// maddahei hosts the same mediapanel: a row's download there completes too.
		maddahei m = open(0);
		String first = themes._getfilename(null, String.valueOf(item(m._mp, 0, "FileMusicUrl")));
		// The file is deleted first, so the length check can only pass after a new download.
		new File(dl(), first).delete();
		row(m._mp, 0).getChildAt(3).performClick();
		waitFor(() -> "دانلود با موفقیت به پایان رسید".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(new File(dl(), first).length() > 0);
		// Pauses maddahei by hand before the clip section opens; @After deals only with the last
		// section.
		leave();
		ShadowToast.reset();

		clip a = open(4);
		mediapanel mp = a._mp;
		String name = themes._getfilename(null, String.valueOf(item(mp, 0, "FileMusicUrl")));
		new File(dl(), name).delete();
		row(mp, 0).getChildAt(3).performClick();
		TextView percent = a.findViewById(R.id.percent);
		// The percent panel shows while the download runs and is hidden once it reaches 100%.
		assertTrue(((View) percent.getParent()).isShown());
		waitFor(() -> "دانلود با موفقیت به پایان رسید".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("100%", percent.getText().toString());
		assertFalse(((View) percent.getParent()).isShown());
		assertTrue(new File(dl(), name).length() > 0);
		// Once the file exists, the download button's background becomes a bitmap, and a second
		// click opens the file.
		assertTrue(row(mp, 0).getChildAt(3).getBackground() instanceof BitmapDrawable);

		row(mp, 0).getChildAt(3).performClick();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals("file://" + dl() + "/" + name, view.getDataString());
		assertEquals(name.endsWith("3") ? "audio/mp3" : "video/*", view.getType());

		// The second download is held before it starts; the user stops it and confirms.
		java.util.ArrayList<Runnable> held = new java.util.ArrayList<>();
		// AsyncTask runnables are collected in held instead of being run, so the second download
		// cannot start before it is cancelled.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		String second = themes._getfilename(null, String.valueOf(item(mp, 1, "FileMusicUrl")));
		int toasts = ShadowToast.shownToastCount();
		row(mp, 1).getChildAt(3).performClick();
		// The posted click presses the positive button of the confirmation that the cancel click
		// brings up.
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
				((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		lastCancel(a).performClick();
		// Runs the held task only after the cancel; it must then write no file and show no
		// completion toast.
		held.forEach(Runnable::run);
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		assertFalse(((View) lastCancel(a).getParent()).isShown());
		assertFalse(new File(dl(), second).exists());
		assertEquals("no completion after a cancel", toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void ringtoneRowDownloadsAndSetsTheRingtone() throws Exception {
		zang a = open(5);
		mediapanel mp = a._mp;
		// The ringtone row loads with tag 0 and category 13568, and each row has five children.
		assertEquals(LIST + "0/0/null/0/13568/", mp._dl_link);
		ViewGroup r = row(mp, 0);
		assertEquals(5, r.getChildCount());
		String name = themes._getfilename(null, String.valueOf(item(mp, 0, "FileMusicUrl")));
		r.getChildAt(3).performClick();
		waitFor(() -> "صدای زنگ تنظیم شد".equals(ShadowToast.getTextOfLatestToast()));
		// The ringtone goes into a ring subfolder, and the URI saved in <name>.txt in internal
		// storage must equal the system's default ringtone.
		assertTrue(new File(dl(), "ring/" + name).length() > 0);
		String uri = anywheresoftware.b4a.keywords.Common.File.ReadString(a.getFilesDir().getPath(), name + ".txt");
		assertEquals(uri, String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(a, RingtoneManager.TYPE_RINGTONE)));
	}

	@Test
	public void errorBodyAndEmptyPageEndTheList() throws Exception {
		sokhanrani a = open(1);
		mediapanel mp = a._mp;
		// A page from another endpoint is treated as a download error: a toast appears and the 51
		// rows stay.
		mp._downloadmore("http://videos.example/api/Video/GetVideo/", 50, 0);
		waitLoaded();
		assertEquals("در دانلود اطلاعات خطایی رخ داده است", ShadowToast.getTextOfLatestToast());
		assertEquals(51, list(mp).getCount());

		// Filter 2 leaves the list unchanged; the empty page fetched at the end shows a toast and
		// sets _notmore, so a further scroll sends no request.
		sokhanrani._filter(2);
		waitLoaded();
		assertEquals(51, list(mp).getCount());
		scrollToEnd(mp);
		waitLoaded();
		assertEquals("گزینه بیشتری وجود ندارد", ShadowToast.getTextOfLatestToast());
		assertTrue(mp._notmore);
		assertEquals(51, list(mp).getCount());
		scrollToEnd(mp);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
