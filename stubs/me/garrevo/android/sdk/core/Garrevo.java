// Stands in for the Garrevo analytics SDK (its server is not rebuilt): what it is given is kept in the local event store.
package me.garrevo.android.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.garrevo.android.sdk.core.data.Preferences;
import me.garrevo.android.sdk.core.network.EventSendService;
import me.garrevo.android.sdk.core.storage.EventStore;
import me.garrevo.android.sdk.core.util.ErrorReporter;
import me.garrevo.android.sdk.core.util.Utils;

public final class Garrevo {
    private static Context context;
    private static boolean reportsSet, handlerSet;
    private static final Map<String, Long> views = new HashMap<>();

    public static void with(Context ctx, GarrevoConfig config) {
        context = ctx.getApplicationContext();
        EventStore.init(context);
        if (config.autoActivityReports && !reportsSet) {
            reportsSet = true;
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity a) { startView(a.getClass().getSimpleName()); }
                public void onActivityPaused(Activity a) { stopView(a.getClass().getSimpleName()); }
                public void onActivityCreated(Activity a, Bundle b) { }
                public void onActivityStarted(Activity a) { }
                public void onActivityStopped(Activity a) { }
                public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                public void onActivityDestroyed(Activity a) { }
            });
        }
        if (config.exceptionReporting && !handlerSet) {
            handlerSet = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    trackException("uncaught", e, true);
                    if (previous != null)
                        previous.uncaughtException(t, e);
                }
            });
        }
    }

    /** Keeps the app key (registration may then start) and starts the send service. */
    public static void initTracker(String appKey) {
        Preferences.getInstance(context).setAppKey(appKey);
        context.startService(new Intent(context, EventSendService.class));
    }

    public static void sendTag(String tag) {
        sendTags(new ArrayList<>(Collections.singletonList(tag)));
    }

    public static void sendTags(ArrayList<String> tags) {
        keep("addTags", null, new JSONArray(tags));
    }

    public static void deleteTag(String tag) {
        deleteTags(new ArrayList<>(Collections.singletonList(tag)));
    }

    public static void deleteTags(ArrayList<String> tags) {
        keep("deleteTags", null, new JSONArray(tags));
    }

    public static void deleteAllTags() {
        keep("deleteAllTags", null, null);
    }

    public static void startView(String name) {
        views.put(name, Utils.now());
    }

    /** Keeps the view with its seconds since startView; a view never started is not kept. */
    public static void stopView(String name) {
        Long start = views.remove(name);
        if (start != null)
            keep("view", name, Utils.now() - start);
    }

    public static void trackEvent(String name) {
        keep("event", name, null);
    }

    public static void trackEvent(String name, HashMap<String, String> properties) {
        keep("event", name, new JSONObject(properties));
    }

    public static void trackException(Throwable t) {
        trackException(null, t, false);
    }

    public static void trackException(String label, Throwable t) {
        trackException(label, t, false);
    }

    public static void trackException(String label, Throwable t, boolean fatal) {
        keep(fatal ? "fatal" : "exception", label, Log.getStackTraceString(t));
    }

    private static void keep(String type, String name, Object value) {
        try {
            long now = Utils.now();
            EventStore.add(new JSONObject().put("type", type).put("name", name).put("value", value).put("time", now));
            Preferences.getInstance(context).setLastEventTime(now);
        } catch (Exception e) {
            Map<String, String> info = new HashMap<>();
            info.put("CLASS", "Garrevo");
            info.put("METHOD", type);
            ErrorReporter.report(info, e);
        }
    }
}
