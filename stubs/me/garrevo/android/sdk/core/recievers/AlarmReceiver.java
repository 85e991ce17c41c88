// Stands in for the Garrevo SDK's alarm receiver: each alarm starts the send service.
package me.garrevo.android.sdk.core.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import me.garrevo.android.sdk.core.network.EventSendService;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, EventSendService.class));
    }
}
