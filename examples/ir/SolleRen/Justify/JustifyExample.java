/*
 * A label nine tenths of the screen wide shows a Persian paragraph. teameightjustify is
 * initialized with the BA, then _justifywithkashida gets the label, wrapped as a view wrapper,
 * together with its text. The string it returns replaces the label text. An exception from either
 * call shows in the label instead.
 */
package ir.SolleRen.Justify;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/** teameightjustify example: a Persian paragraph in a label, justified with kashida as act_ayehsubmatn does. */
public class JustifyExample extends Activity {
    /**
     * Long enough to wrap over several lines of the label.
     */
    public static final String TEXT = "این متن نمونه برای نشان دادن کار کتابخانه است و چند سطر دارد تا هر سطر آن با کشیدن حروف پیوسته پهن شود"
            + " و لبهٔ راست و چپ همهٔ سطرها جز سطر آخر در یک راستا قرار گیرد. نوشته‌های فارسی و عربی به جای فاصلهٔ بیشتر میان واژه‌ها"
            + " از کشیده استفاده می‌کنند که زیباتر است و خواندن را آسان‌تر می‌کند. هر سطر تا جایی کشیده می‌شود که در پهنای برچسب جا بگیرد"
            + " و اگر بیشتر شد کشیده‌ها از انتها برداشته می‌شوند تا سطر دوباره جا شود و متن به هم نریزد.";
    public TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        BA ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        LinearLayout root = new LinearLayout(this);
        label = new TextView(this);
        label.setText(TEXT);
        // The width multiplies before it divides, e.g. 1080 * 9 / 10 = 972 px. Height -2 is
        // WRAP_CONTENT.
        root.addView(label, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 9 / 10, -2));
        setContentView(root);
        try {
            teameightjustify team = new teameightjustify();
            team._initialize(ba);
            // ConvertToWrapper puts the TextView in a ConcreteViewWrapper, the form in which the
            // justify call takes its label.
            label.setText(team._justifywithkashida(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) label),
                    label.getText().toString(), false, 0.4f, true));
        } catch (Exception e) {
            label.setText(e.toString());
        }
    }
}
