package daldarex.tebyan.net;

/** Activity module act_soal, opened from home row 9; the lifecycle is ActivityModule's. */
public class act_soal extends ActivityModule {
	public static act_soal mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_soal.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
