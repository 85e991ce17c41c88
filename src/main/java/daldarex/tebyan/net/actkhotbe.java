package daldarex.tebyan.net;

/** Activity module actkhotbe, opened from home row 10; the lifecycle is ActivityModule's. */
public class actkhotbe extends ActivityModule {
	public static actkhotbe mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actkhotbe.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
