/*
 * Lists ringtones in a mediapanel and downloads the chosen one in the background before calling
 * themes._setring on it. activity_create points the panel at the related-music API with kind 0 and
 * loads the first page. A row's download button stores the panel's _tag URL and starts an
 * AriaAsyncTask, whose background sub runs the Downloader into the daldarex/ring folder. The
 * post-execute sub then hides the progress dialog and either sets the ring or shows an error
 * toast.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;

/** Activity module zang, opened from home row 5: ringtones in a mediapanel; the lifecycle is ActivityModule's. */
public class zang extends ActivityModule {
	public static zang mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return zang.class;
	}
/**
 * Process globals shared by the click, background and post-execute subs; _ringurl carries the URL
 * from one to the next.
 */
public static valvivik.amin.shahedi.asyncytask.AriaAsyncTask _ringtask = null;
public static valvivik.amin.shahedi.asyncytask.Downloader _downloader = null;
public static String _ringurl = "";
public daldarex.tebyan.net.mediapanel _mp = null;
public static String  _process_globals() throws Exception{
_ringtask = new valvivik.amin.shahedi.asyncytask.AriaAsyncTask();
_downloader = new valvivik.amin.shahedi.asyncytask.Downloader();
_ringurl = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._mp = new daldarex.tebyan.net.mediapanel();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._mp._initialize(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._mp._dl_link = "http://videos.example/api/Video/GetListMusicRelated/0/0/null/"+BA.NumberToString(daldarex.tebyan.net.main._generaltag)+"/"+BA.NumberToString(daldarex.tebyan.net.main._categoryid)+"/";
mostCurrent._mp._downloadmore(mostCurrent._mp._dl_link,mostCurrent._mp._intemstoshow,(int) (0));
return "";
}
/**
 * Called by mediapanel for every row's download button: the ringtone is fetched into
 * daldarex/ring, where themes._setring looks for it.
 */
public static String  _img_dl_click() throws Exception{
_ringurl = mostCurrent._mp._tag;
_ringtask.Initialize(processBA,"ringTask");
_downloader.Initialize(_ringtask);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"لطفا منتظر بمانید",anywheresoftware.b4a.keywords.Common.True);
// Run gets a null params array; the background sub reads _ringurl rather than its params.
_ringtask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static Object  _ringtask_doinbackground(Object[] _params) throws Exception{
// The file name comes from themes._getfilename of the URL, and onpostexecute repeats the same call
// to find the file again.
return _downloader.Download(processBA,_ringurl,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex/ring",daldarex.tebyan.net.themes._getfilename(processBA,_ringurl)));
}
public static String  _ringtask_onpostexecute(Object _result) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Only the result string "done" counts as success; every other result shows the error toast.
if ((_result).equals((Object)("done"))) { 
daldarex.tebyan.net.themes._setring(processBA,daldarex.tebyan.net.themes._getfilename(processBA,_ringurl),anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex/ring");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در دانلود اطلاعات خطایی رخ داده است"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
