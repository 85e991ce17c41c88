// Stands in for B4A's StringUtils: text measuring.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height the text takes when wrapped at the label's width (its set width, less padding). */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int w = tv.getLayoutParams() != null && tv.getLayoutParams().width > 0 ? tv.getLayoutParams().width : tv.getWidth();
        w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout sl = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build();
        return sl.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
