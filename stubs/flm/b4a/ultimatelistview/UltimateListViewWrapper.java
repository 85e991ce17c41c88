// Stands in for the UltimateListView B4A library: a ListView of rows built from named layouts by the caller's subs.
package flm.b4a.ultimatelistview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Each layout names a creator sub, run once per row view as Creator(layoutName, panel), and a filler
 * sub, run each time a row shows an item as Filler(id, layoutName, panel, position). Events:
 * <ev>_ItemClick(id, position, panel) and <ev>_Scrolled(first, visibleCount, total, atTop, atEnd).
 */
public class UltimateListViewWrapper extends ViewWrapper<ListView> {
    private static class Layout {
        String creator, filler;
        int height, type;
        boolean clickable;
    }

    private static class Item {
        final String layout;
        final long id;

        Item(String layout, long id) {
            this.layout = layout;
            this.id = id;
        }
    }

    private final LinkedHashMap<String, Layout> layouts = new LinkedHashMap<>();
    private final ArrayList<Item> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    /** ExtraContent and ScrollType are not used; DividerHeight is the space between rows in pixels. */
    public void Initialize(final BA ba, byte ExtraContent, int DividerHeight, String ScrollType, String EventName) {
        setObject(new ListView(ba.context));
        layouts.clear();
        items.clear();
        this.ba = ba;
        eventName = EventName.toLowerCase(BA.cul);
        final ListView lv = getObject();
        lv.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv.setDividerHeight(DividerHeight);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(this, eventName + "_itemclick", items.get(position).id, position, panel(view)));
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                ba.raiseEvent(UltimateListViewWrapper.this, eventName + "_scrolled", first, visible, total,
                        first == 0, first + visible >= total);
            }
        });
    }

    /** Registers a row layout; Clickable rows raise ItemClick and show the pressed drawable. */
    public void AddLayout(String LayoutName, String CreatorSub, String FillerSub, int Height, boolean Clickable) {
        Layout l = layouts.get(LayoutName);
        boolean added = l == null;
        if (added) {
            l = new Layout();
            l.type = layouts.size();
            layouts.put(LayoutName, l);
        }
        l.creator = CreatorSub.toLowerCase(BA.cul);
        l.filler = FillerSub.toLowerCase(BA.cul);
        l.height = Height;
        l.clickable = Clickable;
        if (added)
            getObject().setAdapter(adapter); // the list reads the number of row kinds when given its adapter
    }

    /** Adds a row of the layout; Id (a number) is handed to the filler and to ItemClick. */
    public void AddItem(String LayoutName, Object Id) {
        items.add(new Item(LayoutName, ((Number) Id).longValue()));
        adapter.notifyDataSetChanged();
    }

    /** Fills the shown rows again. */
    public void RefreshContent() {
        adapter.notifyDataSetChanged();
    }

    public void ClearContent(BA ba) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void FastScroller(boolean Enabled) {
        getObject().setFastScrollEnabled(Enabled);
    }

    public void setDividerHeight(int Height) {
        getObject().setDividerHeight(Height);
    }

    public void setPressedDrawable(Drawable d) {
        getObject().setSelector(d);
    }

    @Override
    public void setColor(int Color) {
        getObject().setBackgroundColor(Color);
        getObject().setCacheColorHint(Color);
    }

    private static PanelWrapper panel(View row) {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) row);
        return p;
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return items.get(position).id;
        }

        @Override
        public int getViewTypeCount() {
            return Math.max(1, layouts.size());
        }

        @Override
        public int getItemViewType(int position) {
            return layouts.get(items.get(position).layout).type;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return layouts.get(items.get(position).layout).clickable;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item it = items.get(position);
            Layout l = layouts.get(it.layout);
            PanelWrapper row;
            if (convertView == null) {
                ListView lv = getObject();
                int w = lv.getWidth() > 0 ? lv.getWidth() : Math.max(0, lv.getLayoutParams() == null ? 0 : lv.getLayoutParams().width);
                row = new PanelWrapper();
                row.Initialize(ba, "");
                row.getObject().setLayoutParams(new AbsListView.LayoutParams(w, l.height));
                row.getObject().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                ba.raiseEvent2(UltimateListViewWrapper.this, true, l.creator, false, it.layout, row);
            } else
                row = panel(convertView);
            ba.raiseEvent2(UltimateListViewWrapper.this, true, l.filler, false, it.id, it.layout, row, position);
            return row.getObject();
        }
    }
}
