package daldarex.tebyan.net;

/** Activity module acthadith, opened from home row 6; the lifecycle is ActivityModule's. */
public class acthadith extends ActivityModule {
	public static acthadith mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return acthadith.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
