package com.dordetro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.dordetro.facade.MagnetB4A_Facade;

import java.util.Arrays;

/**
 * Magnet ad SDK example: a banner loaded as mediapanel loads it, then the mediation waterfall over
 * Magnet, Adad and Clickyab with its listener's answers on screen. The stand-ins were given no ad,
 * so no ad shows and each network says so in turn.
 */
public class MagnetAdsExample extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        anywheresoftware.b4a.BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        // This BA is only handed to the SDK. No subs are loaded from this class, so no events
        // reach it through ba.
        BA ba = new BA(this, null, null, "daldarex.tebyan.net", getClass().getName());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout banner = new FrameLayout(this);
        FrameLayout mediated = new FrameLayout(this);
        // Final so the anonymous listener below can append to it.
        final TextView status = new TextView(this);
        status.setText("Waterfall:\n");
        root.addView(banner);
        root.addView(mediated);
        root.addView(status);
        setContentView(root);

        MagnetB4A_Facade magnet = new MagnetB4A_Facade();
        magnet.Initialize(ba);
        // False requests non-test ads for the unit id below.
        magnet.SetTestMode(false);
        magnet.LoadMobileBanner(ba, "YOUR_MAGNET_AD_UNIT_ID", banner);

        // The list order is the waterfall order. Each network's result is appended under its
        // source name, so the status shows them in the order they answer.
        new MagnetMediationBuilder(Arrays.asList(new MagnetMediationAd(), new AdadMediationAd(), new ClickyabMediationAd("YOUR_CLICKYAB_TOKEN")),
                "YOUR_MAGNET_AD_UNIT_ID", new IMagnetMediationAdListener() {
            @Override
            public void onLoad(String source) {
                status.append(source + ": ad shown\n");
            }

            @Override
            public void onError(String source, String message) {
                status.append(source + ": " + message + "\n");
            }
        }).load(this, mediated);
    }
}
