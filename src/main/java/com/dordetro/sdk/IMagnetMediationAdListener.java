/*
 * Callback contract through which mediation adapters report a loaded ad or an error.
 */
package com.dordetro.sdk;

public interface IMagnetMediationAdListener {
    public void onLoad(String source);
    public void onError(String source,String message);
}
