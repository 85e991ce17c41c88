// Stands in for the Magnet ad SDK's load listener: what an ad tells its caller.
package com.dordetro.sdk;

public interface MagnetAdLoadListener {
    void onReceive();

    void onFail(int code, String message);

    void onPreload(int code, String message);

    void onClose();
}
