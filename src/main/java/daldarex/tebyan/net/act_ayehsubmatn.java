/*
 * Builds and shows a screen of styled prayer text for one subcategory, along with the activity
 * lifecycle glue that drives it. The lifecycle part starts a process-wide BA runtime once, waits
 * for the first layout, and then raises the "globals", "activity_create" and "activity_resume"
 * events, which reach the static subs below. _activity_create reads the page id and colour flag
 * from two files in the internal directory. It queries the prayer rows, draws a notched content
 * panel with header decorations, and joins each row's fields into one colour-tokenised string
 * inside a scrolling label. Every static sub reaches its views through mostCurrent, so they only
 * work while an instance is current.
 */
package daldarex.tebyan.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Lifecycle callbacks are mostly forwarded to processBA as hooks or named events, so the static
 * subs further down never see the Android callbacks directly.
 */
public class act_ayehsubmatn extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Any static sub that runs while this is
	 * null would fail on its first mostCurrent dereference.
	 */
	public static act_ayehsubmatn mostCurrent;
	/**
	 * Flips to true once WaitForLayout has run the setup, so later polls stop. onCreate resets it
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. In onCreate it
	 * also decides whether processBA must be built.
	 */
	static boolean isFirst = true;
    /**
     * Never read or written in the code shown here.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the first onCreate and shared by every later instance, so its
	 * state outlives any single activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate uses it to
     * finish that older copy so that two instances are not live at once.
     */
    public static WeakReference<Activity> previousOne;
		
    public static Class<?> getObject() {
		return act_ayehsubmatn.class;
	}
    /**
     * Caches whether an activity_keypress sub exists. Null means not yet checked, and the lookup
     * runs on the first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// The BA is created only on the very first create in the process. Later creates reuse
			// it, which is why the else branch handles the leftover instance instead.
			processBA = new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.act_ayehsubmatn");
            processBA.loadHtSubs(this.getClass());
			
			// Records the display density in BALayout once, for the same first-create case only.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// A previous instance that is still alive, and is not this one, is finished here.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_ayehsubmatn).");
				p.finish();
			}
		}
        // Hooks run before the window feature is requested, so a hook can still act before any
        // content exists.
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	// Android requires requestFeature before content is set, so this must stay ahead of
        	// setContentView below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		mostCurrent = this;
		// Clears the shared pointer to the activity-level BA until afterFirstLayout builds a new
		// one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout for this instance is allowed to run its setup.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper. When the helper returns true, it is also
        // posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a real size, then runs afterFirstLayout once. Views in
	 * _activity_create are placed with percentages of that size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if setup already ran, or if the activity paused and mostCurrent was cleared in
			// the meantime.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is reposted
			// every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so later child additions are
			// sized against a fixed parent.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited, and in that case the
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", "daldarex.tebyan.net.act_ayehsubmatn");
        
        // Publishes the new activity BA to the shared process BA through a weak reference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View id numbering restarts for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first create and CREATE on every create,
        // then the activity wrapper is reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.act_ayehsubmatn", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals are set up first, then _globals creates _lb_matn and
        // the other instance views, and only after that can activity_create use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_ayehsubmatn) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so every later create reports false.
		isFirst = false;
		// activity_create may have started another activity, and in that case the resume steps
		// below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_ayehsubmatn) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so that the menu is
        // rebuilt from any menu items activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first addMenuItem call, so it stays null when no items are
        // ever added.
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }	
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is printed and then ignored.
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
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // When the item is marked addToBar, setShowAsAction is called by
				        // reflection so the item can sit in the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item's click raises "<eventname>_click", with the event name lowercased using
            // the runtime's locale.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed. Every other id goes
    // to the default handling.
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
    // Always returns true, so the menu is shown after the hook has had a chance to change it.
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
       // The event is raised only when a handler sub exists, and hasFocus is passed as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender, and the click is always reported as
			// handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	 Object[] o;
	 // Only the first permission and its result are reported. A grant code of 0 becomes true. An
	 // empty array yields ("", false).
	 if (permissions.length > 0)
	     o = new Object[] {permissions[0], (grantResults[0] == 0)};
	 else
		 o = new Object[] {"", false};
     // The event is raised through the cross-thread path instead of a direct call.
     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, 
         o);
      }
	/**
	 * Runs the activity_keypress sub, either straight away or later from a posted message. kc
	 * holds the key code for the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
			}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the sub consumes the key. A false result on the back key
			// finishes the activity, and any other key with false falls through.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		// The sub's existence is looked up only once, and the answer is cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			 // On API 18 and above, the back key is handled in a posted message and true is
			 // returned at once. Finishing then happens after this call returns, if runDirectly
			 // decides so.
			 if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key is checked synchronously, and it goes to the superclass only when
				// the sub returns false.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result from activity_keyup consumes the key, just as
			// activity_keypress does.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so that later getIntent calls see it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before the first layout finished has no wrapper yet, so nothing below
        // runs.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (act_ayehsubmatn) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event receives true when the activity is finishing, which means closed by the
        // user.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// Dropping the reference stops a later onCreate from finishing an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
}
	@Override 
 	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume and
        	// its hook have returned.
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
			// The message is skipped if another instance became current, or if this one paused,
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_ayehsubmatn) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, and then the hook gets the request and result codes,
		// but not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
		try {
		    // main.initializeProcessGlobals is called by reflection, with the class name built
		    // from the application's package name.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
		            .invoke(null, (Object[]) null);
        } catch (Exception e) {
			// Any reflection failure is rethrown unchecked, which stops the setup in
			// afterFirstLayout.
			throw new RuntimeException(e);
		}
}
/**
 * Text size base set in _activity_create. The header label uses it divided by 1.6, and the side
 * label uses it divided by 1.4.
 */
public static float _size1 = 0f;
public static String _fontname = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Justification helper used only by _qk_just.
 */
public ir.SolleRen.Justify.teameightjustify _team = null;
public anywheresoftware.b4a.objects.Timer _timerjustify = null;
/**
 * Points at the same label as _lb_matn after _activity_create, so that _qk_just justifies the
 * prayer text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbjust = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_matn = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public daldarex.tebyan.net.main _main = null;
public daldarex.tebyan.net.act_soalsub _act_soalsub = null;
public daldarex.tebyan.net.themes _themes = null;
public daldarex.tebyan.net.act_ayeh _act_ayeh = null;
public daldarex.tebyan.net.actkhotbe _actkhotbe = null;
public daldarex.tebyan.net.acthadith _acthadith = null;
public daldarex.tebyan.net.actkhotbeshow _actkhotbeshow = null;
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

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _topheader = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pagelogo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pageicon = null;
String _pageid = "";
String _pagecolor = "";
anywheresoftware.b4a.objects.LabelWrapper _lblcontent = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _pth = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_navarr = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur2 = null;
String _md = "";
long _top = 0L;
long _left = 0L;
long _right = 0L;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cs = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgleft = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgrigh = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsharh = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img_bgr = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnavar = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _csrml = null;
int _n = 0;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _out = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichStringFormatter _sb = null;
String _s = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
// 4% of the width divided by the layout scale. For example, a 1080 px wide screen with scale 3
// gives 43.2 / 3 = 14.4.
_size1 = (float) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (4),mostCurrent.activityBA)/(double)act_ayehsubmatn.mostCurrent.__c.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
_fontname = mostCurrent._main._iransansfont2;
mostCurrent._activity.setColor((int) (0xfff3f3f3));
_topheader = new anywheresoftware.b4a.objects.ImageViewWrapper();
_topheader.Initialize(mostCurrent.activityBA,"TopHeadder");
// The header is full width, and its height is 1.78 times that width. At 1080 px that is (int)
// 1922.4 = 1922 px.
mostCurrent._activity.AddView((android.view.View)(_topheader.getObject()),(int) (0),(int) (0),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA)*1.78));
_topheader.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"heder ir safe ha.png",_topheader.getWidth(),_topheader.getHeight()).getObject()));
_topheader.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
_pagelogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pagelogo.Initialize(mostCurrent.activityBA,"Page_Logo");
mostCurrent._activity.AddView((android.view.View)(_pagelogo.getObject()),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (43.2),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (11.5),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (13.5),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (13.5),mostCurrent.activityBA));
_pagelogo.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"ic_fa_adeye.png",_pagelogo.getWidth(),_pagelogo.getHeight()).getObject()));
_pagelogo.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
_pageicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pageicon.Initialize(mostCurrent.activityBA,"Page_Icon");
mostCurrent._activity.AddView((android.view.View)(_pageicon.getObject()),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (42.1),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10.8),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (15),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (15),mostCurrent.activityBA));
_pageicon.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
// The page id and colour flag are read as text from two files in the internal directory. Both
// files must exist, or ReadString fails.
_pageid = mostCurrent.__c.File.ReadString(mostCurrent.__c.File.getDirInternal(),"id");
_pagecolor = mostCurrent.__c.File.ReadString(mostCurrent.__c.File.getDirInternal(),"color");
// Selects every prayer row of the subcategory ordered by part into main's shared cursor, which the
// loop below reads.
mostCurrent._main._cur_list.setObject((android.database.Cursor)(mostCurrent._main._sql.ExecQuery("Select * from prayer where idprayersubcategory ="+_pageid+" order by part")));
_lblcontent = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcontent.Initialize(mostCurrent.activityBA,"");
// The content panel starts at 35% of the width from the top and runs down to 40% of the width
// above the screen bottom.
mostCurrent._activity.AddView((android.view.View)(_lblcontent.getObject()),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (35),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (act_ayehsubmatn.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (40),mostCurrent.activityBA))));
_pth = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas draws onto the content label, so the clipped fill becomes that label's background.
_cs.Initialize((android.view.View)(_lblcontent.getObject()));
// outline of the content area with a notch cut out of its top-left corner
_pth.Initialize(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (8.5),mostCurrent.activityBA),(float) (0));
_pth.LineTo(_lblcontent.getWidth(),(float) (0));
_pth.LineTo(_lblcontent.getWidth(),_lblcontent.getHeight());
_pth.LineTo(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (0),mostCurrent.activityBA),_lblcontent.getHeight());
// The notch depth is half of (17% of width / 1.369). At 1080 px that is 183.6 / 1.369 ≈ 134.1,
// halved to about 67 px, with its inner edge at 8.5% of width (91.8 px).
_pth.LineTo((float) (0),(float) ((act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (17),mostCurrent.activityBA)/(double)1.369)/(double)2));
_pth.LineTo(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (8.5),mostCurrent.activityBA),(float) ((act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (17),mostCurrent.activityBA)/(double)1.369)/(double)2));
_pth.LineTo(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (8.5),mostCurrent.activityBA),(float) (0));
_cs.ClipPath((android.graphics.Path)(_pth.getObject()));
// Only the area inside the path is painted. The cut corner stays the activity's background colour.
_cs.DrawColor((int) (0xffd7d7d7));
_img_navarr = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_navarr.Initialize(mostCurrent.activityBA,"Img_NavarFarsi");
// The image is placed right of the notch. Its height is 5% + 2% of width = 7% of width, and its
// width is 8.85 times that. At 1080 px that gives 75.6 px by about 669 px.
mostCurrent._activity.AddView((android.view.View)(_img_navarr.getObject()),(int)(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (8.5),mostCurrent.activityBA)+_lblcontent.getLeft()),_lblcontent.getTop(),(int) ((8.85)*(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)/(double)2+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA))),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)/(double)2+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_img_navarr.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page3-katibe.png",_img_navarr.getWidth(),_img_navarr.getHeight()).getObject()));
_img_navarr.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
// Rewinds main's cursor to its first row.
mostCurrent._main._cur_list.setPosition((int) (0));
_cur2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur2.setObject((android.database.Cursor)(mostCurrent._main._sql.ExecQuery("Select * from prayersubcategory where idprayersubcategory ="+_pageid)));
_cur2.setPosition((int) (0));
// The subcategory title comes from the first row of the second query. If no row matches, reading
// it fails.
_md = _cur2.GetString("prayersubcategory");
_top = _lblcontent.getTop();
_left = act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA);
_right = act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (90),mostCurrent.activityBA);
_cs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_imgleft = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgrigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgleft.Initialize(mostCurrent.activityBA,"Img_TopLeft");
// Both corner images sit at the content top minus 3% of width (minus 5% plus 2%). Their height is
// 10% of width / 1.392.
mostCurrent._activity.AddView((android.view.View)(_imgleft.getObject()),(int) (_left+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_top-(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA))/(double)2+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)/(double)1.392));
_imgrigh.Initialize(mostCurrent.activityBA,"Img_TopRight");
mostCurrent._activity.AddView((android.view.View)(_imgrigh.getObject()),(int) (_right-act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_top-(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA))/(double)2+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)/(double)1.392));
_lblsharh = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsharh.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_lblsharh.getObject()),(int) (_getright((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_imgleft.getObject())))-act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (_top-(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA))/(double)2+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_md.length()*(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (1.4),mostCurrent.activityBA))),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)/(double)1.392));
_lblsharh.setText((Object)(_cur2.GetString("prayersubcategory")));
_lblsharh.setTextSize((float) (_size1/(double)1.6));
_lblsharh.setGravity(act_ayehsubmatn.mostCurrent.__c.Bit.Or(act_ayehsubmatn.mostCurrent.__c.Gravity.CENTER_HORIZONTAL,act_ayehsubmatn.mostCurrent.__c.Gravity.CENTER_VERTICAL));
_lblsharh.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_cs.Initialize((android.view.View)(_lblsharh.getObject()));
// The width is set to the measured pixel width of the trimmed title plus 3% of width, so the
// coloured box fits the text.
_lblsharh.setWidth((int) ((long) _cs.MeasureStringWidth(_lblsharh.getText().trim(),_lblsharh.getTypeface(),_lblsharh.getTextSize())+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (3),mostCurrent.activityBA)));
// The label is laid out right to left. Its right edge overlaps the right image by 1% of width, and
// the left image is then moved to overlap the label's left edge by 1% of width.
_lblsharh.setLeft((int) (_imgrigh.getLeft()-_lblsharh.getWidth()+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_imgleft.setLeft((int) (_lblsharh.getLeft()-_imgleft.getWidth()+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA)));
// A colour file holding "0" selects the first image pair and box colour. Any other content selects
// the second pair.
if (_pagecolor.equals(BA.NumberToString(0))) { 
_imgleft.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page2-3-l.png",_imgleft.getWidth(),_imgleft.getHeight()).getObject()));
// Both right-side images are sampled at the left image's size, which has the same dimensions.
_imgrigh.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page2-3-R.png",_imgleft.getWidth(),_imgleft.getHeight()).getObject()));
_lblsharh.setColor((int) (0xff9e0b0f));
_lblsharh.setTextColor(act_ayehsubmatn.mostCurrent.__c.Colors.White);
 }else {
_imgleft.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page2-3-X.png",_imgleft.getWidth(),_imgleft.getHeight()).getObject()));
_imgrigh.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page2-3-Y.png",_imgleft.getWidth(),_imgleft.getHeight()).getObject()));
_lblsharh.setColor((int) (0xffd1b047));
_lblsharh.setTextColor(act_ayehsubmatn.mostCurrent.__c.Colors.White);
 };
_imgleft.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
_imgrigh.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
_lblnavar = new anywheresoftware.b4a.objects.LabelWrapper();
_img_bgr = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_bgr.Initialize(mostCurrent.activityBA,"");
// The corner image is 17% of width wide. Its height, 17% / 1.369, is twice the notch depth drawn
// above, so the notch covers its top half.
mostCurrent._activity.AddView((android.view.View)(_img_bgr.getObject()),_lblcontent.getLeft(),_lblcontent.getTop(),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (17),mostCurrent.activityBA),(int) ((act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (17),mostCurrent.activityBA))/(double)1.369));
if (_pagecolor.equals(BA.NumberToString(0))) { 
_img_bgr.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page3-R.png",_img_bgr.getWidth(),_img_bgr.getHeight()).getObject()));
 }else {
_img_bgr.SetBackgroundImage((android.graphics.Bitmap)(act_ayehsubmatn.mostCurrent.__c.LoadBitmapSample(act_ayehsubmatn.mostCurrent.__c.File.getDirAssets(),"page3-Y.png",_img_bgr.getWidth(),_img_bgr.getHeight()).getObject()));
 };
_img_bgr.setGravity(act_ayehsubmatn.mostCurrent.__c.Gravity.FILL);
_lblnavar.Initialize(mostCurrent.activityBA,"");
// This wide label starts 40% of width left of the screen. Its 100% width puts its centre at 10% of
// width, and it sits 43% of width below the corner image.
mostCurrent._activity.AddView((android.view.View)(_lblnavar.getObject()),(int) (-(act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (40),mostCurrent.activityBA))),(int) (_getbottom((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img_bgr.getObject())))+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (43),mostCurrent.activityBA)),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (100),mostCurrent.activityBA),act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA));
// The fixed prefix is joined to the subcategory title. The cursor is closed right after, and
// nothing below reads it again.
_lblnavar.setText((Object)("عنوان : "+_cur2.GetString("prayersubcategory")));
_cur2.Close();
_lblnavar.setTextSize((float) (_size1/(double)1.4));
_lblnavar.setGravity(act_ayehsubmatn.mostCurrent.__c.Bit.Or(act_ayehsubmatn.mostCurrent.__c.Gravity.RIGHT,act_ayehsubmatn.mostCurrent.__c.Gravity.TOP));
_lblnavar.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_lblnavar.setTextColor((int) (0xffa3a2a2));
// The label is turned a quarter turn in its plane around its centre, so the wide strip becomes a
// vertical caption.
_setrotationy((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblnavar.getObject())),(float) (-90));
_csrml = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_csrml.Initialize(mostCurrent.activityBA,(int) (500));
// The scroller starts below the corner image, is inset 10% of width on each side, and ends 1% of
// width above the content bottom.
mostCurrent._activity.AddView((android.view.View)(_csrml.getObject()),(int) (_lblcontent.getLeft()+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)),_getbottom((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img_bgr.getObject()))),(int) (_lblcontent.getWidth()-act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (_lblcontent.getHeight()-_img_bgr.getHeight()-act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._themes._disablescroolbar(mostCurrent.activityBA,_csrml);
mostCurrent._lb_matn.Initialize(mostCurrent.activityBA,"Lb_Matn");
_csrml.getPanel().AddView((android.view.View)(mostCurrent._lb_matn.getObject()),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_csrml.getWidth()-act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_out = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
new anywheresoftware.b4a.agraham.richstring.RichStringBuilder();
_sb = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichStringFormatter();
_s = "";
// each row adds its comment, verse, translation and closing comment, wrapped in colour tokens
{
final int step50 = 1;
// The limit is rowCount minus 1. With zero rows the limit is -1, the loop never runs, and the text
// stays empty.
final int limit50 = (int) (mostCurrent._main._cur_list.getRowCount()-1);
 for (_n = (int) (0); (step50 > 0 && _n <= limit50) || (step50 < 0 && _n >= limit50); _n = ((int)(0 + _n + step50))) {
mostCurrent._main._cur_list.setPosition(_n);
// Each field is wrapped in a pair of its token, followed by a newline, so the formatter can colour
// it.
_s = _s+"{Blue}"+mostCurrent._main._cur_list.GetString("comment")+"{Blue}\n"+"{Red}"+mostCurrent._main._cur_list.GetString("ayeh")+"{Red}\n"+"{YEL}"+mostCurrent._main._cur_list.GetString("translate")+"{YEL}\n"+"{Red}"+mostCurrent._main._cur_list.GetString("endcomment")+"{Red}\n";
 }
};
// Joining a null column value in Java produces the text "null", and this removes it.
_s = _s.replace("null","");
_out.Initialize(_s);
// Each token is registered with code 1 and an ARGB colour as its parameter, and Format applies
// them to the text between token pairs.
_sb.Initialize("{sample}");
_sb.AddToken("{Blue}",1,BA.NumberToString((int) (0xff005b7f)));
_sb.AddToken("{Red}",1,BA.NumberToString(act_ayehsubmatn.mostCurrent.__c.Colors.Black));
_sb.AddToken("{YEL}",1,BA.NumberToString((int) (0xff827b00)));
_out = _sb.Format(_out.getObject());
mostCurrent._lb_matn.setText((Object)(_out.getObject()));
// The justify alias is set here so that _qk_just works on the same label.
mostCurrent._lbjust = mostCurrent._lb_matn;
mostCurrent._lb_matn.setTextSize((float) (14));
mostCurrent._lb_matn.setGravity(act_ayehsubmatn.mostCurrent.__c.Bit.Or(act_ayehsubmatn.mostCurrent.__c.Gravity.RIGHT,act_ayehsubmatn.mostCurrent.__c.Gravity.TOP));
mostCurrent._lb_matn.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._lb_matn.setTextColor((int) (0xff333333));
_su = new anywheresoftware.b4a.objects.StringUtils();
// The label's height is set to the measured height of all wrapped lines at its current width and
// typeface.
mostCurrent._lb_matn.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb_matn.getObject()),mostCurrent._lb_matn.getText())));
// The panel is made 10% of width taller than the text, leaving space at the bottom of the scroll.
_csrml.getPanel().setHeight((int) (mostCurrent._lb_matn.getHeight()+act_ayehsubmatn.mostCurrent.__c.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_btnshare = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnshare.Initialize(mostCurrent.activityBA,"btnShare");
_btnshare.setBackground((android.graphics.drawable.Drawable)(mostCurrent._themes._setbtnstate(mostCurrent.activityBA,"share_text_hover.png","share_text.png").getObject()));
// A 45 dip square button, 30 dip from the left and 74 dip above the bottom edge.
mostCurrent._activity.AddView((android.view.View)(_btnshare.getObject()),act_ayehsubmatn.mostCurrent.__c.DipToCurrent((int) (30)),(int) (act_ayehsubmatn.mostCurrent.__c.PerYToCurrent((float) (100),mostCurrent.activityBA)-act_ayehsubmatn.mostCurrent.__c.DipToCurrent((int) (74))),act_ayehsubmatn.mostCurrent.__c.DipToCurrent((int) (45)),act_ayehsubmatn.mostCurrent.__c.DipToCurrent((int) (45)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnshare_click() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
_arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
// Opens a share chooser with the label's text plus a fixed attribution footer. Formatting is not
// kept, because getText is joined into a plain String.
act_ayehsubmatn.mostCurrent.__c.StartActivity(mostCurrent.activityBA,_arialib.ShareText(mostCurrent._lb_matn.getText()+"\n........\n"+"برگرفته از برنامه اندرویدی فاطمیه"+"\n"+"https://cafebazaar.ir/app/daldarex.tebyan.net/?l=fa","اشتراک با: "));
return "";
}
public static int  _getbottom(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Bottom edge in the parent's coordinates, which is top plus height.
return (int) (_view.getTop()+_view.getHeight());
}
public static int  _getright(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
// Right edge in the parent's coordinates, which is left plus width.
return (int) (_view.getLeft()+_view.getWidth());
}
/**
 * Runs through the "globals" event before activity_create, and gives each instance fresh view
 * objects.
 */
public static String  _globals() throws Exception{
_size1 = 0f;
_fontname = "";
mostCurrent._team = new ir.SolleRen.Justify.teameightjustify();
mostCurrent._timerjustify = new anywheresoftware.b4a.objects.Timer();
mostCurrent._lbjust = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lb_matn = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _qk_just() throws Exception{
String _tt = "";
anywheresoftware.b4a.keywords.Common.Log("dsf");
// The helper is initialised on every call, then the label text is replaced with the helper's
// justified version of it.
mostCurrent._team._initialize(processBA);
_tt = mostCurrent._lbjust.getText();
mostCurrent._lbjust.setText((Object)(mostCurrent._team._justifywithkashida((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbjust.getObject())),_tt,anywheresoftware.b4a.keywords.Common.False,(float) (0.4),anywheresoftware.b4a.keywords.Common.True)));
return "";
}
public static String  _setrotationy(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _rotation) throws Exception{
anywheresoftware.b4j.object.JavaObject _mj = null;
_mj = new anywheresoftware.b4j.object.JavaObject();
_mj.setObject((Object)(_v.getObject()));
// setRotation is called on the view by reflection, so the value in degrees is an in-plane rotation
// and not one around the Y axis.
_mj.RunMethod("setRotation",new Object[]{(Object)(_rotation)});
return "";
}
public static String  _timerjustify_tick() throws Exception{
// The timer is disabled before justifying, so each enable of the timer runs the justification only
// once.
mostCurrent._timerjustify.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_qk_just();
return "";
}
}
