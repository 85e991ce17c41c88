/*
 * Native content ad that draws its data into the publisher's own layout. buildNativeAdView must
 * run first with a non-null binder: it wraps the layout in a NativeAdView and finds the title,
 * body, call-to-action, icon and main image views by id. load is ignored until then. onLoaded and
 * onError are the overrides that finish a load.
 */
package com.dordetro.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MagnetNativeContentAd extends BaseAd {

    private NativeAdView nativeView;

    private MagnetNativeContentAd(Context context) {
        super(context, MagnetStepType.Native, false);
    }

    public static MagnetNativeContentAd create(Context context) {
        return new MagnetNativeContentAd(context);
    }

    public void buildNativeAdView(ViewGroup mAdView, MagnetNativeViewBinder viewBinder) {
        if (viewBinder != null) {
            NativeAdView nativeView = new NativeAdView(getContext());

            if (mAdView != null) {
                // The publisher layout is detached from any old parent first, since a view can
                // have only one parent and addView would throw.
                ViewGroup prev =  (ViewGroup) mAdView.getParent();
                if (prev != null)
                    prev.removeView(mAdView);
            }

            nativeView.removeAllViews();
            nativeView.addView(mAdView);
            // An id of 0 means the binder did not set that view, so that field stays unset.
            if (viewBinder.titleId != 0)
                nativeView.titleView = (TextView)nativeView.findViewById(viewBinder.titleId);
            if (viewBinder.bodyId != 0)
                nativeView.bodyView = (TextView)nativeView.findViewById(viewBinder.bodyId);
            if (viewBinder.ctaId != 0)
                nativeView.ctaView = (TextView)nativeView.findViewById(viewBinder.ctaId);
            if (viewBinder.iconId != 0)
                nativeView.iconView = (ImageView)nativeView.findViewById(viewBinder.iconId);
            if (viewBinder.mainImageId != 0)
                nativeView.mainImageView = (ImageView)nativeView.findViewById(viewBinder.mainImageId);
            this.nativeView = nativeView;
        }

    }


    @Override
    final void onError(final MagnetErrors errors) {
        AdCacheDir.execute(new Runnable() {
            @Override
            public void run() {
                // Each error in the list is passed to onFail separately, in list order.
                if (listener != null && errors != null) {
                    List<Errors> mErrors = errors.getErrors();
                    for (Errors error : mErrors) {
                        listener.onFail(error.getCode(), error.getMessage());
                    }
                }
            }
        });
    }

    @Override
    final void onLoaded() {
        // Posting to rootView runs the step load and onReceive on the UI thread. Step "0" is
        // loaded first, so the views are filled before the listener is called.
        rootView.post(new Runnable() {

            @Override
            public void run() {
                AdTracker.INSTANCE.loadStep(rootView, nativeView, stepType, "0", context);
                listener.onReceive();
            }
        });
    }

    public void load(String key, ViewGroup viewGroup) {
        if (nativeView != null)
            loadAd(key, viewGroup);
    }
}
