// Stands in for the Magnet ad SDK's entry point.
package com.dordetro.sdk;

import android.content.Context;
import android.util.Log;

public final class MagnetSDK {
    static final int VERSION = 1;
    static boolean testMode;

    /** Makes the SDK's cache folder. */
    public static void initialize(Context context) {
        try {
            AdCacheDir.getDir(context);
        } catch (Exception e) {
            Log.e("MagnetSDK", e.toString());
        }
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }
}
