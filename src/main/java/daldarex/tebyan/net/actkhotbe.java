/*
 * Lists the sermon menu from the local database and opens actkhotbeshow for the tapped entry.
 * _activity_create reads every khotbehmenu row into _menu, with each title keyed by its category
 * id in id order. It then sets the page header and adds one 55dip list row per map entry. The row
 * callbacks read the title by position, and the click passes the entry's id on through main's
 * static _itnshowmatnid.
 */
package daldarex.tebyan.net;

/** Activity module actkhotbe, opened from home row 10: the sermons; the lifecycle is ActivityModule's. */
public class actkhotbe extends ActivityModule {
	public static actkhotbe mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return actkhotbe.class;
	}
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
/**
 * Maps category id to sermon title; its order is the row order that the callbacks index into.
 */
public anywheresoftware.b4a.objects.collections.Map _menu = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"khotbe khani-96.png");
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(main._sql.ExecQuery("Select * from khotbehmenu order by idkhotbehcategory")));
mostCurrent._menu.Initialize();
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
// A repeated id overwrites the earlier title, so the list shows one row per distinct id.
mostCurrent._menu.Put((Object)(_cur.GetString("idkhotbehcategory")),(Object)(_cur.GetString("titlekhotbeh")));
}
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte)(0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)),"","ulv");
mostCurrent._ulv.AddLayout("titlerow","titlerow_LayoutCreator","titlerow_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(55)),anywheresoftware.b4a.keywords.Common.True);
// The list takes the text screens' frame: 5%x from the left, 35%x down, 90%x wide, to 5%x above the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(40),mostCurrent.activityBA)));
// On a 1080 by 1920 px screen, the frame set just above works out to left 54, top 378, width 972
// and height 1920 − 432 = 1488, which ends 54 px above the bottom. The transparent colour lets the
// activity background show through.
mostCurrent._ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
for (int _i = 0; _i <= mostCurrent._menu.getSize()-1; _i++) {
mostCurrent._ulv.AddItem("titlerow",(Object)(_i));
}
return "";
}
public static String  _globals() throws Exception{
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._menu = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _titlerow_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl.GetView((int)(0)).getObject()));
// The title comes from the entry at this row's position, which equals the value given to AddItem
// because items are added in map order.
_lbl.setText(mostCurrent._menu.GetValueAt(_pos));
return "";
}
public static String  _titlerow_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
_pnl.LoadLayout("titlerow",mostCurrent.activityBA);
((android.widget.TextView)(_pnl.GetView((int)(0)).getObject())).setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
return "";
}
/** actkhotbeshow reads its sermon from main._itnshowmatnid. */
public static String  _ulv_itemclick(long _id,int _index,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
main._itnshowmatnid = (int)(Double.parseDouble(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._menu.GetKeyAt(_index))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(actkhotbeshow.getObject()));
return "";
}
}
