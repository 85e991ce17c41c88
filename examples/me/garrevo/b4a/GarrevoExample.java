package me.garrevo.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import me.garrevo.android.sdk.core.storage.EventStore;

/**
 * Garrevo analytics example: starts the tracker, sends a tag and an event with properties, times a
 * view while the activity runs, and shows how many events the stand-in keeps for its send service.
 */
public class GarrevoExample extends Activity {
    private final Garrevo garrevo = new Garrevo();
    private TextView label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        BA ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        setContentView(label = new TextView(this));
        // Started first; the tag and event below go through this tracker.
        garrevo.initTracker(ba, "YOUR_APP_KEY");
        garrevo.addTag("example");
        Map properties = new Map();
        properties.Initialize();
        properties.Put("screen", "GarrevoExample");
        garrevo.trackEvents("open", properties);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same view name is used here and in onPause, so each visible stretch is timed from
        // resume to pause.
        garrevo.startView("example view");
        // Read on every resume, so the count reflects events added since.
        label.setText("Events kept for sending: " + EventStore.getEventCount());
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause().
        garrevo.stopView("example view");
        super.onPause();
    }
}
