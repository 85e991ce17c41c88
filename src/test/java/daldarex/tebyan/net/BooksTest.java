/*
 * Drives the books list, a book's details, the info screen and a header section from the home
 * screen, against the local API server started before each test. Helpers idle the main looper
 * until a condition holds, build whichever activity was last requested as Android would, and click
 * list rows; openBook chains them from home row 3 to book_info. The tall screen qualifier lets the
 * rows the tests read by getChildAt be laid out.
 */
package daldarex.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The books, info and header sections as the home screen opens them, with the content API replacement up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1700dp")
public class BooksTest {
	/**
	 * The home activity launched fresh before each test.
	 */
	main home;

	@Before
	public void startHome() throws Exception {
		example.videos.ApiServer.start();
		home = Start.launch(main.class);
	}

	/** Idles the main looper, in real time too (the server answers on other threads), until done. */
	static void idleUntil(BooleanSupplier done) throws Exception {
		// Up to 1000 rounds of a 10 ms sleep, which gives the server's threads real time, then 10
		// ms of looper idle. That is at least ten seconds in all; the final assert fails the test
		// if done is still false.
		for (int n = 0; n < 1000 && !done.getAsBoolean(); n++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts the activity that from asked for, as Android would, and lets it create its views. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		// Checks that the intent targets the expected class before building that activity from it.
		assertEquals(expected.getName(), i.getComponent().getClassName());
		T a = (T) Robolectric.buildActivity(expected, i).setup().get();
		// A nonzero decor width means a layout pass has run; the extra 100 ms then lets posted
		// work settle.
		idleUntil(() -> a.getWindow().getDecorView().getWidth() > 0);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return a;
	}

	static void click(ListView lv, int i) {
		// Position and id are both i, and the view is the on-screen child i, so i must be a
		// visible row.
		lv.performItemClick(lv.getChildAt(i), i, i);
	}

	/** Opens books from home row 3, waits for the served list and opens book i from it. */
	book_info openBook(int i) throws Exception {
		// Row 3 opens the books section (SECTIONS[3] in MainTest).
		click((ListView) home._ulv.getObject(), 3);
		books list = next(home, books.class);
		ListView lv = (ListView) list._ulv.getObject();
		// Waits until the served list's four rows are laid out.
		idleUntil(() -> lv.getChildCount() == 4);
		// The title is child 0 of the row's child 1.
		TextView title = (TextView) ((ViewGroup) ((ViewGroup) lv.getChildAt(i)).getChildAt(1)).getChildAt(0);
		click(lv, i);
		// Clicking a row stores that book in books._bookinfo; its Title must match the row that
		// was clicked.
		assertEquals(title.getText().toString(), books._bookinfo.Get("Title"));
		return next(list, book_info.class);
	}

	@Test
	public void bookFromTheListShowsItsDetailsAndDownloads() throws Exception {
		book_info b = openBook(0);
		assertEquals("زندگانی بانوی دو عالم", b._title.getText());
		assertEquals("محمد رضایی", b._write.getText());
		assertNotNull(((ImageView) b._conver.getObject()).getDrawable());
		ViewGroup rows = (ViewGroup) b._scrollview1.getPanel().getObject();
		// Four detail rows; the first row's names join the author and the translator with a
		// newline.
		assertEquals(4, rows.getChildCount());
		TextView names = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
		assertEquals("محمد رضایی\n علی احمدی (مترجم)", names.getText().toString());
		assertTrue(rows.getHeight() > 0);
		ViewGroup screen = (ViewGroup) b._title.getObject().getParent();
		// Finds the download label among the title's siblings by its text and clicks it, which
		// should open the book's PDF URL with ACTION_VIEW.
		for (int i = 0; i < screen.getChildCount(); i++)
			if (screen.getChildAt(i) instanceof TextView && "دانلود".equals(((TextView) screen.getChildAt(i)).getText().toString()))
				screen.getChildAt(i).performClick();
		Intent dl = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dl.getAction());
		assertEquals("http://videos.example/files/book/1.pdf", dl.getDataString());
	}

	@Test
	public void bookWithNoAuthorLeavesTheAuthorLineEmpty() throws Exception {
		book_info b = openBook(2);
		assertEquals("مجموعهٔ اشعار آیینی", b._title.getText());
		assertEquals("", b._write.getText());
	}

	@Test
	public void logoOpensTheInfoScreenWithItsLayout() throws Exception {
		home.findViewById(R.id.imglogo).performClick();
		info a = next(home, info.class);
		ImageView logo = a.findViewById(R.id.imageview1);
		// Width is height / 1.4 to within one pixel, e.g. a height of 140 gives a width between 99
		// and 101.
		assertEquals(logo.getHeight() / 1.4, logo.getWidth(), 1);
		// The logo's bottom edge lies above label1.
		assertTrue(logo.getTop() + logo.getHeight() < a.findViewById(R.id.label1).getTop());
	}

	@Test
	public void headerSectionShowsTheIconOfItsPageName() throws Exception {
		click((ListView) home._ulv.getObject(), 6);
		acthadith a = next(home, acthadith.class);
		// Row 6 sets main._pagename to "hadith", which picks the header icon.
		assertEquals("hadith", main._pagename);
		ImageView logo = (ImageView) a.layout.getChildAt(1);
		Bitmap shown = ((BitmapDrawable) logo.getBackground()).getBitmap();
		Bitmap icon = BitmapFactory.decodeStream(a.getAssets().open("ahadis-fatemi-96.png"));
		// The centre pixel of the shown background must match pixel (48, 48) of the 96-pixel
		// asset.
		assertEquals(icon.getPixel(48, 48), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
		// The two assets differ at that pixel, so the comparison above can tell the right icon
		// from the wrong one.
		assertFalse(icon.getPixel(48, 48) == BitmapFactory.decodeStream(a.getAssets().open("yaran fatemi-96.96.png")).getPixel(48, 48));
	}
}
