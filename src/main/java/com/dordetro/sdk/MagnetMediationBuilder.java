/*
 * Loads ads through a list of mediation parents one at a time, moving to the next parent on each
 * error. The constructor stores the list and placement id in static fields, so every builder
 * shares them, and adapters such as MagnetMediationAd read the placement id. load then supplies
 * the context and container and starts at the current index.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public class MagnetMediationBuilder {
    protected static String placementId;
    private static List<IMagnetMediationAdParent> parents = null;
    private static List<IMagnetMediationAdParent> fallbackParents = null;
    /**
     * Static position in parents. It persists between load calls, so after a success the next load
     * starts at the parent that succeeded.
     */
    private static int index = 0;
    private IMagnetMediationAdListener listener;
    private Context context;
    private ViewGroup container;

    private MagnetMediationBuilder () {

    }
    public MagnetMediationBuilder(List<IMagnetMediationAdParent> parents, String placementId, IMagnetMediationAdListener listener) {
        MagnetMediationBuilder.placementId = placementId;
        this.listener = listener;
        MagnetMediationBuilder.parents = parents;
    }

    private void loadNextParent() {
        if (MagnetMediationBuilder.parents.size() == 0)
            return;
        if (index < MagnetMediationBuilder.parents.size()) {
            MagnetMediationBuilder.parents.get(index).loadAd(context, container, new IMagnetMediationAdListener() {
                @Override
                public void onLoad(String name) {
                    listener.onLoad(name);
                }

                @Override
                public void onError(String network, String error) {
                    // Each failure moves on to the next parent and still reports the error. With
                    // three parents that all fail, the listener gets three onError calls and index
                    // returns to 0 after the last. The next parent is started before this failure
                    // is reported.
                    if (index < MagnetMediationBuilder.parents.size() - 1) {
                        index++;
                        loadNextParent();
                    } else {
                        index = 0;
                    }
                    listener.onError(network, error);
                }
            });
        }
    }

    public void load(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        loadNextParent();
    }
}
