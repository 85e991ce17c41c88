/*
 * Runs a file download in a background task and shows its progress in a panel docked to the bottom
 * of an owning activity. _initialize sets up the task and downloader, adds the panel, stores the
 * URL and then starts the task. The task's callbacks update the progress bar and percent label,
 * and a "done" result hides the panel, refreshes the list view and shows a toast. The cancel label
 * asks for confirmation, stops the task, deletes the partial file and refreshes the list. The
 * background step and cancel build the file path the same way, so both refer to one file.
 */
package daldarex.tebyan.net;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dl_class extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded for the first instance is reused by every later instance
     * instead of being scanned again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is created only on the first call, so calling this twice keeps the same BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "daldarex.tebyan.net.dl_class");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", daldarex.tebyan.net.dl_class.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _percent = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Set when the panel is added and cleared only after a successful "done" result.
 */
public boolean _dl_panel_showed = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblcancel = null;
public valvivik.amin.shahedi.asyncytask.AriaAsyncTask _ariatask = null;
public valvivik.amin.shahedi.asyncytask.Downloader _downloader = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
/**
 * Read by the background step and by cancel, so it must hold the URL before the task runs.
 */
public String _url = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public daldarex.tebyan.net.main _main = null;
public daldarex.tebyan.net.act_soalsub _act_soalsub = null;
public daldarex.tebyan.net.themes _themes = null;
public daldarex.tebyan.net.act_ayeh _act_ayeh = null;
public daldarex.tebyan.net.actkhotbe _actkhotbe = null;
public daldarex.tebyan.net.acthadith _acthadith = null;
public daldarex.tebyan.net.actkhotbeshow _actkhotbeshow = null;
public daldarex.tebyan.net.act_ayehsubmatn _act_ayehsubmatn = null;
public daldarex.tebyan.net.act_ashaarsub _act_ashaarsub = null;
public daldarex.tebyan.net.actshowmatn _actshowmatn = null;
public daldarex.tebyan.net.act_ashaar _act_ashaar = null;
public daldarex.tebyan.net.actsupport _actsupport = null;
public daldarex.tebyan.net.info _info = null;
public daldarex.tebyan.net.maddahei _maddahei = null;
public daldarex.tebyan.net.sokhanrani _sokhanrani = null;
public daldarex.tebyan.net.actsher _actsher = null;
public daldarex.tebyan.net.book_info _book_info = null;
public daldarex.tebyan.net.image _image = null;
public daldarex.tebyan.net.play_video _play_video = null;
public daldarex.tebyan.net.clip _clip = null;
public daldarex.tebyan.net.books _books = null;
public daldarex.tebyan.net.pictures _pictures = null;
public daldarex.tebyan.net.actyaran _actyaran = null;
public daldarex.tebyan.net.act_soalsubmatn _act_soalsubmatn = null;
public daldarex.tebyan.net.act_ashaarsubpoems _act_ashaarsubpoems = null;
public daldarex.tebyan.net.zang _zang = null;
public daldarex.tebyan.net.test _test = null;
public daldarex.tebyan.net.cancelplay _cancelplay = null;
public daldarex.tebyan.net.srvaudio _srvaudio = null;
public daldarex.tebyan.net.act_ayehsub _act_ayehsub = null;
public daldarex.tebyan.net.starter _starter = null;
public daldarex.tebyan.net.playvideosr _playvideosr = null;
public daldarex.tebyan.net.act_soal _act_soal = null;
public daldarex.tebyan.net.overlayaudio _overlayaudio = null;
public daldarex.tebyan.net.video_fullscreen _video_fullscreen = null;
/**
 * The value returned here becomes the result passed to _ariatask_onpostexecute, where only the
 * string "done" counts as success.
 */
public Object  _ariatask_doinbackground(Object[] _bg) throws Exception{
// downloads the url into the "daldarex" folder on external storage
return _downloader.Download(ba,_url,anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",_themes._getfilename(ba,_url)));
}
public String  _ariatask_onpostexecute(Object _result) throws Exception{
// Any other result leaves the panel visible and the flag set.
if ((_result).equals((Object)("done"))) { 
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.False;
_ulv.RefreshContent();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("دانلود با موفقیت به پایان رسید",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _ariatask_onpreexecute() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("OnPreExcute");
return "";
}
/**
 * Worked example: a value of 42 moves the bar to 42 and shows "42%".
 */
public String  _ariatask_onprogressupdate(int _value) throws Exception{
_progressbar.setProgress(_value);
_percent.setText(BA.NumberToString(_value)+"%");
return "";
}
public String  _class_globals() throws Exception{
_progressbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_percent = new anywheresoftware.b4a.objects.LabelWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dl_panel_showed = false;
_lblcancel = new anywheresoftware.b4a.objects.LabelWrapper();
_ariatask = new valvivik.amin.shahedi.asyncytask.AriaAsyncTask();
_downloader = new valvivik.amin.shahedi.asyncytask.Downloader();
_ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_url = "";
return "";
}
/**
 * innerInitialize must run first because every later call here needs ba. The task gets the event
 * prefix "ariaTask", and the downloader is given the task.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _owner,String _u) throws Exception{
innerInitialize(_ba);
_ariatask.Initialize(ba,"ariaTask");
_downloader.Initialize(_ariatask);
// An exception from the status check is recorded and logged rather than thrown, so the panel is
// still shown and the download still starts.
try { 
if (_ariatask.GetStatus()==2) { 
_p.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }; 
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
_show_dl_panel(_owner);
// Assigned before Run because the background step reads _url to choose the source and the target
// file.
_url = _u;
_ariatask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _lblcancel_click() throws Exception{
int _res = 0;
// The negative button text is empty, so only the stop button and the continue button are offered.
// Any answer other than POSITIVE leaves the download running.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("آیا از توقف دانلود مطمن هستید؟","توقف دانلود","توقف","","ادامه دانلود",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The task is cancelled before the partial file is deleted.
_ariatask.Cancel(anywheresoftware.b4a.keywords.Common.True);
// remove the partly downloaded file
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex",_themes._getfilename(ba,_url));
_ulv.RefreshContent();
 };
return "";
}
/**
 * Starts the task again with whatever _url already holds.
 */
public String  _run() throws Exception{
_ariatask.Run((Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public String  _show_dl_panel(anywheresoftware.b4a.objects.ActivityWrapper _a) throws Exception{
_dl_panel_showed = anywheresoftware.b4a.keywords.Common.True;
// An empty event name means the panel raises no events of its own.
_p.Initialize(ba,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// 60dip high panel at the bottom of the activity
_a.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_p.LoadLayout("download_panel",ba);
// The bar starts at zero until the first progress update arrives.
_progressbar.setProgress((int) (0));
// cancel icon glyph
_lblcancel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
