package daldarex.tebyan.net;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the launcher activity main, or the class in -Dactivity, as
 * Android does, with the content API replacement up; lets it lay out, writes
 * target/screen-&lt;activity&gt;.png and prints the texts on screen. Not a test: surefire's default
 * includes skip it, -Dtest=Start runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	@Test
	public void start() throws Exception {
		// The content API replacement sets http.proxyHost/http.proxyPort to itself.
		example.videos.ApiServer.start();
		// -Dactivity names the class; main if unset.
		String name = System.getProperty("activity", "daldarex.tebyan.net.main");
		@SuppressWarnings("unchecked")
		Activity a = launch((Class<? extends Activity>) Class.forName(name));
		View root = a.getWindow().getDecorView();
		// launch has laid out the decor view; a zero width or height would make createBitmap
		// throw.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File png = new File("target/screen-" + a.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality 100 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + name + ": " + png.getAbsolutePath());
		printTexts(root);
	}

	/** Starts the activity, runs the services it starts (the starter first) and lets it lay out. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T launch(Class<T> c) throws Exception {
		T a = Robolectric.buildActivity(c).setup().get();
		Intent i;
		// Drained until none is left, so services started by services run too, in the order they
		// were started.
		while ((i = Shadows.shadowOf(a.getApplication()).getNextStartedService()) != null)
			Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
		// Real time passes too, so that background downloads (lists, pictures) can arrive.
		for (int n = 0; n < 100; n++) {
			// About 2 s of real time and 1 s of looper time in all.
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		return a;
	}

	private static void printTexts(View v) {
		// A hidden view hides its whole subtree, so none of its texts print.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				printTexts(((ViewGroup) v).getChildAt(i));
	}
}
