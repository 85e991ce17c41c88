/*
 * Flattens a MagnetAdRequest, together with its device info and location, into one object of plain
 * fields and serializes them as a JSON ad request. The constructor copies values once, and toJson
 * writes them under fixed keys. Device fields stay at their defaults when deviceInfo is null.
 * Location fields stay at their defaults unless both coordinates are present.
 */
package com.dordetro.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class MagnetAdRequestObjectExtended implements Mappable {
    String address, province, city, country, NetworkOperator, IMEI, DeviceId, DeviceModel, PackageName, PsuedoId;
    float Density, PxWidth, PxHeight;
    MagnetStepType stepType;
    String longitude;
    String latitude;
    String UUID;
    boolean newLocation;
    long locationTime;
    int AndroidApiLevel, AppVersion, MagnetVersion;
    boolean isRewarded;
    /**
     * The final fields are assigned only in the constructor and cannot change afterward.
     */
    final boolean TestMode;
    final int NetworkType, AdWidth, AdHeight;
    String Auid;
    String AdvertiseId;
    String AdUnitId;
    TargetRestriction TargetRestriction;
    MagnetAdRequestObjectExtended(MagnetAdRequest r) {

        NetworkType = r.networkType;
        AdWidth = r.adWidth;
        AdHeight = r.adHeight;
        stepType = r.stepType;
        TestMode = r.testMode;
        AdUnitId = r.adUnitId;
        NetworkOperator = r.networkOperator;
        TargetRestriction = r.targetRestriction;
        isRewarded = r.isRewarded;
        Auid = r.auid;
        AdvertiseId = r.advertiseId;
        MagnetVersion = r.magnetVersion;
        DeviceInfo deviceInfo = r.deviceInfo;
        // Without deviceInfo, the strings stay null and the numbers stay 0 (for example, Density
        // 0.0 and AndroidApiLevel 0).
        if (deviceInfo != null) {
            Density = deviceInfo.density;
            PxWidth = deviceInfo.pxWidth;
            PxHeight = deviceInfo.pxHeight;
            IMEI = deviceInfo.imei;
            DeviceId = deviceInfo.deviceId;
            DeviceModel = deviceInfo.deviceModel;
            AndroidApiLevel = deviceInfo.androidApiLevel;
            PackageName = deviceInfo.packageName;
            PsuedoId = deviceInfo.psuedoId;
            AppVersion = deviceInfo.appVersion;
            UUID = deviceInfo.uuid;

        }
        // All the location fields, including city and address, are copied only when both longitude
        // and latitude are non-null; a request with only a latitude sends no location at all.
        if (r.location.longitude != null && r.location.latitude != null) {
            longitude = r.location.longitude;
            latitude = r.location.latitude;
            city = r.location.city;
            province = r.location.province;
            country = r.location.country;
            address = r.location.address;
            newLocation = r.location.newLocation;
            locationTime = r.location.locationTime;
        }

    }

    /**
     * Putting a null value into a JSONObject removes the key, so absent strings such as IMEI or
     * city are left out rather than sent as null.
     */
    final JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();

            result.put("longitude", longitude);
            result.put("latitude", latitude);
            result.put("city", city);
            result.put("province", province);
            result.put("address", address);
            result.put("country", country);
            result.put("newLocation", newLocation);
            result.put("locationTime", locationTime);
            result.put("AdUnitId", AdUnitId);
            result.put("NetworkOperator", NetworkOperator);
            // Float fields are widened to double; a NaN or infinite value makes put throw a
            // JSONException, which sends toJson into the catch below.
            result.put("Density", Density);
            result.put("PxWidth", PxWidth);
            result.put("PxHeight", PxHeight);
            result.put("IMEI", IMEI);
            result.put("DeviceId", DeviceId);
            result.put("DeviceModel", DeviceModel);
            result.put("AndroidApiLevel", AndroidApiLevel);
            result.put("PackageName", PackageName);
            result.put("PsuedoId", PsuedoId);
            result.put("MagnetVersion", MagnetVersion);
            result.put("AppVersion", AppVersion);
            result.put("UUID", UUID);
            // The step type is sent under the key "AdType" as an object value, not converted here.
            result.put("AdType", stepType);
            result.put("isRewarded", isRewarded);
            result.put("Auid", Auid);
            result.put("AdvertiseId", AdvertiseId);
            result.put("TargetRestriction", TargetRestriction);
            result.put("NetworkType", NetworkType);
            result.put("AdWidth", AdWidth);
            result.put("AdHeight", AdHeight);
            result.put("TestMode", TestMode);

            return result;
        } catch (JSONException e) {
            // Returns null on any JSONException, so callers must check for null before using the
            // result.
            return null;
        }
    }

}
