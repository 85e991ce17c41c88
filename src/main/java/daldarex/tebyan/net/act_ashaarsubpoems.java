/*
 * Declares an activity that adds nothing to the ActivityModule lifecycle, and its process globals
 * sub sets nothing at all.
 */
package daldarex.tebyan.net;

/** Activity module act_ashaarsubpoems; the lifecycle is ActivityModule's. */
public class act_ashaarsubpoems extends ActivityModule {
	public static act_ashaarsubpoems mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ashaarsubpoems.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
