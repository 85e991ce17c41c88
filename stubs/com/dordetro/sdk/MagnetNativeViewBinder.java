// Stands in for the Magnet ad SDK's view binder: the ids of the caller's views for each part of a native ad (0: none).
package com.dordetro.sdk;

public class MagnetNativeViewBinder {
    public int titleId, bodyId, ctaId, iconId, mainImageId;
}
