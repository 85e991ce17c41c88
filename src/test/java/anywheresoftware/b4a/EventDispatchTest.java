/*
 * Exercises BA event dispatch with a fake activity module of static subs and a class module of
 * instance subs. The first test shows that events reach only a resumed module and that Sender is
 * set during the sub and cleared after it. It also shows that raiseEvent finds a sub whatever the
 * case of the event name, returning its result or null, and that events from another thread run
 * once the main looper is idled. The second test covers when CallSubNew2 delivers. The third shows
 * that Msgbox2 waits for a button, and that a call with nothing pressed returns CANCEL and leaves
 * its dialog showing until Msgbox.dismiss.
 */
package anywheresoftware.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ButtonWrapper;

/** Subs run by event name with Sender set; CallSubNew reaches only modules that can take it; Msgbox2 is modal. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatchTest {
    /** An activity module: static subs, mostCurrent and processBA as the compiled code has them. */
    public static class Module {
        /**
         * Static fields in the form generated activity modules carry them; setUp points them at
         * the test's BA and activity and resets the records.
         */
        public static Object mostCurrent;
        public static BA processBA;
        static Object sender, got;
        static int clicks;

        public static String _btn_click() {
            clicks++;
            sender = Common.Sender(processBA);
            return "";
        }

        public static int _twice(int n) {
            return 2 * n;
        }

        public static String _take(Object o) {
            got = o;
            return "";
        }
    }

    /** A class module: instance subs, reached through its own BA. */
    public static class Cls extends B4AClass.ImplB4AClass {
        Object got;

        public String _take(Object o) {
            got = o;
            return "";
        }
    }

    private Activity activity;
    private BA ba;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The BA is named for Module, and loadHtSubs registers Module's subs so events can find
        // them by name.
        ba = new BA(activity, null, null, "anywheresoftware.b4a", Module.class.getName());
        ba.loadHtSubs(Module.class);
        Module.processBA = ba;
        Module.mostCurrent = activity;
        Module.sender = Module.got = null;
        Module.clicks = 0;
    }

    @Test
    public void eventsRunTheirSubsWithSenderOnlyWhileResumed() {
        ButtonWrapper b = new ButtonWrapper();
        b.Initialize(ba, "Btn");
        b.getObject().performClick();
        // A new BA starts paused, so this click is dropped until setActivityPaused(false).
        assertEquals("paused modules take no events", 0, Module.clicks);

        ba.setActivityPaused(false);
        b.getObject().performClick();
        assertEquals(1, Module.clicks);
        assertSame(b.getObject(), Module.sender);
        assertNull("Sender is restored after the sub", Common.Sender(ba));
        // The upper-case event name still reaches _twice, and the argument 3 comes back doubled as
        // 6.
        assertEquals(6, ba.raiseEvent(null, "TWICE", 3));
        assertNull(ba.raiseEvent(null, "nosuchsub"));

        // Queued on the main looper rather than run at once, so got stays null until the looper is
        // idled.
        ba.raiseEventFromDifferentThread(null, null, 0, "take", false, new Object[] {"later"});
        assertNull(Module.got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("later", Module.got);
    }

    @Test
    public void callSubReachesOnlyACurrentResumedModuleOrAnInitializedClass() {
        // Three refusals in turn: a paused module, a module whose mostCurrent is null, and below,
        // a class instance whose ba is not yet set.
        Common.CallSubNew2(ba, Module.class, "Take", "paused");
        assertNull(Module.got);
        ba.setActivityPaused(false);
        Module.mostCurrent = null;
        Common.CallSubNew2(ba, Module.class, "Take", "gone");
        assertNull(Module.got);
        Module.mostCurrent = activity;
        Common.CallSubNew2(ba, Module.class, "Take", "now");
        assertEquals("now", Module.got);

        Cls c = new Cls();
        Common.CallSubNew2(ba, c, "take", "x");
        assertNull(c.got);
        c.ba = new BA(ba, c, null, Cls.class.getName());
        c.ba.loadHtSubs(Cls.class);
        Common.CallSubNew2(ba, c, "take", "x");
        assertEquals("x", c.got);
    }

    @Test
    public void msgbox2ReturnsTheButtonClickedWhileItWaits() {
        new android.os.Handler(Looper.getMainLooper()).post(() ->
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The click is posted before the call, so it runs from inside Msgbox2's wait and the call
        // returns POSITIVE.
        assertEquals(DialogResponse.POSITIVE, Common.Msgbox2("Stop?", "Download", "Stop", "", "Go on", null, ba));

        assertEquals(DialogResponse.CANCEL, Common.Msgbox2("Stop?", "Download", "Stop", "", "Go on", null, ba));
        AlertDialog open = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(true, open.isShowing());
        Msgbox.dismiss(true);
        assertEquals(false, open.isShowing());
    }
}
