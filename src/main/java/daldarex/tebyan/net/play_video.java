/*
 * Loads one media item by id from a web API and plays it, either as streamed audio with cover art
 * or in an embedded video player. It also shows the item's details and related items, and
 * downloads media files to a folder on external storage. The Android lifecycle methods at the top
 * hand each callback to the B4A runtime through processBA, which calls the underscore subs below
 * by their lowercased event names. After first layout, globals are created and _activity_create
 * starts a chain: the info response reaches _videoinfo2_onjsonresponse, which starts playback and
 * builds the top list, and the top list then requests related items whose response fills the list
 * view. The subs reach their views through the static mostCurrent, so they depend on an instance
 * having finished creation, and the state of _ariatask decides what the back key, download buttons
 * and cancel label do.
 */
package daldarex.tebyan.net;

import amin.shahedi.valvivik.AriaVolley;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items; most state is static and shared by
 * whichever instance is current, so a recreated instance sees values left by the previous one.
 */
public class play_video extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it to drop work meant for an instance that is no longer in
	 * front.
	 */
	public static play_video mostCurrent;
	/**
	 * Guards WaitForLayout so the first-layout work runs once per onCreate; it is reset to false
	 * before each new wait starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; the process BA is
	 * built only while it is true, and later creations instead finish a lingering previous
	 * instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate; all events and hooks go through it, so it
	 * must exist before any lifecycle callback below uses it.
	 */
	public static BA processBA;
	/**
	 * Activity-scoped BA built in afterFirstLayout; it stays null until then, which onResume uses
	 * to tell that creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing, so a new onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	
	/**
	 * Cached answers to whether the keypress and keyup subs exist; null means not yet looked up,
	 * so the lookup runs on the first key event only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily and only turned into real menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when a home-click handler exists;
            // any failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that reports handling ends menu creation before the collected items are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Passing 1 to setShowAsAction asks for the item to be placed on the action
                    // bar when there is room; the reflective call keeps the class loadable on
                    // older platform versions.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises <eventname>_click with the lowercased event name, matching how
			// runtime subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This is the id the system reports for the action bar home item; it is routed to the
    // home-click event and consumed.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are raised only when a handler exists, avoiding an event lookup on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises the click event with the item title as sender and always consumes the click.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return play_video.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The process BA and its table of subs are built once per process; on later creations a
		// previous paused instance, if still alive and not this one, is finished so only one copy
		// of the screen remains.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.play_video");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (play_video).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the title bar is always removed; requestFeature must run
		// before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clearing the shared activity BA keeps events away from the old layout until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets a fresh WaitForLayout run for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted here only when startFromActivity returns true; wl is also handed to
        // that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then pins its layout params to the
	 * measured size so views loaded later see fixed dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if first layout already ran or if no instance is current, for example after
			// onPause cleared mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A layout pass for an instance that has since been replaced is ignored.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", "daldarex.tebyan.net.play_video");
        
        // The weak reference lets the process BA reach this activity's BA without keeping the
        // activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about creation through SHELL (first time only) and
        // CREATE events, and the wrapper is reinitialized before globals run.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.play_video", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before activity globals, and both before activity_create,
        // because activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (play_video) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so that sub's firsttime argument is
		// true exactly once per process.
		isFirst = false;
		// If another instance became current while activity_create ran, the resume step belongs to
		// that instance and is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (play_video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hook first, then activity_keypress if it exists; otherwise the platform default applies.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On newer platforms the back key is handed to a posted runnable and consumed at once,
			// so activity_keypress runs after onKeyDown has returned.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys run synchronously so the handler's answer decides whether the key is
				// consumed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key; false on the back key finishes the activity, and
		 * false on other keys falls back to the platform default. For example, _activity_keypress
		 * returns false on back when no download is running, so the screen closes.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown without the delayed path: null or true from activity_keyup
        // consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
		// A null wrapper means creation has not finished, so there is no pause event to raise.
		if (_activity == null)
			return;
        // Open message boxes are dismissed before activity_pause runs.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (play_video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs do nothing.
        mostCurrent = null;
		// Only an instance paused without finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference lets a destroyed instance be collected and stops onCreate from
		// finishing it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after the current lifecycle
        	// call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if another instance became current or this one was paused before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (play_video) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The runtime delivers the result to waiting subs; the hook gets only the two codes, not
		// the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create new view and helper wrappers for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission and its result are reported, and a result of 0 is the
        // platform's granted value; an empty array reports an empty name and false.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == 0};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the main module's process globals by reflection; any failure becomes a
            // RuntimeException, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Process globals reset by _process_globals; _medialink holds the last audio link given to the
 * media player.
 */
public static String _medialink = "";
public static String _mediatitle = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _play = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public static boolean _blplay = false;
/**
 * JSON object of the current item from the info request; _ulv_toplayout reads its title, duration,
 * view count, summary and media link.
 */
public anywheresoftware.b4a.objects.collections.Map _root = null;
/**
 * Related items as maps in response order; the list view rows use their index in this list as id.
 */
public anywheresoftware.b4a.objects.collections.List _videorelatedlist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public static int _sv1height = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public static String _piclink = "";
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
/**
 * Label-to-value pairs shown in the top list; its rows read them by position.
 */
public anywheresoftware.b4a.objects.collections.Map _videoinfo = null;
public wrap.jcvideoplayer.Mellalix_VideoPlayer _videoplayer = null;
public wrap.jcvideoplayer.Mellalix_MediaManager _mediamanager = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _percent = null;
/**
 * Download progress panel; made visible while a download runs and for audio playback, and hidden
 * when the video player is shown.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Set when the download panel is added and cleared when a download finishes with done.
 */
public static boolean _dl_panel_showed = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblcancel = null;
public valvivik.amin.shahedi.asyncytask.AriaAsyncTask _ariatask = null;
public valvivik.amin.shahedi.asyncytask.Downloader _downloader = null;
/**
 * URL of the current download; the background task uses it as source and the cancel paths use it
 * to find the partial file to delete.
 */
public static String _url = "";
/**
 * Streams audio items; it is initialized only in the audio branch of _videoplay, which is why
 * _activity_resume checks its inner player by reflection.
 */
public anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _mp = null;
/**
 * One-second timer that drives _servicechangesb while audio plays; it is enabled and disabled
 * together with playback.
 */
public anywheresoftware.b4a.objects.Timer _t2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _audioimage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public com.maximus.UIUtils.UIUtils _u = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbackblur = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public tillekesoft.b4a.videoviewplus.videoviewb4a _vv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldownload = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshare = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
/**
 * Partial wake lock taken in activity_create and released in activity_pause.
 */
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * References to other modules, used below to reach their members such as the video id, font and
 * file helpers.
 */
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
public daldarex.tebyan.net.clip _clip = null;
public daldarex.tebyan.net.books _books = null;
public daldarex.tebyan.net.pictures _pictures = null;
public daldarex.tebyan.net.actyaran _actyaran = null;
public daldarex.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
public daldarex.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems = null;
public daldarex.tebyan.net.zang _zang = null;
public daldarex.tebyan.net.test _test = null;
public daldarex.tebyan.net.cancelplay _cancelplay = null;
public daldarex.tebyan.net.srvaudio _srvaudio = null;
public daldarex.tebyan.net.act_ayehsub _act_ayehsub = null;
public daldarex.tebyan.net.starter _starter = null;
public daldarex.tebyan.net.playvideosr _playvideosr = null;
public daldarex.tebyan.net.act_soal _act_soal = null;
public daldarex.tebyan.net.overlayaudio _overlayaudio = null;
public daldarex.tebyan.net.video_fullscreen _video_fullscreen = null;
/**
 * Loads the layout and widgets, picks the video id, starts the info request and shows the download
 * panel again if a task is running. The title and picture clicks also call it directly to load a
 * related item, so the layout is loaded again each time.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The lock is released in _activity_pause.
mostCurrent._pw.PartialLock(processBA);
mostCurrent._activity.LoadLayout("play_video2",mostCurrent.activityBA);
mostCurrent._videoplayer.Initialize(mostCurrent.activityBA,"VideoPlayer");
// The progress dialog stays until _videoinfo2_onjsonresponse or _ulv_toplayout hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"در حال بارگزاری...",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv1.Initialize(mostCurrent.activityBA,(int) (200));
mostCurrent._play.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._play.setTextSize((float) (18));
mostCurrent._play.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontawesome.ttf"));
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
// fall back to the last stored video id when none was passed in
if (mostCurrent._maddahei._videoid.length()<2) { 
anywheresoftware.b4a.keywords.Common.Log("Nothing: "+mostCurrent._maddahei._videoid);
mostCurrent._maddahei._videoid = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"videoId");
 }else {
// A usable id is saved so a later creation that gets no id can read it back.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"videoId",mostCurrent._maddahei._videoid);
 };
// The id is parsed as a double and truncated, so "12" and "12.0" both give 12, and a non-numeric
// id throws here; _getvideoinfo builds its URL from the stored string rather than this number.
_getvideoinfo((int)(Double.parseDouble(mostCurrent._maddahei._videoid)));
// A new empty list is made before the info response arrives, since that response leads to the
// related request that appends to it.
mostCurrent._videorelatedlist.Initialize();
mostCurrent._ariatask.Initialize(processBA,"ariaTask");
// The downloader gets the task, and _ariatask_doinbackground calls the downloader when the task
// runs.
mostCurrent._downloader.Initialize(mostCurrent._ariatask);
try {
// A task status of 2 is treated as a download already in progress, so the panel is shown again; an
// error while reading the status is only logged.
if (mostCurrent._ariatask.GetStatus()==2) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
return "";
}
/**
 * Back pauses audio, releases the video player and, while a download runs, asks whether to stop
 * it. Returning true consumes the key; false lets HandleKeyDelayed finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _res = 0;
mostCurrent._videoplayer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
try {
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Pause();
 };
mostCurrent._videoplayer.Release();
// During a download the key is always consumed: the positive answer cancels the task, deletes the
// partial file and finishes the screen, and any other answer keeps it open.
if (mostCurrent._ariatask.GetStatus()==2) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("برنامه در حال دانلود است. آیا میخواید دانلود را متوقف و خراج شوید؟","توقف دانلود","توقف","","ادامه دانلود",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url));
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e17) {
			// Any exception in these steps is logged and the sub falls through to false, so back
			// still closes the screen.
			processBA.setLastException(e17);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Undoes what activity_create and _videoplay started: the wake lock, the progress timer and the
// video player.
mostCurrent._pw.ReleasePartialLock();
// The timer exists only after audio playback has begun, hence the check.
if (mostCurrent._t2.IsInitialized()) { 
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._videoplayer.Release();
return "";
}
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._mp);
// the inner player is only there once mp has been initialized
if (_r.GetField("mp")!= null) { 
// A playing player gets the same glyph that _changplaybtn sets when it starts playback; every
// other case gets the stopped glyph.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
 }else {
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 };
 }else {
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
 };
return "";
}
public static Object  _ariatask_doinbackground(Object[] _params) throws Exception{
// Runs on the task's background thread: it downloads _url into the app folder under the name the
// themes module derives from the URL, and returns the downloader's result to
// _ariatask_onpostexecute.
if (true) return mostCurrent._downloader.Download(processBA,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url)));
return null;
}
public static String  _ariatask_onpostexecute(Object _result) throws Exception{
// Only the result "done" hides the panel and refreshes the rows, so their download buttons are
// filled again; any other result leaves the panel shown.
if ((_result).equals((Object)("done"))) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ulv.RefreshContent();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("دانلود با موفقیت به پایان رسید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _ariatask_onpreexecute() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("OnPreExcute");
return "";
}
public static String  _ariatask_onprogressupdate(int _progress) throws Exception{
// The progress int drives the bar and the percent label, for example 37 gives "37%".
mostCurrent._progressbar.setProgress(_progress);
mostCurrent._percent.setText(BA.ObjectToCharSequence(BA.NumberToString(_progress)+"%"));
return "";
}
public static String  _audioservicerun(String _action,String _content) throws Exception{
// Starts the media player whatever its arguments are.
mostCurrent._mp.Play();
return "";
}
public static String  _blur_end(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mbitmap) throws Exception{
// Receives the bitmap from the blur started in _target2_success and puts it in the background
// image view.
mostCurrent._imageview1.setBitmap(_mbitmap.getObject());
mostCurrent._imageview1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _btndownload_click() throws Exception{
// The sender button carries the media URL in its tag, which _dl reads.
_dl((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _btnshare_click() throws Exception{
mostCurrent._themes._share(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _changplaybtn() throws Exception{
// Toggles audio: when playing it shows the paused glyph, stops the timer and pauses; otherwise it
// shows the playing glyph, restarts the timer and plays. The timer must follow the player because
// _servicechangesb starts a stopped player on each tick.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Pause();
 }else {
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.Play();
 };
return "";
}
public static String  _checkit(String _link) throws Exception{
// Runs on the info response before the related request is built; for a link ending in "4", one
// specific general tag value is replaced by another, which changes the tag _relatedvideodl sends.
if (_link.endsWith("4")) { 
if (mostCurrent._main._generaltag==358649) { 
mostCurrent._main._generaltag = 457310;
 };
 };
return "";
}
public static String  _converttickstotimestring(long _ticks) throws Exception{
int _hours = 0;
// The result holds only minutes and seconds within the hour, each padded to two digits; 3,725,000
// ms gives 125,000 ms within the hour, so 2 minutes and 5 seconds become "02:05".
_hours = (int) (_ticks/(double)DateTime.TicksPerHour);
// minutes within the hour and seconds within the minute
if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat((int) ((_ticks%DateTime.TicksPerHour)/(double)DateTime.TicksPerMinute),(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((int) ((_ticks%DateTime.TicksPerMinute)/(double)DateTime.TicksPerSecond),(int) (2),(int) (0));
return "";
}
public static String  _dl(anywheresoftware.b4a.objects.ButtonWrapper _nb) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = _nb;
// The button's tag holds the media URL; it is also stored in _url for the background task and the
// cancel paths.
mostCurrent._url = BA.ObjectToString(_b.getTag());
// The app folder on external storage is created when missing, so both the existence check and the
// download target resolve.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/daldarex"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"daldarex");
 };
// already downloaded: open it, otherwise start the download
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_b.getTag())))) { 
// An existing file is opened with a view intent whose type the themes module sets from the URL;
// audio is paused first.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Pause();};
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex/"+mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_b.getTag())));
mostCurrent._themes._setintentttype(mostCurrent.activityBA,_i,BA.ObjectToString(_b.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 }else {
try {
// A running task blocks a second download: a toast is shown, the rows are refreshed and the sub
// returns before the panel or task are touched.
if (mostCurrent._ariatask.GetStatus()==2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("برنامه در حال دانلود است. تا پایان دانلود صبر کنید و یا دانلود قبلی را کنسل کنید.",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ulv.RefreshContent();
if (true) return "";
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
// The panel must be added before Run so the progress updates find its bar and percent label.
_show_dl_panel();
mostCurrent._ariatask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
;
return "";
}
public static String  _getvideoinfo(int _id) throws Exception{
String _url2 = "";
AriaVolley _av = null;
_url2 = "";
_av = new AriaVolley();
// The URL uses the stored video id; the "Videoinfo2" prefix routes the response to
// _videoinfo2_onjsonresponse.
_url2 = "http://videos.example/api/Video/GetVideo/"+mostCurrent._maddahei._videoid;
_av.Initialize(processBA,"Videoinfo2");
_av.AddQueue(_av.CreateJsonRequest(processBA,_url2,_av.GET));
return "";
}

public static String _globals() throws Exception{
// Creates fresh wrappers for every view and helper of this instance; the layout loaded in
// activity_create then binds views to the wrappers whose names match.
mostCurrent._play = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_blplay = false;
mostCurrent._root = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._videorelatedlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv1height = 0;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._piclink = "";
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._videoinfo = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._videoplayer = new wrap.jcvideoplayer.Mellalix_VideoPlayer();
mostCurrent._mediamanager = new wrap.jcvideoplayer.Mellalix_MediaManager();
mostCurrent._progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._percent = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper();
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ariatask = new valvivik.amin.shahedi.asyncytask.AriaAsyncTask();
mostCurrent._downloader = new valvivik.amin.shahedi.asyncytask.Downloader();
mostCurrent._url = "";
mostCurrent._mp = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
mostCurrent._t2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._audioimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._u = new com.maximus.UIUtils.UIUtils();
mostCurrent._imgbackblur = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vv1 = new tillekesoft.b4a.videoviewplus.videoviewb4a();
mostCurrent._lbldownload = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshare = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _img_dl_click() throws Exception{
// Same download path as the download button, started from a row's button.
_dl((anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _img_play_intent_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.student.StudentLibrary _st = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_st = new anywheresoftware.b4a.student.StudentLibrary();
// Starts an external player for the stream URL held in the image's tag.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_st.PlayStreamVideo(BA.ObjectToString(_img.getTag()),"")));
return "";
}
public static String  _img_share_click() throws Exception{
mostCurrent._themes._share(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))));
return "";
}
public static String  _lblcancel_click() throws Exception{
int _res = 0;
// Asks before stopping; the positive answer hides the panel, cancels the task, deletes the partial
// file and refreshes the rows, and unlike the back key path the screen stays open.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("آیا از توقف دانلود مطمن هستید؟","توقف دانلود","توقف","","ادامه دانلود",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,_url));
mostCurrent._ulv.RefreshContent();
 };
return "";
}
public static String  _lbltitle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// Switches to the related item whose id is in the label's tag: audio and video are stopped, the
// list cleared, and activity_create is run again with firsttime false.
_stopaudio();
mostCurrent._videoplayer.Release();
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._maddahei._videoid = BA.ObjectToString(_lbl.getTag());
_activity_create(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _picture_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
// Same switch as the title click, using the id in the picture's tag.
_stopaudio();
mostCurrent._videoplayer.Release();
mostCurrent._ulv.ClearContent(mostCurrent.activityBA);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._maddahei._videoid = BA.ObjectToString(_iv.getTag());
_activity_create(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _play_click() throws Exception{
_changplaybtn();
return "";
}
public static String  _playmedia(Object _media) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_medialink = "";
_mediatitle = "";
return "";
}
public static String  _related_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv_pic_play = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_play = null;
anywheresoftware.b4a.objects.ButtonWrapper _btndl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bl = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bls = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _h = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// Each row reads its map from the related list by its id, which is the list index. The list must
// therefore be filled before items are added to the list view.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._videorelatedlist.Get((int) (_id))));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
// The row panel's first child holds the views by position: 0 cover image, 1 title, 2 type icon, 3
// download button, 4 play button, so a different child order in media_panel would bind the wrong
// views.
_panel.setObject((android.view.ViewGroup)(_pnl.GetView((int) (0)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_title.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_title.setText(BA.ObjectToCharSequence(_m.Get((Object)("Title"))));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
try {
_p = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_p.Initialize(processBA);
_bl = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bl.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject());
// Picasso loads the cover asynchronously, shows the asset placeholder meanwhile and crops to 127
// by 100 dip; a failure while setting this up is logged and the row is still filled.
_p.LoadUrl(BA.ObjectToString(_m.Get((Object)("urlpic")))).PlaceholderDrawable((android.graphics.drawable.Drawable)(_bl.getObject())).Resize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (127)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))).CenterCrop().IntoImageView((android.widget.ImageView)(_icon.getObject()));
 } 
       catch (Exception e75) {
			processBA.setLastException(e75);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
_iv_pic_play = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv_pic_play.setObject((android.widget.ImageView)(_panel.GetView((int) (2)).getObject()));
_iv_pic_play.setTag(_m.Get((Object)("FileMusicUrl")));
// a url ending in "3" is treated as audio
if (BA.ObjectToString(_m.Get((Object)("FileMusicUrl"))).endsWith("3")) { 
_iv_pic_play.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"voice.png").getObject());
 }else {
_iv_pic_play.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-video.png").getObject());
 };
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
// Title and cover carry MusicID, which the click handlers store as the new video id; the play and
// download buttons carry the media URL.
_lbltitle.setTag(_m.Get((Object)("MusicID")));
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview1.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
_imageview1.setTag(_m.Get((Object)("MusicID")));
_btn_play = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_play.setObject((android.widget.Button)(_panel.GetView((int) (4)).getObject()));
_btn_play.setTag(_m.Get((Object)("FileMusicUrl")));
_btndl = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndl.setObject((android.widget.Button)(_panel.GetView((int) (3)).getObject()));
_btndl.setTag(_m.Get((Object)("FileMusicUrl")));
// A downloaded file gets a fixed image; otherwise the download button gets a pressed image and a
// default image, with the catch-all state covering every other state.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(_m.Get((Object)("FileMusicUrl")))))) {
_btndl.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
_bl = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bls = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bls.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn-hover.png").getObject());
_bl.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn.png").getObject());
_h = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_h.Initialize();
_h.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bls.getObject()));
_h.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bl.getObject()));
_h.AddCatchAllState((android.graphics.drawable.Drawable)(_bl.getObject()));
_btndl.setBackground((android.graphics.drawable.Drawable)(_h.getObject()));
 };
return "";
}
public static String  _related_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
// Each related row is built from the media_panel layout; _related_contentfiller then fills it by
// child index.
_pnl.LoadLayout("media_panel",mostCurrent.activityBA);
return "";
}
public static String  _relatedvideo_onjsonresponse(anywheresoftware.b4a.objects.collections.JSONParser _parser) throws Exception{
anywheresoftware.b4a.objects.collections.List _lmap = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_lmap = new anywheresoftware.b4a.objects.collections.List();
// The items are read from the "d" key of the response; an empty list gives a limit of -1, so
// nothing is appended and no rows are added.
_lmap.setObject((java.util.List)(_parser.NextObject().Get((Object)("d"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
final int limit5 = (int) (_lmap.getSize()-1);
_i = 0 ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
// One wrapper is reused, which works because each pass only copies its current inner map into the
// list.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lmap.Get(_i)));
mostCurrent._videorelatedlist.Add(_m.getObject());
 }
};
_ulv_relatedshow(mostCurrent._ulv);
return "";
}
public static String  _relatedvideodl(int _id) throws Exception{
String _url3 = "";
AriaVolley _av2 = null;
_url3 = "";
_av2 = new AriaVolley();
// The URL carries the given id, the main module's general tag and category id, and fixed path
// segments; the "relatedVideo" prefix routes the response to _relatedvideo_onjsonresponse.
_url3 = "http://videos.example/api/Video/GetListMusicRelated/"+"0"+"/"+BA.NumberToString(_id)+"/"+"null"+"/"+BA.NumberToString(mostCurrent._main._generaltag)+"/"+BA.NumberToString(mostCurrent._main._categoryid)+"/"+"10"+"/"+"0"+"/"+"null"+"/"+"desc";
_av2.Initialize(processBA,"relatedVideo");
_av2.AddQueue(_av2.CreateJsonRequest(processBA,_url3,_av2.GET));
return "";
}
public static String  _removetags(String _htmlstring) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// Strips markup for display, for example "<p>Hi</p>" becomes " Hi "; the replacement runs through
// reflection on the underlying matcher.
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher2("<[^>]*>",anywheresoftware.b4a.keywords.Regex.CASE_INSENSITIVE,_htmlstring);
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_matcher1.getObject());
// replaces every html tag with a space
if (true) return BA.ObjectToString(_r.RunMethod2("replaceAll"," ","java.lang.String"));
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Only user drags seek, so the updates made by _servicechangesb do not move the player; the bar
// runs 0 to 100, so 25 on a 200,000 ms track seeks to 50,000 ms.
if (_userchanged) { 
mostCurrent._mp.setPosition((int) ((mostCurrent._seekbar1.getValue()/(double)100)*mostCurrent._mp.getDuration()));};
return "";
}
public static String  _servicechangesb(anywheresoftware.b4a.objects.MediaPlayerWrapper _mpe) throws Exception{
// A player found stopped is started and gets its duration label, so while the timer is enabled
// playback does not stay paused.
if (mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mp.Play();
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04c))));
mostCurrent._label2.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mpe.getDuration())));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mpe.getDuration()));
 };
// The bar and elapsed label follow the position, for example 30,000 of 120,000 ms sets the bar to
// 25; a duration of 0 gives a NaN ratio, which the int cast turns into 0.
mostCurrent._seekbar1.setValue((int) (((_mpe.getPosition()/(double)_mpe.getDuration())*100)));
mostCurrent._label1.setText(BA.ObjectToCharSequence(_converttickstotimestring(_mpe.getPosition())));
return "";
}
public static String  _show_dl_panel() throws Exception{
// Adds the download panel along the bottom: full width, 60 dip high, with its top at the activity
// height minus 60 dip, so a 1920 px height at density 2 puts its top at 1800 with a height of 120
// px; its layout supplies the progress bar, percent and cancel labels.
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._p.Initialize(mostCurrent.activityBA,"");
mostCurrent._p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._p.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._p.LoadLayout("download_panel",mostCurrent.activityBA);
mostCurrent._progressbar.setProgress((int) (0));
mostCurrent._lblcancel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
return "";
}
public static String  _stopaudio() throws Exception{
try {
// The timer is stopped and audio paused only while playing; any exception is logged.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Pause();
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
return "";
}
public static String  _t1_tick() throws Exception{
return "";
}
public static String  _t2_tick() throws Exception{
// Ticks every second while enabled, pushing position and duration to the seek bar and labels.
_servicechangesb(mostCurrent._mp);
return "";
}
public static String  _target1_error(Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Error Tag="+BA.ObjectToString(_tag));
return "";
}
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Success Tag="+BA.ObjectToString(_tag));
if ((_tag).equals((Object)("MyTagValue"))) { 
};
return "";
}
public static String  _target2_error(Object _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Target1_Error Tag="+BA.ObjectToString(_tag));
return "";
}
public static String  _target2_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,Object _tag) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
com.maximussoft.circularimageview.CircularImageViewWrapper _c = null;
int _w = 0;
int _top = 0;
anywheresoftware.b4a.keywords.Common.Log("Target1_Success Tag="+BA.ObjectToString(_tag));
// Runs when the cover art fetched in _videoplay arrives; only the tag given there triggers the
// display work.
if ((_tag).equals((Object)("MyTagValue2"))) { 
mostCurrent._imageview1.setBitmap(_bmp.getObject());
// The blur runs with radius 4 and returns through _blur_end, which replaces this unblurred bitmap
// in the same view.
mostCurrent._u.blurOnThread(mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._imageview1.getBitmap()),(int) (4),"Blur");
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize(_bmp.getObject());
_c = new com.maximussoft.circularimageview.CircularImageViewWrapper();
_c.Initialize(processBA,"");
_c.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_c.setBorderWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_c.setBorderColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_c.SetDrawable((android.graphics.drawable.Drawable)(_b.getObject()));
_w = 0;
_top = 0;
// round cover image centered horizontally above the play button
_w = (int) (mostCurrent._play.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The circle's diameter is the space above the play button minus 20 dip. Its left edge is set so
// the circle is centered on the activity width. For example, with the play top at 800 px, a width
// of 1080 px and a density of 1, w is 780, top is 340 and left is 150.
_top = (int) ((mostCurrent._play.getTop()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView((android.view.View)(_c.getObject()),(int) (0.5*mostCurrent._activity.getWidth()-_w/(double)2),_top,_w,_w);
// The label is reset to the stopped glyph after the cover is placed.
mostCurrent._play.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf04b))));
};
return "";
}
public static String  _toplayout_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _key = null;
anywheresoftware.b4a.objects.LabelWrapper _val = null;
_key = new anywheresoftware.b4a.objects.LabelWrapper();
_key.setObject((android.widget.TextView)(_pnl.GetView((int) (0)).getObject()));
// The id is the position in _videoinfo, so row 0 shows its first key and value.
_key.setText(BA.ObjectToCharSequence(mostCurrent._videoinfo.GetKeyAt((int) (_id))));
_val = new anywheresoftware.b4a.objects.LabelWrapper();
_val.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_val.setText(BA.ObjectToCharSequence(mostCurrent._videoinfo.GetValueAt((int) (_id))));
return "";
}
public static String  _toplayout_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _key = null;
anywheresoftware.b4a.objects.LabelWrapper _val = null;
_key = new anywheresoftware.b4a.objects.LabelWrapper();
_key.Initialize(mostCurrent.activityBA,"");
_key.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_key.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_key.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The key label sits at 80 percent of the panel width and is 15 percent wide, and the value sits
// at 4 percent and is 70 percent wide; a 1000 px panel puts the key at 800 to 950 and the value at
// 40 to 740.
_pnl.AddView((android.view.View)(_key.getObject()),(int) (_pnl.getWidth()*0.8),(int) (0),(int) (_pnl.getWidth()*0.15),_pnl.getHeight());
_val = new anywheresoftware.b4a.objects.LabelWrapper();
_val.Initialize(mostCurrent.activityBA,"");
_val.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_val.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_val.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnl.AddView((android.view.View)(_val.getObject()),(int) (_pnl.getWidth()*0.04),(int) (0),(int) (_pnl.getWidth()*0.7),_pnl.getHeight());
return "";
}
public static String  _ulv_relatedshow(flm.b4a.ultimatelistview.UltimateListViewWrapper _l) throws Exception{
int _i = 0;
// Registers the related row layout at 120 dip high; each map's index in the related list becomes
// its row id.
_l.AddLayout("related","related_LayoutCreator","related_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.False);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._videorelatedlist.getSize()-1);
_i = 0 ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_l.AddItem("related",(Object)(_i));
 }
};
return "";
}
public static String  _ulv_toplayout() throws Exception{
// Builds the top list from the info response and then starts the related request, so it must run
// after _root is set.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._videoinfo.Initialize();
// Four entries are put in display order: title, duration, view count and the summary with tags
// removed.
mostCurrent._videoinfo.Put((Object)("عنوان: "),mostCurrent._root.Get((Object)("Title")));
mostCurrent._videoinfo.Put((Object)("زمان: "),mostCurrent._root.Get((Object)("StringDuration")));
mostCurrent._videoinfo.Put((Object)("بازدید: "),mostCurrent._root.Get((Object)("ViewCount")));
mostCurrent._videoinfo.Put((Object)("خلاصه: "),(Object)(_removetags(BA.ObjectToString(mostCurrent._root.Get((Object)("Summary"))))));
// The list sits 10 dip from the left with the same margin on the right, starting at 51 percent of
// the height and filling the remaining 49 percent.
mostCurrent._themes._createulvautoheight(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._videoinfo,mostCurrent._ulv,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (51),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (49),mostCurrent.activityBA));
// Both buttons carry the current media URL for _dl and the share helper.
mostCurrent._btndownload.setTag(mostCurrent._root.Get((Object)("FileMusicUrl")));
mostCurrent._btnshare.setTag(mostCurrent._root.Get((Object)("FileMusicUrl")));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",mostCurrent._themes._getfilename(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._root.Get((Object)("FileMusicUrl")))))) {
mostCurrent._btndownload.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_pic - hover.png").getObject()));
 };
// The id is parsed again from the stored string, the same way activity_create does.
_relatedvideodl((int)(Double.parseDouble(mostCurrent._maddahei._videoid)));
return "";
}
public static String  _videoinfo2_onjsonresponse(anywheresoftware.b4a.objects.collections.JSONParser _parser) throws Exception{
// The cover link is stored before _videoplay, which fetches it for audio items; _checkit runs
// before _ulv_toplayout because that leads to the related request using the tag it may change.
mostCurrent._root = _parser.NextObject();
mostCurrent._piclink = BA.ObjectToString(mostCurrent._root.Get((Object)("urlpic")));
_videoplay(BA.ObjectToString(mostCurrent._root.Get((Object)("FileMusicUrl"))),BA.ObjectToString(mostCurrent._root.Get((Object)("Title"))));
_checkit(BA.ObjectToString(mostCurrent._root.Get((Object)("FileMusicUrl"))));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_ulv_toplayout();
return "";
}
public static String  _videoplay(String _link,String _title) throws Exception{
uk.co.martinpearman.b4a.squareup.picasso.Picasso _p = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _t2 = null;
// audio: show cover art and stream with the media player; otherwise use the video player
if (_link.endsWith("3")) { 
try {
_p = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_p.Initialize(processBA);
_t2 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
// The target's event prefix and tag route the fetched image to _target2_success, which checks for
// this same tag.
_t2.Initialize(processBA,"Target2","MyTagValue2");
_p.LoadUrl(mostCurrent._piclink).Fetch((com.squareup.picasso.Target)(_t2.getObject()));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));};
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.Initialize(processBA,"mp");
mostCurrent._mp.Load(processBA,_link);
_medialink = _link;
// The timer ticks every 1000 ms into _t2_tick to update the seek bar and time labels.
mostCurrent._t2.Initialize(processBA,"t2",(long) (1000));
mostCurrent._t2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._p.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The video player view covers the top 42 percent of the screen at full width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._videoplayer.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (42),mostCurrent.activityBA));
mostCurrent._videoplayer.LoadVideo("http",_link,_title);
 };
return "";
}
public static String  _vv_complete() throws Exception{
// Completion of vv1 closes the screen.
mostCurrent._activity.Finish();
return "";
}
public static String  _vv1_prepared() throws Exception{
// Starts playback as soon as vv1 reports it is prepared.
mostCurrent._vv1.Play();
return "";
}
}
