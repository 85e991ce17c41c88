// Stands in for the Garrevo SDK's device info: what registration tells about this device.
package me.garrevo.android.sdk.core.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import me.garrevo.android.sdk.core.data.Preferences;

public final class DeviceInfo {
    public static String get(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("model", Build.MANUFACTURER + " " + Build.MODEL);
        info.put("sdk", Build.VERSION.SDK_INT);
        info.put("package", context.getPackageName());
        try {
            info.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ignored) {
        }
        return new JSONObject(info).toString();
    }

    /** True when the device differs from the one last saved (or none is saved). */
    public static boolean hasChanged(Context context) {
        return !get(context).equals(Preferences.getInstance(context).getDeviceInfo());
    }
}
