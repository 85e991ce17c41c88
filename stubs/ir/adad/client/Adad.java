// Stands in for the Adad ad SDK (its server is not rebuilt): banners show only an ad a test gives with offerAd.
package ir.adad.client;

import android.content.Context;

public final class Adad {
    static boolean initialized, bannersEnabled;
    static String ad;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void enableBannerAds() {
        bannersEnabled = true;
    }

    public static void disableBannerAds() {
        bannersEnabled = false;
    }

    /** Gives the stand-in the text of the banner ad it serves (null: none, as at the start). */
    public static void offerAd(String text) {
        ad = text;
    }
}
