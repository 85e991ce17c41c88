// Stands in for the Magnet ad SDK's step listener: what an ad view tells its host.
package com.dordetro.sdk;

public interface AdStepListener {
    void onView();

    void onLoad();

    void onUnLock();
}
