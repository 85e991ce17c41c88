package daldarex.tebyan.net;

/**
 * Activity module info, opened from the home logo; the lifecycle is ActivityModule's. Loads layout
 * info, laid out by LS_info.
 */
public class info extends ActivityModule {
	public static info mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return info.class;
	}
/**
 * The layout is loaded on every create, whatever _firsttime is, because each new instance starts
 * with no views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("info",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
