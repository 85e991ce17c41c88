// Stands in for B4A's HttpUtils2 HttpJob class module, in its compiled form.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "anywheresoftware.b4a.samples.httputils2.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public int _taskid = 0;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_link = "";
return "";
}
/**
 * JobDone(job) is raised in Target once the job completes.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * Sends a GET request for the link; the service runs it on a worker thread.
 */
public String  _download(String _link2) throws Exception{
_link = _link2;
httputils2service._submitjob(this);
return "";
}
/**
 * The response body as UTF-8 text.
 */
public String  _getstring() throws Exception{
return _getstring2("UTF8");
}
public String  _getstring2(String _encoding) throws Exception{
return new String(java.nio.file.Files.readAllBytes(httputils2service._tempfile(_taskid).toPath()), _encoding.equals("UTF8") ? "UTF-8" : _encoding);
}
/**
 * Deletes the response kept for this job.
 */
public String  _release() throws Exception{
httputils2service._tempfile(_taskid).delete();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
