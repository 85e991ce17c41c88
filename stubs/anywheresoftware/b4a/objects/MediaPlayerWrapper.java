// Stands in for B4A's MediaPlayer: playback control over an android.media.MediaPlayer (held in mp).
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

public class MediaPlayerWrapper {
    /** The player; null until a subclass creates it. */
    protected MediaPlayer mp;

    public void Play() {
        mp.start();
    }

    public void Pause() {
        mp.pause();
    }

    public boolean IsPlaying() {
        return mp != null && mp.isPlaying();
    }

    public int getDuration() {
        return mp.getDuration();
    }

    public int getPosition() {
        return mp.getCurrentPosition();
    }

    public void setPosition(int ms) {
        mp.seekTo(ms);
    }

    public void Release() {
        if (mp != null)
            mp.release();
        mp = null;
    }
}
