/*
 * Common contract every mediation adapter implements to load an ad into a container.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public interface IMagnetMediationAdParent {
    void loadAd(Context context, ViewGroup container,IMagnetMediationAdListener listener);
}
