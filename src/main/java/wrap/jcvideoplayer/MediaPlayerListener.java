/*
 * Turns JCMediaManager player-listener callbacks into B4A events. Each callback builds an event
 * name from the lowercased prefix plus a fixed suffix and checks that the app defines that sub. It
 * then raises the event synchronously through raiseEvent, with this class as the sender. Callbacks
 * with data forward their int arguments as event parameters.
 */
package wrap.jcvideoplayer;

import anywheresoftware.b4a.BA;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;

class MediaPlayerListener implements JCMediaManager.JCMediaPlayerListener {
	final BA ba;
	final String eventName;
	final Mellalix_MediaManager manager;
    /**
     * eventName must not be null, because every callback calls toLowerCase on it.
     */
    MediaPlayerListener(Mellalix_MediaManager manager,BA ba,String eventName) {
    	this.manager=manager;
        this.ba = ba;
        this.eventName=eventName;
    }

    @Override
    public void onVideoSizeChanged() {
        if(ba.subExists(eventName.toLowerCase()+"_onvideosizechanged")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onvideosizechanged");
        }
    }

    @Override
    public void onSeekComplete() {
        if(ba.subExists(eventName.toLowerCase()+"_onseekcomplete")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onseekcomplete");
        }
    }

    @Override
    public void onPrepared() {
        if(ba.subExists(eventName.toLowerCase()+"_onprepared")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onprepared");
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if(ba.subExists(eventName.toLowerCase()+"_oninfo")) {
        	// onInfo and onError forward what and extra as two int parameters, while
        	// onBufferingUpdate forwards only percent.
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_oninfo",what,extra);
        }
    }

    @Override
    public void onError(int what, int extra) {
        if(ba.subExists(eventName.toLowerCase()+"_onerror")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onerror",what,extra);
        }
    }

    @Override
    public void onCompletion() {
        if(ba.subExists(eventName.toLowerCase()+"_oncompletion")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_oncompletion");
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if(ba.subExists(eventName.toLowerCase()+"_onbufferingupdate")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onbufferingupdate",percent);
        }
    }

    @Override
    public void onBackFullscreen() {
    	if(ba.subExists(eventName.toLowerCase()+"_onbackfullscreen")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onbackfullscreen");
        }
    }

    @Override
    public void onAutoCompletion() {
        if(ba.subExists(eventName.toLowerCase()+"_onautocompletion")) {
        	ba.raiseEvent(this.getClass(), eventName.toLowerCase()+"_onautocompletion");
        }
    }
	    
}
