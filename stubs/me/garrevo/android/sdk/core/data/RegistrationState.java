// Stands in for the Garrevo SDK's registration state: whether and when (seconds) device registration started.
package me.garrevo.android.sdk.core.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegistrationState {
    private final SharedPreferences prefs;

    private RegistrationState(Context context) {
        prefs = context.getSharedPreferences("garrevo", Context.MODE_PRIVATE);
    }

    public static RegistrationState getInstance(Context context) {
        return new RegistrationState(context);
    }

    public boolean isStarted() {
        return prefs.contains("registrationStart");
    }

    public long getStartTime() {
        return prefs.getLong("registrationStart", 0);
    }

    public void setStartTime(long seconds) {
        prefs.edit().putLong("registrationStart", seconds).apply();
    }
}
