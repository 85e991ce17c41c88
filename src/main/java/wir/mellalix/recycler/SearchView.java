/*
 * Exposes the support-library SearchView to B4A, ready to pass to Initialize_SearchView.
 */
package wir.mellalix.recycler;

import android.content.Context;

import anywheresoftware.b4a.BA;

@BA.ShortName("SearchView")
public class SearchView extends android.support.v7.widget.SearchView
{
    public SearchView(Context context) {
        super(context);
    }
}
