/*
 * Declares the video_fullscreen activity module's static handles; its process-globals sub sets
 * nothing and returns an empty string.
 */
package daldarex.tebyan.net;

/** Activity module video_fullscreen; the lifecycle is ActivityModule's. */
public class video_fullscreen extends ActivityModule {
	public static video_fullscreen mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return video_fullscreen.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
