/*
 * Passes playback control and queries straight to the player held by the shared JCMediaManager
 * instance, so every call acts on whatever player that singleton currently holds rather than on
 * state kept here. Initialize stores the BA and then installs a completion listener that reads it,
 * so Initialize must run before completion events can be raised. getCurrentDuration and
 * getDuration turn millisecond values into zero-padded hours:minutes:seconds text.
 */
package wrap.jcvideoplayer;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

//Wrapper around the media player of JCMediaManager.


@BA.ShortName("JCMediaManagerClass")
public class JCMediaManagerClass {
private BA ba;

public void Initialize(BA ba) {
this.ba = ba;
setOnCompletionListener();
}
/**
 * Plain instance fields whose values 0 and 1 are the two cases SetVideoScalingMode maps to
 * MediaPlayer scaling constants.
 */
public int MODE_SCALE_TO_FIT               = 0;
public int MODE_SCALE_TO_FIT_WITH_CROPPING = 1;

public int getVideoWidth(){
return JCMediaManager.instance().mediaPlayer.getVideoWidth();
}

public int getVideoHeight(){
return JCMediaManager.instance().mediaPlayer.getVideoHeight();
}
/**
 * @param Mode MODE_SCALE_TO_FIT or MODE_SCALE_TO_FIT_WITH_CROPPING; other values are ignored
 */
public void SetVideoScalingMode(int Mode) {
switch (Mode){
case 0:
JCMediaManager.instance().mediaPlayer.setVideoScalingMode(
MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
break;
case 1:
JCMediaManager.instance().mediaPlayer.setVideoScalingMode(
MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
break;
}
}

public int getPosition(){
return JCMediaManager.instance().mediaPlayer.getCurrentPosition();
}
public void setPosition(int position){
JCMediaManager.instance().mediaPlayer.seekTo(position);}


public void SetScreenOnWhilePlaying(boolean bol) {
if (bol){
JCMediaManager.instance().mediaPlayer.setScreenOnWhilePlaying(true);
}
else {
JCMediaManager.instance().mediaPlayer.setScreenOnWhilePlaying(false);
}
}



public void Pause(){	JCMediaManager.instance().mediaPlayer.pause();	}
public void Play(){	JCMediaManager.instance().mediaPlayer.start();	}
public void Stop(){	JCMediaManager.instance().mediaPlayer.stop();	}
public void release(){JCMediaManager.instance().mediaPlayer.release();	}
public boolean isPlaying(){	return JCMediaManager.instance().mediaPlayer.isPlaying();	}
public boolean isLooping(){	return JCMediaManager.instance().mediaPlayer.isLooping();	 }
public void setLooping(boolean bol){JCMediaManager.instance().mediaPlayer.setLooping(bol);}
/**
 * Raises the _complete event when the video ends
 */
private void setOnCompletionListener() {
JCMediaManager.instance().mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
@Override
public void onCompletion(final MediaPlayer mp) {
// The sub name is the value of Mellalix_VideoPlayer.getEventName() followed by "_complete". The
// event is raised only if that sub exists, with the finished MediaPlayer as sender.
if (ba.subExists(Mellalix_VideoPlayer.getEventName() + "_complete")) {
ba.raiseEvent(mp, Mellalix_VideoPlayer.getEventName() + "_complete");
}
}
});
}

public String getCurrentDuration(){
StringBuffer time = new StringBuffer();
// Each part comes from its own getPosition() call, so during playback the three parts may come
// from slightly different positions. Example: 3,725,000 ms gives 3725000/3600000 = 1 hour, then
// remainder 125000/60000 = 2 minutes, then remainder 5000/1000 = 5 seconds, giving 01:02:05. %02d
// only pads, so 100 or more hours prints more than two digits.
int hours = getPosition() / (1000 * 60 * 60);
int minutes = (getPosition() % (1000 * 60 * 60)) / (1000 * 60);
int seconds = ((getPosition() % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

time.append(String.format("%02d", hours)).append(":")
.append(String.format("%02d", minutes)).append(":")
.append(String.format("%02d", seconds));
return time.toString();
}

public String getDuration(){
StringBuffer time = new StringBuffer();
// Same split as getCurrentDuration, applied to the total length. A length under one second yields
// 00:00:00.
int hours = JCMediaManager.instance().mediaPlayer.getDuration() / (1000 * 60 * 60);
int minutes = (JCMediaManager.instance().mediaPlayer.getDuration() % (1000 * 60 * 60)) / (1000 * 60);
int seconds = ((JCMediaManager.instance().mediaPlayer.getDuration() % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

time.append(String.format("%02d", hours)).append(":")
.append(String.format("%02d", minutes)).append(":")
.append(String.format("%02d", seconds));
return time.toString();
}

}
