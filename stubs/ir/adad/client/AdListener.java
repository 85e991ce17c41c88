// Stands in for the Adad ad SDK's ad listener.
package ir.adad.client;

import org.json.JSONObject;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onMessageReceive(JSONObject message);

    void onRemoveAdsRequested();
}
