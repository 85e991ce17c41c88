// Stands in for the JieCao video player library's JCMediaManager: the one shared MediaPlayer and the player view it reports to.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;
import android.view.Surface;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {

    public interface JCMediaPlayerListener {
        void onVideoSizeChanged();

        void onSeekComplete();

        void onPrepared();

        void onInfo(int what, int extra);

        void onError(int what, int extra);

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onBackFullscreen();

        void onAutoCompletion();
    }

    private static JCMediaManager manager;
    public MediaPlayer mediaPlayer;
    /** The player showing the video, and the one behind the full screen player. */
    JCMediaPlayerListener listener, lastListener;
    String url;
    int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    /** A completion listener a caller sets on mediaPlayer; it runs after the player's own. */
    private MediaPlayer.OnCompletionListener callerCompletion;
    private boolean released;

    public static JCMediaManager instance() {
        if (manager == null) {
            manager = new JCMediaManager();
        }
        return manager;
    }

    private JCMediaManager() {
        newPlayer();
    }

    private void newPlayer() {
        released = false;
        mediaPlayer = new MediaPlayer() {
            {
                super.setOnCompletionListener(JCMediaManager.this);
            }

            @Override
            public void setOnCompletionListener(OnCompletionListener l) {
                callerCompletion = l;
            }

            @Override
            public void setVideoScalingMode(int mode) {
                super.setVideoScalingMode(mode);
                scalingMode = mode;
                if (listener != null) listener.onVideoSizeChanged();
            }

            @Override
            public void release() {
                super.release();
                released = true;
            }
        };
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /** Loads url into the shared player and prepares it; onPrepared or onError follows. */
    void prepare(String url, Surface surface) {
        if (released) newPlayer();
        this.url = url;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /** Stops the video and forgets it. */
    void stop() {
        url = null;
        if (!released) mediaPlayer.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onCompletion();
        if (callerCompletion != null) callerCompletion.onCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) listener.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) listener.onInfo(what, extra);
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) listener.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null) listener.onSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (listener != null) listener.onVideoSizeChanged();
    }
}
