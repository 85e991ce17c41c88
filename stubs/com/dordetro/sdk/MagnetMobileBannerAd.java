// Stands in for the Magnet ad SDK's banner: shows the ad the stand-in server gives in the caller's container.
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

public class MagnetMobileBannerAd extends BaseAd {
    private MagnetMobileBannerAd(Context context) {
        super(context, MagnetStepType.Banner, false);
    }

    public static MagnetMobileBannerAd create(Context context) {
        return new MagnetMobileBannerAd(context);
    }

    public void load(String adUnitId, ViewGroup container) {
        loadAd(adUnitId, container);
    }

    @Override
    void onLoaded() {
        AdTracker.INSTANCE.loadStep(rootView, null, stepType, "0", context);
        if (listener != null)
            listener.onReceive();
    }
}
