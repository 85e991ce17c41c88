/*
 * Wraps a JCVideoPlayerStandard view as a B4A custom view. Initialization stores the BA and event
 * prefix in static fields, creates the player and sets it as the wrapped object. LoadVideo sets
 * the source and installs a single static JCBuriedPointStandard whose callbacks raise
 * lowercase-prefixed events. Because ba and EventName are static, the most recently initialized
 * instance decides where events from every player go.
 */
package wrap.jcvideoplayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

@BA.ShortName("Mellalix_VideoPlayer")
@BA.Version(1.0f)
@BA.ActivityObject
public class Mellalix_VideoPlayer extends ViewWrapper<JCVideoPlayerStandard> implements Common.DesignerCustomView {
	/**
	 * Holds the same view passed to setObject; the other methods reach it through getObject.
	 */
	private JCVideoPlayerStandard cv;
	private static BA ba;
	private static String EventName;
	public static String getEventName() {
		return EventName;
	}
	/**
	 * One listener shared by all instances; it reads the static ba and EventName when each
	 * callback fires, so _initialize must have run before any callback.
	 */
	private static JCBuriedPointStandard jcBuriedPointStandard=new JCBuriedPointStandard() {
		
		@Override
  		public void onClickStartThumb(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickstartthumb")) {
				// This handler passes the whole varargs array with a null sender. Most of the
				// others pass only objects[0] with ba as sender, so they need the library to
				// supply at least one extra argument.
				ba.raiseEvent(null, EventName.toLowerCase()+"_onclickstartthumb",url,objects);
			}
  		}
  		
		@Override
  		public void onClickBlank(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickblank")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickblank",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickBlankFullscreen(String url, Object... objects) {
  			if(ba.subExists(EventName.toLowerCase()+"_onclickblankfullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickblankfullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickStartIcon(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickstarticon")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickstarticon",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickStartError(String url, Object... objects) {
  			if(ba.subExists(EventName.toLowerCase()+"_onclickstarterror")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickstarterror",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickStop(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickstop")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickstop",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickStopFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickstopfullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickstopfullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickResume(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickresume")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickresume",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickResumeFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickresumefullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickresumefullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickSeekbar(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickseekbar")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickseekbar",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onClickSeekbarFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onclickseekbarfullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onclickseekbarfullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onAutoComplete(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onautocomplete")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onautocomplete",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onAutoCompleteFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onautocompletefullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onautocompletefullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onEnterFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onenterfullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onenterfullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onQuitFullscreen(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_onquitfullscreen")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_onquitfullscreen",url,objects[0]);
			}
  		}
  		
		@Override
  		public void onTouchScreenSeekVolume(String url, Object... objects) {
			if(ba.subExists(EventName.toLowerCase()+"_ontouchscreenseekvolume")) {
				ba.raiseEvent(ba, EventName.toLowerCase()+"_ontouchscreenseekvolume",url,objects[0]);
			}
  		}
  		
  		@Override
  		public void onTouchScreenSeekPosition(String url, Object... objects) {
  			if(ba.subExists(EventName.toLowerCase()+"_ontouchscreenseekposition")) {
				// Like onClickStartThumb this passes a null sender, but it forwards only
				// objects[0].
				ba.raiseEvent(null, EventName.toLowerCase()+"_ontouchscreenseekposition",url,objects[0]);
			}
  		}
	};
	
	@Override
	public void Initialize(BA ba, String eventName) {
		// Delegates with a null proxy, so code-created and designer-created players go through the
		// same setup.
		_initialize(ba,null,eventName);
	}
	
	/**
	 * releaseAllVideos is a static library call, so its effect is not limited to this instance's
	 * view.
	 */
	public void ReleaseAllVideos(){
		JCVideoPlayerStandard.releaseAllVideos();
	}
	
	public void Release() {
		getObject().release();
	}
	
	@Override
	@BA.Hide
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw,
			Map props) {
				// Replaces the designer's placeholder panel with the view created in _initialize,
				// which must already have set the wrapped object.
				CustomViewWrapper.replaceBaseWithView(base, getObject());
	}
	
	@Override
	@BA.Hide
	public void _initialize(BA ba, Object proxy, String eventName) {
		Mellalix_VideoPlayer.ba=ba;
		Mellalix_VideoPlayer.EventName=eventName;
		cv=new JCVideoPlayerStandard(ba.context);
		setObject(cv);
	}
	
	public void LoadVideo(String BaseUrl,String url,String title) {
		// Unless BaseUrl is exactly "http", the source is BaseUrl + "/" + url, e.g. "base" and
		// "a.mp4" give "base/a.mp4"; with "http" the url is used alone.
		if(!"http".equals(BaseUrl)) {
			getObject().setUp(BaseUrl+"/"+url, title);
		}else {
			getObject().setUp(url, title);
		}
		// The listener is set on the class after setUp, so every LoadVideo call installs the same
		// shared object again.
		JCVideoPlayerStandard.setJcBuriedPointStandard(jcBuriedPointStandard);
	}
}
