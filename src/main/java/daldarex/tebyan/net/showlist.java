/*
 * Adds a floating round filter button to a host activity and, when it is tapped, lays a dimmed
 * overlay over the screen holding three boxes built from the same layout, each tagged with one of
 * three captions. Tapping a box's label or its button closes the overlay and sends a numeric
 * filter code to the filter sub of the maddahei, sokhanrani and clip modules. It also sets the
 * floating button's glyph to the one shown on that box. The _mainiconcanclick flag is shared
 * between opening and closing, so a second overlay is not stacked while one is shown. _initialize
 * must run first, since it binds the host activity and builds the floating button.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class showlist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled by reflection when the first
     * instance initializes, and later BA objects reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a repeated _initialize keeps it, while the
        // class globals below are still run again on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "daldarex.tebyan.net.showlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is found by reflection on this class; otherwise it is
        // raised as an event through BA. Either way it creates the fresh view wrappers used
        // afterwards.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", showlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _generalact = null;
/**
 * After the overlay opens, this field and _button1 refer to the views of the last box loaded,
 * since each LoadLayout rebinds them.
 */
public anywheresoftware.b4a.objects.LabelWrapper _boxlbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _mainicon = null;
/**
 * True while no overlay is shown; _mainicon_click opens one only when this is set and then clears
 * it, and _p_click sets it again.
 */
public boolean _mainiconcanclick = false;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Full-screen overlay panel; it is created anew by each _mainicon_click and removed by _p_click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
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
 * The sender, not the _boxlbl field, identifies the tapped box, because the field only refers to
 * the last box loaded.
 */
public String  _boxlbl_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// the tag holds the box caption: audio, video or all
switch (BA.switchObjectToInt(_lbl.getTag(),(Object)("صوت"),(Object)("فیلم"),(Object)("همه"))) {
// First box: the overlay is closed before filtering, then filter code 1 goes to all three list
// modules and the floating button takes the first box's glyph.
case 0:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(1));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x6d)))));
 break;
// For example, a tap on the middle box matches index 1, so filter(2) reaches maddahei, sokhanrani
// and clip in that order, and the icon shows the middle box's glyph.
case 1:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(2));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(2));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(2));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x76)))));
 break;
// The third box sends code 0, and its glyph is the same one the icon starts with in _initialize.
case 2:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(0));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(0));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(0));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x61)))));
 break;
}
;
return "";
}
/**
 * Places the floating button 40 dip from the left and 90 dip above the bottom, 60 by 60 dip. For
 * example, on an 800 px tall activity at density 1 its top is 800 - 90 = 710 px, which leaves 30
 * dip below it.
 */
public String  _btnmain() throws Exception{
_generalact.AddView((android.view.View)(_mainicon.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
return "";
}
/**
 * Uses the same dispatch as _boxlbl_click, so tapping a box's button or its label gives the same
 * filter; the tag it reads was copied from the label text when the box was built.
 */
public String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
switch (BA.switchObjectToInt(_btn.getTag(),(Object)("صوت"),(Object)("فیلم"),(Object)("همه"))) {
case 0:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(1));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(1));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x6d)))));
 break;
case 1:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(2));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(2));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(2));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x76)))));
 break;
case 2:
_p_click();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.maddahei.getObject()),"filter",(Object)(0));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.sokhanrani.getObject()),"filter",(Object)(0));
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(daldarex.tebyan.net.clip.getObject()),"filter",(Object)(0));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x61)))));
 break;
}
;
return "";
}
/**
 * Runs from innerInitialize and creates empty wrappers; the flag starts true, so the first tap on
 * the floating button opens the overlay.
 */
public String  _class_globals() throws Exception{
_generalact = new anywheresoftware.b4a.objects.ActivityWrapper();
_boxlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mainicon = new anywheresoftware.b4a.objects.ButtonWrapper();
_mainiconcanclick = anywheresoftware.b4a.keywords.Common.True;
_button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Requires the host activity; _generalact is assigned before _btnmain is called, because _btnmain
 * adds the button to it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.StateListDrawable _states = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _default = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _down = null;
// The mainIcon event prefix routes taps on the button to _mainicon_click.
_mainicon.Initialize(ba,"mainIcon");
_states = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states.Initialize();
_default = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_default.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (179),(int) (20),(int) (1)),(int) (255));
_down = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_down.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (66),(int) (50)),(int) (255));
// The pressed state is added before the enabled one because a state list drawable uses the first
// matching entry. In the other order, a pressed button that is also enabled would still show the
// default colour.
_states.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_down.getObject()));
_states.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_default.getObject()));
_mainicon.setBackground((android.graphics.drawable.Drawable)(_states.getObject()));
// The text is a single character drawn with this asset font, so the character code decides which
// icon is shown.
_mainicon.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("filters.ttf"));
_mainicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x61)))));
_mainicon.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_mainicon.setTextSize((float) (25));
_generalact = _activitywrapper;
_btnmain();
return "";
}
/**
 * The overlay and its three boxes are built only when none is open, so repeated taps while it is
 * shown do nothing.
 */
public String  _mainicon_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _box1 = null;
anywheresoftware.b4a.objects.PanelWrapper _box2 = null;
anywheresoftware.b4a.objects.PanelWrapper _box3 = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font1 = null;
if (_mainiconcanclick) { 
// dimmed full-screen overlay holding the three filter boxes
_p.Initialize(ba,"p");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_generalact.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_button1.Initialize(ba,"Button1");
_font1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_font1.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
_box1 = new anywheresoftware.b4a.objects.PanelWrapper();
_box1.Initialize(ba,"pBox1");
// The boxes are stacked upward from the bottom, each 50 dip tall and 65 dip apart. Box1 spans from
// 155 to 105 dip above the bottom, which is 15 dip above the floating button whose top sits 90 dip
// above it; box2 and box3 follow at 220 and 285 dip.
_p.AddView((android.view.View)(_box1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (155))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// the loaded layout rebinds boxlbl and Button1 to this box's views
_box1.LoadLayout("showListBox",ba);
_boxlbl.setText(BA.ObjectToCharSequence("صوت"));
_button1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x6d)))));
// Both views carry the caption as their tag, which the click handlers switch on; the tags must be
// set before the next LoadLayout rebinds these fields.
_button1.setTag((Object)(_boxlbl.getText()));
_boxlbl.setTag((Object)(_boxlbl.getText()));
_box2 = new anywheresoftware.b4a.objects.PanelWrapper();
_box2.Initialize(ba,"pBox2");
_p.AddView((android.view.View)(_box2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_box2.LoadLayout("showListBox",ba);
_boxlbl.setText(BA.ObjectToCharSequence("فیلم"));
_button1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x76)))));
_button1.setTag((Object)(_boxlbl.getText()));
_boxlbl.setTag((Object)(_boxlbl.getText()));
_box3 = new anywheresoftware.b4a.objects.PanelWrapper();
_box3.Initialize(ba,"pBox3");
_p.AddView((android.view.View)(_box3.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (285))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_box3.LoadLayout("showListBox",ba);
_boxlbl.setText(BA.ObjectToCharSequence("همه"));
_button1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(((int) (0x61)))));
_button1.setTag((Object)(_boxlbl.getText()));
_button1.setTextSize((float) (18));
_boxlbl.setTag((Object)(_boxlbl.getText()));
// re-add the main icon so it stays above the overlay
_mainicon.RemoveView();
_btnmain();
// Cleared so that further taps are ignored until _p_click closes this overlay.
_mainiconcanclick = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Hides and removes the overlay; each new open initializes _p again and adds a fresh overlay.
 */
public String  _p_click() throws Exception{
_p.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p.RemoveView();
// Lets the floating button open a new overlay on its next tap.
_mainiconcanclick = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Stores the sender so Sender(ba) works in the handlers, and returns SubNotFound, so this method
 * itself dispatches no sub.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
