// Stands in for B4A's Common: the language keywords the compiled code calls (all static).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** The display density; BALayout.setDeviceScale sets it. */
    public static float Density = 1;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final anywheresoftware.b4a.keywords.Regex Regex = new anywheresoftware.b4a.keywords.Regex();
    public static final anywheresoftware.b4a.keywords.Bit Bit = new anywheresoftware.b4a.keywords.Bit();

    /** A custom view that a layout creates: its wrapper is initialized, then it replaces the layout's base view. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void Log(String message) {
        BA.Log(message);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static double Ceil(double d) {
        return Math.ceil(d);
    }

    /** Formats with grouping, at least minInt integer digits and at most maxFrac fraction digits. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** A percentage of the activity's width (of the screen's when the BA has no activity layout). */
    public static int PerXToCurrent(float percentage, BA ba) {
        int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
        return (int) (w * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels;
        return (int) (h * percentage / 100);
    }

    /**
     * Only Scale is filled in here. B4A's LayoutValues also reports the screen's Width and Height.
     */
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Scale = metrics().density;
        return lv;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Loads a bitmap, subsampled by a power of two while it stays larger than maxWidth x maxHeight (0: full size). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (maxWidth > 0 && maxHeight > 0) {
            o.inJustDecodeBounds = true;
            decode(dir, fileName, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
                o.inSampleSize *= 2;
        }
        Bitmap b = decode(dir, fileName, o);
        if (b == null)
            throw new IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(b);
        return bw;
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
        InputStream in = anywheresoftware.b4a.objects.streams.File.openInput(dir, fileName);
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }

    /** Starts an activity given as a module's class (its getObject()) or as an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.activity != null ? ba.activity : ba.context;
        // Only a module class or an Intent works here, and a String fails the cast to Class. B4A's
        // StartActivity also accepts the activity's name as text.
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The object that raised the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return callSub(component, sub, argument);
    }

    /**
     * Runs a sub of another module only while that module can take it: a class instance that is
     * initialized, an activity that is current and not paused, or a running service. Otherwise
     * nothing runs and "" is returned. Sender stays the sender of the event being handled.
     */
    private static Object callSub(Object component, String sub, Object... args) {
        BA target = null;
        if (component instanceof B4AClass.ImplB4AClass) {
            target = ((B4AClass.ImplB4AClass) component).ba;
        } else if (component instanceof Class) {
            BA pba = (BA) staticField((Class<?>) component, "processBA");
            if (pba != null && !pba.sharedProcessBA.paused && staticField((Class<?>) component, "mostCurrent") != null)
                target = pba;
        }
        if (target == null)
            return "";
        return target.raiseEvent2(BA.senderHolder.get(), true, sub, false, args);
    }

    private static Object staticField(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static ProgressDialog progressDialog;

    /** The activity that dialogs of this BA belong to: its own, or its process's current one. */
    private static Context dialogContext(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a != null ? a.activity : ba.context;
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(dialogContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        Msgbox.track(progressDialog);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * A modal message box with up to three buttons (an empty text leaves a button out). Like B4A,
     * it shows a real AlertDialog and then runs the main looper's due messages until the dialog is
     * answered; a click that is queued (by the user or a test) is handled there and its button is
     * returned. When the queue runs dry without an answer, the dialog is left open and
     * DialogResponse.CANCEL is returned, because nothing else can answer while the thread waits.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] answer = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        final boolean[] answered = {false};
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answer[0] = which;
                answered[0] = true;
            }
        };
        Context c = dialogContext(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(c.getResources(), icon));
        AlertDialog d = b.show();
        Msgbox.track(d);
        runDueMessages(answered);
        return answer[0];
    }

    /** Dispatches the main looper's due messages until done[0] is set or none is left. */
    private static void runDueMessages(boolean[] done) {
        if (Looper.myLooper() != Looper.getMainLooper())
            return;
        MessageQueue q = Looper.myQueue();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done[0] && !q.isIdle()) {
                Message m = (Message) next.invoke(q);
                if (m == null)
                    return;
                m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
