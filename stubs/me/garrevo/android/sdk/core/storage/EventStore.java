// Stands in for the Garrevo SDK's event store: events kept as JSON lines in an app file until they are sent.
package me.garrevo.android.sdk.core.storage;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class EventStore {
    private static File file;
    private static final List<String> events = new ArrayList<>();

    public static boolean isInitialized() {
        return file != null;
    }

    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "garrevo-events");
        events.clear();
        if (file.isFile())
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                for (String line; (line = in.readLine()) != null; )
                    events.add(line);
            } catch (IOException e) {
                Log.e("Garrevo", "read " + file, e);
            }
    }

    public static synchronized int getEventCount() {
        return events.size();
    }

    public static synchronized void add(JSONObject event) {
        events.add(event.toString());
        write();
    }

    /** Takes every kept event out of the store. */
    public static synchronized List<String> takeAll() {
        List<String> all = new ArrayList<>(events);
        events.clear();
        write();
        return all;
    }

    private static void write() {
        try (Writer out = new FileWriter(file)) {
            for (String event : events)
                out.write(event + "\n");
        } catch (IOException e) {
            Log.e("Garrevo", "write " + file, e);
        }
    }
}
