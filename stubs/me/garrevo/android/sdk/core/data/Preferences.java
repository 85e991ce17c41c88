// Stands in for the Garrevo SDK's settings and state, in the app's shared preferences (times in seconds, intervals in ms).
package me.garrevo.android.sdk.core.data;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private final SharedPreferences prefs;

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("garrevo", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLastSendTime() {
        return prefs.getLong("lastSendTime", 0);
    }

    public void setLastSendTime(long seconds) {
        put("lastSendTime", seconds);
    }

    /** The server would set the intervals; the stand-in keeps the SDK's defaults. */
    public long getSendInterval() {
        return prefs.getLong("sendInterval", 60000);
    }

    public long getAlarmInterval() {
        return prefs.getLong("alarmInterval", AlarmManager.INTERVAL_FIFTEEN_MINUTES);
    }

    public long getScheduledAlarmInterval() {
        return prefs.getLong("scheduledAlarmInterval", 0);
    }

    public void setScheduledAlarmInterval(long ms) {
        put("scheduledAlarmInterval", ms);
    }

    public long getLastEventTime() {
        return prefs.getLong("lastEventTime", 0);
    }

    public void setLastEventTime(long seconds) {
        put("lastEventTime", seconds);
    }

    public void setAppKey(String appKey) {
        prefs.edit().putString("appKey", appKey).apply();
    }

    public String getAppKey() {
        return prefs.getString("appKey", null);
    }

    /** Registration needs the app key. */
    public boolean canRegister() {
        return getAppKey() != null;
    }

    public boolean isRegistered() {
        return prefs.getBoolean("registered", false);
    }

    public void setRegistered(boolean registered) {
        prefs.edit().putBoolean("registered", registered).apply();
    }

    public String getDeviceInfo() {
        return prefs.getString("deviceInfo", null);
    }

    public void setDeviceInfo(String deviceInfo) {
        prefs.edit().putString("deviceInfo", deviceInfo).apply();
    }
}
