// Stands in for agraham's RichString B4A library: spannable text and a formatter that colours text between token pairs.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public void Initialize(String Text) {
            setObject(new SpannableStringBuilder(Text));
        }
    }

    public static class RichStringFormatter {
        private final HashMap<String, Integer> colours = new HashMap<>();
        private char open = '{', close = '}';

        /** Sample is a token such as "{sample}": its first and last characters delimit tokens. */
        public void Initialize(String Sample) {
            open = Sample.charAt(0);
            close = Sample.charAt(Sample.length() - 1);
            colours.clear();
        }

        /** Type 1: the text between a pair of Token markers takes the colour Value (an int as text). */
        public void AddToken(String Token, int Type, String Value) {
            if (Type == 1)
                colours.put(Token, (int) Long.parseLong(Value));
        }

        /** Removes each pair of known markers and colours the text between them. */
        public RichString Format(CharSequence Text) {
            SpannableStringBuilder sb = new SpannableStringBuilder(Text);
            HashMap<String, Integer> started = new HashMap<>();
            int i = 0;
            while (i < sb.length()) {
                int end = sb.charAt(i) == open ? indexOf(sb, close, i + 1) : -1;
                String token = end < 0 ? null : sb.subSequence(i, end + 1).toString();
                if (token == null || !colours.containsKey(token)) {
                    i++;
                    continue;
                }
                sb.delete(i, end + 1);
                Integer from = started.remove(token);
                if (from == null)
                    started.put(token, i);
                else
                    sb.setSpan(new ForegroundColorSpan(colours.get(token)), from, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            RichString rs = new RichString();
            rs.setObject(sb);
            return rs;
        }

        private static int indexOf(CharSequence s, char c, int from) {
            for (int i = from; i < s.length(); i++)
                if (s.charAt(i) == c)
                    return i;
            return -1;
        }
    }
}
