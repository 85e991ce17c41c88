// Stands in for the support library's v7 SearchView (not served): a search button that opens a query field;
// each edit of the query and each search key press go to the OnQueryTextListener.
package android.support.v7.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    private final EditText mQuery;
    private OnQueryTextListener mListener;

    public SearchView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mQuery = new EditText(context);
        ImageView button = new ImageView(context);
        button.setImageResource(android.R.drawable.ic_menu_search);
        // Tapping the button only reveals and focuses the query field; unlike the library's
        // SearchView, this stub has no close button, so the field never collapses back to the icon
        // once opened.
        button.setOnClickListener(v -> {
            mQuery.setVisibility(View.VISIBLE);
            mQuery.requestFocus();
        });
        mQuery.setSingleLine();
        mQuery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) mListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mQuery.setOnEditorActionListener((v, action, event) ->
                mListener != null && mListener.onQueryTextSubmit(v.getText().toString()));
        addView(button);
        addView(mQuery, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mListener = listener;
    }

    public void setQueryHint(CharSequence hint) {
        mQuery.setHint(hint);
    }

    /** Iconified, only the search button shows until it is tapped. */
    public void setIconifiedByDefault(boolean iconified) {
        mQuery.setVisibility(iconified ? View.GONE : View.VISIBLE);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
