// Stands in for the Magnet ad SDK's base ad: builds the ad request and asks the stand-in server (AdTracker), not the network.
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

public abstract class BaseAd {
    final Context context;
    final MagnetStepType stepType;
    final boolean isRewarded;
    MagnetAdLoadListener listener;
    View rootView;

    BaseAd(Context context, MagnetStepType stepType, boolean isRewarded) {
        this.context = context;
        this.stepType = stepType;
        this.isRewarded = isRewarded;
    }

    public Context getContext() {
        return context;
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    void loadAd(String key, ViewGroup viewGroup) {
        rootView = viewGroup;
        MagnetAdRequest request = new MagnetAdRequest(context, key, stepType, isRewarded, viewGroup);
        if (AdTracker.INSTANCE.request(new MagnetAdRequestObjectExtended(request).toJson()) != null) {
            onLoaded();
        } else {
            MagnetErrors errors = new MagnetErrors();
            errors.setErrors(Collections.singletonList(new Errors(204, "No ad to show")));
            onError(errors);
        }
    }

    /** Tells the listener each error. */
    void onError(MagnetErrors errors) {
        if (listener != null)
            for (Errors error : errors.getErrors())
                listener.onFail(error.getCode(), error.getMessage());
    }

    abstract void onLoaded();
}
