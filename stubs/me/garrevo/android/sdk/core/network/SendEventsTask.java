// Stands in for the Garrevo SDK's upload: the kept events leave the store for the log, as the analytics server is not rebuilt.
package me.garrevo.android.sdk.core.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

import me.garrevo.android.sdk.core.storage.EventStore;

public class SendEventsTask extends AsyncTask<Void, Void, Void> {
    private final Context context;

    public SendEventsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!EventStore.isInitialized())
            EventStore.init(context);
        List<String> events = EventStore.takeAll();
        Log.i("Garrevo", "sent " + events.size() + " events " + events);
        return null;
    }
}
