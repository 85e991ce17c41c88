package daldarex.tebyan.net;

/** Activity module clip, opened from home row 4; the lifecycle is ActivityModule's. */
public class clip extends ActivityModule {
	public static clip mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return clip.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
