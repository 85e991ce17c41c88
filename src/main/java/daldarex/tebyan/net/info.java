package daldarex.tebyan.net;

/** Activity module info, opened from the home logo; the lifecycle is ActivityModule's. */
public class info extends ActivityModule {
	public static info mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return info.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
