// Stands in for the justifier's support library: a TextView's text, its width in a typeface and size, and
// its lines as the view's width wraps them, computed at once after each setText (no layout pass needed).
package ir.SolleRen.JustifySupport;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.List;

public class SolleRenJustifySupport {
    public String getText(TextView tv) {
        return tv.getText().toString();
    }

    /** The text's width in pixels; the size comes as B4A gives it (scaled points). */
    public float getTextWidth(BA ba, TextView tv, Typeface typeface, float textSize) {
        TextPaint p = new TextPaint(tv.getPaint());
        p.setTypeface(typeface);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, ba.context.getResources().getDisplayMetrics()));
        return p.measureText(getText(tv));
    }

    public int getLinesCount(TextView tv) {
        return lines(tv).size();
    }

    public int getLineStart(TextView tv, int line) {
        return lines(tv).get(line)[0];
    }

    public int getLineEnd(TextView tv, int line) {
        return lines(tv).get(line)[1];
    }

    /** Breaks the text as a TextView does: whole words while they fit the width, a new line at '\n'. */
    private static List<int[]> lines(TextView tv) {
        String s = tv.getText().toString();
        TextPaint p = tv.getPaint();
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        int width = (lp != null && lp.width >= 0 ? lp.width : tv.getWidth()) - tv.getTotalPaddingLeft() - tv.getTotalPaddingRight();
        List<int[]> out = new ArrayList<>();
        int start = 0;
        do {
            int end = start;
            while (end < s.length()) {
                int we = end;
                while (we < s.length() && s.charAt(we) != ' ' && s.charAt(we) != '\n') we++;
                if (end > start && p.measureText(s.substring(start, we)) > width) break;
                while (we < s.length() && s.charAt(we) == ' ') we++;
                end = we;
                if (end < s.length() && s.charAt(end) == '\n') {
                    end++;
                    break;
                }
            }
            out.add(new int[] {start, end});
            start = end;
        } while (start < s.length());
        return out;
    }
}
