// Stands in for the Magnet ad SDK's B4A facade: the banner calls of a B4A caller, handed to the SDK stand-in.
package com.dordetro.facade;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.dordetro.sdk.MagnetMobileBannerAd;
import com.dordetro.sdk.MagnetSDK;

@BA.ShortName("MagnetB4A_Facade")
public class MagnetB4A_Facade {
    public void Initialize(BA ba) {
        MagnetSDK.initialize(ba.context);
    }

    public void SetTestMode(boolean testMode) {
        MagnetSDK.setTestMode(testMode);
    }

    /** Loads a banner for the ad unit into container (no ad unless the stand-in server was given one). */
    public void LoadMobileBanner(BA ba, String adUnitId, ViewGroup container) {
        MagnetMobileBannerAd.create(ba.context).load(adUnitId, container);
    }
}
