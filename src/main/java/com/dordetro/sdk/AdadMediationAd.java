/*
 * Loads a banner from the Adad ad library into a caller-supplied container and reports the result
 * to a mediation listener under the source name "adad". The setup runs in a task posted to the
 * main looper. loadAd therefore returns before any view exists, and the outcome arrives later
 * through the listener. Load failures and any exception thrown during setup are both reported
 * through onError.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import ir.adad.client.AdListener;
import ir.adad.client.AdView;
import ir.adad.client.Adad;
import ir.adad.client.Banner;

import org.json.JSONObject;

public class AdadMediationAd implements IMagnetMediationAdParent {
    /**
     * These fields are overwritten on every loadAd call. The ad callbacks read the listener field
     * rather than the parameter, so a later call redirects the callbacks of an earlier banner to
     * the newer listener.
     */
    private Context context;
    IMagnetMediationAdListener listener;
    private ViewGroup container;

    @Override
    public void loadAd(final Context context, final ViewGroup container, IMagnetMediationAdListener listener) {
        this.context = context;
        this.listener = listener;
        this.container = container;
        Log.e("Adad", "Ad send Request");
        // View creation and addView must happen on the UI thread, so the work is posted to the
        // main looper whatever thread calls loadAd.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    Adad.initialize(context);
                    Adad.enableBannerAds();
                    // A new Banner is built on every load, so repeated calls add more views to the
                    // container.
                    AdView bannerAd = new Banner(context);
                    bannerAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            AdadMediationAd.this.listener.onLoad("adad");
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            Log.e(" Adad Mediations", "Fail load");
                            // Banner ads are switched off before the error is reported, so a
                            // failed load leaves the library's banner support disabled.
                            Adad.disableBannerAds();
                            AdadMediationAd.this.listener.onError("adad", "Fail Load");
                        }

                        @Override
                        public void onMessageReceive(JSONObject messageFromAdad) {
                        }

                        @Override
                        public void onRemoveAdsRequested() {
                        }
                    });
                    // The banner is attached right away, before onAdLoaded fires; the listener
                    // learns of success or failure asynchronously.
                    container.addView(bannerAd);


                } catch (Exception e) {
                    // The exception is thrown on the main thread inside the posted task, where it
                    // cannot reach the caller of loadAd, so it is turned into an onError report
                    // instead.
                    Log.e("Error Adad Mediations", e.toString());
                    AdadMediationAd.this.listener.onError("adad", e.toString());
                }
            }
        });
    }
}
