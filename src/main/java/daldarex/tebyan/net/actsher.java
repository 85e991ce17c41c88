package daldarex.tebyan.net;

/** Activity module actsher, opened from home row 8; the lifecycle is ActivityModule's. */
public class actsher extends ActivityModule {
	public static actsher mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actsher.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
