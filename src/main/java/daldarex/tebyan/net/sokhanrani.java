package daldarex.tebyan.net;

/** Activity module sokhanrani, opened from home row 1; the lifecycle is ActivityModule's. */
public class sokhanrani extends ActivityModule {
	public static sokhanrani mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return sokhanrani.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
