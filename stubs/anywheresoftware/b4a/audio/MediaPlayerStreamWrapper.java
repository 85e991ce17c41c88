// Stands in for B4A's MediaPlayerStream (Audio library): streams a URL through android.media.MediaPlayer.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

public class MediaPlayerStreamWrapper extends MediaPlayerWrapper {
    private BA ba;
    private String ev;

    /** Events: <EventName>_StreamReady, _StreamBuffer(percent), _StreamError(code, extra), _Complete. */
    public void Initialize(BA ba, String EventName) {
        Release();
        this.ba = ba;
        ev = EventName.toLowerCase(BA.cul);
        mp = new MediaPlayer();
        mp.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        mp.setOnPreparedListener(p -> raise("_streamready"));
        mp.setOnBufferingUpdateListener((p, percent) -> raise("_streambuffer", percent));
        mp.setOnErrorListener((p, what, extra) -> {
            raise("_streamerror", what, extra);
            return true;
        });
        mp.setOnCompletionListener(p -> raise("_complete"));
    }

    /** Starts preparing the stream at Url; StreamReady is raised once it can play. */
    public void Load(BA ba, String Url) throws java.io.IOException {
        mp.reset();
        mp.setDataSource(Url);
        mp.prepareAsync();
    }

    private void raise(String event, Object... args) {
        ba.raiseEvent2(this, true, ev + event, false, args);
    }
}
