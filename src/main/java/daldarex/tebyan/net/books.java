/*
 * Shows a scrolling list of books fetched over HTTP. _activity_create loads the book layout,
 * places the list over pnlgrid and starts an httpjob named booklist. _jobdone parses the JSON
 * answer into _booklist and adds one row per book. The row filler loads each cover asynchronously
 * with Picasso. A click sets the static _bookinfo to the chosen book's map before starting
 * book_info.
 */
package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Activity module books, opened from home row 3; the lifecycle is ActivityModule's. Lists the books
 * that the content API serves; a click puts that book's map in _bookinfo and opens book_info.
 */
public class books extends ActivityModule {
	public static books mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	/**
	 * This is static, so it stays set after this activity closes; it holds the map of the last
	 * book clicked.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _bookinfo = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlgrid = null;
	public flm.b4a.ultimatelistview.UltimateListViewWrapper _ulv = null;
	/**
	 * Each successful download replaces it whole; row ids are indexes into it.
	 */
	public anywheresoftware.b4a.objects.collections.List _booklist = null;
	public anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
	public static Class<?> getObject() {
		return books.class;
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first because it supplies _pnlgrid, whose size the list takes below.
mostCurrent._activity.LoadLayout("book",mostCurrent.activityBA);
mostCurrent._ulv.Initialize(mostCurrent.activityBA,(byte)(0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(8)),"","ulv");
// One row per book: the cover over the whole row and the title on a strip along its bottom.
mostCurrent._ulv.AddLayout("books2","books2_LayoutCreator","books2_ContentFiller",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ulv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The list fills pnlgrid from its top-left corner, at the size pnlgrid has once the layout has
// loaded.
mostCurrent._pnlgrid.AddView((android.view.View)(mostCurrent._ulv.getObject()),(int)(0),(int)(0),mostCurrent._pnlgrid.getWidth(),mostCurrent._pnlgrid.getHeight());
// Events go to this module, so _jobdone runs when the download ends; rows are added there, not
// here.
mostCurrent._job._initialize(processBA,"booklist",books.getObject());
mostCurrent._job._download("http://videos.example/api/Book/GetListBook");
return "";
}
/**
 * Row child 0 is the cover, child 1 the strip panel1 holding the title label.
 */
public static String  _books2_contentfiller(long _id,String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _book = null;
anywheresoftware.b4a.objects.ImageViewWrapper _cover = null;
anywheresoftware.b4a.objects.PanelWrapper _strip = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
Picasso _pc = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
_book = new anywheresoftware.b4a.objects.collections.Map();
// Uses the item id, which _jobdone set to the book's index, to fetch the book's map.
_book.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._booklist.Get((int)(_id))));
_cover = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cover.setObject((android.widget.ImageView)(_pnl.GetView((int)(0)).getObject()));
_strip = new anywheresoftware.b4a.objects.PanelWrapper();
_strip.setObject((android.view.ViewGroup)(_pnl.GetView((int)(1)).getObject()));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.setObject((android.widget.TextView)(_strip.GetView((int)(0)).getObject()));
_title.setText(_book.Get((Object)("Title")));
_pc = new Picasso();
_pc.Initialize(processBA);
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"placeholder.jpg").getObject()));
// Picasso shows the bundled placeholder until the image at the book's Image URL arrives, then
// resizes it to the row panel and centre-crops it so the cover fills the row.
_pc.LoadUrl(BA.ObjectToString(_book.Get((Object)("Image")))).PlaceholderDrawable(_b.getObject()).Resize(_pnl.getWidth(),_pnl.getHeight()).CenterCrop().IntoImageView((android.widget.ImageView)(_cover.getObject()));
return "";
}
public static String  _books2_layoutcreator(String _layoutname,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
_pnl.LoadLayout("books2",mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlgrid = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ulv = new flm.b4a.ultimatelistview.UltimateListViewWrapper();
mostCurrent._booklist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._job = new anywheresoftware.b4a.samples.httputils2.httpjob();
return "";
}
/**
 * The answer's "d" holds the books; each gets a row whose id is its index in _booklist.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// On failure no rows are added and a toast reports the download error; in both cases the job is
// released afterwards.
if (_j._success) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
// The root object's "d" entry is taken as the list of book maps; each map is later read for Title
// and Image.
mostCurrent._booklist.setObject((java.util.List)(_parser.NextObject().Get((Object)("d"))));
{
final int step1 = 1;
final int limit1 = (int)(mostCurrent._booklist.getSize()-1);
// With step 1 the loop runs i from 0 to size−1: three books give ids 0, 1 and 2, and an empty list
// adds no rows.
for (int _i = (int)(0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
mostCurrent._ulv.AddItem("books2",_i);
 }
};
 }else { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در دانلود اطلاعات خطایی رخ داده است"),anywheresoftware.b4a.keywords.Common.False);
 };
// Release frees the job's resources once the answer has been read.
_j._release();
return "";
}
public static String  _process_globals() throws Exception{
_bookinfo = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _ulv_itemclick(long _id,int _index,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
// Sets _bookinfo to the clicked book's map, found by row id, before book_info starts.
_bookinfo.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._booklist.Get((int)(_id))));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(book_info.getObject()));
return "";
}
}
