package daldarex.tebyan.net;

/**
 * Activity module act_soal, opened from home row 9 after main sets _pagename; the lifecycle is
 * ActivityModule's. Shows the page header with the icon that themes.choosicon gives for _pagename.
 */
public class act_soal extends ActivityModule {
	public static act_soal mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_soal.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The icon is looked up at create time, so _pagename must already hold this page's name.
themes._acttop(mostCurrent.activityBA,mostCurrent._activity,themes._choosicon(mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
