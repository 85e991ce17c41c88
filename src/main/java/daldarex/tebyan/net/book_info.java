/*
 * Shows the details of one book as an Android screen driven by the B4A runtime: it reads the
 * book's fields from the books module's _bookinfo map and lays out a cover image, title, author, a
 * download link and a scrollable list of labelled details. The Activity lifecycle methods forward
 * to a static process-wide BA, which raises named events such as activity_create, activity_resume
 * and activity_pause into the static underscore-prefixed subs below. Those subs reach the live
 * screen through the static mostCurrent field, which is set in onCreate and onResume and cleared
 * in onPause. Creation has two stages: onCreate installs an empty BALayout, then WaitForLayout
 * polls until it has a real size before afterFirstLayout resets globals and raises
 * activity_create.
 */
package daldarex.tebyan.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class book_info extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground, or null between onPause and the next onCreate or
	 * onResume; the static event subs below reach views and other modules through it.
	 */
	public static book_info mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, and reset in each onCreate so the new
	 * layout is measured again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has run once in this process; it decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it so that only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

			
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// Built only on the first create; later instances reuse the static processBA, so the
			// subs registered by loadHtSubs stay bound across activity recreation.
			processBA = new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", "daldarex.tebyan.net.book_info");
			processBA.loadHtSubs(this.getClass());
	        // Stores the screen density for BALayout's scaling; for example, 2.0 on a screen where
	        // 1dip is 2 pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (book_info).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// includeTitle is false, so the no-title feature is requested; Android accepts
		// requestFeature only before the setContentView call below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Stays cleared until afterFirstLayout builds the new activity-level BA, so the one bound
        // to an earlier instance is not used.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled here only when startFromActivity returns true; the 5 ms
        // delay lets the first layout pass run.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then copies its measured height and
	 * width into the layout params as fixed values and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier run already finished or the screen was paused before layout.
			if (afterFirstLayout || mostCurrent == null)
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
	/**
	 * Second stage of creation: binds a new activity-level BA to the measured layout, resets
	 * globals and raises activity_create and then activity_resume. Because activityBA was still
	 * null during onResume, no ResumeMessage was posted, so resume is raised here only once.
	 */
	private void afterFirstLayout() {
        // Returns if a newer instance replaced this one while layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", "daldarex.tebyan.net.book_info");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views that activity_create adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity through SHELL and CREATE
        // events, and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "daldarex.tebyan.net.book_info", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main before this module's globals, and both before
        // activity_create, whose code initializes the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (book_info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received the true value.
		isFirst = false;
		// Checked again because activity_create runs app code, during which this instance can stop
		// being mostCurrent (onPause sets it to null).
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (book_info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on SDK 11 and later, so menu
        // items added during activity_create appear when the menu is rebuilt.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    /**
     * Collects items in order; they become real menu entries only when onCreateOptionsMenu next
     * runs.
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
             // The action bar home button is enabled by reflection only when a home-click sub
             // exists; a reflection failure is only logged.
             if (processBA.subExists("activity_actionbarhomeclick")) {
                 Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                     getClass().getMethod("getActionBar").invoke(this), true);
             }
         } catch (Exception e) {
			e.printStackTrace(); 
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// If no items were added, no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked to show on the action bar; this step is
                    // skipped before SDK 11.
                    if (mi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale, so a click raises the
			// lower-case name followed by _click.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // This one item id becomes the activity_actionbarhomeclick event; any other id goes to the
     // platform handling, because entries built in onCreateOptionsMenu report clicks through their
     // own listeners.
     if (item.getItemId() == 16908332) {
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
       // The focus event is raised only when a sub exists to receive it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event with the item title as sender, and reports every click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return book_info.class;
	}
    /**
     * Lazily cached results of subExists, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Keys reach activity_keypress only when that sub exists; otherwise the platform handles
		// them.
		if (onKeySubExist) {
			// On SDK 18 and later the back key is handled later on the main handler and reported
			// as consumed at once. Other keys, and back on older SDKs, are handled synchronously,
			// and they reach super only when runDirectly returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either at once through runDirectly or later
	 * through run when posted with kc set.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on the back key finishes the activity
			// and still returns true; false on any other key returns false. For example, back with
			// a handler that returns false leads to finish() and true.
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as keypress: a null or true result from activity_keyup consumes the key,
			// and only false lets super handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran; no pause events
        // are raised in that case.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true when the activity is being finished, false when it is
        // only moving to the background.
        BA.LogInfo("** Activity (book_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static subs have no live instance until onResume or onCreate sets
        // mostCurrent again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised directly, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly; when it runs, it raises activity_resume only if that instance is
     * still mostCurrent, so a pause or a newer instance in between drops the event.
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
            BA.LogInfo("** Activity (book_info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         // The result goes to the runtime first and then to the hook; only requestCode and
         // resultCode are passed to the hook.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces this module's view wrappers
		// with new ones.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission of the request is reported, and a grant result of 0 counts as
        // granted. An empty request reports an empty name and false. For example, {CAMERA} with
        // {0} raises activity_permissionresult with CAMERA and true.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == 0};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    public static void initializeProcessGlobals() {
        try {
            // Finds the main class of the application package by reflection and runs its
            // initializeProcessGlobals; any failure, including a missing class, is rethrown as an
            // unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _conver = null;
	public anywheresoftware.b4a.objects.LabelWrapper _write = null;
	public anywheresoftware.b4a.objects.LabelWrapper _title = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
	public anywheresoftware.b4a.objects.collections.Map _result = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
	/**
	 * Running y position for the next scroll-view row and, once the rows are placed, the inner
	 * panel's total height; it is static, so _activity_create and _addsvrow share it.
	 */
	public static int _svheight = 0;
	/**
	 * Base text size for _addsvrow, which divides it by 1.5.
	 */
	public static float _size1 = 0f;
	public anywheresoftware.b4a.objects.ImageViewWrapper _img_navarfarsi = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lb_matnback = null;
	public static String _pdflink = "";
	/**
	 * References to the app's other modules; this screen uses _themes, _main for its font, and
	 * _books, whose _bookinfo map holds the selected book.
	 */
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
	 * Builds the whole screen in code from _books._bookinfo. Later views are placed relative to
	 * earlier ones through _getbottom, so the order of AddView calls matters: each position reads
	 * the top and height set by an earlier AddView.
	 */
	public static String  _activity_create(boolean _firsttime) throws Exception{
Picasso _pc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldownload = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im_dl = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _katibe = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
int _svwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.LabelWrapper _key = null;
anywheresoftware.b4a.objects.LabelWrapper _value = null;
anywheresoftware.b4a.objects.StringUtils _sc = null;
int _lheight = 0;
mostCurrent._themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"books.png");
mostCurrent._conver.Initialize(mostCurrent.activityBA,"");
mostCurrent._conver.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The cover spans 63% to 93% of the width and starts 20% down the height, 21% tall; on a 1000×2000
// px screen that gives x 630, y 400 and a size of 300×420 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._conver.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(63f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(21f,mostCurrent.activityBA));
_pc = new Picasso();
_pc.Initialize(processBA);
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
// Picasso loads the Image URL into the cover and shows the asset placeholder until the load
// completes; Fit scales the image to the view.
_pc.LoadUrl(BA.ObjectToString(mostCurrent._books._bookinfo.Get((Object)("Image")))).PlaceholderDrawable(_b.getObject()).Fit().IntoImageView((android.widget.ImageView)(mostCurrent._conver.getObject()));
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._title.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(20f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(56f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(57));
mostCurrent._title.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._title.setTextSize((float) (19));
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._title.setText(mostCurrent._books._bookinfo.Get((Object)("Title")));
mostCurrent._write.Initialize(mostCurrent.activityBA,"");
mostCurrent._write.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
mostCurrent._write.setTextSize((float) (11));
mostCurrent._write.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Author is optional: without it, the author label stays empty but is still added below the title.
if (mostCurrent._books._bookinfo.Get((Object)("Author"))!= null) { 
mostCurrent._write.setText(mostCurrent._books._bookinfo.Get((Object)("Author")));
 };
// Placed 5dip below the title's bottom; with the title at y 400 and 57dip tall at density 2.0, the
// author label starts at 400+114+10 = 524.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._write.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA),_getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._title.getObject())))+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.PerXToCurrent(56f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(3f,mostCurrent.activityBA));
_lbldownload = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldownload.Initialize(mostCurrent.activityBA,"lbldownload");
_lbldownload.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_lbldownload.setTextSize((float) (12));
_lbldownload.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lbldownload.setText((Object)("دانلود"));
// The download label ends 3% of the height above the cover's bottom; with the cover ending at 820
// on a 2000 px tall screen, it starts at 760.
mostCurrent._activity.AddView((android.view.View)(_lbldownload.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA),_getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._conver.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent(3f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(54f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_im_dl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im_dl.Initialize(mostCurrent.activityBA,"im_dl");
_im_dl.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download-btn.png").getObject()));
_im_dl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is square, 8% of the width per side, and its left edge is 16% of the width before the
// label's right edge; with the label spanning 50 to 590 on a 1000 px wide screen, the icon sits at
// x 430, y 820-80 = 740.
mostCurrent._activity.AddView((android.view.View)(_im_dl.getObject()),(int) (_lbldownload.getLeft()+_lbldownload.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(16f,mostCurrent.activityBA)),(int) (_getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._conver.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent(4f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(8f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(8f,mostCurrent.activityBA));
mostCurrent._lb_matnback.Initialize(mostCurrent.activityBA,"");
// The background starts 2% of the height below the cover and spans 85% of the width; its height is
// the screen height minus 40% of the width, for example 2000-400 = 1600 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_matnback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(5f,mostCurrent.activityBA),(int) (_getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._conver.getObject())))+anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent(85f,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40f,mostCurrent.activityBA)));
// Fill the background label, leaving out the top-left corner behind the badge image
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._lb_matnback.getObject()));
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_p.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8.5f,mostCurrent.activityBA),0f);
_p.LineTo((float) (mostCurrent._lb_matnback.getWidth()),0f);
_p.LineTo((float) (mostCurrent._lb_matnback.getWidth()),(float) (mostCurrent._lb_matnback.getHeight()));
_p.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent(0f,mostCurrent.activityBA),(float) (mostCurrent._lb_matnback.getHeight()));
// The notch is 8.5% of the width across and half the badge height down: on a 1000 px wide screen
// that is 170/1.369/2 ≈ 62 px, while the badge is 170 by about 124 px.
_p.LineTo((float) (0),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(17f,mostCurrent.activityBA)/(double)1.369/(double)2));
_p.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8.5f,mostCurrent.activityBA),(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(17f,mostCurrent.activityBA)/(double)1.369/(double)2));
_p.LineTo(anywheresoftware.b4a.keywords.Common.PerXToCurrent(8.5f,mostCurrent.activityBA),(float) (0));
// Clipping to the path before DrawColor limits the grey fill to the polygon, so the notch stays
// unpainted.
_cv.ClipPath((android.graphics.Path)(_p.getObject()));
_cv.DrawColor((int) (0xffd7d7d7));
mostCurrent._img_navarfarsi.Initialize(mostCurrent.activityBA,"Img_NavarFarsi");
// The strip starts where the notch ends and shares the background's top. Its height is half of 10%
// plus 2% of the width, and its width is 8.85 times that; on a 1000 px wide screen that is 70 px
// high and 619 px wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_navarfarsi.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(8.5f,mostCurrent.activityBA)+mostCurrent._lb_matnback.getLeft()),mostCurrent._lb_matnback.getTop(),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA))*8.85),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA)/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA)));
// LoadBitmapSample receives the view's own width and height, so the asset is decoded near that
// size.
mostCurrent._img_navarfarsi.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page3-katibe.png",mostCurrent._img_navarfarsi.getWidth(),mostCurrent._img_navarfarsi.getHeight()).getObject()));
mostCurrent._img_navarfarsi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_katibe = new anywheresoftware.b4a.objects.ImageViewWrapper();
_katibe.Initialize(mostCurrent.activityBA,"");
// The badge sits at the background's top-left corner, 17% of the width wide and that width divided
// by 1.369 high.
mostCurrent._activity.AddView((android.view.View)(_katibe.getObject()),mostCurrent._lb_matnback.getLeft(),mostCurrent._lb_matnback.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(17f,mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(17f,mostCurrent.activityBA)/(double)1.369));
if (("").equals(BA.NumberToString(0))) { 
_katibe.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page3-R.png",_katibe.getWidth(),_katibe.getHeight()).getObject()));
 }else {
_katibe.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page3-Y.png",_katibe.getWidth(),_katibe.getHeight()).getObject()));
 };
_katibe.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Four detail rows come from the Names, Publisher, Subjects and Language fields of _bookinfo, each
// under a display label; they are read back by index in the loop below.
_info = new anywheresoftware.b4a.objects.collections.Map();
_info.Initialize();
_info.Put((Object)("پدیدآورندگان"),mostCurrent._books._bookinfo.Get((Object)("Names")));
_info.Put((Object)("وضعیت نشر"),mostCurrent._books._bookinfo.Get((Object)("Publisher")));
_info.Put((Object)("موضوعات"),mostCurrent._books._bookinfo.Get((Object)("Subjects")));
_info.Put((Object)("زبان"),mostCurrent._books._bookinfo.Get((Object)("Language")));
_svwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent(85f,mostCurrent.activityBA);
// 900 is only the initial height of the inner panel; after the loop it is replaced by the sum of
// the row heights.
mostCurrent._scrollview1.Initialize(mostCurrent.activityBA,900);
// The scroll view starts 4% of the height below the strip and is 70% of the height tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(7f,mostCurrent.activityBA),(int) (_getbottom((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View)(mostCurrent._img_navarfarsi.getObject())))+anywheresoftware.b4a.keywords.Common.PerYToCurrent(4f,mostCurrent.activityBA)),_svwidth,anywheresoftware.b4a.keywords.Common.PerYToCurrent(70f,mostCurrent.activityBA));
_svheight = 0;
{
final int step48 = 1;
final int limit48 = (int) (_info.getSize()-1);
// Loops over indexes 0 to size-1, which is 0 to 3 for the four entries; an empty map gives a limit
// of -1, so no rows are added.
for (int _i = (int) (0); (step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48); _i = ((int)(0 + _i + step48))) {
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"");
_key = new anywheresoftware.b4a.objects.LabelWrapper();
_key.Initialize(mostCurrent.activityBA,"");
_key.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_key.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_key.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_key.setText(_info.GetKeyAt(_i));
_key.setTextSize((float) (13));
// The key label takes 25% of the row starting at 70% of the width, and the value takes the left
// 70%; 20 px is only a starting height.
_p2.AddView((android.view.View)(_key.getObject()),(int) (_svwidth*0.7),(int) (0),(int) (_svwidth*0.25),(int) (20));
_value = new anywheresoftware.b4a.objects.LabelWrapper();
_value.Initialize(mostCurrent.activityBA,"");
_value.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_value.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The value is passed through the themes helpers _removech and then _removecama before it is shown
// and measured.
_value.setText((Object)(mostCurrent._themes._removech(mostCurrent.activityBA,BA.ObjectToString(_info.GetValueAt(_i)))));
_value.setText((Object)(mostCurrent._themes._removecama(mostCurrent.activityBA,_value.getText())));
_value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_value.setTextSize((float) (13));
_p2.AddView((android.view.View)(_value.getObject()),(int) (0),(int) (0),(int) (_svwidth*0.7),(int) (20));
_sc = new anywheresoftware.b4a.objects.StringUtils();
_lheight = 0;
// Row height is the measured height of the wrapped value text plus 9dip; both labels get this
// height, so the key lines up with a multi-line value.
_lheight = (int) (_sc.MeasureMultilineTextHeight((android.widget.TextView)(_value.getObject()),_value.getText()));
_lheight = (int) (_lheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)));
_value.setHeight(_lheight);
_key.setHeight(_lheight);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_p2.getObject()),(int) (0),_svheight,_svwidth,_lheight);
// Rows stack on top of each other: heights 40, 60, 40 and 50 place rows at y 0, 40, 100 and 140
// and leave _svheight at 190.
_svheight = (int) (_svheight+_lheight);
 }
};
// Sizing the inner panel to the rows' total lets the scroll view scroll over exactly those rows.
mostCurrent._scrollview1.getPanel().setHeight(_svheight);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Every pause finishes this screen, so leaving it closes it instead of keeping it in the
// background.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Appends one title/value row at the current _svheight and grows the inner panel at once. The key
 * sits at 80% of the scroll view's width with 12% of it, and the value takes the left 75%; the
 * value's height is its measured text plus 2% of the screen height.
 */
public static String  _addsvrow(String _title,String _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
anywheresoftware.b4a.objects.LabelWrapper _key = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.StringUtils _sc = null;
int _lheight = 0;
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2.Initialize(mostCurrent.activityBA,"");
_key = new anywheresoftware.b4a.objects.LabelWrapper();
_key.Initialize(mostCurrent.activityBA,"");
_key.setText((Object)(_title));
_key.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_key.setTextSize((float) (_size1/(double)1.5));
_key.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_p2.AddView((android.view.View)(_key.getObject()),(int) (mostCurrent._scrollview1.getWidth()*0.8),(int) (0),(int) (mostCurrent._scrollview1.getWidth()*0.12),70);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText((Object)(_value));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl.setTextSize((float) (_size1/(double)1.5));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
_p2.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (mostCurrent._scrollview1.getWidth()*0.75),70);
_sc = new anywheresoftware.b4a.objects.StringUtils();
_lheight = 0;
_lheight = (int) (_sc.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_lbl.getText())+anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,mostCurrent.activityBA));
_lbl.setHeight(_lheight);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_p2.getObject()),(int) (0),_svheight,mostCurrent._scrollview1.getWidth(),_lheight);
_svheight = (int) (_svheight+_lheight);
mostCurrent._scrollview1.getPanel().setHeight(_svheight);
return "";
}
/**
 * Bottom edge is top plus height; for example, top 400 and height 420 give 820, which is used to
 * stack views below one another.
 */
public static int  _getbottom(anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) (_view.getTop()+_view.getHeight());
}
/**
 * Creates new, uninitialized wrappers and resets the static sizes and link; activity_create then
 * initializes and adds the wrappers it uses.
 */
public static String  _globals() throws Exception{
mostCurrent._conver = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._write = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._result = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_svheight = 0;
_size1 = 0f;
mostCurrent._img_navarfarsi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lb_matnback = new anywheresoftware.b4a.objects.LabelWrapper();
_pdflink = "";
return "";
}
/**
 * The icon and the download label share one action.
 */
public static String  _im_dl_click() throws Exception{
_lbldownload_click();
return "";
}
public static String  _lbldownload_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _in = null;
_in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// Opens the book's UrlAddress from _bookinfo in a browser by starting a browser intent.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.OpenBrowser(BA.ObjectToString(mostCurrent._books._bookinfo.Get((Object)("UrlAddress"))))));
return "";
}

public static String _process_globals() throws Exception{
return "";
}
}
