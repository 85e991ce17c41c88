// Stands in for the Garrevo SDK's register request: the analytics server is not rebuilt, so the device is taken as registered.
package me.garrevo.android.sdk.core.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import me.garrevo.android.sdk.core.data.Preferences;

public class RegisterRequest {
    private final Context context;

    public RegisterRequest(Context context) {
        this.context = context;
    }

    /** Registers the app key and device, then runs the send service for the events kept meanwhile. */
    public void send() {
        Preferences prefs = Preferences.getInstance(context);
        Log.i("Garrevo", "register " + prefs.getAppKey() + " " + prefs.getDeviceInfo());
        prefs.setRegistered(true);
        context.startService(new Intent(context, EventSendService.class));
    }
}
