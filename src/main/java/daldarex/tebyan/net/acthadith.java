package daldarex.tebyan.net;

/**
 * Activity module acthadith, opened from home row 6 after main sets _pagename; the lifecycle is
 * ActivityModule's. Shows the page header with the icon that themes.choosicon gives for _pagename.
 */
public class acthadith extends ActivityModule {
	public static acthadith mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return acthadith.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
themes._acttop(mostCurrent.activityBA,mostCurrent._activity,themes._choosicon(mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
