/*
 * Drives the app under Robolectric from the home list into two branches, checking each screen as a
 * user would reach it. Row 11 opens a group list, then a group's entry list, then a text screen;
 * row 10 opens a sermon menu, then a sermon screen. Each step goes through tap, which clicks a
 * ListView row, checks the started intent's class, and builds that activity from the same intent.
 * Checks then read files the text screen writes to its files directory, walk the decor view tree
 * for labels, buttons and images, and inspect background colours, centre pixels of ornament
 * bitmaps and the foreground spans of the text. The tall screen qualifier matters because rows and
 * tap read ListView children, which exist only for rows laid out on screen.
 */
package daldarex.tebyan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/** Home rows 11 and 10: prayer groups and sermons, down to their text screens, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1700dp")
public class PrayersAndSermonsTest {
	/**
	 * Expected title background and ornament colour for colour value 0 (RED) and 1 (YELLOW), as
	 * the tests pair them with the color file.
	 */
	static final int RED = 0xff9e0b0f, YELLOW = 0xffd1b047;

	@Test
	public void prayerOpensFromItsGroupWithTitleCaptionColouredTextAndHiddenScrollBar() throws Exception {
		act_ayehsub sub = openGroup(0);
		assertEquals("[دعای نمونه یک]", rows(sub._ulv).toString());
		// The text screen's id file holds the entry's id, and its color file holds the group
		// index, so group 0 gives "0".
		Activity m = tap(sub, sub._ulv, 0, act_ayehsubmatn.class);
		File dir = m.getFilesDir();
		assertEquals("1", read(dir, "id"));
		assertEquals("0", read(dir, "color"));
		assertEquals(RED, colour(label(m, "دعای نمونه یک")));
		// Counts the images whose bitmap centre pixel is RED.
		assertEquals(3, ornaments(m, RED));
		// The caption stands vertical, rotated a quarter turn anticlockwise.
		assertEquals(-90f, label(m, "عنوان : دعای نمونه یک").getRotation(), 0f);
		CharSequence text = act_ayehsubmatn.mostCurrent._lb_matn.getObject().getText();
		// Rows by part; null columns leave empty lines.
		assertEquals("توضیح آغاز دعای یک\nمتن بند اول دعای یک\nترجمه بند اول دعای یک\n\n\nمتن بند دوم دعای یک\nترجمه بند دوم دعای یک\nپایان دعای یک\n",
				text.toString());
		// spanColour requires exactly one colour span starting at each paragraph, so each
		// paragraph kind must get its own span: the intro, a stanza's text, its translation and
		// the closing line.
		assertEquals(0xff005b7f, spanColour(text, "توضیح آغاز دعای یک"));
		assertEquals(0xff000000, spanColour(text, "متن بند دوم دعای یک"));
		assertEquals(0xff827b00, spanColour(text, "ترجمه بند اول دعای یک"));
		assertEquals(0xff000000, spanColour(text, "پایان دعای یک"));
		// The first ScrollView in depth-first order is the one holding the text.
		assertFalse(find(m, ScrollView.class).get(0).isVerticalScrollBarEnabled());
	}

	@Test
	public void sermonOpensFromItsMenuVerseByVerse() throws Exception {
		Activity show = openSermon(0);
		// The sermon menu stores the chosen sermon's id in this static field of main; index 0
		// gives id 1.
		assertEquals(1, main._itnshowmatnid);
		assertEquals(YELLOW, colour(label(show, "خطبه نمونه یک")));
		assertEquals(3, ornaments(show, YELLOW));
		assertEquals(-90f, label(show, "عنوان : خطبه نمونه یک").getRotation(), 0f);
		CharSequence text = actkhotbeshow.mostCurrent._lb_matn.getObject().getText();
		// Text and translation alternate one line each, with no blank lines between verses.
		assertEquals("متن فراز اول خطبه یک\nترجمه فراز اول خطبه یک\nمتن فراز دوم خطبه یک\nترجمه فراز دوم خطبه یک\n", text.toString());
		assertEquals(0xff827b00, spanColour(text, "ترجمه فراز دوم خطبه یک"));
		assertFalse(find(show, ScrollView.class).get(0).isVerticalScrollBarEnabled());
	}

	@Test
	public void shareButtonHandsTheTextToAShareChooser() throws Exception {
		Activity show = openSermon(1);
		// The first Button in depth-first order is the share button.
		find(show, Button.class).get(0).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("اشتراک با: ", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// Only the start is fixed: the first verse and its translation, a blank line, then a line
		// of dots before the rest.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("متن فراز اول خطبه دو\nترجمه فراز اول خطبه دو\n\n........\n"));
	}

	@Test
	public void theGroupsPlaceIsTheColourValueThatPicksTheOrnaments() throws Exception {
		act_ayehsub sub = openGroup(1);
		Activity m = tap(sub, sub._ulv, 0, act_ayehsubmatn.class);
		assertEquals("2", read(m.getFilesDir(), "id"));
		assertEquals("1", read(m.getFilesDir(), "color"));
		assertEquals(YELLOW, colour(label(m, "زیارت نمونه دو")));
		assertEquals(3, ornaments(m, YELLOW));
		// No RED ornaments at all shows the colour value swaps the pictures rather than adding to
		// them.
		assertEquals(0, ornaments(m, RED));
	}

	@Test
	public void aGroupWithNoRowsListsNothing() throws Exception {
		act_ayehsub sub = openGroup(2);
		assertEquals(0, ((ListView) sub._ulv.getObject()).getAdapter().getCount());
		// An empty group gives an adapter count of zero and no row views.
		assertTrue(rows(sub._ulv).isEmpty());
	}

	/** Home row 11, then the group at index. */
	static act_ayehsub openGroup(int index) throws Exception {
		// launch also runs started services and waits real time, so the home list has arrived
		// before the tap.
		main home = Start.launch(main.class);
		act_ayeh groups = tap(home, home._ulv, 11, act_ayeh.class);
		assertEquals("[ادعیه, زیارات, اعمال]", rows(groups._ulv).toString());
		return tap(groups, groups._ulv, index, act_ayehsub.class);
	}

	/** Home row 10, then the sermon at index. */
	static actkhotbeshow openSermon(int index) throws Exception {
		main home = Start.launch(main.class);
		actkhotbe menu = tap(home, home._ulv, 10, actkhotbe.class);
		assertEquals("[خطبه نمونه یک, خطبه نمونه دو]", rows(menu._ulv).toString());
		return tap(menu, menu._ulv, index, actkhotbeshow.class);
	}

	/** Taps row i of the list and starts the activity that the tap asked for, which must be c. */
	static <T extends Activity> T tap(Activity from, UltimateListViewWrapper ulv, int i, Class<T> c) {
		ListView lv = (ListView) ulv.getObject();
		// Position and id are both i; this holds only while the list is scrolled to the top, so
		// child i is row i.
		lv.performItemClick(lv.getChildAt(i), i, i);
		// The click only records the intent on the shadow; the next activity is built by hand from
		// that intent so its extras arrive.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), next.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, next).setup().get();
		// Twenty short idles let posted work and layout run; unlike launch, no real time passes.
		for (int n = 0; n < 20; n++)
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		return a;
	}

	/**
	 * Takes the first child of each row view as its label and fails on any row whose font is not
	 * the expected one.
	 */
	static ArrayList<String> rows(UltimateListViewWrapper ulv) {
		ListView lv = (ListView) ulv.getObject();
		ArrayList<String> r = new ArrayList<>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			TextView t = (TextView) ((ViewGroup) lv.getChildAt(i)).getChildAt(0);
			assertEquals("IRANSansMobile_Light.ttf", shadowOf(t.getTypeface()).getFontDescription().getFamilyName());
			r.add(t.getText().toString());
		}
		return r;
	}

	static String read(File dir, String name) throws Exception {
		// Reads the whole file with no trimming, so a trailing newline would fail the equality
		// checks.
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	static TextView label(Activity a, String text) {
		for (TextView t : find(a, TextView.class))
			if (t.getText().toString().equals(text))
				return t;
		// Returns the first match in depth-first order; no match fails the test.
		throw new AssertionError("no label " + text);
	}

	static int colour(View v) {
		// Fails with a ClassCastException unless the background is a plain colour.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	static int spanColour(CharSequence text, String part) {
		int at = text.toString().indexOf(part);
		ForegroundColorSpan[] s = ((Spanned) text).getSpans(at, at + part.length(), ForegroundColorSpan.class);
		// Exactly one span may overlap the paragraph, and it must begin there, so a span running
		// on from the previous paragraph does not pass.
		assertEquals(1, s.length);
		assertEquals(at, ((Spanned) text).getSpanStart(s[0]));
		return s[0].getForegroundColor();
	}

	/** The images (title ornaments, corner badge) whose picture is of the colour. */
	static int ornaments(Activity a, int colour) {
		int n = 0;
		for (ImageView v : find(a, ImageView.class))
			if (v.getBackground() instanceof BitmapDrawable) {
				android.graphics.Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
				// Only the centre pixel is sampled, and only background bitmaps count, not images
				// set as the view's source drawable.
				n += b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == colour ? 1 : 0;
			}
		return n;
	}

	static <V extends View> ArrayList<V> find(Activity a, Class<V> c) {
		ArrayList<V> r = new ArrayList<>();
		// Searches the whole window, views of every visibility included.
		collect(a.getWindow().getDecorView(), c, r);
		return r;
	}

	@SuppressWarnings("unchecked")
	private static <V extends View> void collect(View v, Class<V> c, ArrayList<V> r) {
		// Pre-order: a parent is added before its children.
		if (c.isInstance(v))
			r.add((V) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), c, r);
	}
}
