/*
 * Wraps a JCVideoPlayerStandard view as a B4A custom view and relays the player library's click,
 * fullscreen, seek and completion callbacks to B4A event subs. _initialize, reached through
 * Initialize, stores the BA and event name in static fields and creates the player view. LoadVideo
 * then sets the source and registers the shared static callback object. Because ba and EventName
 * are static, callbacks use whichever instance was initialized last, and both are null until
 * _initialize runs. Position and duration are read from the JCMediaManager singleton's player, not
 * from this view.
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
import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

// This wrapper exposes functions of an external library (jcvideoplayer-lib package)

@BA.ShortName("JieCaoVideoPlayer")
@BA.Version(1.0f)
@BA.ActivityObject
public class VideoPlayer extends ViewWrapper<JCVideoPlayerStandard> implements Common.DesignerCustomView {

    /**
     * Static so the static callback object below can reach it. Each _initialize overwrites it for
     * all instances.
     */
    private static BA ba;
    private JCVideoPlayerStandard standardPlayer;
    private static String EventName;

    private String url;
    /**
     * Kept together with url so that FullScreen can pass the same source and tag to the fullscreen
     * activity.
     */
    private Object tag;
    /**
     * Each callback builds the sub name from the lowercased event name plus a fixed suffix and
     * raises the event only when that sub exists. Most pass ba as sender and only objects[0] as
     * the extra argument, so they rely on objects having at least one element. onClickStartThumb
     * instead passes a null sender and the whole objects array.
     */
    public static JCBuriedPointStandard jcBuriedPointStandard = new JCBuriedPointStandard() {
        @Override
        public void onClickStartThumb(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickstartthumb")) {
                ba.raiseEvent(null, EventName.toLowerCase() + "_onclickstartthumb", url, objects);
            }
        }

        @Override
        public void onClickBlank(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickblank")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickblank", url, objects[0]);
            }
        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickblankfullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickblankfullscreen", url, objects[0]);
            }
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickstarticon")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickstarticon", url, objects[0]);
            }
        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickstarterror")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickstarterror", url, objects[0]);
            }
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickstop")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickstop", url, objects[0]);
            }
        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickstopfullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickstopfullscreen", url, objects[0]);
            }
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickresume")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickresume", url, objects[0]);
            }
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickresumefullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickresumefullscreen", url, objects[0]);
            }
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickseekbar")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickseekbar", url, objects[0]);
            }
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onclickseekbarfullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onclickseekbarfullscreen", url, objects[0]);
            }
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onautocomplete")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onautocomplete", url, objects[0]);
            }
        }

        @Override
        public void onAutoCompleteFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onautocompletefullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onautocompletefullscreen", url, objects[0]);
            }
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onenterfullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onenterfullscreen", url, objects[0]);
            }
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_onquitfullscreen")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_onquitfullscreen", url, objects[0]);
            }
        }

        @Override
        public void onTouchScreenSeekVolume(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_ontouchscreenseekvolume")) {
                ba.raiseEvent(ba, EventName.toLowerCase() + "_ontouchscreenseekvolume", url, objects[0]);
            }
        }

        @Override
        public void onTouchScreenSeekPosition(String url, Object... objects) {
            if (ba.subExists(EventName.toLowerCase() + "_ontouchscreenseekposition")) {
                // Like onClickStartThumb, this one raises its event with a null sender.
                ba.raiseEvent(null, EventName.toLowerCase() + "_ontouchscreenseekposition", url, objects[0]);
            }
        }
    };


    /**
     * Reads from the shared JCMediaManager player, so it reports, in milliseconds, whatever that
     * manager is currently playing.
     */
    public int getCurrentPosition() {
        return JCMediaManager.instance().mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return JCMediaManager.instance().mediaPlayer.getDuration();
    }


    @Override
    public void Initialize(BA ba, String eventName) {
        // Delegates with a null second argument, which _initialize does not use.
        _initialize(ba, null, eventName);
    }

    public void FullScreen() {
        // Uses url and tag as last stored by LoadVideo, so calling this before LoadVideo logs and
        // passes null. The activity is started with JCVideoPlayer.class as the player type.
        BA.Log(url);
        JCFullScreenActivity.startActivity(ba.context, this.url,
                JCVideoPlayer.class, tag);
    }

    /**
     * Releases all videos.
     */
    public void ReleaseAllVideos() {
        // Static library call that does not go through this wrapper's view object.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Releases this player.
     */

    public void Release() {
        // Acts on the view that _initialize set, so _initialize must already have run.
        getObject().release();
    }


    @Override
    @BA.Hide
    public void DesignerCreateView(PanelWrapper panelWrapper, LabelWrapper labelWrapper, Map map) {
        //Replace the designer's base panel with the player view at runtime
        CustomViewWrapper.replaceBaseWithView(panelWrapper, getObject());

    }


    @Override
    @BA.Hide
    public void _initialize(BA ba, Object o, String eventName) {
        // Written to statics so the shared callback object can raise events. A later Initialize on
        // another instance redirects the events of every instance.
        VideoPlayer.ba = ba;
        VideoPlayer.EventName = eventName;
        // A new player view is created on each call and becomes the wrapped object, replacing any
        // earlier one.
        standardPlayer = new JCVideoPlayerStandard(ba.context);
        setObject(standardPlayer);

    }

    /**
     * Loads and sets up the video, then registers the event callbacks.<br>
     *
     * @param url   Video URL
     * @param tag
     */

    public void LoadVideo(String url, Object tag) {
        this.url = url;
        this.tag = tag;
        // setUp receives url and tag before the callbacks are registered. Registration is static
        // and is repeated with the same shared object on every load.
        getObject().setUp(url, tag);
        JCVideoPlayerStandard.setJcBuriedPointStandard(jcBuriedPointStandard);
    }


}
