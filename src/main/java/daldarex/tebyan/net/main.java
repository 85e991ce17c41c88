/*
 * Runs the app's start screen and the lifecycle plumbing around it. On the first creation it
 * builds a process-wide BA. It then polls until the root layout has a nonzero width, builds a
 * per-instance BA and raises create and resume events, which reach the static underscore methods
 * below. Static fields are shared by every instance in the process, and mostCurrent marks the
 * instance in the foreground. The screen copies and opens a bundled SQLite database and fills a
 * twelve-row list. Row clicks can require an internet check, start other activities and set shared
 * static fields such as _generaltag, _categoryid and _pagename.
 */
package daldarex.tebyan.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live: onCreate finishes the instance held in previousOne, and
 * code that checks mostCurrent ignores any other instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so null means no instance is in the
	 * foreground; WaitForLayout, ResumeMessage and isAnyActivityVisible rely on this.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true once WaitForLayout has seen a measured
	 * layout, so the layout work runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module initializers run at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created from the application context on first creation and kept for the life of the process;
	 * every event and hook in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout. onResume tests it to tell a resume during creation from a
     * later one.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call; while it is null, onCreateOptionsMenu reports that
     * there is no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a finished activity can still be garbage collected. It is set in onPause only when
     * the instance is not finishing, and cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Holds the result of the activity_keypress lookup after the first key press; null means it
     * has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lookup cache as onKeySubExist, for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
    public static int _dividerwidth = 0;
    public static SQL _sql = null;
    public static SQL.CursorWrapper _cur_list = null;
    public static String _iransansfont2 = "";
    public static TypefaceWrapper _iransansfont = null;
    /**
     * Written by _ulv_itemclick for some rows and reset to 0 by _process_globals.
     */
    public static int _generaltag = 0;
    public static int _categoryid = 0;
    public static int _itnshowmatnid = 0;
    public static int _intshowmatncolor = 0;
    /**
     * Holds the label of the last list row that set it; rows 6 to 9 write it in _ulv_itemclick.
     */
    public static String _pagename = "";
    public Common __c = null;
    /**
     * A new wrapper is made by _globals for each instance; _activity_create initializes it and
     * adds it as a view.
     */
    public UltimateListViewWrapper _ulv = null;
    public UltimateListViewWrapper _ultimatelistview1 = null;
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _boximg = null;
    public LabelWrapper _boxlbl = null;
    public httputils2service _httputils2service = null;
    public act_soalsub _act_soalsub = null;
    public themes _themes = null;
    public act_ayeh _act_ayeh = null;
    public actkhotbe _actkhotbe = null;
    public acthadith _acthadith = null;
    public actkhotbeshow _actkhotbeshow = null;
    public act_ayehsubmatn _act_ayehsubmatn = null;
    public act_ashaarsub _act_ashaarsub = null;
    public actshowmatn _actshowmatn = null;
    public act_ashaar _act_ashaar = null;
    public actsupport _actsupport = null;
    public info _info = null;
    public maddahei _maddahei = null;
    public sokhanrani _sokhanrani = null;
    public actsher _actsher = null;
    public book_info _book_info = null;
    public image _image = null;
    public play_video _play_video = null;
    public clip _clip = null;
    public books _books = null;
    public pictures _pictures = null;
    public actyaran _actyaran = null;
    public act_soalsubmatn _act_soalsubmatn = null;
    public act_ashaarsubpoems _act_ashaarsubpoems = null;
    public zang _zang = null;
    public test _test = null;
    public cancelplay _cancelplay = null;
    public srvaudio _srvaudio = null;
    public act_ayehsub _act_ayehsub = null;
    public starter _starter = null;
    public playvideosr _playvideosr = null;
    public act_soal _act_soal = null;
    public overlayaudio _overlayaudio = null;
    public video_fullscreen _video_fullscreen = null;
	

/**
 * Everything runs inside one guard. The flag is set before any initializer is called, so if one
 * throws, the exception is rethrown and later calls do not retry. httputils2service is set up
 * first, then this class, then the other modules in the listed order.
 */
public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				
        httputils2service._process_globals();
_process_globals();
act_soalsub._process_globals();
themes._process_globals();
act_ayeh._process_globals();
actkhotbe._process_globals();
acthadith._process_globals();
actkhotbeshow._process_globals();
act_ayehsubmatn._process_globals();
act_ashaarsub._process_globals();
actshowmatn._process_globals();
act_ashaar._process_globals();
actsupport._process_globals();
info._process_globals();
maddahei._process_globals();
sokhanrani._process_globals();
actsher._process_globals();
book_info._process_globals();
image._process_globals();
play_video._process_globals();
clip._process_globals();
books._process_globals();
pictures._process_globals();
actyaran._process_globals();
act_soalsubmatn._process_globals();
act_ashaarsubpoems._process_globals();
zang._process_globals();
test._process_globals();
cancelplay._process_globals();
srvaudio._process_globals();
act_ayehsub._process_globals();
starter._process_globals();
playvideosr._process_globals();
act_soal._process_globals();
overlayaudio._process_globals();
video_fullscreen._process_globals();
		
			} catch (Exception e) {
				// Wraps the checked exception so the caller, which declares none, still fails
				// loudly.
				throw new RuntimeException(e);
			}
		}
	}public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in the process sets up the shared BA and device scale. Later
		// creations reuse them and only deal with a leftover instance.
		if (isFirst) {
			// Uses the application context rather than this, so processBA does not keep a
			// reference to a single activity.
			processBA = new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.main");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// The earlier instance is finished only when it still exists and is not this one, for
			// example after a configuration change left it paused.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android accepts window features only before content is set, so this must stay above
        	// setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the old activity-level reference until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // Layout events can run only once the root view has a real size, so creation continues
	    // from WaitForLayout. The runnable is posted here only when the starter helper call
	    // returns true.
	    WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the root view's width is still 0. It stops early if the
	 * work is already done or no instance is current, for example after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, which fixes the root view at that
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * A stale instance that lost mostCurrent does nothing. Order matters below: process globals,
	 * then per-instance globals, then activity_create, then resume. _activity_create uses _sql
	 * from _process_globals and _ulv from _globals, so swapping these calls would leave them
	 * uninitialized.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", "daldarex.tebyan.net.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views built for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events are raised only when the runtime is in shell mode, and the wrapper is then
        // re-bound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so a later instance receives false.
		isFirst = false;
		// Checked again because activity_create runs app code that may start another activity. If
		// this instance is no longer current, no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // onResume skipped this event while activityBA was still null, so the first resume is
        // raised here instead.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection on API 11 and above so that menu items added during create
				// are shown; a failure is only logged.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
		}
	}
	/**
	 * Items are only collected here; they are turned into Android menu entries when
	 * onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when the app defines an
            // activity_actionbarhomeclick handler; errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        
        // Returning false means Android shows no options menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item is placed in the
				        // action bar when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}	
			// The event name is lowercased with BA.cul, so a click raises <name>_click in
			// lowercase whatever case was used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This is android.R.id.home, the action-bar home item, which is routed to
        // activity_actionbarhomeclick; other ids go to the default handling.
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
        // The hook's return value is ignored, so the menu is always shown.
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
       // Raised only if the handler exists, which avoids an event dispatch for every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		/**
		 * The item title is passed as the event sender, and returning true marks the click as
		 * consumed.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    /**
     * Other screens and this one pass a module's class like this to StartActivity; _imglogo_click
     * and _ulv_itemclick use the other modules' versions.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Returns true when the key is consumed and null when Android's default handling should run.
     * Back on API 18 and above is deferred to a posted HandleKeyDelayed and reported as consumed
     * at once. For other keys, a handler result of null or true consumes the key. If the handler
     * returns false for Back, the activity is finished. If it returns false for any other key,
     * null is returned.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		Boolean res;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                
                if (res == null || res == true)
                    return true;
                else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                
            }
            
		}
        
        return null;
	}
    /**
     * Raises activity_keypress on a later message-loop pass. Its rules match the non-deferred
     * branch: false for Back finishes the activity. run ignores the boolean that runDirectly
     * returns.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
    	public boolean runDirectly(int keyCode) {
    		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish(); 
                return true;
            }
            return false;
    	}
    	
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A null from the handler means it made no decision, so the default Activity behaviour
		// runs.
		Boolean res = onKeyDownHandler(keyCode, event);
        if (res == null)
		    return super.onKeyDown(keyCode, event);
        else
            return res;
	}
    /**
     * Follows the same rules as onKeyDownHandler, but without special handling for Back. A handler
     * result of false falls through to null, so Android's default key-up runs.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		Boolean res;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            
		}
        return null;
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Boolean res = onKeyUpHandler(keyCode, event);
        if (res == null)
            return super.onKeyUp(keyCode, event);
        else
            return res;
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises no events.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is being finished, false when it is
        // only being paused or recreated.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared after the pause event, so handlers running during activity_pause still find the
        // instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    public void onDestroy() {
        super.onDestroy();
		// A destroyed activity is not kept as a target for the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override
	public void onResume() {
		super.onResume();
        // Set before the resume message is posted; ResumeMessage checks this value before raising
        // activity_resume.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs. A pause or a replacement in the meantime cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first. The hook receives only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Only the first permission and its result are forwarded; a grant value of 0 is
     * PERMISSION_GRANTED, so the boolean is true only when it was granted. An empty permissions
     * array sends "" and false.
     */
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        Object[] o;
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == 0};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
/**
 * Returns true when any of the listed activity modules has a non-null mostCurrent, that is, one of
 * them is in the foreground.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (act_soalsub.mostCurrent != null);
vis = vis | (act_ayeh.mostCurrent != null);
vis = vis | (actkhotbe.mostCurrent != null);
vis = vis | (acthadith.mostCurrent != null);
vis = vis | (actkhotbeshow.mostCurrent != null);
vis = vis | (act_ayehsubmatn.mostCurrent != null);
vis = vis | (act_ashaarsub.mostCurrent != null);
vis = vis | (actshowmatn.mostCurrent != null);
vis = vis | (act_ashaar.mostCurrent != null);
vis = vis | (actsupport.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
vis = vis | (maddahei.mostCurrent != null);
vis = vis | (sokhanrani.mostCurrent != null);
vis = vis | (actsher.mostCurrent != null);
vis = vis | (book_info.mostCurrent != null);
vis = vis | (image.mostCurrent != null);
vis = vis | (play_video.mostCurrent != null);
vis = vis | (clip.mostCurrent != null);
vis = vis | (books.mostCurrent != null);
vis = vis | (pictures.mostCurrent != null);
vis = vis | (actyaran.mostCurrent != null);
vis = vis | (act_soalsubmatn.mostCurrent != null);
vis = vis | (act_ashaarsubpoems.mostCurrent != null);
vis = vis | (zang.mostCurrent != null);
vis = vis | (test.mostCurrent != null);
vis = vis | (act_ayehsub.mostCurrent != null);
vis = vis | (act_soal.mostCurrent != null);
vis = vis | (video_fullscreen.mostCurrent != null);
return vis;}
/**
 * Runs from afterFirstLayout through the activity_create event, after _globals. The list uses the
 * event prefix "ulv", so clicks reach _ulv_itemclick. The layout creator and content filler names
 * route to _myitem_layoutcreator and _myitem_contentfiller. Each row is 90 dip high.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// The bundled database is copied from assets only when there is no internal copy yet, so an open
// connection's file and the data stored in it are kept.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fatemibank.sqlite"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fatemibank.sqlite",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fatemibank.sqlite");};
mostCurrent._activity.LoadLayout("main2",mostCurrent.activityBA);
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte)(0),(int)(0),"","ulv");
mostCurrent._ulv.AddLayout("layout1","myitem_LayoutCreator","myitem_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(90)),anywheresoftware.b4a.keywords.Common.True);
// The list sits at 5% of the width from the left and 18% of the height from the top, and is 90%
// wide and 100% minus 19% of the height tall. On a 1000 px high screen that is top 180 and height
// 810, so it ends at 990.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(19),mostCurrent.activityBA)));
mostCurrent._ulv.FastScroller(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ulv.setDividerHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(13)));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The pressed highlight is a translucent color with alpha 200 of 255 and corner radius 0.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(200),(int)(83),(int)(46),(int)(4)),(int)(0));
mostCurrent._ulv.setPressedDrawable((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
{
final int step27 = 1;
final int limit27 = (int)(11);
// With step 1 the condition reduces to i <= 11, so twelve rows are added. Each row's id is its
// index, 0 to 11, and _myitem_contentfiller switches on that id.
for (int i = (int)(0) ; (step27 > 0 && i <= limit27) || (step27 < 0 && i >= limit27); i = ((int)(0 + i + step27)) ) {
mostCurrent._ulv.AddItem("layout1",i);
 }
};
// The directory is created only if it is missing on the external storage root.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/daldarex"))) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/daldarex");
 };
// _sql is process-wide, so a re-created activity reuses the open connection instead of opening it
// again. The file was already copied above, and False means it is not created if it is missing.
if (_sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fatemibank.sqlite",anywheresoftware.b4a.keywords.Common.False);};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns true when the ARIAlib connection test passes. Otherwise it shows a short toast, since
 * False selects the short duration, and returns false.
 */
public static boolean  _checkinternet() throws Exception{
ARIAlib _check = null;
boolean _rt = false;
_check = new ARIAlib();
_rt = false;
if (_check.TestInterntConnection()==anywheresoftware.b4a.keywords.Common.True) { 
_rt = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062f\u0627\u0631\u06cc\u062f.",anywheresoftware.b4a.keywords.Common.False);
 };
return _rt;
}
public static int  _getbottom(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Bottom edge in parent coordinates: a view with top 20 and height 50 gives 70.
return (int)(_v.getTop()+_v.getHeight());
}
/**
 * Makes new wrappers for this instance. It runs before activity_create, which needs _ulv to exist
 * before calling Initialize on it.
 */
public static String  _globals() throws Exception{
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._ultimatelistview1 = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._boximg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._boxlbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imginfo_click() throws Exception{
return "";
}
public static String  _imglogo_click() throws Exception{
// Opens the info screen without the internet check used by the list rows.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(info.getObject()));
return "";
}
/**
 * Fills one visible row. It expects the row panel's first child to be a panel whose children are,
 * in order, a description label, a title label and an icon image. Changing that order in layout1
 * breaks the casts below. The switch maps ids 0 to 11 to cases 0 to 11; any other id matches no
 * case and the row is left unchanged.
 */
public static String  _myitem_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _designpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldesc = null;
anywheresoftware.b4a.objects.LabelWrapper _lzab = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iconimg = null;
_designpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_designpanel.setObject((android.view.ViewGroup)(_pnl.GetView((int)(0)).getObject()));
_lbldesc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldesc.setObject((android.widget.TextView)(_designpanel.GetView((int)(0)).getObject()));
_lzab = new anywheresoftware.b4a.objects.LabelWrapper();
_lzab.setObject((android.widget.TextView)(_designpanel.GetView((int)(1)).getObject()));
_iconimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconimg.setObject((android.widget.ImageView)(_designpanel.GetView((int)(2)).getObject()));
switch (BA.switchObjectToInt(_id,0L,1L,2L,3L,4L,5L,6L,7L,8L,9L,10L,11L)) {
case 0: {
_lzab.setText((Object)("\u0645\u062f\u0627\u062d\u06cc"));
_lbldesc.setText((Object)("\u0645\u062c\u0645\u0648\u0639\u0647 \u0627\u06cc \u0627\u0632 \u0641\u06cc\u0644\u0645 \u0648 \u0635\u0648\u062a \u062f\u0631 \u0628\u06cc\u0627\u0646 \u0641\u0636\u0627\u06cc\u0644 \u0648 \u0645\u0635\u0627\u0626\u0628 \u062d\u0636\u0631\u062a \u0641\u0627\u0637\u0645\u0647 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
// Icons are loaded from the assets folder every time the row is filled.
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ico_maddahi.png").getObject()));
 break; }
case 1: {
_lzab.setText((Object)("\u0633\u062e\u0646\u0631\u0627\u0646\u06cc"));
_lbldesc.setText((Object)("\u0628\u06cc\u0634 \u0627\u0632 \u067e\u0627\u0646\u0635\u062f \u0633\u062e\u0646\u0631\u0627\u0646\u06cc \u067e\u06cc\u0631\u0627\u0645\u0648\u0646 \u062d\u0636\u0631\u062a \u0632\u0647\u0631\u0627\u0621 \u0645\u0631\u0636\u06cc\u0647 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sokhanrai.png").getObject()));
 break; }
case 2: {
_lzab.setText((Object)("\u062a\u0635\u0648\u06cc\u0631 \u0646\u0648\u0634\u062a\u0647"));
_lbldesc.setText((Object)("\u0639\u06a9\u0633 \u0646\u0648\u0634\u062a\u0647\u200c\u0647\u0627\u064a \u0648\u064a\u0698\u0647 \u0641\u0627\u0637\u0645\u064a\u0647 \u0648 \u062c\u0645\u0644\u0627\u062a\u064a \u067e\u064a\u0631\u0627\u0645\u0648\u0646 \u0631\u06cc\u062d\u0627\u0646\u0647 \u0627\u0644\u0646\u0628\u06cc \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u064a\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tasvir neveshte-96.96.png").getObject()));
 break; }
case 3: {
_lzab.setText((Object)("\u06a9\u062a\u0627\u0628 \u0641\u0627\u0637\u0645\u06cc"));
_lbldesc.setText((Object)("\u0645\u062c\u0645\u0648\u0639\u0647 \u0627\u06cc \u0627\u0631\u0632\u0634\u0645\u0646\u062f \u0627\u0632 \u06a9\u062a\u0627\u0628 \u0647\u0627\u06cc \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9\u06cc \u0628\u0627 \u0645\u0648\u0636\u0648\u0639 \u062d\u0636\u0631\u062a \u0641\u0627\u0637\u0645\u0647 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"books.png").getObject()));
 break; }
case 4: {
_lzab.setText((Object)("\u06a9\u0644\u06cc\u067e\u200c\u0647\u0627\u06cc \u0641\u0627\u0637\u0645\u06cc"));
_lbldesc.setText((Object)("\u0646\u0645\u0627\u0647\u0646\u06af \u0648 \u0646\u0648\u0627\u0647\u0646\u06af \u0647\u0627\u064a \u0632\u064a\u0628\u0627\u064a \u0641\u0627\u0637\u0645\u064a\u0647"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clip.png").getObject()));
 break; }
case 5: {
_lzab.setText((Object)("\u0632\u0646\u06af \u0645\u0648\u0628\u0627\u06cc\u0644"));
_lbldesc.setText((Object)("\u0627\u0646\u0648\u0627\u0639 \u0631\u064a\u0646\u06af\u062a\u0648\u0646 (\u0632\u0646\u06af \u0645\u0648\u0628\u0627\u064a\u0644) \u0648\u064a\u0698\u0647 \u0641\u0627\u0637\u0645\u064a\u0647"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rington.png").getObject()));
 break; }
case 6: {
_lzab.setText((Object)("\u0627\u062d\u0627\u062f\u06cc\u062b \u0641\u0627\u0637\u0645\u06cc"));
_lbldesc.setText((Object)("\u0645\u062c\u0645\u0648\u0639\u0647 \u0627\u06cc \u0645\u0646\u062a\u062e\u0628 \u0627\u0632 \u0627\u062d\u0627\u062f\u06cc\u062b \u062d\u0636\u0631\u062a \u0641\u0627\u0637\u0645\u0647 \u0648 \u0627\u0626\u0645\u0647 \u0645\u0639\u0635\u0648\u0645\u06cc\u0646 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0645"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ahadis-fatemi-96.png").getObject()));
 break; }
case 7: {
_lzab.setText((Object)("\u06cc\u0627\u0631\u0627\u0646 \u0641\u0627\u0637\u0645\u06cc"));
_lbldesc.setText((Object)("\u0628\u06cc\u0627\u0646 \u062e\u0627\u0637\u0631\u0627\u062a\u06cc \u0627\u0632 \u0639\u0646\u0627\u06cc\u062a \u0647\u0627 \u0648 \u062a\u0648\u0633\u0644 \u0634\u0647\u062f\u0627 \u0628\u0647 \u062d\u0636\u0631\u062a \u0635\u062f\u06cc\u0642\u0647 \u06a9\u0628\u0631\u06cc \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"yaran fatemi-96.96.png").getObject()));
 break; }
case 8: {
_lzab.setText((Object)("\u0627\u0634\u0639\u0627\u0631 \u0641\u0627\u0637\u0645\u06cc"));
_lbldesc.setText((Object)("\u0645\u062c\u0645\u0648\u0639\u0647 \u0627\u06cc \u0627\u0632 \u0627\u0634\u0639\u0627\u0631 \u0646\u0627\u0628 \u0641\u0627\u0637\u0645\u06cc \u0627\u0632 \u0634\u0627\u0639\u0631\u0627\u0646 \u0628\u0631\u062c\u0633\u062a\u0647 \u06a9\u0634\u0648\u0631"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_fa_adn.png").getObject()));
 break; }
case 9: {
_lzab.setText((Object)("\u067e\u0627\u0633\u062e \u0628\u0647 \u0634\u0628\u0647\u0627\u062a"));
_lbldesc.setText((Object)("\u067e\u0627\u0633\u062e \u0628\u0647 \u0634\u0628\u0647\u0627\u062a \u0645\u0637\u0631\u062d \u0634\u062f\u0647 \u067e\u06cc\u0631\u0627\u0645\u0648\u0646 \u0648\u0642\u0627\u06cc\u0639 \u0648 \u0632\u0646\u062f\u06af\u06cc\u0646\u0627\u0645\u0647 \u062d\u0636\u0631\u062a \u0632\u0647\u0631\u0627 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_fa_soal.png").getObject()));
 break; }
case 10: {
_lzab.setText((Object)("\u062e\u0637\u0628\u0647 \u0647\u0627\u06cc \u062d\u0636\u0631\u062a"));
_lbldesc.setText((Object)("\u0633\u0647 \u062e\u0637\u0628\u0647 \u0645\u0639\u0631\u0648\u0641 \u062d\u0636\u0631\u062a \u0641\u0627\u0637\u0645\u0647 \u0632\u0647\u0631\u0627 \u0633\u0644\u0627\u0645 \u0627\u0644\u0644\u0647 \u0639\u0644\u06cc\u0647\u0627"));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khotbe khani-96.png").getObject()));
 break; }
case 11: {
_lzab.setText((Object)("\u0627\u062f\u0639\u06cc\u0647 \u0648 \u0632\u06cc\u0627\u0631\u0627\u062a"));
_lbldesc.setText((Object)("\u0645\u0646\u062a\u062e\u0628 \u0645\u0641\u0627\u062a\u06cc\u062d \u0627\u0644\u062c\u0646\u0627\u0646 \u0648\u06cc\u0698\u0647 \u0641\u0627\u0637\u0645\u06cc\u0647 \u0634\u0627\u0645\u0644 \u062d\u062f\u06cc\u062b \u06a9\u0633\u0627\u0621\u060c \u0646\u0645\u0627\u0632 \u062d\u0636\u0631\u062a \u0648..."));
_iconimg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_fa_adeye.png").getObject()));
 break; }
}
;
return "";
}
public static String  _myitem_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
// Called once per row panel the list creates, so each panel gets its own copy of layout1.
_pnl.LoadLayout("layout1",mostCurrent.activityBA);
return "";
}
/**
 * Runs once per process from initializeProcessGlobals. _iransansfont2 keeps only a font file name,
 * while _iransansfont holds a typeface already loaded from assets.
 */
public static String  _process_globals() throws Exception{
_dividerwidth = (int)(10);
_sql = new anywheresoftware.b4a.sql.SQL();
_cur_list = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_iransansfont2 = "IRANSansMobile_Bold.ttf";
_iransansfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_iransansfont.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("IRANSansMobile_Light.ttf"));
_generaltag = (int)(0);
_categoryid = (int)(0);
_itnshowmatnid = (int)(0);
_intshowmatncolor = (int)(0);
_pagename = "";
return "";
}
/**
 * Rows 0 to 5 open their screen only when _checkinternet returns true. Their field assignments
 * come after the StartActivity call and happen whether or not the check passed. For example,
 * tapping row 5 sets _generaltag to 0 and _categoryid to 13568 even when offline. Rows 2 and 3
 * leave both fields as they were.
 */
public static String  _ulv_itemclick(long _id,int _index,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
switch (_index) {
case 0: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(maddahei.getObject()));
 };
_generaltag = (int)(481695);
_categoryid = (int)(0);
 break; }
case 1: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(sokhanrani.getObject()));
 };
_generaltag = (int)(105640);
_categoryid = (int)(0);
 break; }
case 2: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(pictures.getObject()));
 };
 break; }
case 3: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(books.getObject()));
 };
 break; }
case 4: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(clip.getObject()));
 };
_generaltag = (int)(482797);
_categoryid = (int)(0);
 break; }
case 5: {
if (_checkinternet()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(zang.getObject()));
 };
_generaltag = (int)(0);
_categoryid = (int)(13568);
 break; }
case 6: {
// Rows 6 to 9 start their screen without an internet check and record a page label in _pagename.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(acthadith.getObject()));
_pagename = "hadith";
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(actyaran.getObject()));
_pagename = "yaran";
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(actsher.getObject()));
_pagename = "sher";
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_soal.getObject()));
// Row 9 starts act_soal and stores "khotbe" as the page label.
_pagename = "khotbe";
 break; }
case 10: {
// Rows 10 and 11 start their screens and leave _pagename, _generaltag and _categoryid unchanged.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(actkhotbe.getObject()));
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_ayeh.getObject()));
 break; }
}
;
return "";
}
}
