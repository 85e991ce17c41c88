// Stands in for the Garrevo SDK's helpers: the time in seconds and the repeating alarm.
package me.garrevo.android.sdk.core.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public final class Utils {
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Broadcasts to receiver about every intervalMs milliseconds (replacing the alarm of the same code). */
    public static void scheduleAlarm(Context context, Class<?> receiver, int requestCode, long intervalMs) {
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, new Intent(context, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMs, intervalMs, pending);
    }
}
