/*
 * Wraps the NiceSpinner drop-down view as a B4A object and keeps a list of strings that is handed
 * to the view together with a selected index and a vertical offset. Initialize stores the arrow
 * options before _initialize creates the view, because the NiceSpinner constructor takes them.
 * _initialize also attaches the selection listener that raises <prefix>_itemclick. Items can be
 * replaced all at once with AddItems, or collected with Add and then attached with Show.
 */
package mellalix.nice.spinner;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

@BA.ActivityObject
@BA.Version(1.7f)
@BA.ShortName("Mellalix_NiceSpinner")
@BA.Author("Example_Author")
public class Mellalix_NiceSpinner extends TextViewWrapper<NiceSpinner> implements Common.DesignerCustomView {
    @BA.Hide
    public BA ba;
    private String eventName;
    private NiceSpinner cv;
    private Object SelectedItem;
    private List<String> dataset;
    private boolean arrowcolor;
    private boolean left;

    /**
     * Sets arrowcolor and left first because _initialize passes them to the NiceSpinner
     * constructor. Calling _initialize directly leaves both at false.
     */
    public void Initialize(BA mba, String evtName, boolean parrowcolor, boolean left) {
        this.left = left;
        this.arrowcolor = parrowcolor;
        _initialize(mba, null, evtName);
    }

    @Override
    @BA.Hide
    public void _initialize(final BA mba, Object tag, String evtName) {
        // Lower-cased with BA.cul here, and lower-cased again whenever an event name is built.
        this.eventName = evtName.toLowerCase(BA.cul);
        ba = mba;
        cv = new NiceSpinner(ba.context, arrowcolor, left);
        setObject(cv);
        addOnItemClickListener();
        // Creating an empty list here lets Add and Clear work before any AddItems call.
        dataset = new LinkedList<String>();
    }

    /**
     * Copies the tag, text color, visibility and enabled state from the designer's base panel and
     * label, then swaps the base for the spinner view. getObject must already hold the view, so
     * initialization has to come first.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        setTag(base.getTag());
        setTextColor(lw.getTextColor());
        setVisible(base.getVisible());
        setEnabled(base.getEnabled());
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    public void AddItems(String[] items, int SelectedIdx, float VerticalOffset) {
        // Arrays.asList returns a fixed-size list, so it is copied into a LinkedList. This lets
        // later Add and Clear calls change it.
        dataset = new LinkedList<String>(Arrays.asList(items));
        getObject().attachDataSource(dataset, SelectedIdx, VerticalOffset);
        getObject().invalidate();
    }

    /**
     * Returns this so calls can be chained, for example Add("a").Add("b"), followed by Show(0, 0)
     * to attach the list.
     */
    public Mellalix_NiceSpinner Add(String item) {
        dataset.add(item);
        return this;
    }

    public void Show(int SelectedIdx, float VerticalOffset) {
        getObject().attachDataSource(dataset, SelectedIdx, VerticalOffset);
        getObject().invalidate();
    }

    public String GetItem(int SelectedIdx) {
        return getObject().getGetItem(SelectedIdx);
    }

    @Override
    public void setTextSize(float textSize) {
        getObject().setTextSize(textSize);
    }

    @Override
    public float getTextSize() {
        return getObject().getTextSize();
    }

    /**
     * Passes the face to both NiceSpinner.setTypefaces and the inherited setTypeface, then
     * redraws.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        getObject().setTypefaces(typeface);
        getObject().setTypeface(typeface);
        getObject().invalidate();
    }

    /**
     * Empties the kept list without invalidating the view. The next Add calls start from empty.
     */
    public void Clear() {
        dataset.clear();
    }

    public void DismissDropDown() {
        getObject().dismissDropDown();
        getObject().invalidate();
    }

    public void ShowDropDown() {
        getObject().showDropDown();
        getObject().invalidate();
    }

    public void setSelectedIndex(int index) {
        getObject().setSelectedIndex(index);
        getObject().invalidate();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedIndex();
    }

    public String getSelectedItem() {
        return getObject().getSelectedItem();
    }

    @BA.Hide
    private void addOnItemClickListener() {
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View textView, int i, long l) {
                // When no handler sub exists, nothing is stored or raised, so SelectedItem keeps
                // its previous value.
                if (ba.subExists(eventName.toLowerCase() + "_itemclick")) {
                    // i is the index in the whole list; the drop-down rows skip the selected entry,
                    // so the item is read from the list rather than from the drop-down.
                    SelectedItem = getObject().getGetItem(i);
                    // The spinner view is the sender. For example, choosing the third entry with
                    // prefix "sp1" raises sp1_itemclick(2, text of that entry).
                    ba.raiseEvent(getObject(), eventName.toLowerCase() + "_itemclick", i, SelectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sets gravity through NiceSpinner.setGravity1 as well as the inherited setGravity, then
     * redraws.
     */
    @Override
    public void setGravity(int gravity) {
        getObject().setGravity1(gravity);
        getObject().setGravity(gravity);
        getObject().invalidate();
    }

}
