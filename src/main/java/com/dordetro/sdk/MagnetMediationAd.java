/*
 * Adapts the Magnet banner ad to the mediation interface. loadAd initializes the SDK and loads a
 * banner into the given container, using the placement id held statically by
 * MagnetMediationBuilder. The load callbacks are forwarded to the mediation listener under the
 * network name "magnet".
 */
package com.dordetro.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class MagnetMediationAd implements IMagnetMediationAdParent, MagnetAdLoadListener {
    private IMagnetMediationAdListener listener;
    private ViewGroup container;
    private Context context;

    @Override
    public void loadAd(Context context, ViewGroup container, IMagnetMediationAdListener listener) {
        // The listener is stored before loading, since onFail and onReceive call it.
        this.listener = listener;
        this.container = container;
        this.context = context;
        try {
            MagnetSDK.initialize(context);
            MagnetMobileBannerAd magnetBanner = MagnetMobileBannerAd.create(context);
            magnetBanner.setAdLoadListener(this);
            magnetBanner.load(MagnetMediationBuilder.placementId, container);
        } catch (Exception e) {
            Log.e("Error Magnet Mediations", e.toString());
            this.listener.onError("magnet", e.toString());
        }
    }

    @Override
    public void onFail(int code, String message) {
        Log.e("Magnet Mediations", message);
        this.listener.onError("magnet", message);
    }

    @Override
    public void onReceive() {
        this.listener.onLoad("magnet");
    }

    @Override
    public void onPreload(int code, String message) {

    }

    @Override
    public void onClose() {

    }
}
