/*
 * Lists the prayers of one group. _activity_create queries prayersubcategory for the group id that
 * act_ayeh left in _idprayercategory, and stores each name under its id in _rows. It then adds one
 * list row per entry. The row filler and the click handler find entries by position in _rows. A
 * click saves the chosen id and main's colour value to two internal files before starting
 * act_ayehsubmatn, which reads its input from those files.
 */
package daldarex.tebyan.net;

/** Activity module act_ayehsub: the prayers of the group act_ayeh chose; the lifecycle is ActivityModule's. */
public class act_ayehsub extends ActivityModule {
	public static act_ayehsub mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static Class<?> getObject() {
		return act_ayehsub.class;
	}
/**
 * This is static so that act_ayeh can set it before this activity starts; it is bound as the
 * query's parameter.
 */
public static String _idprayercategory = "";
public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
public anywheresoftware.b4a.objects.collections.Map _rows = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
themes._acttop(mostCurrent.activityBA,mostCurrent._activity,"ic_fa_adeye.png");
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// ExecQuery2 binds the group id to the placeholder as a value, not SQL text; a group with no rows
// gives an empty list.
_cur.setObject((android.database.Cursor)(main._sql.ExecQuery2("Select * from prayersubcategory where idprayercategory = ? order by idprayersubcategory",new String[]{_idprayercategory})));
mostCurrent._rows.Initialize();
for (int _i = 0; _i <= _cur.getRowCount()-1; _i++) {
_cur.setPosition(_i);
// Put replaces an entry whose id repeats, so _rows may hold fewer entries than the cursor has
// rows.
mostCurrent._rows.Put((Object)(_cur.GetString("idprayersubcategory")),(Object)(_cur.GetString("prayersubcategory")));
}
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte)(0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)),"","ulv");
mostCurrent._ulv.AddLayout("titlerow","titlerow_LayoutCreator","titlerow_ContentFiller",anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(55)),anywheresoftware.b4a.keywords.Common.True);
// The list takes the text screens' frame: 5%x from the left, 35%x down, 90%x wide, to 5%x above the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ulv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(40),mostCurrent.activityBA)));
mostCurrent._ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Item values run from 0 to size−1, the same indexes each callback uses on _rows.
for (int _i = 0; _i <= mostCurrent._rows.getSize()-1; _i++) {
mostCurrent._ulv.AddItem("titlerow",(Object)(_i));
}
return "";
}
/**
 * _activity_create calls Initialize on both objects made here.
 */
public static String  _globals() throws Exception{
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._rows = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _process_globals() throws Exception{
_idprayercategory = "";
return "";
}
public static String  _titlerow_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl.GetView((int)(0)).getObject()));
_lbl.setText(mostCurrent._rows.GetValueAt(_pos));
return "";
}
public static String  _titlerow_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
_pnl.LoadLayout("titlerow",mostCurrent.activityBA);
((android.widget.TextView)(_pnl.GetView((int)(0)).getObject())).setTypeface((android.graphics.Typeface)(main._iransansfont.getObject()));
return "";
}
/** act_ayehsubmatn reads its prayer from the internal files id and color. */
public static String  _ulv_itemclick(long _id,int _index,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
// WriteString replaces any earlier file, so only the latest pick is kept. Both files are written
// before StartActivity, so they exist when act_ayehsubmatn opens.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"id",anywheresoftware.b4a.BA.ObjectToString(mostCurrent._rows.GetKeyAt(_index)));
// The colour value is the group position that act_ayeh stored, saved as decimal text: for example,
// 2 is written as "2".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"color",anywheresoftware.b4a.BA.NumberToString(main._intshowmatncolor));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(act_ayehsubmatn.getObject()));
return "";
}
}
