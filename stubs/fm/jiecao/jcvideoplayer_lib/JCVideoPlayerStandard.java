// Stands in for the JieCao video player library's JCVideoPlayerStandard: JCVideoPlayer with a title and a thumb that starts the video.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    final TextView title;
    final ImageView thumb;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        title = (TextView) findViewById(R.id.title);
        thumb = (ImageView) findViewById(R.id.thumb);
        thumb.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        return R.layout.jc_layout_standard;
    }

    /** The first object, when there is one, is shown as the title. */
    @Override
    public void setUp(String url, Object... objects) {
        super.setUp(url, objects);
        title.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    @Override
    void setState(int state) {
        super.setState(state);
        findViewById(R.id.thumb).setVisibility(state == STATE_NORMAL || state == STATE_AUTO_COMPLETE ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == thumb) {
            point(b -> b.onClickStartThumb(url, objects));
            prepare();
        } else {
            super.onClick(v);
        }
    }
}
