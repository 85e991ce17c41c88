package daldarex.tebyan.net;

/**
 * Activity module info, opened from the home logo; the lifecycle is ActivityModule's. Loads layout
 * info: the logo, the app's name, share and close buttons, its store link and version.
 */
public class info extends ActivityModule {
	public static info mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static String _storelink = "";
	public static Class<?> getObject() {
		return info.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
return "";
}
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
_arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_arialib.ShareText("برنامه اندرویدی فاطمیه"+"\n"+_storelink,"اشتراک با: "));
return "";
}
public static String  _button2_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_storelink = "https://cafebazaar.ir/app/daldarex.tebyan.net/?l=fa";
return "";
}
public static String  _sitelink_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _in = null;
_in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.OpenBrowser(_storelink)));
return "";
}
}
