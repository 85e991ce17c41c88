package daldarex.tebyan.net;

/** Activity module actsupport, opened from mediapanel's ad row; the lifecycle is ActivityModule's. */
public class actsupport extends ActivityModule {
	public static actsupport mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actsupport.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
