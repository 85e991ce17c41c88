// Stands in for the Adad ad SDK's ad view: a plain text view that shows the stand-in's ad, if it has one.
package ir.adad.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Sets the listener and loads the ad; the answer comes on the main looper. */
    public void setAdListener(AdListener adListener) {
        listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Adad.initialized && Adad.bannersEnabled && Adad.ad != null) {
                    setText(Adad.ad);
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }
}
