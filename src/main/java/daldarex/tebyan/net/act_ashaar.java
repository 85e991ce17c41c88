package daldarex.tebyan.net;

/** Activity module act_ashaar; the lifecycle is ActivityModule's. */
public class act_ashaar extends ActivityModule {
	public static act_ashaar mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ashaar.class;
	}
/**
 * No process globals to reset; the empty string is the sub's only result.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
