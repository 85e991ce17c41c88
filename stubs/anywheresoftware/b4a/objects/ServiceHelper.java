// Stands in for B4A's ServiceHelper (a service module's Service object) and its StarterHelper.
package anywheresoftware.b4a.objects;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private static final String CHANNEL_ID = "b4a_service";
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Once per process: registers the notification channel that service notifications use. */
    public static void init() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Service", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * B4A's Starter service rule: when the app has a service module named starter, it is created
     * and started before any other module goes on; work that arrives earlier waits for it.
     */
    public static class StarterHelper {
        /** A service's deferred create and start, run once the starter has started. */
        public static Runnable waitForLayout;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        private static boolean starterStarted;

        private static Class<?> starter() {
            try {
                Class<?> c = Class.forName(BA.packageName + ".starter");
                return Service.class.isAssignableFrom(c) ? c : null;
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        private static boolean ready(BA ba) {
            if (starterStarted || starter() == null)
                return true;
            ba.context.startService(new Intent(ba.context, starter()));
            return false;
        }

        private static boolean isStarter(BA ba) {
            return ba.className.equals(BA.packageName + ".starter");
        }

        /** True when the activity can go on now; otherwise the starter is started and runs r later. */
        public static boolean startFromActivity(BA ba, Runnable r, boolean isTask) {
            if (ready(ba))
                return true;
            waiting.add(r);
            return false;
        }

        public static boolean startFromServiceCreate(BA ba, boolean isTask) {
            return isStarter(ba) || ready(ba);
        }

        /** True when the service can handle its start now; the starter's own start releases the waiting work. */
        public static boolean onStartCommand(BA ba) {
            if (!isStarter(ba))
                return starterStarted || starter() == null;
            if (!starterStarted) {
                starterStarted = true;
                if (waitForLayout != null)
                    waiting.add(waitForLayout);
                waitForLayout = null;
                for (Runnable r : waiting)
                    BA.handler.post(r);
                waiting.clear();
            }
            return true;
        }
    }
}
