/*
 * One State per concrete subclass, kept in a static map, carries over across instances. The first
 * onCreate for a class builds processBA and loads its subs, and a later one finishes the instance
 * left paused before it. WaitForLayout polls until the empty BALayout is measured, then
 * afterFirstLayout builds activityBA, runs the process globals and raises globals, activity_create
 * and activity_resume. onPause raises activity_pause and clears mostCurrent, which stops pending
 * layout and resume callbacks. processBA and mostCurrent are read and written by reflection, so
 * each subclass must declare them as public static fields.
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
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity lifecycle that B4A compiles into each activity module (as in book_info), written
 * once for the modules that extend it. Each module keeps the statics that others read
 * (mostCurrent, processBA) and its subs; the rest of its per-class state is kept here.
 */
public abstract class ActivityModule extends Activity implements B4AActivity {
	/**
	 * isFirst stays true until the first activity_create has been raised for the class.
	 * previousOne holds an instance that paused without finishing.
	 */
	static class State {
		boolean afterFirstLayout, isFirst = true;
		WeakReference<Activity> previousOne;
	}
	private static final HashMap<Class<?>, State> states = new HashMap<Class<?>, State>();
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	private State st;
	/**
	 * null until the first key press, then caches whether activity_keypress exists.
	 */
	private Boolean onKeySubExist = null;

	private String module() {
		return getClass().getSimpleName();
	}
	/**
	 * Reads a public static field of the concrete class. A field that is not there is rethrown as
	 * a RuntimeException.
	 */
	private Object get(String field) {
		try {
			return getClass().getField(field).get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private void set(String field, Object value) {
		try {
			getClass().getField(field).set(null, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	BA processBA() {
		return (BA) get("processBA");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		st = states.get(getClass());
		if (st == null)
			states.put(getClass(), st = new State());
		// isFirst is cleared only in afterFirstLayout, so if an instance is gone before its first
		// layout, the next onCreate builds processBA again.
		if (st.isFirst) {
			set("processBA", new BA(this.getApplicationContext(), null, null, "daldarex.tebyan.net", getClass().getName()));
			processBA().loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (st.previousOne != null) {
			Activity p = st.previousOne.get();
			// The old instance is finished so that only one instance of the class stays alive.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (" + module() + ").");
				p.finish();
			}
		}
		processBA().runHook("oncreate", this, null);
		// requestFeature must come before setContentView, which follows, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		set("mostCurrent", this);
		processBA().sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		st.afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout(this);
		// The wait is started here only when startFromActivity returns true; wl is also handed to
		// that call.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA(), wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the layout has its size, then creates the module's views. */
	static class WaitForLayout implements Runnable {
		private final ActivityModule activity;
		WaitForLayout(ActivityModule activity) {
			this.activity = activity;
		}
		public void run() {
			// Stops when this instance is already laid out, or when another instance or none is
			// now mostCurrent.
			if (activity.st.afterFirstLayout || activity.get("mostCurrent") != activity)
				return;
			// A width of 0 means the layout is not measured yet, so it tries again in 5 ms.
			if (activity.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			activity.layout.getLayoutParams().height = activity.layout.getHeight();
			activity.layout.getLayoutParams().width = activity.layout.getWidth();
			activity.st.afterFirstLayout = true;
			activity.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		BA processBA = processBA();
		activityBA = new BA(this, layout, processBA, "daldarex.tebyan.net", getClass().getName());
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Reset before any view of this module is created.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		try {
			// Needs a class named main in the app's package with initializeProcessGlobals. If that
			// class or method is not there, creation fails with a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// globals is raised before activity_create so that module variables are set when create
		// runs.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
		BA.LogInfo("** Activity (" + module() + ") Create, isFirst = " + st.isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, st.isFirst);
		st.isFirst = false;
		// activity_create may have paused or replaced this instance, which clears or changes
		// mostCurrent. In that case no resume is raised.
		if (get("mostCurrent") != this)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (" + module() + ") Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Asks for the menu to be rebuilt so that items added during activity_create appear.
		invalidateOptionsMenu();
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (processBA().runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (bmi.addToBar)
				mi.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
			mi.setOnMenuItemClickListener(new android.view.MenuItem.OnMenuItemClickListener() {
				public boolean onMenuItemClick(android.view.MenuItem item) {
					// Raises the item's eventName lowercased plus _click, e.g. "mnuSave" gives
					// "mnusave_click", with the title as the sender.
					processBA().raiseEvent(item.getTitle(), bmi.eventName.toLowerCase(BA.cul) + "_click");
					return true;
				}
			});
		}
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA().runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA().subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean) processBA().raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the handler took the key; false on back closes.
			if (res == null || res == true)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		// Other keys, and all keys when no keypress sub exists, get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA().runHook("onnewintent", this, new Object[] {intent});
	}
	@Override
	public void onPause() {
		super.onPause();
		// An instance paused before its first layout never raised activity_create, so it raises no
		// activity_pause either.
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (" + module() + ") Pause, UserClosed = " + isFinishing() + " **");
		processBA().raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA().setActivityPaused(true);
		set("mostCurrent", null);
		// Only an instance paused without finishing is remembered, so that the next onCreate can
		// finish it.
		if (!isFinishing())
			st.previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		processBA().runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		st.previousOne = null;
		processBA().runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
		super.onResume();
		set("mostCurrent", this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Before the first layout, afterFirstLayout raises the first resume itself.
		if (activityBA != null) {
			// Posted rather than raised now. The runnable checks mostCurrent again in case the
			// activity paused before it ran.
			BA.handler.post(new Runnable() {
				public void run() {
					if (get("mostCurrent") != ActivityModule.this)
						return;
					processBA().setActivityPaused(false);
					BA.LogInfo("** Activity (" + module() + ") Resume **");
					processBA().raiseEvent(_activity, "activity_resume", (Object[]) null);
				}
			});
		}
		processBA().runHook("onresume", this, null);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to processBA first, then the hook gets the two codes but not the Intent.
		processBA().onActivityResult(requestCode, resultCode, data);
		processBA().runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
}
