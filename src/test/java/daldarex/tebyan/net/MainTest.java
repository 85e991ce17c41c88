/*
 * Checks the home screen main as the app starts it: twelve section rows with their texts, font and
 * images, and the database copied into internal storage. It also checks that a second launch keeps
 * that copy, which sections need a network connection, and the info screen opened from the logo.
 * Each test launches main on a tall screen and reads the rows from its ListView; connectivity is
 * set through the ConnectivityManager shadow.
 */
package daldarex.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The home screen as the app starts it: main with its starter service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1700dp")
public class MainTest {
	/**
	 * Indexed by home row: clicking row i is expected to start SECTIONS[i].
	 */
	static final Class<?>[] SECTIONS = {maddahei.class, sokhanrani.class, pictures.class, books.class, clip.class, zang.class,
		acthadith.class, actyaran.class, actsher.class, act_soal.class, actkhotbe.class, act_ayeh.class};

	@Test
	public void homeScreenListsTwelveSectionsOverTheCopiedDatabase() throws Exception {
		main a = Start.launch(main.class);
		ListView lv = (ListView) a._ulv.getObject();
		assertEquals(12, lv.getChildCount());
		for (int i = 0; i < 12; i++) {
			ViewGroup panel1 = (ViewGroup) ((ViewGroup) lv.getChildAt(i)).getChildAt(0);
			TextView des = (TextView) panel1.getChildAt(0), title = (TextView) panel1.getChildAt(1);
			assertTrue(des.getText().length() > 0);
			// Each row's title uses the IRANSansMobile_Light font and has a non-empty description
			// and an image.
			assertEquals("IRANSansMobile_Light.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
			assertNotNull(((ImageView) panel1.getChildAt(2)).getDrawable());
			if (i == 0)
				assertEquals("مداحی", title.getText().toString());
			if (i == 11)
				assertEquals("ادعیه و زیارات", title.getText().toString());
		}
		// The database file must exist in internal storage, and its khotbehmenu table must hold
		// two rows.
		assertTrue(new File(a.getFilesDir(), "fatemibank.sqlite").isFile());
		Cursor c = main._sql.ExecQuery("Select * from khotbehmenu");
		assertEquals(2, c.getCount());
		c.close();
		// a second create in the same process keeps what is stored in the internal copy
		String path = new File(a.getFilesDir(), "fatemibank.sqlite").getPath();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, 0);
		db.execSQL("create table kept (id integer)");
		db.close();
		// The second launch runs after the table "kept" was added; the table is still there
		// afterwards, so the copy was not replaced.
		Start.launch(main.class);
		db = SQLiteDatabase.openDatabase(path, null, 0);
		c = db.rawQuery("select name from sqlite_master where name = 'kept'", null);
		assertEquals(1, c.getCount());
		db.close();
		// Launching also creates the daldarex folder on external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "daldarex").isDirectory());
	}

	@Test
	public void rowsOpenTheirSectionsTheNetworkOnesOnlyWhenConnected() throws Exception {
		main a = Start.launch(main.class);
		ListView lv = (ListView) a._ulv.getObject();
		ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
		// No active network, so the app should see itself as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int i = 0; i < 12; i++) {
			// Cleared so the latest toast comes from this click alone.
			ShadowToast.reset();
			lv.performItemClick(lv.getChildAt(i), i, i);
			Intent next = shadowOf(a).getNextStartedActivity();
			// Rows 0 to 5 need the network: offline they start nothing and show a toast; rows 6 to
			// 11 open their sections anyway.
			if (i < 6) {
				assertNull(next);
				assertEquals("برای مشاهده این قسمت نیاز به دسترسی اینترنت دارید.", ShadowToast.getTextOfLatestToast());
			} else {
				assertEquals(SECTIONS[i].getName(), next.getComponent().getClassName());
			}
			// Clicks also set statics the sections read: row 5 sets _categoryid and row 6 sets
			// _pagename.
			if (i == 5)
				assertEquals(13568, main._categoryid);
			if (i == 6)
				assertEquals("hadith", main._pagename);
		}
		// A connected Wi-Fi network; rows 0 to 5 now open, and row 0 sets _generaltag.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		for (int i = 0; i < 6; i++) {
			lv.performItemClick(lv.getChildAt(i), i, i);
			assertEquals(SECTIONS[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
			if (i == 0)
				assertEquals(481695, main._generaltag);
		}

		a.findViewById(R.id.imglogo).performClick();
		Intent logo = shadowOf(a).getNextStartedActivity();
		assertEquals(info.class.getName(), logo.getComponent().getClassName());
		info shown = Robolectric.buildActivity(info.class, logo).setup().get();
		// A short idle lets info create its views; it must then be info.mostCurrent with _activity
		// set.
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		assertSame(shown, info.mostCurrent);
		assertNotNull("info created its views", shown._activity);
	}
}
