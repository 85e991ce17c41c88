package daldarex.tebyan.net;

/**
 * Activity module actyaran, opened from home row 7 after main sets _pagename; the lifecycle is
 * ActivityModule's. Shows the page header with the icon that themes.choosicon gives for _pagename.
 */
public class actyaran extends ActivityModule {
	public static actyaran mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actyaran.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
themes._acttop(mostCurrent.activityBA,mostCurrent._activity,themes._choosicon(mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
