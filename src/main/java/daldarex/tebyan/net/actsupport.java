package daldarex.tebyan.net;

/**
 * Activity module actsupport, opened from mediapanel's ad row; the lifecycle is ActivityModule's.
 * Asks the user to support the app's makers, with a button to its page in the app store.
 */
public class actsupport extends ActivityModule {
	public static actsupport mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actsupport.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._activity.setColor(((int)0xfff3f3f3));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
_lbl.setTextSize((float)(16));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setText((Object)("حمایت از تولیدکنندگان این برنامه"+anywheresoftware.b4a.keywords.Common.CRLF+"با نظر و امتیاز خود در صفحهٔ برنامه از ما حمایت کنید."));
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(30),mostCurrent.activityBA));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"btnrate");
_btn.setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
_btn.setText((Object)("نظر و امتیاز"));
mostCurrent._activity.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(50)));
return "";
}
public static String  _btnrate_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _in = null;
_in = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.OpenBrowser(info._storelink)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
