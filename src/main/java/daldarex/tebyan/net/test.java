package daldarex.tebyan.net;

/** Activity module test; the lifecycle is ActivityModule's. */
public class test extends ActivityModule {
	public static test mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return test.class;
	}
/**
 * Holds no process globals, so there is nothing to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
