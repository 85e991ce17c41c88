// Stands in for the Magnet ad SDK's trace logger.
package com.dordetro.sdk;

import android.util.Log;

public final class SdkLogger {
    /** Logs the method that calls it. */
    public static void log() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d("MagnetSDK", caller.getClassName() + "." + caller.getMethodName());
    }
}
