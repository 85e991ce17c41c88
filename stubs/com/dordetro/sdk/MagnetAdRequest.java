// Stands in for the Magnet ad SDK's ad request: what a request tells the ad server, read from the device.
package com.dordetro.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

class MagnetAdRequest {
    /** The device's location; no location is read, so its fields stay empty. */
    static class Location {
        String longitude, latitude, city, province, country, address;
        boolean newLocation;
        long locationTime;
    }

    int networkType, adWidth, adHeight, magnetVersion = MagnetSDK.VERSION;
    MagnetStepType stepType;
    boolean testMode = MagnetSDK.testMode, isRewarded;
    /** auid and advertiseId stay null: there is no advertising-id service here. */
    String adUnitId, networkOperator, auid, advertiseId;
    TargetRestriction targetRestriction = TargetRestriction.Both;
    DeviceInfo deviceInfo;
    Location location = new Location();

    MagnetAdRequest(Context context, String adUnitId, MagnetStepType stepType, boolean isRewarded, View container) {
        this.adUnitId = adUnitId;
        this.stepType = stepType;
        this.isRewarded = isRewarded;
        deviceInfo = new DeviceInfo(context);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        networkType = network == null ? -1 : network.getType();
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        networkOperator = phone == null ? null : phone.getNetworkOperatorName();
        if (container != null) {
            adWidth = (int) (container.getWidth() / deviceInfo.density);
            adHeight = (int) (container.getHeight() / deviceInfo.density);
        }
    }
}
