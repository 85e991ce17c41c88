package daldarex.tebyan.net;

/** Activity module act_soalsub; the lifecycle is ActivityModule's. */
public class act_soalsub extends ActivityModule {
	public static act_soalsub mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_soalsub.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
