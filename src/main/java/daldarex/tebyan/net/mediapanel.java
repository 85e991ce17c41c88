/*
 * Builds and fills a scrolling list of media entries fetched page by page as JSON over HTTP, with
 * ad rows and a support label mixed in. _initialize places the list view and registers two row
 * layouts, whose creator and filler subs are named by string. _downloadmore starts a request whose
 * reply arrives in _jobdone, which appends the entries to _filmlist and adds one row per entry,
 * each row id indexing _filmlist. _ulv_scrolled asks for the next page when the last row of a full
 * page is shown. Row views carry URLs or ids in their tags, and the click handlers read these back
 * from the sender to play, share or download.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.student.StudentLibrary;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;
import uk.co.martinpearman.b4a.squareup.picasso.RequestBuilder;

public class mediapanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance, so the class is scanned by reflection only once.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * Creates the BA context on the first call only, then runs _class_globals, which allocates the
     * list view, the list, the HTTP job and the ad facade. _initialize calls this first, so those
     * fields exist before it uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "daldarex.tebyan.net.mediapanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", daldarex.tebyan.net.mediapanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
public anywheresoftware.b4a.objects.collections.List _filmlist = null;
/**
 * Zero-based page number sent with each request; it goes up by one for each page loaded by
 * scrolling.
 */
public int _indexpage = 0;
/**
 * Page size sent to the server and used in _ulv_scrolled to tell whether the last batch was a full
 * page.
 */
public int _intemstoshow = 0;
/**
 * Set when a reply is too short to hold data, which stops further page loads.
 */
public boolean _notmore = false;
public String _dl_link = "";
/**
 * Id of the next item row and also the count of item rows added so far; it stays equal to the size
 * of _filmlist, so row id k shows _filmlist entry k.
 */
public int _curentid = 0;
/**
 * Tag of the last pressed download button.
 */
public String _tag = "";
public anywheresoftware.b4a.samples.httputils2.httpjob _job1 = null;
public com.dordetro.facade.MagnetB4A_Facade _magnet = null;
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
 * Fills an ad row by using the panel created in _ad_layoutcreator as the banner container; the ad
 * facade is initialized again on every fill.
 */
public String  _ad_contentfiller(long _index,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _v = null;
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v.setObject((android.view.ViewGroup)(_panel.GetView((int) (0)).getObject()));
_magnet.Initialize(ba);
_magnet.SetTestMode(__c.False);
_magnet.LoadMobileBanner(ba,"YOUR_MAGNET_AD_UNIT_ID",_v.getObject());
return "";
}
/**
 * Builds the ad row: a panel as large as the parent holding a caption label and an icon label,
 * both 20dip from the top. Both labels use the "lblsupport" event, so a tap on either opens the
 * support activity.
 */
public String  _ad_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnladd = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsupport = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon = null;
_pnladd = new anywheresoftware.b4a.objects.PanelWrapper();
_pnladd.Initialize(ba,"pnlAdd");
_parent.AddView((android.view.View)(_pnladd.getObject()),(int) (0),(int) (0),_parent.getWidth(),_parent.getHeight());
_lblsupport = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsupport.Initialize(ba,"lblsupport");
_lblsupport.setText((Object)("حمایت از تولیدکنندگان این برنامه"));
_lblsupport.setTypeface((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("iransansmobile.ttf")));
_pnladd.AddView((android.view.View)(_lblsupport.getObject()),(int) (0),__c.DipToCurrent((int) (20)),_parent.getWidth(),_parent.getHeight());
_lblsupport.setGravity(__c.Gravity.CENTER);
_lblicon = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon.Initialize(ba,"lblsupport");
_lblicon.setTypeface((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("fatemiey-fonts.ttf")));
_lblicon.setTextSize((float) (18));
_lblicon.setText((Object)("o"));
_lblicon.setGravity(__c.Gravity.CENTER);
_pnladd.AddView((android.view.View)(_lblicon.getObject()),(int) (0),__c.DipToCurrent((int) (20)),_parent.getWidth(),__c.DipToCurrent((int) (20)));
return "";
}
public String  _class_globals() throws Exception{
_ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
_filmlist = new anywheresoftware.b4a.objects.collections.List();
_indexpage = (int) (0);
_intemstoshow = (int) (50);
_notmore = __c.False;
_dl_link = "";
_curentid = (int) (0);
_tag = "";
_job1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_magnet = new com.dordetro.facade.MagnetB4A_Facade();
return "";
}
/**
 * Reinitializes the shared job on each call, so its reply reaches _jobdone as "Job1". For example,
 * a url ending in "/" with 50 items and page 1 gives url + "50/1/null/desc".
 */
public String  _downloadmore(String _url,int _intemtoshow,int _indexpage) throws Exception{
_job1._initialize(ba,"Job1",mediapanel.this);
// Progress dialog stays until _jobdone hides it.
__c.ProgressDialogShow2(ba,"لطفا منتظر بمانید",__c.True);
_job1._download(_url+BA.NumberToString(_intemtoshow)+"/"+BA.NumberToString(_indexpage)+"/null/desc");
return "";
}
/**
 * The sender here is the file-size label, whose tag is the entry's MusicID, so _lbltitle_click
 * reads that id.
 */
public String  _hajm_click() throws Exception{
_lbltitle_click();
return "";
}
/**
 * The pressed button's tag is the entry's FileMusicUrl, set in _myitem_contentfiller;
 * _themes._getfilename turns it into the local file name.
 */
public String  _img_dl_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(__c.Sender(ba)));
_tag = BA.ObjectToString(_b.getTag());
// The folder is created before any existence check or hand-off, so later lookups under "/daldarex"
// always have a directory to look in.
if ((__c.File.Exists(__c.File.getDirRootExternal(),"/daldarex")==__c.False)) { 
__c.File.MakeDir(__c.File.getDirRootExternal(),"daldarex");
 };
// This hand-off runs for every category; the check below adds the open-or-download step for every
// category but 13568.
__c.CallSubNew(ba,(Object)(_zang.getObject()),"img_dl_Click");
if (_main._categoryid!=13568) { 
// an already downloaded file is opened directly, otherwise the download is handed on
if (__c.File.Exists(__c.File.getDirRootExternal()+"/daldarex",_themes._getfilename(ba,BA.ObjectToString(_b.getTag())))) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"file://"+__c.File.getDirRootExternal()+"/daldarex/"+_themes._getfilename(ba,BA.ObjectToString(_b.getTag())));
_themes._setintentttype(ba,_i,BA.ObjectToString(_b.getTag()));
__c.StartActivity(ba,(Object)(_i.getObject()));
 }else {
__c.CallSubNew(ba,(Object)(_clip.getObject()),"img_dl_Click");
__c.CallSubNew(ba,(Object)(_sokhanrani.getObject()),"img_dl_Click");
__c.CallSubNew(ba,(Object)(_maddahei.getObject()),"img_dl_Click");
 };
 };
return "";
}
/**
 * Sender's tag is the FileMusicUrl, which is passed to the stream player.
 */
public String  _img_play_intent_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
StudentLibrary _sl = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(__c.Sender(ba)));
_sl = new StudentLibrary();
__c.StartActivity(ba,(Object)(_sl.PlayStreamVideo(BA.ObjectToString(_iv.getTag()),"")));
return "";
}
public String  _img_share_click() throws Exception{
_themes._share(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(__c.Sender(ba))));
return "";
}
/**
 * The "ulv" event prefix routes the list's events to _ulv_scrolled and _ulv_itemclick, and the
 * layout names tie rows to the creator and filler subs.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
_ulv.Initialize(ba,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
// Item rows are 120dip high; ad rows are 65dip.
_ulv.AddLayout("layout1","myitem_LayoutCreator","myitem_ContentFiller",__c.DipToCurrent((int) (120)),__c.True);
_ulv.AddLayout("layout2","ad_LayoutCreator","ad_ContentFiller",__c.DipToCurrent((int) (65)),__c.True);
_ulv.setColor(__c.Colors.Transparent);
// List sits 10dip from each side, starting at 20% of the screen height and 80% high.
_activity.AddView((android.view.View)(_ulv.getObject()),__c.DipToCurrent((int) (10)),__c.PerYToCurrent((float) (20),ba),_activity.getWidth()-__c.DipToCurrent((int) (20)),__c.PerYToCurrent((float) (80),ba));
__c.ProgressDialogShow2(ba,"لطفا منتظر بمانید",__c.True);
_filmlist.Initialize();
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _json2 = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _j = 0;
int _i = 0;
// Hidden first because both _initialize and _downloadmore leave a dialog open.
__c.ProgressDialogHide();
try { if (_job._jobname.equals("Job1")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_job._getstring());
// A reply of 20 characters or fewer counts as the end of the data. A longer one must be an object
// whose "d" key holds a list of maps with keys such as Title, urlpic, FileSize, MusicID and
// FileMusicUrl.
if (_job._getstring().length()>20) { 
_json2 = new anywheresoftware.b4a.objects.collections.Map();
_json2 = _parser.NextObject();
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.setObject((java.util.List)(_json2.Get((Object)("d"))));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_j = (int) (0);
{
final int step15 = 1;
final int limit15 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
_map1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l1.Get(_i)));
// Every map is appended to _filmlist, and _j counts how many came in this batch; the item rows
// added below number exactly _j.
_filmlist.Add(_map1.getObject());
_j = (int) (_j+1);
 }
};
{
final int step26 = 1;
final int limit26 = (int) (_j-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
// an ad row goes before the eleventh item of a batch
if (_i==10) { 
_ulv.AddItem("layout2",(long) (500));
 };
// Row id is the entry's position in _filmlist. For example, with 50 entries already loaded, the
// next batch gets ids 50, 51 and so on.
_ulv.AddItem("layout1",(long) (_curentid));
_curentid = (int) (_curentid+1);
 }
};
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("گزینه بیشتری وجود ندارد"),__c.False);
_notmore = __c.True;
 };
_job._release();
__c.ProgressDialogHide();
 };
 } 
       catch (Exception e133) {
			// Any parse or cast failure is recorded and shown as a toast; entries added before the
			// failure stay in the list.
			ba.setLastException(e133); __c.ToastMessageShow(BA.ObjectToCharSequence("در دانلود اطلاعات خطایی رخ داده است"),__c.False);
 };
return "";
}
public String  _lblsupport_click() throws Exception{
__c.StartActivity(ba,(Object)(_actsupport.getObject()));
return "";
}
/**
 * The sender is the title label, whose tag was set to MusicID. The id is passed through a field of
 * another module before the player activity starts.
 */
public String  _lbltitle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(__c.Sender(ba)));
_maddahei._videoid /*String*/  = BA.ObjectToString(_lbl.getTag());
__c.StartActivity(ba,(Object)(_play_video.getObject()));
return "";
}
/**
 * _index is the row id given in _jobdone and selects the entry from _filmlist. The child views of
 * the loaded layout are read by position: 0 image, 1 title, 2 play icon, 3 download button, 4
 * second play button and 5 file-size label.
 */
public String  _myitem_contentfiller(long _index,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfilemb = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ImageViewWrapper _pic = null;
Picasso _picasso = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _placeholder = null;
RequestBuilder _rb = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgplay = null;
anywheresoftware.b4a.objects.ButtonWrapper _btndownload = null;
anywheresoftware.b4a.objects.LabelWrapper _lblmusicid = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgmusicid = null;
anywheresoftware.b4a.objects.ButtonWrapper _playvideo2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_filmlist.Get((int) (_index))));
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v.setObject((android.view.ViewGroup)(_panel.GetView((int) (0)).getObject()));
_lblfilemb = new anywheresoftware.b4a.objects.LabelWrapper();
// The file-size label is filled only outside category 13568, where the "media_panel" layout is
// loaded.
if (_main._categoryid!=13568) { 
_lblfilemb.setObject((android.widget.TextView)(_v.GetView((int) (5)).getObject()));
_lblfilemb.setText(_m1.Get((Object)("FileSize")));
_lblfilemb.setTag(_m1.Get((Object)("MusicID")));
 };
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_v.GetView((int) (1)).getObject()));
_title.setTypeface((android.graphics.Typeface)(_main._iransansfont.getObject()));
_title.setText(_m1.Get((Object)("Title")));
_pic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pic.setObject((android.widget.ImageView)(_v.GetView((int) (0)).getObject()));
// A failed image request is only logged, and the rest of the row is still filled.
try { _picasso = new Picasso();
_picasso.Initialize(ba);
_placeholder = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_placeholder.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"placeholder.jpg").getObject()));
_rb = _picasso.LoadUrl(BA.ObjectToString(_m1.Get((Object)("urlpic")))).PlaceholderDrawable(_placeholder.getObject());
// Images are scaled to 127 by 100 dip, with the asset image shown until loading ends.
_rb.Resize(__c.DipToCurrent((int) (127)),__c.DipToCurrent((int) (100))).IntoImageView((android.widget.ImageView)(_pic.getObject()));
 } 
       catch (Exception e98) {
			ba.setLastException(e98); __c.Log(BA.ObjectToString(__c.LastException(ba)));
 };
_imgplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgplay.setObject((android.widget.ImageView)(_v.GetView((int) (2)).getObject()));
_imgplay.setTag(_m1.Get((Object)("FileMusicUrl")));
// urls ending in "3" (mp3) are audio, everything else is video
if (BA.ObjectToString(_m1.Get((Object)("FileMusicUrl"))).endsWith("3")) {
if (_main._categoryid!=13568) { 
_imgplay.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"voice.png").getObject()));
 }else {
_imgplay.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"play_pic - hover.png").getObject()));
 };
 }else {
_imgplay.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"play-video.png").getObject()));
 };
_btndownload = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndownload.setObject((android.widget.Button)(_v.GetView((int) (3)).getObject()));
_btndownload.setTag(_m1.Get((Object)("FileMusicUrl")));
_lblmusicid = new anywheresoftware.b4a.objects.LabelWrapper();
// Same view as the title, so the title's tag becomes the MusicID read by _lbltitle_click.
_lblmusicid.setObject((android.widget.TextView)(_v.GetView((int) (1)).getObject()));
_lblmusicid.setTag(_m1.Get((Object)("MusicID")));
_imgmusicid = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Same view as the picture, so a tap on the picture passes the MusicID to _picture_click.
_imgmusicid.setObject((android.widget.ImageView)(_v.GetView((int) (0)).getObject()));
_imgmusicid.setTag(_m1.Get((Object)("MusicID")));
_playvideo2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_playvideo2.setObject((android.widget.Button)(_v.GetView((int) (4)).getObject()));
_playvideo2.setTag(_m1.Get((Object)("FileMusicUrl")));
// A file already saved under "daldarex" on external storage gets a play image; otherwise a
// pressed/normal state drawable is built for the download button.
if (_main._categoryid!=13568) { 
if (__c.File.Exists(__c.File.getDirRootExternal()+"/daldarex",_themes._getfilename(ba,BA.ObjectToString(_m1.Get((Object)("FileMusicUrl")))))) { 
_btndownload.SetBackgroundImage((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"play_pic - hover.png").getObject()));
 }else {
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"download-btn-hover.png").getObject()));
_bd.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"download-btn.png").getObject()));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Pressed state is added before the enabled state, so a pressed button shows the hover image.
_sld.AddState(_sld.State_Pressed,(android.graphics.drawable.Drawable)(_bd2.getObject()));
_sld.AddState(_sld.State_Enabled,(android.graphics.drawable.Drawable)(_bd.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_bd.getObject()));
_btndownload.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
 };
 };
return "";
}
/**
 * Category 13568 rows use the "zang" layout; all others use "media_panel", which must provide the
 * six child views read in _myitem_contentfiller.
 */
public String  _myitem_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
if (_main._categoryid==13568) { 
_parent.LoadLayout("zang",ba);
 }else {
_parent.LoadLayout("media_panel",ba);
 };
return "";
}
public String  _picture_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgpic = null;
_imgpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgpic.setObject((android.widget.ImageView)(__c.Sender(ba)));
_maddahei._videoid /*String*/  = BA.ObjectToString(_imgpic.getTag());
__c.StartActivity(ba,(Object)(_play_video.getObject()));
return "";
}
public String  _ulv_itemclick(long _index,int _position,anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
return "";
}
public String  _ulv_scrolled(int _firstvisibleindex,int _visibleitemcount,int _totalitemcount,boolean _first,boolean _last) throws Exception{
// load the next page once the end of a full page is reached
if (_last && _curentid==_intemstoshow*(_indexpage+1) && _notmore==__c.False) { 
__c.ProgressDialogShow2(ba,"درحال دریافت اطلاعات",__c.True);
_indexpage = (int) (_indexpage+1);
_downloadmore(_dl_link,_intemstoshow,_indexpage);
 };
return "";
}
/**
 * Only IMG_DL_CLICK is routed here. The sender is stored first so that Sender(ba) inside
 * _img_dl_click returns the caller's view; every other name reports SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "IMG_DL_CLICK"))
	return _img_dl_click();
return BA.SubDelegator.SubNotFound;
}
}
