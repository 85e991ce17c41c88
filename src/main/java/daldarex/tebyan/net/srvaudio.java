/*
 * Android service that streams audio for the play_video activity through a player, timer and
 * notification builder held in static fields. A start reads play_video's media link, loads it into
 * the player and starts a one-second timer. Playback begins when the player raises its
 * stream-ready event, and each tick hands the player to play_video, while seek bar changes come
 * back through _seekbarchanged. The lifecycle methods create the shared BA once per process, defer
 * the create and start events until the starter helper allows them, and release the player on
 * destroy.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;

public class srvaudio extends android.app.Service {
	// forwards broadcasts to the service, wrapping the original intent
	public static class srvaudio_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            // The service is started by class; the received intent rides along as an extra, which
            // handleStart unwraps.
            android.content.Intent in = new android.content.Intent(context, srvaudio.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }
    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs read play_video through it, so
     * they need a live service instance.
     */
    static srvaudio mostCurrent;
    public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;

    public static Class<?> getObject() {
		return srvaudio.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-level setup runs only while processBA is null; later service instances reuse
        // processBA and its sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.srvaudio");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are initialized through main by reflection; any failure here
                // aborts service creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.srvaudio", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// service_create is raised here only if the starter helper allows it; otherwise the
		// deferred runnable in onStartCommand raises it.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
		processBA.setActivityPaused(false);
        BA.LogInfo("** Service (srvaudio) Create **");
        processBA.raiseEvent(null, "service_create");
		}
        
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is routed to onStartCommand with zero flags and a zero start
		// id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper is not ready, create and start wait in waitForLayout; the intent is
    	// final so that the later run can use it.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA)) {
  			
      	handleStart(intent);
    	}
    	else {
  			// defer create and start until the starter service is ready
  			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
  				public void run() {
  					processBA.setActivityPaused(false);
      BA.LogInfo("** Service (srvaudio) Create **");
  			processBA.raiseEvent(null, "service_create");
      		handleStart(intent);
			
    		}
  			};
    	}   
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the service, it is not recreated until a new start
		// request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (srvaudio) Start **");
    	// The start sub is looked up in the table loaded in onCreate; if it is absent, nothing is
    	// raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	// A start sub that takes a parameter gets the wrapped broadcast intent if one is
        	// present, otherwise the start intent itself; a null intent leaves the wrapper empty.
        	if (startEvent.getParameterTypes().length > 0) {
        		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        		if (intent != null) {
        			if (intent.hasExtra("b4a_internal_intent"))
        	    		iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
        			else
        				iw.setObject(intent);
        		}
        		processBA.raiseEvent(null, "service_start", iw);
        	}
        	else {
                processBA.raiseEvent(null, "service_start");
        	}
        }
    }
    
    @Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (srvaudio) Destroy **");
		// Raised before the service reference and mostCurrent are cleared, so the destroy sub
		// still runs with them set.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public daldarex.tebyan.net.main _main = null;
public daldarex.tebyan.net.act_soalsub _act_soalsub = null;
public daldarex.tebyan.net.themes _themes = null;
public daldarex.tebyan.net.act_ayeh _act_ayeh = null;
public daldarex.tebyan.net.actkhotbe _actkhotbe = null;
public daldarex.tebyan.net.acthadith _acthadith = null;
public daldarex.tebyan.net.actkhotbeshow _actkhotbeshow = null;
public daldarex.tebyan.net.act_ayehsubmatn _act_ayehsubmatn = null;
public daldarex.tebyan.net.act_ashaarsub _act_ashaarsub = null;
public daldarex.tebyan.net.actshowmatn _actshowmatn = null;
public daldarex.tebyan.net.act_ashaar _act_ashaar = null;
public daldarex.tebyan.net.actsupport _actsupport = null;
public daldarex.tebyan.net.info _info = null;
public daldarex.tebyan.net.maddahei _maddahei = null;
public daldarex.tebyan.net.sokhanrani _sokhanrani = null;
public daldarex.tebyan.net.actsher _actsher = null;
public daldarex.tebyan.net.book_info _book_info = null;
public daldarex.tebyan.net.image _image = null;
public daldarex.tebyan.net.play_video _play_video = null;
public daldarex.tebyan.net.clip _clip = null;
public daldarex.tebyan.net.books _books = null;
public daldarex.tebyan.net.pictures _pictures = null;
public daldarex.tebyan.net.actyaran _actyaran = null;
public daldarex.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
public daldarex.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems = null;
public daldarex.tebyan.net.zang _zang = null;
public daldarex.tebyan.net.test _test = null;
public daldarex.tebyan.net.cancelplay _cancelplay = null;
public daldarex.tebyan.net.act_ayehsub _act_ayehsub = null;
public daldarex.tebyan.net.starter _starter = null;
public daldarex.tebyan.net.playvideosr _playvideosr = null;
public daldarex.tebyan.net.act_soal _act_soal = null;
public daldarex.tebyan.net.overlayaudio _overlayaudio = null;
public daldarex.tebyan.net.video_fullscreen _video_fullscreen = null;
/**
 * Player shared by all the static subs; its mp event prefix is set in _playaudio.
 */
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mp = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
public static anywheresoftware.b4a.objects.Timer _t2 = null;
public static String _oldlink = "";
public static String  _mp_streambuffer(int _percent) throws Exception{
return "";
}
public static String  _mp_streamready() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("starts playing");
// Playback starts only once the stream reports ready; the notification is then given play_video's
// media title.
_mp.Play();
_shownb(mostCurrent._play_video._mediatitle);
return "";
}
public static String  _playaudio(String _link) throws Exception{
// Initializing with the mp prefix routes the player's events to _mp_streamready and
// _mp_streambuffer, and Load only starts loading the stream.
_mp.Initialize(processBA,"mp");
_mp.Load(processBA,_link);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._play_video.getObject()),"changplaybtn");
// ticks every second to push the player position to the seek bar
_t2.Initialize(processBA,"t2",(long) (1000));
_t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_t2 = new anywheresoftware.b4a.objects.Timer();
_oldlink = "";
return "";
}
public static String  _seekbarchanged(anywheresoftware.b4a.objects.SeekBarWrapper _sb) throws Exception{
// the seek bar value is a percentage of the duration
_mp.setPosition((int) ((_sb.getValue()/(double)100)*_mp.getDuration()));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
_mp.Release();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The starting intent is not used here; the link comes from play_video's current media link, so
// that field must be set before the service is started.
_playaudio(mostCurrent._play_video._medialink);
_oldlink = mostCurrent._play_video._medialink;
return "";
}
public static String  _shownb(String _title) throws Exception{
return "";
}
public static String  _t2_tick() throws Exception{
// Passes the player itself to play_video's serviceChangeSB once per second while the timer is
// enabled.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._play_video.getObject()),"serviceChangeSB",(Object)(_mp));
return "";
}
}
