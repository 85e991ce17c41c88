// Stands in for B4A's HttpUtils2 service module, in compiled form: runs each job's request on a worker thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import anywheresoftware.b4a.BA;

public class httputils2service {
public static String _tempfolder = "";
private static ExecutorService _pool;
private static final AtomicInteger _taskcounter = new AtomicInteger();
public static String  _process_globals() throws Exception{
_tempfolder = "";
if (_pool == null) _pool = Executors.newFixedThreadPool(4);
return "";
}
static File _tempfile(int _taskid) {
if (_tempfolder.length() == 0) _tempfolder = BA.applicationContext.getCacheDir().getAbsolutePath();
return new File(_tempfolder, String.valueOf(_taskid));
}
/**
 * Downloads the job's link with HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply)
 * into a temp file, then completes the job on the main thread.
 */
public static String  _submitjob(final httpjob _job) throws Exception{
if (_pool == null) _process_globals();
_job._taskid = _taskcounter.incrementAndGet();
final File _out = _tempfile(_job._taskid);
_pool.execute(() -> {
boolean _ok = false;
String _err = "";
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_job._link).openConnection();
int _code = _c.getResponseCode();
_ok = _code < 300;
try (InputStream _in = _ok ? _c.getInputStream() : _c.getErrorStream()) {
if (_ok) Files.copy(_in, _out.toPath(), StandardCopyOption.REPLACE_EXISTING);
else _err = _in == null ? _c.getResponseMessage() : new String(_in.readAllBytes(), "UTF-8");
}
} catch (Exception e) {
_err = String.valueOf(e);
}
final boolean _success = _ok;
final String _error = _err;
BA.handler.post(() -> _completejob(_job, _success, _error));
});
return "";
}
/**
 * Sets the job's result and raises JobDone(job) in its target.
 */
public static String  _completejob(httpjob _job,boolean _success,String _errormessage) {
_job._success = _success;
_job._errormessage = _errormessage;
anywheresoftware.b4a.keywords.Common.CallSubNew2(_job.ba, _job._target, "JobDone", _job);
return "";
}
}
