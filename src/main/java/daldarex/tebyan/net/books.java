package daldarex.tebyan.net;

/** Activity module books, opened from home row 3; the lifecycle is ActivityModule's. */
public class books extends ActivityModule {
	public static books mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static anywheresoftware.b4a.objects.collections.Map _bookinfo = null;
	public static Class<?> getObject() {
		return books.class;
	}
public static String  _process_globals() throws Exception{
_bookinfo = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
}
