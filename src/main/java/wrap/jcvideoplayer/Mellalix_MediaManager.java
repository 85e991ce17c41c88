/*
 * Exposes the media player held by JCMediaManager.instance() to B4A. Every method reads or drives
 * that one player directly, so all instances of this class act on the same player. They work only
 * after the video library has created it. The two time getters turn milliseconds into zero-padded
 * hh:mm:ss strings.
 */
package wrap.jcvideoplayer;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

@BA.ShortName("Mellalix_MediaManager")
public class Mellalix_MediaManager {
	
	/**
	 * These two values match the cases SetVideoScalingMode accepts, 0 and 1.
	 */
	public int MODE_SCALE_TO_FIT=0;
	public int MODE_SCALE_TO_FIT_WITH_CROPPING=1;
	
	public String getDuration() {
		StringBuffer sb = new StringBuffer();
        int hour=0,min=0,sec=0;
        // Example: a duration of 3725000 ms gives hour 1, min 2, sec 5, formatted as "01:02:05";
        // %02d sets only a minimum width, so 100 hours or more print with extra digits.
        hour = JCMediaManager.instance().mediaPlayer.getDuration() / (60 * 60 * 1000);
        min = ((JCMediaManager.instance().mediaPlayer.getDuration() % (60 * 60 * 1000)) / (60 * 1000));
        sec = ((JCMediaManager.instance().mediaPlayer.getDuration() % (60 * 60 * 1000)) % (60 * 1000) / 1000);
        sb.append(String.format("%02d",hour)).append(":").append(String.format("%02d",min)).append(":").append(String.format("%02d",sec));
		return sb.toString();
	}
	
	public String getCurrentDuration() {
		StringBuffer sb = new StringBuffer();
        int hour=0,min=0,sec=0;
        // getPosition is called three times, so the hour, minute and second can come from slightly
        // different moments while playback runs.
        hour = getPosition() / (60 * 60 * 1000);
        min = ((getPosition() % (60 * 60 * 1000)) / (60 * 1000));
        sec = ((getPosition() % (60 * 60 * 1000)) % (60 * 1000) / 1000);
        sb.append(String.format("%02d",hour)).append(":").append(String.format("%02d",min)).append(":").append(String.format("%02d",sec));
		return sb.toString();
	}
	
	public void Pause() {
		JCMediaManager.instance().mediaPlayer.pause();
	}
	
	public void Play() {
		JCMediaManager.instance().mediaPlayer.start();
	}
	
	public boolean isPlaying() {
		return JCMediaManager.instance().mediaPlayer.isPlaying();
	}

	public boolean isLooping() {
		return JCMediaManager.instance().mediaPlayer.isLooping();
	}
	
	public void setLooping(boolean loop) {
		JCMediaManager.instance().mediaPlayer.setLooping(loop);
	}
	
	public int getVideoHeight() {
		return JCMediaManager.instance().mediaPlayer.getVideoHeight();
	}
	
	public int getVideoWidth() {
		return JCMediaManager.instance().mediaPlayer.getVideoWidth();
	}
	
	public void SetVideoScalingMode(int mode) {
		// Any mode other than 0 or 1 falls through to default and leaves the player unchanged.
		switch (mode) {
		case 0:
			JCMediaManager.instance().mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
			break;
		case 1:
			JCMediaManager.instance().mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
			break;
		default:
			break;
		}
	}
	
	public void release() {
		JCMediaManager.instance().mediaPlayer.release();
	}
	
	public int getPosition() {
		return JCMediaManager.instance().mediaPlayer.getCurrentPosition();
	}
	
	public void setPosition(int pos) {
		JCMediaManager.instance().mediaPlayer.seekTo(pos);
	}
	
	public void Stop() {
		JCMediaManager.instance().mediaPlayer.stop();
	}
	
	public void SetScreenOnWhilePlaying(boolean keep) {
		if(keep) {
			JCMediaManager.instance().mediaPlayer.setScreenOnWhilePlaying(true);
		}else {
			JCMediaManager.instance().mediaPlayer.setScreenOnWhilePlaying(false);
		}
	}
	
}
