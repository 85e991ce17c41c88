package daldarex.tebyan.net;

/** Code module playvideosr: main runs its process globals. */
public class playvideosr {
/**
 * Holds no process globals, so there is nothing to set.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
