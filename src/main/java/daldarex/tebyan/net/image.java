package daldarex.tebyan.net;

/** Activity module image; the lifecycle is ActivityModule's. */
public class image extends ActivityModule {
	public static image mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return image.class;
	}
/**
 * Has no globals of its own, but main's initializeProcessGlobals still calls this once per
 * process.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
