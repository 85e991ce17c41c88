// Stands in for B4A's LayoutBuilder: loads res/layout/<name>.xml as a designer layout, binds its views and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Loads a layout as an Android XML resource from res/layout in this stub, unlike B4A, which reads
 * .bal designer files from the assets; the views are then bound to the module's fields and events,
 * and the designer script runs.
 */
public class LayoutBuilder {
    /** The layouts are drawn for a 320 x 480 dip screen; scaleAll scales from there. */
    private static final int DESIGN_SUM = 320 + 480;
    private static double scaleRate;
    private static int width, height;

    /** A layout's view; an anchor of BOTH (a match_parent side in the XML) keeps it filling its parent that way. */
    public static class ViewWrapperAndAnchor {
        public static final int LEFT = 0, TOP = 0, BOTH = 2;
        public final ViewWrapper<?> vw;
        public final int hanchor, vanchor;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw, int hanchor, int vanchor) {
            this.vw = vw;
            this.hanchor = hanchor;
            this.vanchor = vanchor;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text by 1 + rate * (screen size / design size - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = 1 + scaleRate * ((width + height) / Common.Density / DESIGN_SUM - 1);
        if (s == 1)
            return;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            if (v.hanchor != ViewWrapperAndAnchor.BOTH) {
                w.setLeft((int) (w.getLeft() * s));
                if (w.getObject().getLayoutParams().width >= 0)
                    w.setWidth((int) (w.getWidth() * s));
            }
            if (v.vanchor != ViewWrapperAndAnchor.BOTH) {
                w.setTop((int) (w.getTop() * s));
                if (w.getObject().getLayoutParams().height >= 0)
                    w.setHeight((int) (w.getHeight() * s));
            }
            if (w.getObject() instanceof TextView) {
                TextView t = (TextView) w.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    /**
     * Inflates the layout into parent (w x h pixels), binds each view that has an id to the
     * module's field _id and to the id_event subs, then runs the layout's designer script.
     */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent, int w, int h) {
        name = name.toLowerCase(BA.cul);
        Resources res = ba.context.getResources();
        int id = res.getIdentifier(name, "layout", ba.context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout file not found: res/layout/" + name + ".xml");
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views, w, h);
        setFonts(res, id, parent, first);
        width = w;
        height = h;
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        try {
            Class<?> script = Class.forName(pkg + ".designerscripts.LS_" + name);
            // Only the general script and the 320x480 scale 1 variant run here, unlike B4A, which
            // runs the general script and then the variant that best fits the device.
            for (String variant : new String[] {"LS_general", "LS_320x480_1"}) {
                try {
                    Method m = script.getMethod(variant, LinkedHashMap.class, int.class, int.class, float.class);
                    m.invoke(null, views, w, h, Common.Density);
                } catch (NoSuchMethodException e) {
                    // the script has no such variant
                }
            }
        } catch (ClassNotFoundException e) {
            // the layout has no designer script
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return views;
    }

    /** Like the designer's Typeface property: android:fontFamily="x.ttf" on a view with an id loads the font x.ttf from the assets. */
    private static void setFonts(Resources res, int layoutId, ViewGroup parent, int first) {
        String ns = "http://schemas.android.com/apk/res/android";
        XmlResourceParser p = res.getLayout(layoutId);
        try {
            for (int t = p.next(); t != XmlResourceParser.END_DOCUMENT; t = p.next()) {
                String font = t == XmlResourceParser.START_TAG ? p.getAttributeValue(ns, "fontFamily") : null;
                for (int i = first; font != null && font.contains(".") && i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i).findViewById(p.getAttributeResourceValue(ns, "id", View.NO_ID));
                    if (v instanceof TextView)
                        ((TextView) v).setTypeface(TypefaceWrapper.LoadFromAssets(font));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            p.close();
        }
    }

    private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, int pw, int ph) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int h = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewWrapperAndAnchor.BOTH : ViewWrapperAndAnchor.LEFT;
        int vert = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewWrapperAndAnchor.BOTH : ViewWrapperAndAnchor.TOP;
        if (lp instanceof BALayout.LayoutParams) {
            BALayout.LayoutParams b = (BALayout.LayoutParams) lp;
            if (b.width == ViewGroup.LayoutParams.MATCH_PARENT)
                b.width = pw - b.left;
            if (b.height == ViewGroup.LayoutParams.MATCH_PARENT)
                b.height = ph - b.top;
        }
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            String name = v.getResources().getResourceEntryName(v.getId());
            views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(wrap(v, name, ba), h, vert));
        }
        if (v instanceof ViewGroup && v.getParent() != null) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, views, lp.width >= 0 ? lp.width : pw, lp.height >= 0 ? lp.height : ph);
        }
    }

    /** Makes the view's wrapper (the field's type where the module has a field _name), wires its events and sets the field. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ViewWrapper<?> wrap(View v, String name, BA ba) {
        String event = name.toLowerCase(BA.cul);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity != null ? ba.activity : ba.service;
        Field f = null;
        try {
            Class<?> c = module != null ? module.getClass() : Class.forName(ba.className);
            f = c.getField("_" + event);
        } catch (Exception e) {
            // the module has no field for this view
        }
        Class<?> type = f == null ? null : f.getType();
        try {
            Object wrapper;
            ViewWrapper<?> vw;
            if (type != null && Common.DesignerCustomView.class.isAssignableFrom(type)) {
                Common.DesignerCustomView cv = (Common.DesignerCustomView) type.newInstance();
                // The callback argument is null in this stub, whereas B4A passes the module that
                // loads the layout.
                cv._initialize(ba, null, event);
                PanelWrapper base = new PanelWrapper();
                base.setObject((ViewGroup) v);
                LabelWrapper lw = new LabelWrapper();
                lw.setObject(new TextView(ba.context));
                // props stays empty here, unlike B4A, which fills it with the view's designer
                // properties.
                Map props = new Map();
                props.Initialize();
                ViewGroup parent = (ViewGroup) v.getParent();
                int index = parent.indexOfChild(v);
                cv.DesignerCreateView(base, lw, props);
                wrapper = cv;
                vw = cv instanceof ViewWrapper ? (ViewWrapper<?>) cv : new ConcreteViewWrapper();
                if (!(cv instanceof ViewWrapper))
                    ((ConcreteViewWrapper) vw).setObject(parent.getChildAt(index));
            } else {
                Class<?> wt = type != null && ViewWrapper.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()) ? type : defaultWrapper(v);
                vw = (ViewWrapper<?>) wt.newInstance();
                ((AbsObjectWrapper) vw).setObject(v);
                vw.innerInitialize(ba, event, true);
                wrapper = vw;
            }
            boolean st = f != null && Modifier.isStatic(f.getModifiers());
            if (f != null && f.getType().isInstance(wrapper) && (st || module != null))
                f.set(st ? null : module, wrapper);
            return vw;
        } catch (Exception e) {
            throw new RuntimeException("Cannot bind view " + name, e);
        }
    }

    private static Class<?> defaultWrapper(View v) {
        if (v instanceof SeekBar)
            return SeekBarWrapper.class;
        if (v instanceof ProgressBar)
            return ProgressBarWrapper.class;
        if (v instanceof Button)
            return ButtonWrapper.class;
        if (v instanceof TextView)
            return LabelWrapper.class;
        if (v instanceof ImageView)
            return ImageViewWrapper.class;
        if (v instanceof ScrollView)
            return ScrollViewWrapper.class;
        if (v instanceof ViewGroup)
            return PanelWrapper.class;
        return ConcreteViewWrapper.class;
    }
}
