// Stands in for B4A's ViewWrapper: the base of the view wrappers (position, size, colour, tag, events).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id given to the next view a wrapper creates; each activity's create resets it. */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    /** Creates a new view (as B4A does, also when the wrapper held one), then wires its events. */
    @SuppressWarnings("unchecked")
    public void _initialize(BA ba, Object activityClass, String eventName) {
        T v = (T) newView(ba.context);
        v.setId(++lastId);
        setObject(v);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** The view this wrapper type creates in Initialize. */
    protected View newView(Context context) {
        return new View(context);
    }

    /** Wires the view's events to the subs named eventName_click and eventName_longclick. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (ba.subExists(eventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, eventName + "_longclick");
                    return true;
                }
            });
    }

    /** The view's place as BALayout params (a copy when its parent lays out otherwise). */
    private BALayout.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        if (p == null)
            return new BALayout.LayoutParams(0, 0, v.getWidth(), v.getHeight());
        if (p instanceof ViewGroup.MarginLayoutParams)
            return new BALayout.LayoutParams(((ViewGroup.MarginLayoutParams) p).leftMargin, ((ViewGroup.MarginLayoutParams) p).topMargin, p.width, p.height);
        return new BALayout.LayoutParams(v.getLeft(), v.getTop(), p.width, p.height);
    }

    private void apply(BALayout.LayoutParams n) {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null || p instanceof BALayout.LayoutParams || v.getParent() == null || v.getParent() instanceof BALayout) {
            v.setLayoutParams(n);
            return;
        }
        p.width = n.width;
        p.height = n.height;
        if (p instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) p).leftMargin = n.left;
            ((ViewGroup.MarginLayoutParams) p).topMargin = n.top;
        }
        v.setLayoutParams(p);
    }

    public int getLeft() { return lp().left; }
    public void setLeft(int left) { BALayout.LayoutParams p = lp(); p.left = left; apply(p); }
    public int getTop() { return lp().top; }
    public void setTop(int top) { BALayout.LayoutParams p = lp(); p.top = top; apply(p); }
    public int getWidth() { int w = lp().width; return w >= 0 ? w : getObject().getWidth(); }
    public void setWidth(int width) { BALayout.LayoutParams p = lp(); p.width = width; apply(p); }
    public int getHeight() { int h = lp().height; return h >= 0 ? h : getObject().getHeight(); }
    public void setHeight(int height) { BALayout.LayoutParams p = lp(); p.height = height; apply(p); }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public void SetBackgroundImage(Bitmap b) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean v) { getObject().setVisibility(v ? View.VISIBLE : View.GONE); }
    public boolean getEnabled() { return getObject().isEnabled(); }
    public void setEnabled(boolean e) { getObject().setEnabled(e); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }
}
