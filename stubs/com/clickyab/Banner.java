// Stands in for the Clickyab ad SDK's banner (its server is not rebuilt): it shows only an ad a test gives for its token.
package com.clickyab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class Banner extends TextView {
    private static final Map<String, String> ads = new HashMap<>();
    private ClickYabAdListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the stand-in the text of the ad it serves for a publisher token (null takes it back). */
    public static void offerAd(String token, String text) {
        ads.put(token, text);
    }

    public void setClickYabAdListener(ClickYabAdListener listener) {
        this.listener = listener;
    }

    /** Sets the publisher token and loads its ad; the answer comes on the main looper. */
    public void setToken(final String token) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String ad = ads.get(token);
                if (ad == null) {
                    listener.onNoAds();
                } else {
                    setText(ad);
                    listener.onLoadFinished();
                }
            }
        });
    }
}
