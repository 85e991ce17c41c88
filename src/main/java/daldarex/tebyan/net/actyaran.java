package daldarex.tebyan.net;

/** Activity module actyaran, opened from home row 7; the lifecycle is ActivityModule's. */
public class actyaran extends ActivityModule {
	public static actyaran mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actyaran.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
