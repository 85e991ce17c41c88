package daldarex.tebyan.net;

/** Activity module pictures, opened from home row 2; the lifecycle is ActivityModule's. Loads layout pictuers. */
public class pictures extends ActivityModule {
	public static pictures mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return pictures.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout name is spelled pictuers and must match the layout file's name exactly.
mostCurrent._activity.LoadLayout("pictuers",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
