package daldarex.tebyan.net;

import anywheresoftware.b4a.BA;

/**
 * Activity module maddahei, opened from home row 0: eulogies, its layout maddahi, a mediapanel
 * with the showlist filter; the lifecycle is ActivityModule's.
 */
public class maddahei extends ActivityModule {
	public static maddahei mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
	public static String _videoid = "";
	public static Class<?> getObject() {
		return maddahei.class;
	}
public daldarex.tebyan.net.mediapanel _mp = null;
public daldarex.tebyan.net.showlist _sl = null;
public static String  _process_globals() throws Exception{
_videoid = "";
return "";
}
public static String  _globals() throws Exception{
// Globals are raised on every create, so each instance gets its own mediapanel and showlist.
mostCurrent._mp = new daldarex.tebyan.net.mediapanel();
mostCurrent._sl = new daldarex.tebyan.net.showlist();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("maddahi",mostCurrent.activityBA);
// The panel must be initialized before _filter, which clears its list and resets its paging
// fields.
mostCurrent._mp._initialize(mostCurrent.activityBA,mostCurrent._activity);
// Kind 0 asks for the first page with every kind.
_filter((int) (0));
mostCurrent._sl._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
/**
 * Called by showlist: 1 audio, 2 video, 0 all. The list is emptied and its first page asked for
 * again with that kind, in the form of play_video's related request.
 */
public static String  _filter(int _kind) throws Exception{
mostCurrent._mp._ulv.ClearContent(mostCurrent.activityBA);
mostCurrent._mp._filmlist.Initialize();
// The current id and page go back to zero, so the new kind starts again from its first page.
mostCurrent._mp._curentid = (int) (0);
mostCurrent._mp._indexpage = (int) (0);
mostCurrent._mp._notmore = anywheresoftware.b4a.keywords.Common.False;
// For example, kind 2 with _generaltag 481695 and _categoryid 0 gives a path ending in
// 2/0/null/481695/0/.
mostCurrent._mp._dl_link = "http://videos.example/api/Video/GetListMusicRelated/"+BA.NumberToString(_kind)+"/0/null/"+BA.NumberToString(daldarex.tebyan.net.main._generaltag)+"/"+BA.NumberToString(daldarex.tebyan.net.main._categoryid)+"/";
mostCurrent._mp._downloadmore(mostCurrent._mp._dl_link,mostCurrent._mp._intemstoshow,(int) (0));
return "";
}
/**
 * Called by mediapanel for a file not yet downloaded: dl_class fetches mediapanel's _tag and
 * refreshes the list when done.
 */
public static String  _img_dl_click() throws Exception{
daldarex.tebyan.net.dl_class _dl = null;
_dl = new daldarex.tebyan.net.dl_class();
_dl._initialize(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._mp._tag);
_dl._ulv = mostCurrent._mp._ulv;
return "";
}
}
