// Stands in for the Garrevo SDK's registration start: marks it started and runs the send service again a little later.
package me.garrevo.android.sdk.core.register;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import me.garrevo.android.sdk.core.data.RegistrationState;
import me.garrevo.android.sdk.core.network.EventSendService;
import me.garrevo.android.sdk.core.util.Utils;

public class RegistrationStarter {
    private final Context context;

    public RegistrationStarter(Context context) {
        this.context = context;
    }

    public void start() {
        RegistrationState.getInstance(context).setStartTime(Utils.now());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                context.startService(new Intent(context, EventSendService.class));
            }
        }, 3000);
    }
}
