// Stands in for the Clickyab ad SDK's listener.
package com.clickyab;

public interface ClickYabAdListener {
    void onNoAds();

    void onClose();

    void onLoadFinished();
}
