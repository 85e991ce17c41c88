// Stands in for B4A's Phone library: the PhoneIntents and PhoneWakeState parts that the app calls.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneIntents {
        /** An Intent that opens the URL in a browser. */
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock partial;

        /** Holds a partial wake lock (the CPU stays on) until ReleasePartialLock. */
        public void PartialLock(BA ba) {
            if (partial == null) {
                PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
                partial = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
                partial.setReferenceCounted(false);
            }
            partial.acquire();
        }

        public void ReleasePartialLock() {
            if (partial != null && partial.isHeld())
                partial.release();
        }
    }
}
