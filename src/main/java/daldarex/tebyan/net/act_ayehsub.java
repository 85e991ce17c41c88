package daldarex.tebyan.net;

/** Activity module act_ayehsub; the lifecycle is ActivityModule's. */
public class act_ayehsub extends ActivityModule {
	public static act_ayehsub mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ayehsub.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
