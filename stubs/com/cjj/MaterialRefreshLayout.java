// Stands in for MaterialRefreshLayout (not served): the pull-to-refresh frame that holds the list and its fast
// scroller. No caller sets a refresh listener, so it is used as the frame only.
package com.cjj;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A pull does nothing here, unlike the library's layout, which shows a refresh indicator.
 */
public class MaterialRefreshLayout extends FrameLayout {
    public MaterialRefreshLayout(Context context) {
        super(context);
    }
}
