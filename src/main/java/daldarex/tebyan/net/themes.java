package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class themes {
	private static themes mostCurrent = new themes();
    public anywheresoftware.b4a.keywords.Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public act_soalsub _act_soalsub = null;
    public act_ayeh _act_ayeh = null;
    public actkhotbe _actkhotbe = null;
    public acthadith _acthadith = null;
    public actkhotbeshow _actkhotbeshow = null;
    public act_ayehsubmatn _act_ayehsubmatn = null;
    public act_ashaarsub _act_ashaarsub = null;
    public actshowmatn _actshowmatn = null;
    public act_ashaar _act_ashaar = null;
    public actsupport _actsupport = null;
    public info _info = null;
    public maddahei _maddahei = null;
    public sokhanrani _sokhanrani = null;
    public actsher _actsher = null;
    public book_info _book_info = null;
    public image _image = null;
    public play_video _play_video = null;
    public clip _clip = null;
    public books _books = null;
    public pictures _pictures = null;
    public actyaran _actyaran = null;
    public act_soalsubmatn _act_soalsubmatn = null;
    public act_ashaarsubpoems _act_ashaarsubpoems = null;
    public zang _zang = null;
    public test _test = null;
    public cancelplay _cancelplay = null;
    public srvaudio _srvaudio = null;
    public act_ayehsub _act_ayehsub = null;
    public starter _starter = null;
    public playvideosr _playvideosr = null;
    public act_soal _act_soal = null;
    public overlayaudio _overlayaudio = null;
    public video_fullscreen _video_fullscreen = null;
/**
 * This is a static code module, so there is no instance object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
    /**
     * Draws the shared page header. The top image spans the full width, and its height is 1.78 ×
     * width; for example, a 1080-pixel-wide screen gives about 1922 pixels. The logo and icon sit
     * near the horizontal centre: the logo centre is at 43.8 + 12.1/2 = 49.85 %x and the icon
     * centre at 42.1 + 15/2 = 49.6 %x. The icon is added after the logo, so it is drawn over it.
     * No image is set on the icon here.
     */
    public static String _acttop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _acttitel,String _pagelogo) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _top = null;
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
 //BA.debugLine="Sub Acttop(acttitel As Activity, pagelogo As Stri";
 //BA.debugLine="acttitel.Color = 0xfff3f3f3";
_acttitel.setColor(((int)0xfff3f3f3));
 //BA.debugLine="Dim top As ImageView";
_top = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="top.Initialize(\"TopHeadder\")";
_top.Initialize(_ba,"TopHeadder");
 //BA.debugLine="acttitel.AddView(top,0,0,100%x,100%x*1.78)";
_acttitel.AddView((android.view.View)(_top.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)*1.78));
 //BA.debugLine="top.SetBackgroundImage(LoadBitmapSample(File.";
_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"heder ir safe ha.png",_top.getWidth(),_top.getHeight()).getObject()));
 //BA.debugLine="top.Gravity = Gravity.FILL";
_top.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="Dim logo As ImageView";
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="logo.Initialize(\"Page_Logo\")";
_logo.Initialize(_ba,"Page_Logo");
 //BA.debugLine="acttitel.AddView(logo,43.8%x,12.2%x,12.1%x,12.3%x";
_acttitel.AddView((android.view.View)(_logo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (43.8),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.2),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.1),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.3),_ba));
 //BA.debugLine="logo.SetBackgroundImage(LoadBitmapSample(File.Di";
_logo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pagelogo,_logo.getWidth(),_logo.getHeight()).getObject()));
 //BA.debugLine="logo.Gravity = Gravity.FILL";
_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="Dim icon As ImageView";
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="icon.Initialize(\"Page_Icon\")";
_icon.Initialize(_ba,"Page_Icon");
 //BA.debugLine="acttitel.AddView(icon,42.1%x,10.8%x,15%x,15%x)";
_acttitel.AddView((android.view.View)(_icon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.1),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.8),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),_ba));
 //BA.debugLine="icon.Gravity = Gravity.FILL";
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Pressed text colour. btnupcolor sets the matching normal colour.
 */
public static String  _btndowncolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
 //BA.debugLine="Sub btndowncolor(btn As Button)";
 //BA.debugLine="btn.TextColor = Colors.RGB(192,125,14)";
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (192),(int) (125),(int) (14)));
 //BA.debugLine="End Sub";
return "";
}
public static String  _btnupcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn) throws Exception{
 //BA.debugLine="Sub btnupcolor(btn As Button)";
 //BA.debugLine="btn.TextColor = Colors.DarkGray";
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Maps Pagename to an asset file name. A page name not in the list leaves ic empty, so "" is
 * returned.
 */
public static String  _choosicon(anywheresoftware.b4a.BA _ba) throws Exception{
String _ic = "";
 //BA.debugLine="Sub choosicon As String";
 //BA.debugLine="Dim ic As String";
_ic = "";
 //BA.debugLine="Select Case Pagename";
switch (BA.switchObjectToInt(mostCurrent._main._pagename,"yaran","hadith","sher","khotbe")) {
// The case numbers follow the order of the names passed to switchObjectToInt: yaran=0, hadith=1,
// sher=2, khotbe=3.
case 0: {
 //BA.debugLine="ic=\"yaran fatemi-96.96.png\"";
_ic = "yaran fatemi-96.96.png";
 break; }
case 1: {
 //BA.debugLine="ic=\"ahadis-fatemi-96.png\"";
_ic = "ahadis-fatemi-96.png";
 break; }
case 2: {
 //BA.debugLine="ic=\"ic_fa_adn.png\"";
_ic = "ic_fa_adn.png";
 break; }
case 3: {
 //BA.debugLine="ic=\"khotbe khani-96.png\"";
_ic = "khotbe khani-96.png";
 break; }
}
;
 //BA.debugLine="Return ic";
if (true) return _ic;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds an UltimateListView whose row heights match their text. A hidden label is added with the
 * app font, its x offset at 5% and its width at 68% of the activity width. Each value is measured
 * on that label to get its wrapped height. One layout is registered per distinct height, named
 * "toplayout" plus the height; for example, a 96-pixel row uses "toplayout96". Items of equal
 * height share that layout. Each item's value is its index i, for the content filler to look up.
 */
public static String  _createulvautoheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,anywheresoftware.b4a.objects.collections.Map _list,UltimateListViewWrapper _lv,int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sutil = null;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
int _i = 0;
int _mh = 0;
 //BA.debugLine="Sub createulvautoheight (Act As Activity,list As M";
 //BA.debugLine="lv.Initialize(0, 0, 0, \"ulv\")";
_lv.Initialize(_ba,(byte) (0),(int) (0),BA.NumberToString(0),"ulv");
 //BA.debugLine="Act.AddView(lv, left, top, width, height)";
_act.AddView((android.view.View)(_lv.getObject()),_left,_top,_width,_height);
 //BA.debugLine="lv.Color = Colors.Transparent";
_lv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="Dim sutil As StringUtils";
_sutil = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLine="Dim label1 As Label";
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="label1.Initialize(\"\")";
_label1.Initialize(_ba,"");
 //BA.debugLine="label1.Color = Colors.blue";
_label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 //BA.debugLine="label1.Visible = False";
_label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="label1.Typeface = IRANSANSfont";
_label1.setTypeface((android.graphics.Typeface)(mostCurrent._main._iransansfont.getObject()));
 //BA.debugLine="Act.AddView(label1, Act.Width*0.05, 70%x, Act.Wid";
_act.AddView((android.view.View)(_label1.getObject()),(int) (_act.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),_ba),(int) (_act.getWidth()*0.68),(int) (40));
 //BA.debugLine="For i = 0 To list.Size - 1";
{
final int step10 = 1;
final int limit10 = (int) (_list.getSize()-1);
_i = (int) (0) ;
// B4A For loop: the limit is list.Size - 1, fixed once before the first pass. An empty map makes
// the limit -1, so no item is added.
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10)) ) {
 //BA.debugLine="label1.Text = list.GetValueAt(i)";
_label1.setText(_list.GetValueAt(_i));
 //BA.debugLine="Dim mh As Int";
_mh = 0;
 //BA.debugLine="mh = sutil.MeasureMultilineTextHeight(label1,lab";
_mh = _sutil.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),_label1.getText());
 //BA.debugLine="Log(mh)";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_mh));
 //BA.debugLine="lv.AddLayout(\"toplayout\"& mh, \"toplayout_LayoutCreator\", \"topla";
_lv.AddLayout("toplayout"+BA.NumberToString(_mh),"toplayout_LayoutCreator","toplayout_ContentFiller",_mh,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lv.AddItem(\"toplayout\"& mh,i)";
_lv.AddItem("toplayout"+BA.NumberToString(_mh),_i);
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * The ScrollView has no B4A property for this, so the Android View method is called through
 * reflection with a primitive boolean argument.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sc) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _b = null;
 //BA.debugLine="Sub disablescroolbar(sc As ScrollView)";
 //BA.debugLine="Dim b As Reflection";
_b = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLine="b.Target=sc";
_b.Target = _sc.getObject();
 //BA.debugLine="b.RunMethod2(\"setVerticalScrollBarEnabled\", False";
_b.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Bottom edge of a view, Top + Height, with no exception handling.
 */
public static int  _getbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl) throws Exception{
 //BA.debugLine="Sub getbottom(lbl As View) As Int";
 //BA.debugLine="Return lbl.Top+lbl.Height";
if (true) return (int) (_lbl.getTop()+_lbl.getHeight());
 //BA.debugLine="End Sub";
return 0;
}
/**
 * Returns the text after the last "/". A path without "/" is returned whole, and a path ending in
 * "/" yields an empty name.
 */
public static String  _getfilename(anywheresoftware.b4a.BA _ba,String _filepath) throws Exception{
String[] _path = null;
 //BA.debugLine="Sub getfilename(filepath As String) As String";
 //BA.debugLine="Log(filepath)";
anywheresoftware.b4a.keywords.Common.Log(_filepath);
 //BA.debugLine="Path = Regex.Split(\"/\", filepath)";
_path = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_filepath);
 //BA.debugLine="Return Path(Path.Length-1)";
if (true) return _path[(int) (_path.length-1)];
 //BA.debugLine="End Sub";
return "";
}
/**
 * Right edge of a view (Left + Width). If reading the view throws, the exception is logged and 0
 * is returned instead.
 */
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl) throws Exception{
int _option = 0;
 //BA.debugLine="Sub getright(lbl As View) As Int";
 //BA.debugLine="Dim option As Int";
_option = 0;
 //BA.debugLine="Try";
try { //BA.debugLine="option = lbl.Left+lbl.Width";
_option = (int) (_lbl.getLeft()+_lbl.getWidth());
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)));
 };
 //BA.debugLine="Return option";
if (true) return _option;
 //BA.debugLine="End Sub";
return 0;
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Every comma becomes a CRLF line break. For example, "a,b" becomes "a" CRLF "b".
 */
public static String  _removecama(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
 //BA.debugLine="Sub removecama(str As String) As String";
 //BA.debugLine="Return str.Replace(\",\",CRLF)";
if (true) return _str.replace(",",anywheresoftware.b4a.keywords.Common.CRLF);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Strips every "[" and "]" wherever they appear, not only at the ends. For example, "[1, 2]"
 * becomes "1, 2".
 */
public static String  _removech(anywheresoftware.b4a.BA _ba,String _arrstr) throws Exception{
 //BA.debugLine="Sub removech(arrstr As String) As String";
 //BA.debugLine="Return arrstr.Replace(\"[\",\"\").Replace(\"]\",\"\")";
if (true) return _arrstr.replace("[","").replace("]","");
 //BA.debugLine="End Sub";
return "";
}
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _setbtnstate(anywheresoftware.b4a.BA _ba,String _downbtnpic,String _upbtnpic) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _back = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _downdrawbtn = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _updrawbtn = null;
 //BA.debugLine="Sub setbtnstate(downbtnpic As String,upbtnpic As S";
 //BA.debugLine="Dim downdrawbtn As BitmapDrawable";
_downdrawbtn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="Dim updrawbtn As BitmapDrawable";
_updrawbtn = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
 //BA.debugLine="downdrawbtn.Initialize( LoadBitmap(File.DirAssets";
_downdrawbtn.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_downbtnpic).getObject()));
 //BA.debugLine="updrawbtn.Initialize( LoadBitmap(File.DirAssets,u";
_updrawbtn.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_upbtnpic).getObject()));
 //BA.debugLine="Dim back As StateListDrawable";
_back = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
 //BA.debugLine="back.Initialize";
_back.Initialize();
 //BA.debugLine="back.AddState(back.State_Pressed, downdrawbtn.Obj";
_back.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_downdrawbtn.getObject()));
 //BA.debugLine="back.AddState(back.State_Enabled, updrawbtn.Objec";
_back.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_updrawbtn.getObject()));
 //BA.debugLine="back.AddCatchAllState(updrawbtn.Object)";
_back.AddCatchAllState((android.graphics.drawable.Drawable)(_updrawbtn.getObject()));
 //BA.debugLine="Return back";
if (true) return _back;
 //BA.debugLine="End Sub";
return null;
}
public static anywheresoftware.b4a.objects.IntentWrapper  _setintentttype(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.IntentWrapper _sharefile,String _filepath) throws Exception{
 //BA.debugLine="Sub setintentttype (sharefile As Intent, filepath";
 //BA.debugLine="If filepath.EndsWith(\"3\") Then";
if (_filepath.endsWith("3")) { 
 //BA.debugLine="sharefile.SetType(\"audio/mp3\")";
_sharefile.SetType("audio/mp3");
 };
 //BA.debugLine="If filepath.EndsWith(\"4\") Then";
if (_filepath.endsWith("4")) { 
 //BA.debugLine="sharefile.SetType(\"video/*\")";
_sharefile.SetType("video/*");
 };
 //BA.debugLine="Return sharefile";
if (true) return _sharefile;
 //BA.debugLine="End Sub";
return null;
}
public static String  _setring(anywheresoftware.b4a.BA _ba,String _filename,String _filepath) throws Exception{
anywheresoftware.b4a.phone.RingtoneManagerWrapper _rw = null;
String _rdir = "";
 //BA.debugLine="Sub setring (filename As String,filepath As String";
 //BA.debugLine="Dim rw As RingtoneManager";
_rw = new anywheresoftware.b4a.phone.RingtoneManagerWrapper();
 //BA.debugLine="Dim rdir As String";
_rdir = "";
 //BA.debugLine="Try";
try { //BA.debugLine="rdir = rw.AddToMediaStore(File.DirRootExternal &";
// The target folder is DirRootExternal plus "/daldarex/ring". The content URI this call returns is
// saved in DirInternal under filename plus ".txt". If a later AddToMediaStore for the same name
// fails, the catch block reads that saved URI back.
_rdir = _rw.AddToMediaStore(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex/ring",_filename,_filename,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="File.WriteString(File.DirInternal,filename&\".txt";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename+".txt",_rdir);
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8); //BA.debugLine="rw.DeleteRingtone(File.ReadString(File.DirInter";
// Recovery path. The entry saved by an earlier successful call is deleted, then the add is
// retried. If no ".txt" record exists yet, ReadString throws from inside the catch, so the
// exception leaves this sub and SetDefault is never reached.
_rw.DeleteRingtone(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename+".txt"));
 //BA.debugLine="rdir = rw.AddToMediaStore(File.DirRootExternal &";
_rdir = _rw.AddToMediaStore(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/daldarex/ring",_filename,_filename,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="File.WriteString(File.DirInternal,filename&\".txt";
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename+".txt",_rdir);
 };
 //BA.debugLine="rw.SetDefault(rw.TYPE_RINGTONE, rdir)";
_rw.SetDefault(_rw.TYPE_RINGTONE,_rdir);
 //BA.debugLine="ToastMessageShow(\"صدای زنگ تنظیم شد\",True)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("صدای زنگ تنظیم شد",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Despite the name, this calls View.setRotation, which rotates the view in the screen plane about
 * its pivot, with y in degrees. It does not call setRotationY.
 */
public static String  _setrotationy(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _img,float _y) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLine="Sub setrotationy(img As View, y As Float)";
 //BA.debugLine="Dim jo As JavaObject";
_jo = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="jo = img";
_jo.setObject((java.lang.Object)(_img.getObject()));
 //BA.debugLine="jo.RunMethod(\"setRotation\", Array As Object(y))";
_jo.RunMethod("setRotation",new Object[]{(Object)(_y)});
 //BA.debugLine="End Sub";
return "";
}
/**
 * The shared text is a fixed greeting followed by the sender's Tag, each on its own line. The Tag
 * must be set on the view before this runs, or the tag line is empty.
 */
public static String  _share(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _sender) throws Exception{
 //BA.debugLine="Sub share (sender As View)";
 //BA.debugLine="StartActivity(ARIAlib.ShareText(\"سلام\"&CRLF&\"حتما فا";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,new ARIAlib().ShareText("سلام"+anywheresoftware.b4a.keywords.Common.CRLF+"حتما فایل زیر رو در برنامه فاطمیه ببین"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_sender.getTag()),"اشتراک از طریق:"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Cuts text to maxlength characters and appends "...". The result is therefore up to maxlength + 3
 * characters long. Text not longer than maxlength is returned unchanged. maxlength must not be
 * negative once the text is longer, or substring throws.
 */
public static String  _shortentext(anywheresoftware.b4a.BA _ba,String _text,int _maxlength) throws Exception{
 //BA.debugLine="Sub shortentext(text As String, maxlength As Int)";
 //BA.debugLine="If text.Length>maxlength Then";
if (_text.length()>_maxlength) { 
 //BA.debugLine="text = text.SubString2(0,maxlength)&\"...\"";
_text = _text.substring((int) (0),_maxlength)+"...";
 };
 //BA.debugLine="Return text";
if (true) return _text;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns 0 for even values and 1 otherwise. Java's % keeps the sign, so a negative odd value
 * gives -1, which is not 0, and the result is still 1.
 */
public static int  _zoj(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
 //BA.debugLine="Sub Zoj(number As Int) As Int";
 //BA.debugLine="If number Mod 2 = 0 Then";
if (_number%2==0) { 
 //BA.debugLine="Return 0";
if (true) return (int) (0);
 }else {
 //BA.debugLine="Return 1";
if (true) return (int) (1);
 };
 //BA.debugLine="End Sub";
return 0;
}
}
