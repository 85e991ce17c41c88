/*
 * Shows one category's rows from the khotbeh table as a framed, scrolling page of verses and
 * translations, with a title strip, a rotated side title and a share button. onCreate installs a
 * BALayout, and WaitForLayout then polls until that layout has a width. afterFirstLayout builds
 * the activity BA, runs the process and activity globals, and raises activity_create followed by
 * activity_resume. The static event subs reach views only through the static mostCurrent, so they
 * rely on an instance being current. Android lifecycle, menu, key and result callbacks are
 * forwarded to processBA as hooks or named events.
 */
package daldarex.tebyan.net;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import ir.SolleRen.Justify.teameightjustify;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Activity module
@SuppressWarnings("rawtypes")
public class actkhotbeshow extends  Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub below dereferences it,
	 * so calling one while no instance is current throws a NullPointerException.
	 */
	public static actkhotbeshow mostCurrent;
	/**
	 * Reset to false by each onCreate and set once by WaitForLayout, so the create-and-resume
	 * sequence in afterFirstLayout runs at most once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes. It decides whether onCreate builds the
	 * process BA and is passed to activity_create as its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that paused without finishing, so a later onCreate can finish it
     * and only one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA is created only on the first creation and uses the application context,
        // so it outlives individual instances. The device scale is set at the same time.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.actkhotbeshow");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actkhotbeshow).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws, so the title is
		// removed before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the previous instance's activity BA reference until afterFirstLayout publishes a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts here, 5 ms later, only when startFromActivity returns true;
        // otherwise this method posts nothing.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being awaited; in that
        // case this stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", "daldarex.tebyan.net.actkhotbeshow");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.actkhotbeshow", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then this activity's globals, must run before activity_create.
        // _activity_create calls Initialize on _lb_matn, which only exists after _globals has run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actkhotbeshow) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can make another instance current, so resume is raised only if this
		// one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actkhotbeshow) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively on API 11 and above, so menu items added
        // during activity_create are shown.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily; items must be added before onCreateOptionsMenu reads it.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled reflectively only when a handler sub for the
            // home click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is the item's event name lowercased with BA.cul plus "_click",
			// matching how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item falls through to the
    // framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return actkhotbeshow.class;
	}
	/**
	 * Null means the sub has not been looked up yet. Each value is looked up once per instance and
	 * then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is always consumed at once and handled on a later
			// handler turn. HandleKeyDelayed then decides whether to finish.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else if (new HandleKeyDelayed().runDirectly(keyCode)) {
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from activity_keypress counts as consumed. A false result for
			// back finishes the activity. For example, back with a false result calls finish() and
			// returns true, while another key with a false result returns false so the framework
			// handles it.
			Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: null or true consumes the key-up; false passes it to the
			// framework.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the launching
        // one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause arrives before afterFirstLayout has run, so no pause event
        // is raised for an activity that was never created.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed: true when the activity is being finished rather
        // than only hidden.
        BA.LogInfo("** Activity (actkhotbeshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this point, static subs have no current instance. A paused but unfinished instance
        // is remembered so the next onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// ResumeMessage is posted so activity_resume runs after onResume returns. It is
        	// dropped if another instance became current in the meantime.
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
		@Override
		public void run() {
			// Compares against the instance captured at posting time, so a late message never
			// resumes a different or paused instance.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actkhotbeshow) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The hook receives only the request and result codes; the data intent goes only to
		// processBA.onActivityResult.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    Object[] o;
    // Only the first permission is reported, counted as granted when its result is 0
    // (PERMISSION_GRANTED). Empty arrays report an empty name and false.
    if (permissions.length > 0)
        o = new Object[] {permissions[0], grantResults[0] == 0};
    else
        o = new Object[] {"", false};
    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
}

public static void initializeProcessGlobals() {
		try {
			// Runs main.initializeProcessGlobals by reflection. Any failure is rethrown unchecked
			// and aborts the create sequence.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public Common __c = null;
public static float _size1 = 0f;
public static String _fontname = "";
public teameightjustify _team = null;
public Timer _timerjustify = null;
public LabelWrapper _lbjust = null;
public LabelWrapper _lb_matn = null;
public httputils2service _httputils2service = null;
public daldarex.tebyan.net.main _main = null;
public daldarex.tebyan.net.act_soalsub _act_soalsub = null;
public daldarex.tebyan.net.themes _themes = null;
public daldarex.tebyan.net.act_ayeh _act_ayeh = null;
public daldarex.tebyan.net.actkhotbe _actkhotbe = null;
public daldarex.tebyan.net.acthadith _acthadith = null;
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
public daldarex.tebyan.net.srvaudio _srvaudio = null;
public daldarex.tebyan.net.act_ayehsub _act_ayehsub = null;
public daldarex.tebyan.net.starter _starter = null;
public daldarex.tebyan.net.playvideosr _playvideosr = null;
public daldarex.tebyan.net.act_soal _act_soal = null;
public daldarex.tebyan.net.overlayaudio _overlayaudio = null;
public daldarex.tebyan.net.video_fullscreen _video_fullscreen = null;
/**
 * Initializes the justifier, then replaces _lbjust's text with the result of _justifywithkashida
 * on that same label and text. It runs from the timer tick.
 */
public static String _qk_just() throws Exception{
Common.Log("dsf");
mostCurrent._team._initialize(processBA);
String _str = mostCurrent._lbjust.getText();
mostCurrent._lbjust.setText(mostCurrent._team._justifywithkashida((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbjust.getObject())),_str,false,0.4F,true));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// _size1 is 4% of the width divided by the layout scale. For example, width 1080 with scale 3
// gives 43 / 3 ≈ 14.33. The title then uses 14.33 / 1.6 ≈ 8.96, and the side label uses 14.33 /
// 1.4 ≈ 10.24.
float scale = Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale;
_size1 = (float) ((double) Common.PerXToCurrent(4.0F, mostCurrent.activityBA) / scale);
_fontname = main._iransansfont2;
mostCurrent._activity.setColor(-789517);
themes._acttop(mostCurrent.activityBA, mostCurrent._activity, "khotbe khani-96.png");
// Rows for the category in main._itnshowmatnid, ordered by ID, are stored in main's shared cursor
// _cur_list. The text loop below reads them from there.
main._cur_list.setObject(main._sql.ExecQuery("Select * from khotbeh where idkhotbehcategory ="
        + BA.NumberToString(main._itnshowmatnid) + " order by ID"));
// background frame with a cut-out top-left corner
LabelWrapper frame = new LabelWrapper();
frame.Initialize(mostCurrent.activityBA, "");
// The frame sits 5%x from the left and 35%x from the top, 90%x wide, and 100%y − 40%x tall. On a
// 1080×1920 screen that gives left 54, top 378, width 972 and height 1488.
mostCurrent._activity.AddView(frame.getObject(),
        Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(35.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
        Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
        - Common.PerXToCurrent(40.0F, mostCurrent.activityBA));
CanvasWrapper frameCanvas = new CanvasWrapper();
frameCanvas.Initialize(frame.getObject());
CanvasWrapper.PathWrapper framePath = new CanvasWrapper.PathWrapper();
// The path runs from (8.5%x, 0) around the right and bottom edges, then up the left edge to half
// the corner image's height, then right and up back to the start. This leaves a notch of 8.5%x by
// (17%x / 1.369) / 2. At width 1080 that notch is 91 by about 67.
framePath.Initialize(Common.PerXToCurrent(8.5F, mostCurrent.activityBA), 0.0F);
framePath.LineTo(frame.getWidth(), 0.0F);
framePath.LineTo(frame.getWidth(), frame.getHeight());
framePath.LineTo(Common.PerXToCurrent(0.0F, mostCurrent.activityBA), frame.getHeight());
framePath.LineTo(0.0F, (float) (Common.PerXToCurrent(17.0F, mostCurrent.activityBA) / 1.369 / 2.0));
framePath.LineTo(Common.PerXToCurrent(8.5F, mostCurrent.activityBA),
        (float) (Common.PerXToCurrent(17.0F, mostCurrent.activityBA) / 1.369 / 2.0));
framePath.LineTo(Common.PerXToCurrent(8.5F, mostCurrent.activityBA), 0.0F);
// DrawColor after ClipPath fills only the inside of the path, so the notch stays transparent.
frameCanvas.ClipPath(framePath.getObject());
frameCanvas.DrawColor(-2631721);
ImageViewWrapper imgNavar = new ImageViewWrapper();
imgNavar.Initialize(mostCurrent.activityBA, "Img_NavarFarsi");
// The banner's height is 5%x + 2%x and its width is 8.85 times that height. At width 1080 that
// gives 54 + 21 = 75 tall and about 663 wide.
mostCurrent._activity.AddView(imgNavar.getObject(),
        Common.PerXToCurrent(8.5F, mostCurrent.activityBA) + frame.getLeft(),
        frame.getTop(),
        (int) ((Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 2.0
        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)) * 8.85),
        (int) (Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 2.0
        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)));
// The bitmap is sampled at the view's own size.
imgNavar.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page3-katibe.png",
        imgNavar.getWidth(), imgNavar.getHeight()).getObject());
imgNavar.setGravity(Gravity.FILL);
main._cur_list.setPosition(0);
SQL.CursorWrapper menuCursor = new SQL.CursorWrapper();
menuCursor.setObject(main._sql.ExecQuery("Select * from khotbehmenu where idkhotbehcategory ="
        + BA.NumberToString(main._itnshowmatnid)));
menuCursor.setPosition(0);
// Reads row 0 of khotbehmenu for the category, so at least one matching row must exist for the
// title.
String title = menuCursor.GetString("titlekhotbeh");
long frameTop = frame.getTop();
long frameLeft = Common.PerXToCurrent(5.0F, mostCurrent.activityBA);
long frameWidth = Common.PerXToCurrent(90.0F, mostCurrent.activityBA);
CanvasWrapper titleCanvas = new CanvasWrapper();
ImageViewWrapper imgTopLeft = new ImageViewWrapper();
ImageViewWrapper imgTopRight = new ImageViewWrapper();
imgTopLeft.Initialize(mostCurrent.activityBA, "Img_TopLeft");
// Its left is replaced later, once the title width is known. The top is frameTop − 5%x + 2%x,
// which is 3%x above the frame (345 at width 1080). The height is 10%x / 1.392.
mostCurrent._activity.AddView(imgTopLeft.getObject(),
        (int) (frameLeft + Common.PerXToCurrent(20.0F, mostCurrent.activityBA)),
        (int) (frameTop - Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 2.0
        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)),
        Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
        (int) (Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 1.392));
imgTopRight.Initialize(mostCurrent.activityBA, "Img_TopRight");
// Its left is 90%x − 5%x = 85%x (918 at width 1080). This right-hand image anchors the title
// strip.
mostCurrent._activity.AddView(imgTopRight.getObject(),
        (int) (frameWidth - Common.PerXToCurrent(5.0F, mostCurrent.activityBA)),
        (int) (frameTop - Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 2.0
        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)),
        Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
        (int) (Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 1.392));
LabelWrapper lblTitle = new LabelWrapper();
lblTitle.Initialize(mostCurrent.activityBA, "");
// The starting width of title length × 1.4%x is replaced once the text has been measured.
mostCurrent._activity.AddView(lblTitle.getObject(),
        _getright((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) imgTopLeft.getObject())) - Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
        (int) (frameTop - Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 2.0
        + Common.PerXToCurrent(2.0F, mostCurrent.activityBA)),
        title.length() * Common.PerXToCurrent(1.4F, mostCurrent.activityBA),
        (int) (Common.PerXToCurrent(10.0F, mostCurrent.activityBA) / 1.392));
lblTitle.setText(menuCursor.GetString("titlekhotbeh"));
lblTitle.setTextSize((float) (_size1 / 1.6));
lblTitle.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
lblTitle.setTypeface(main._iransansfont.getObject());
// fit the title label to its text and place the corner images beside it
titleCanvas.Initialize(lblTitle.getObject());
// The width becomes the measured text width plus 3%x of padding. The title and the left image are
// then moved so each overlaps its right-hand neighbour by 1%x. For example, 300 + 32 = 332 gives a
// title left of 918 − 332 + 10 = 596 and an image left of 596 − 108 + 10 = 498.
lblTitle.setWidth((int) ((long) titleCanvas.MeasureStringWidth(lblTitle.getText().trim(), lblTitle.getTypeface(),
        lblTitle.getTextSize()) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA)));
lblTitle.setLeft(imgTopRight.getLeft() - lblTitle.getWidth()
        + Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
imgTopLeft.setLeft(lblTitle.getLeft() - imgTopLeft.getWidth()
        + Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
if ("".equals(BA.NumberToString(0))) {
    imgTopLeft.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page2-3-l.png",
            imgTopLeft.getWidth(), imgTopLeft.getHeight()).getObject());
    imgTopRight.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page2-3-R.png",
            imgTopLeft.getWidth(), imgTopLeft.getHeight()).getObject());
    lblTitle.setColor(-6419697);
    lblTitle.setTextColor(Color.WHITE);
} else {
    imgTopLeft.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page2-3-X.png",
            imgTopLeft.getWidth(), imgTopLeft.getHeight()).getObject());
    imgTopRight.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page2-3-Y.png",
            imgTopLeft.getWidth(), imgTopLeft.getHeight()).getObject());
    lblTitle.setColor(-3035065);
    lblTitle.setTextColor(Color.WHITE);
}
imgTopLeft.setGravity(Gravity.FILL);
imgTopRight.setGravity(Gravity.FILL);
ImageViewWrapper imgCorner = new ImageViewWrapper();
imgCorner.Initialize(mostCurrent.activityBA, "");
// The corner image uses the same 17%x width and 1.369 ratio as the path above, so the frame's
// notch is half this image's height.
mostCurrent._activity.AddView(imgCorner.getObject(), frame.getLeft(), frame.getTop(),
        Common.PerXToCurrent(17.0F, mostCurrent.activityBA),
        (int) (Common.PerXToCurrent(17.0F, mostCurrent.activityBA) / 1.369));
if ("".equals(BA.NumberToString(0))) {
    imgCorner.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page3-R.png",
            imgCorner.getWidth(), imgCorner.getHeight()).getObject());
} else {
    imgCorner.SetBackgroundImage(Common.LoadBitmapSample(File.getDirAssets(), "page3-Y.png",
            imgCorner.getWidth(), imgCorner.getHeight()).getObject());
}
imgCorner.setGravity(Gravity.FILL);
// rotated side label with the title
LabelWrapper lblSideTitle = new LabelWrapper();
lblSideTitle.Initialize(mostCurrent.activityBA, "");
// The label is 100%x wide, starting at −40%x, so its centre lies at 10%x. Its top sits 43%x below
// the corner image.
mostCurrent._activity.AddView(lblSideTitle.getObject(),
        -Common.PerXToCurrent(40.0F, mostCurrent.activityBA),
        _getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) imgCorner.getObject())) + Common.PerXToCurrent(43.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
lblSideTitle.setText("\u0639\u0646\u0648\u0627\u0646 : " + menuCursor.GetString("titlekhotbeh"));
// The cursor is closed only after its last read, the title read on the line above.
menuCursor.Close();
lblSideTitle.setTextSize((float) (_size1 / 1.4));
lblSideTitle.setGravity(Bit.Or(Gravity.RIGHT, Gravity.TOP));
lblSideTitle.setTypeface(main._iransansfont.getObject());
lblSideTitle.setTextColor(-6053214);
// Rotates by −90 degrees about the view's centre (the default pivot), so the side title reads
// vertically near the left edge.
_setrotationy((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) lblSideTitle.getObject()), -90.0F);
ScrollViewWrapper scroll = new ScrollViewWrapper();
// The initial inner height of 500 is replaced below by the measured text height.
scroll.Initialize(mostCurrent.activityBA, 500);
// The scroll view is inset 10%x inside the frame and starts at the corner image's bottom. It is
// 20%x narrower than the frame and 1%x short of the frame's bottom.
mostCurrent._activity.AddView(scroll.getObject(),
        frame.getLeft() + Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
        _getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
        (View) imgCorner.getObject())),
        frame.getWidth() - Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
        frame.getHeight() - imgCorner.getHeight()
        - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
themes._disablescroolbar(mostCurrent.activityBA, scroll);
// _lb_matn was created in _globals; here it is initialized with the event name Lb_Matn.
mostCurrent._lb_matn.Initialize(mostCurrent.activityBA, "Lb_Matn");
scroll.getPanel()
        .AddView(mostCurrent._lb_matn.getObject(),
        Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
        scroll.getWidth() - Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
        Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
RichStringBuilder.RichString rawText = new RichStringBuilder.RichString();
new RichStringBuilder();
RichStringBuilder.RichStringFormatter formatter = new RichStringBuilder.RichStringFormatter();
String text = "";
// An empty cursor gives lastRow = −1, so the loop is skipped and the label gets empty text.
int lastRow = main._cur_list.getRowCount() - 1;
// each row: verse marked {Red}, its translation marked {YEL}
for (int row = 0; row <= lastRow; row++) {
    main._cur_list.setPosition(row);
    String verse = main._cur_list.GetString("ayeh");
    // Each row wraps its verse in a pair of {Red} markers and its translation in a pair of {YEL}
    // markers; the formatter below pairs the markers, so an odd count would shift which spans get
    // coloured.
    text = text + "{Red}" + verse + "{Red}\n{YEL}" + main._cur_list.GetString("translate") + "{YEL}\n";
}
// Concatenating a null column yields "null", and every such substring is removed before
// formatting.
rawText.Initialize(text.replace("null", ""));
formatter.Initialize("{sample}");
// Each token is registered with type 1 and a colour passed as a number string. Format colours the
// text between paired occurrences of a token.
formatter.AddToken("{Blue}", 1, BA.NumberToString(-16753793));
formatter.AddToken("{Red}", 1, BA.NumberToString(Color.BLACK));
formatter.AddToken("{YEL}", 1, BA.NumberToString(-8226048));
RichStringBuilder.RichString formatted = formatter.Format(rawText.getObject());
mostCurrent._lb_matn.setText(formatted.getObject());
// Aliasing _lbjust to the body label makes _qk_just justify the body text.
mostCurrent._lbjust = mostCurrent._lb_matn;
mostCurrent._lb_matn.setTextSize(14.0F);
mostCurrent._lb_matn.setGravity(Bit.Or(Gravity.RIGHT, Gravity.TOP));
mostCurrent._lb_matn.setTypeface(main._iransansfont.getObject());
mostCurrent._lb_matn.setTextColor(-13421773);
StringUtils stringUtils = new StringUtils();
// Measurement uses the label's current size and typeface, so it must follow setTextSize and
// setTypeface. The panel adds 10%x so the last line can scroll fully into view.
mostCurrent._lb_matn.setHeight(stringUtils.MeasureMultilineTextHeight(mostCurrent._lb_matn.getObject(),
        mostCurrent._lb_matn.getText()));
scroll.getPanel()
        .setHeight(mostCurrent._lb_matn.getHeight()
        + Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
ButtonWrapper btnShare = new ButtonWrapper();
btnShare.Initialize(mostCurrent.activityBA, "btnShare");
btnShare.setBackground(themes._setbtnstate(mostCurrent.activityBA, "share_text_hover.png",
        "share_text.png").getObject());
// The button is a 45 dip square, 30 dip from the left and 74 dip above the bottom.
mostCurrent._activity.AddView(btnShare.getObject(), Common.DipToCurrent(30),
        Common.PerYToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(74),
        Common.DipToCurrent(45), Common.DipToCurrent(45));
return "";
}
public static int  _getbottom(ConcreteViewWrapper _view) throws Exception{
return _view.getTop()+_view.getHeight();
}
public static int  _getright(ConcreteViewWrapper _view) throws Exception{
return _view.getLeft()+_view.getWidth();
}
/**
 * Runs on each afterFirstLayout before activity_create. It creates fresh wrappers for the new
 * instance, so no views carry over from an earlier one.
 */
public static String  _globals() throws Exception{
_size1 = 0f;
_fontname = "";
mostCurrent._team = new teameightjustify();
mostCurrent._timerjustify = new Timer();
mostCurrent._lbjust = new LabelWrapper();
mostCurrent._lb_matn = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Despite the name, this calls View.setRotation reflectively with the given angle in degrees.
 */
public static String  _setrotationy(ConcreteViewWrapper _view,float _y) throws Exception{
JavaObject _jo = new JavaObject();
_jo.setObject(_view.getObject());
_jo.RunMethod("setRotation",new Object[]{_y});
return "";
}
public static String  _timerjustify_tick() throws Exception{
// The timer is disabled first, so each enable leads to exactly one justification pass.
mostCurrent._timerjustify.setEnabled(false);
_qk_just();
return "";
}
public static String  _btnshare_click() throws Exception{
ARIAlib _da = new ARIAlib();
// The shared text is the body label's text plus a fixed footer. ARIAlib builds the intent, which
// is launched with the given chooser title.
Common.StartActivity(mostCurrent.activityBA,_da.ShareText(mostCurrent._lb_matn.getText()
        + "\n........\n\u0628\u0631\u06af\u0631\u0641\u062a\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f\u06cc \u0641\u0627\u0637\u0645\u06cc\u0647\nhttps://cafebazaar.ir/app/fatemye.tebyan.net/?l=fa",
        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u0627: "));
return "";
}

    /**
     * Re-posts itself every 5 ms until the layout has a non-zero width. It then fixes the layout
     * params at the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // Polling stops silently if the activity paused before its first layout.
            if (mostCurrent == null)
                return;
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
}
