// Stands in for the Magnet ad SDK's reward ad: an interstitial whose listener hears when it was cut short.
package com.dordetro.sdk;

import android.content.Context;

public class MagnetRewardAd extends MagnetInterstitialAd {
    private static MagnetRewardAd instance;

    private MagnetRewardAd(Context context) {
        super(context, true);
    }

    public static MagnetRewardAd create(Context context) {
        return instance = new MagnetRewardAd(context);
    }

    public static MagnetRewardAd getInstance() {
        return instance;
    }

    public void reportErrors(MagnetErrors errors) {
        onError(errors);
    }

    @Override
    public void dismiss() {
        if (instance == this)
            instance = null;
        super.dismiss();
    }
}
