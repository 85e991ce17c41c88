package daldarex.tebyan.net;

/** Code module overlayaudio: main runs its process globals. */
public class overlayaudio {
/**
 * Holds no process globals, so there is nothing to set; every sub returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
