/*
 * Exposes the Garrevo analytics SDK to B4A, where each method forwards to a static call on the
 * core Garrevo class. Where the SDK takes collections, B4A List and Map values are first converted
 * into a Java ArrayList and HashMap. initTracker hands the SDK the app context and a config before
 * giving it the app key. The three collection methods catch any Throwable from conversion or
 * sending and only log it.
 */
package me.garrevo.b4a;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.HashMap;

import me.garrevo.android.sdk.core.GarrevoConfig;

@BA.Author("Sample Author")
@BA.ShortName("Garrevo")
@BA.Version(1.00f)
public class Garrevo {


    public void initTracker(BA ba, String appKey) {

        // new garrevo config object
        GarrevoConfig garrevoConfig = new GarrevoConfig();
        garrevoConfig.setIsEnableAutoActivityReports(true);
        garrevoConfig.setIsEnableExceptionReporting(true);
        // The context and config go through with before initTracker receives the key, with
        // automatic activity reports and exception reporting both switched on.
        me.garrevo.android.sdk.core.Garrevo.with(ba.context, garrevoConfig);


        // Track Configs
        me.garrevo.android.sdk.core.Garrevo.initTracker(appKey); // App Key
    }

    //region tag
    public void addTag(String tagName) {

        // send a tag
        me.garrevo.android.sdk.core.Garrevo.sendTag(tagName);
    }

    public void addTags(List list) {
        try {
            // Every element is cast to String before anything is sent. A non-String element throws
            // ClassCastException, which is logged under the tag "setTag", and no tag from the list
            // is sent. An empty list sends an empty ArrayList.
            int mSize = list.getSize();
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < mSize; i++) {
                arrayList.add((String) list.Get(i));
            }
            me.garrevo.android.sdk.core.Garrevo.sendTags(arrayList);
        } catch (Throwable t) {
            Log.e("setTag", "", t);
        }
    }

    public void deleteTag(String tagName) {
        //delete a tag
        me.garrevo.android.sdk.core.Garrevo.deleteTag(tagName);
    }

    public void deleteTags(List list) {
        try {
            // This uses the same conversion as addTags, so one failed cast cancels the whole
            // delete and is logged under "deleteTags".
            int mSize = list.getSize();
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < mSize; i++) {
                arrayList.add((String) list.Get(i));
            }
            me.garrevo.android.sdk.core.Garrevo.deleteTags(arrayList);
        } catch (Throwable t) {
            Log.e("deleteTags", "", t);
        }
    }

    public void deleteAllTags() {
        //delete all tags
        me.garrevo.android.sdk.core.Garrevo.deleteAllTags();
    }

    //endregion

    //region view
    public void startView(String viewName) {

        //start view
        me.garrevo.android.sdk.core.Garrevo.startView(viewName);
    }

    public void stopView(String viewName) {

        //stop view
        me.garrevo.android.sdk.core.Garrevo.stopView(viewName);
    }
    //endregion

    //region event
    public void trackEvent(String eventName) {

        //track event
        me.garrevo.android.sdk.core.Garrevo.trackEvent(eventName);
    }

    public void trackEvents(String eventName, Map map) {
        try {
            int mSize = map.getSize();
            HashMap<String, String> eventPropMap = new HashMap<>();
            for (int i = 0; i < mSize; i++) {
                // Keys and values must both be Strings. A single number or other value fails the
                // cast, and then the event is not tracked at all, only logged.
                eventPropMap.put((String) map.GetKeyAt(i), (String) map.GetValueAt(i));
            }
            me.garrevo.android.sdk.core.Garrevo.trackEvent(eventName, eventPropMap);
        } catch (Throwable t) {
            Log.e("trackEvents", "", t);
        }
    }

    public void trackLabeledException(String label, Throwable cause) {

        //track labeled exception
        me.garrevo.android.sdk.core.Garrevo.trackException(label, cause);
    }

    public void trackFATALException(String label, Throwable cause) {

        //track fatal exception
        me.garrevo.android.sdk.core.Garrevo.trackException(label, cause, true);
    }

    public void trackException(Throwable t) {

        //track exception
        me.garrevo.android.sdk.core.Garrevo.trackException(t);
    }

    //endregion
}
