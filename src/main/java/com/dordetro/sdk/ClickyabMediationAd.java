/*
 * Loads a Clickyab banner into a caller-supplied container, using the token given at construction,
 * and reports the outcome to a mediation listener under the source name "clickyab". As in the Adad
 * adapter, the view work is posted to the main looper, so results arrive asynchronously. Both "no
 * ads" and the banner being closed are delivered as errors. Only onLoadFinished produces onLoad.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.clickyab.Banner;
import com.clickyab.ClickYabAdListener;

@SuppressWarnings({"UnusedDeclaration"})
public class ClickyabMediationAd implements IMagnetMediationAdParent {
    private Context context;
    private ViewGroup container;
    IMagnetMediationAdListener listener;
    // Stays null when the protected no-argument constructor is used; it is passed to setToken
    // unchanged.
    String token=null;

    protected ClickyabMediationAd() {

    }
    public ClickyabMediationAd(String token) {
        this.token=token;
    }

    @Override
    public void loadAd(final Context context, final ViewGroup container, IMagnetMediationAdListener listener) {
        this.listener = listener;
        this.context = context;
        this.container = container;

        Log.e("Adad", "Ad send Request");
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Banner clickYabAd = new Banner(context, null);
                    clickYabAd.setClickYabAdListener(new ClickYabAdListener() {
                        @Override
                        public void onNoAds() {
                            try{
                                Log.e(" Clickyab Mediations", "No ads");
                                // If this listener call throws, the catch below logs and calls
                                // onError a second time; an exception from that second call is not
                                // caught here.
                                ClickyabMediationAd.this.listener.onError("clickyab", "no ads");
                            }catch (Exception e){
                                Log.e(" Clickyab Mediations", "No ads");

                                ClickyabMediationAd.this.listener.onError("clickyab", "no ads");
                            }
                        }

                        @Override
                        public void onClose() {
                            Log.e(" Clickyab Mediations", "close");

                            // A close event is delivered through onError with the message "close",
                            // so listeners cannot tell it from a failed load except by that text.
                            ClickyabMediationAd.this.listener.onError("clickyab", "close");
                        }

                        @Override
                        public void onLoadFinished() {

                            ClickyabMediationAd.this.listener.onLoad("clickyab");
                        }
                    });
                    // The token is set after the listener is attached and before the view is added
                    // to the container.
                    clickYabAd.setToken(token);

                    container.addView(clickYabAd);
                } catch (Exception e) {
                    Log.e("Error Click Mediations", e.toString());
                    // Exceptions raised while building or attaching the banner are reported with
                    // the exception text as the message.
                    ClickyabMediationAd.this.listener.onError("clickyab", e.toString());
                }
            }
        });
    }
}
