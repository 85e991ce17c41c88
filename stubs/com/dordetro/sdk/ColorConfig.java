// Stands in for the Magnet ad SDK's colours: the interstitial's backgrounds.
package com.dordetro.sdk;

public final class ColorConfig {
    public static final String DARK_BACKGROUND = "#E6101010";
    public static final String LIGHT_BACKGROUND = "#E6F4F4F4";
}
