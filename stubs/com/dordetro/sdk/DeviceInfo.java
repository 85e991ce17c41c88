// Stands in for the Magnet ad SDK's device info: what an ad request tells about this device.
package com.dordetro.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

class DeviceInfo {
    float density, pxWidth, pxHeight;
    /** imei stays null: reading it needs a permission the app does not ask for. */
    String imei, deviceId, deviceModel, packageName, psuedoId, uuid;
    int androidApiLevel, appVersion;

    DeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        pxWidth = metrics.widthPixels;
        pxHeight = metrics.heightPixels;
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        androidApiLevel = Build.VERSION.SDK_INT;
        packageName = context.getPackageName();
        psuedoId = UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.PRODUCT).getBytes()).toString();
        try {
            appVersion = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception ignored) {
        }
        SharedPreferences prefs = context.getSharedPreferences("magnet", Context.MODE_PRIVATE);
        uuid = prefs.getString("uuid", null);
        if (uuid == null)
            prefs.edit().putString("uuid", uuid = UUID.randomUUID().toString()).apply();
    }
}
