package daldarex.tebyan.net;

/** Activity module pictures, opened from home row 2; the lifecycle is ActivityModule's. */
public class pictures extends ActivityModule {
	public static pictures mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return pictures.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
