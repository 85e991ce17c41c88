// Stands in for B4A's ProgressBar: a horizontal ProgressBar from 0 to 100.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    public void setProgress(int value) {
        getObject().setProgress(value);
    }
}
