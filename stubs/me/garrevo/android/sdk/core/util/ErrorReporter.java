// Stands in for the Garrevo SDK's error reporter: the SDK's own errors go to the log, not to its server.
package me.garrevo.android.sdk.core.util;

import android.util.Log;

import java.util.Map;

public final class ErrorReporter {
    public static void report(Map<String, String> info, Throwable e) {
        Log.e("Garrevo", String.valueOf(info), e);
    }
}
