package daldarex.tebyan.net;

/** Activity module actshowmatn; the lifecycle is ActivityModule's. */
public class actshowmatn extends ActivityModule {
	public static actshowmatn mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actshowmatn.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
