package daldarex.tebyan.net;

/** Code module cancelplay: main runs its process globals. */
public class cancelplay {
public static String  _process_globals() throws Exception{
return "";
}
}
