// Stands in for the Magnet ad SDK's interstitial: once the stand-in server gives it, its first step shows full screen.
package com.dordetro.sdk;

import android.content.Context;

public class MagnetInterstitialAd extends BaseAd {
    private static MagnetInterstitialAd instance;

    MagnetInterstitialAd(Context context, boolean isRewarded) {
        super(context, MagnetStepType.Interstitial, isRewarded);
    }

    public static MagnetInterstitialAd create(Context context) {
        return instance = new MagnetInterstitialAd(context, false);
    }

    public static MagnetInterstitialAd getInstance() {
        return instance;
    }

    public void load(String adUnitId) {
        loadAd(adUnitId, null);
    }

    @Override
    void onLoaded() {
        if (listener != null)
            listener.onReceive();
        AdTracker.INSTANCE.loadStep(null, null, stepType, "0", context);
    }

    public void dismiss() {
        if (instance == this)
            instance = null;
        if (listener != null)
            listener.onClose();
    }
}
