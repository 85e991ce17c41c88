package daldarex.tebyan.net;

/** Activity module act_ayeh, opened from home row 11; the lifecycle is ActivityModule's. */
public class act_ayeh extends ActivityModule {
	public static act_ayeh mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ayeh.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
