// Stands in for the Garrevo analytics SDK's options.
package me.garrevo.android.sdk.core;

public class GarrevoConfig {
    boolean autoActivityReports, exceptionReporting;

    public void setIsEnableAutoActivityReports(boolean enable) {
        autoActivityReports = enable;
    }

    public void setIsEnableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }
}
