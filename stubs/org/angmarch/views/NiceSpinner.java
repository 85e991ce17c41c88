// Stands in for the NiceSpinner fork the wrapper calls (not served): a text field showing the selected item with an
// arrow; its drop-down lists the other items (the selected one is hidden there) and a tap selects one.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<String> mItems = new ArrayList<>();
    private final ListPopupWindow mPopup;
    private int mSelected, mHidden;
    private int mGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private Typeface mTypeface;
    private AdapterView.OnItemSelectedListener mListener;

    /** Drop-down rows: every item but the one selected when the drop-down opened. */
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return Math.max(0, mItems.size() - 1);
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position >= mHidden ? position + 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setText((String) getItem(position));
            row.setTypeface(mTypeface);
            row.setGravity(mGravity);
            return row;
        }
    };

    /** arrowColor draws the arrow in the text colour instead of grey; left puts it before the text. */
    public NiceSpinner(Context context, boolean arrowColor, boolean left) {
        super(context);
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, 0);
        path.lineTo(size / 2f, size / 2f);
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, size, size));
        arrow.getPaint().setColor(arrowColor ? getCurrentTextColor() : Color.GRAY);
        arrow.setBounds(0, 0, size, size);
        setCompoundDrawables(left ? arrow : null, null, left ? null : arrow, null);
        setCompoundDrawablePadding(size / 2);
        setGravity(mGravity);
        setPadding(size, size, size, size);
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setAdapter(mAdapter);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            int index = position >= mHidden ? position + 1 : position;
            setSelectedIndex(index);
            mPopup.dismiss();
            if (mListener != null) mListener.onItemSelected(parent, view, index, id);
        });
        setOnClickListener(v -> {
            if (mPopup.isShowing()) dismissDropDown();
            else showDropDown();
        });
    }

    public void attachDataSource(List<String> items, int selectedIdx, float verticalOffset) {
        mItems.clear();
        mItems.addAll(items);
        mPopup.setVerticalOffset((int) verticalOffset);
        setSelectedIndex(selectedIdx);
    }

    public String getGetItem(int index) {
        return mItems.get(index);
    }

    public void setSelectedIndex(int index) {
        mSelected = index;
        setText(getSelectedItem());
    }

    public int getSelectedIndex() {
        return mSelected;
    }

    public String getSelectedItem() {
        return mSelected >= 0 && mSelected < mItems.size() ? mItems.get(mSelected) : null;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Typeface of the drop-down rows. */
    public void setTypefaces(Typeface typeface) {
        mTypeface = typeface;
        mAdapter.notifyDataSetChanged();
    }

    /** Gravity of the drop-down rows. */
    public void setGravity1(int gravity) {
        mGravity = gravity;
        mAdapter.notifyDataSetChanged();
    }

    public void showDropDown() {
        mHidden = mSelected;
        mAdapter.notifyDataSetChanged();
        mPopup.show();
    }

    public void dismissDropDown() {
        mPopup.dismiss();
    }
}
