/*
 * Shows a plain screen: a light grey background with one centred, dark grey label in the app's
 * font that carries the support message.
 */
package daldarex.tebyan.net;

/**
 * Activity module actsupport, opened from mediapanel's ad row; the lifecycle is ActivityModule's.
 * Shows the ad row's request to support the app's makers.
 */
public class actsupport extends ActivityModule {
	public static actsupport mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actsupport.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
mostCurrent._activity.setColor(((int)0xfff3f3f3));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// An empty event name gives the label no event subs.
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
_lbl.setTextSize((float)(16));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setText((Object)("حمایت از تولیدکنندگان این برنامه"));
// The label box is 5%x from the left, 15%y from the top, 90%x wide and 30%y tall. On a 1080 by
// 1920 px screen that is 54, 288, 972 and 576, and the text is centred inside it.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(30),mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
