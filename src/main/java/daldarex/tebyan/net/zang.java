package daldarex.tebyan.net;

/** Activity module zang, opened from home row 5; the lifecycle is ActivityModule's. */
public class zang extends ActivityModule {
	public static zang mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return zang.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
