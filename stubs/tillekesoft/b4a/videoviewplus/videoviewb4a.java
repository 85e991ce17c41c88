// Stands in for the VideoViewPlus B4A library: a VideoView wrapper.
package tillekesoft.b4a.videoviewplus;

import android.content.Context;
import android.view.View;
import android.widget.VideoView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class videoviewb4a extends ViewWrapper<VideoView> {
    @Override
    protected View newView(Context context) {
        return new VideoView(context);
    }

    public void Play() {
        getObject().start();
    }
}
