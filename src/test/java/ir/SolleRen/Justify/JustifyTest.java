/*
 * Checks the kashida justification on two inputs. One is the example's label text, where every
 * wrapped line except the last is stretched with U+0640 tatweel to fit the width. The other is
 * latin words in a 30 px label, which have no connecting letters and come back only wrapped.
 */
package ir.SolleRen.Justify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JustifyTest {
    @Test
    public void linesButTheLastAreWidenedWithKashidaToFit() {
        JustifyExample a = Robolectric.buildActivity(JustifyExample.class).setup().get();
        String[] lines = a.label.getText().toString().split("\n");
        int width = a.label.getLayoutParams().width;
        assertTrue(lines.length > 1);
        for (int i = 0; i < lines.length; i++) {
            float w = a.label.getPaint().measureText(lines[i]);
            // Every line fits the width; each line but the last holds a tatweel and fills more
            // than 90% of the width, and the last holds none.
            assertTrue(lines[i], w <= width && (i == lines.length - 1 ? !lines[i].contains("\u0640") : lines[i].contains("\u0640") && w > width * 0.9));
        }
        // Removing the tatweels and joining the lines with spaces must give the source text back,
        // so only tatweels and line breaks were inserted.
        assertEquals(JustifyExample.TEXT, String.join(" ", lines).replace("\u0640", ""));
    }

    @Test
    public void textWithoutConnectingLettersStaysAsWrapped() throws Exception {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // The label gets a 30 px width with WRAP_CONTENT (-2) height, which forces a break after
        // almost every word.
        new LinearLayout(label.getContext()).addView(label, new LinearLayout.LayoutParams(30, -2));
        teameightjustify team = new teameightjustify();
        team._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "daldarex.tebyan.net", "t"));
        String out = team._justifywithkashida(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label),
                "plain latin words that wrap over some lines here", false, 0.4f, true);
        assertFalse(out.contains("\u0640"));
        // Trimming and turning line breaks into spaces gives the input again.
        assertEquals("plain latin words that wrap over some lines here", out.trim().replace("\n", " "));
    }
}
