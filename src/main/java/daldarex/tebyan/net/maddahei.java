package daldarex.tebyan.net;

/** Activity module maddahei, opened from home row 0; the lifecycle is ActivityModule's. */
public class maddahei extends ActivityModule {
	public static maddahei mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static String _videoid = "";
	public static Class<?> getObject() {
		return maddahei.class;
	}
public static String  _process_globals() throws Exception{
_videoid = "";
return "";
}
}
