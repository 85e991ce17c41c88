/*
 * Declares an activity with nothing of its own beyond the ActivityModule lifecycle; its process
 * globals set nothing.
 */
package daldarex.tebyan.net;

/** Activity module act_ashaarsub; the lifecycle is ActivityModule's. */
public class act_ashaarsub extends ActivityModule {
	public static act_ashaarsub mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ashaarsub.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
