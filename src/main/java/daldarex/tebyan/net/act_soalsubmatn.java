package daldarex.tebyan.net;

/** Activity module act_soalsubmatn; the lifecycle is ActivityModule's. */
public class act_soalsubmatn extends ActivityModule {
	public static act_soalsubmatn mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_soalsubmatn.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
