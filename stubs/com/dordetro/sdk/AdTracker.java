// Stands in for the Magnet ad SDK's tracker and ad server (not rebuilt): it answers only with ads a test offers, and keeps the reports.
package com.dordetro.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum AdTracker {
    INSTANCE;

    private final Map<String, ImpressionDetail> offers = new HashMap<>();
    private final Map<String, ImpressionDetail> impressions = new HashMap<>();
    private final Map<MagnetStepType, ImpressionDetail> received = new EnumMap<>(MagnetStepType.class);
    /** Step and video reports, in order, as "impression/step@time" and "impression/step video". */
    public final List<String> reports = new ArrayList<>();

    /** Gives the stand-in server the ad it answers for adUnitId (null takes it back); there is no other ad. */
    public void offer(String adUnitId, ImpressionDetail ad) {
        offers.put(adUnitId, ad);
    }

    /** Answers a request body: the ad offered for its AdUnitId, or null. */
    ImpressionDetail request(JSONObject body) {
        ImpressionDetail ad = body == null ? null : offers.get(body.optString("AdUnitId"));
        if (ad != null) {
            impressions.put(ad.id, ad);
            received.put(MagnetStepType.valueOf(body.optString("AdType")), ad);
        }
        return ad;
    }

    public ImpressionDetail getImpression(String id) {
        return impressions.get(id);
    }

    /** Shows a step of the ad last received for the type. */
    public void loadStep(View root, NativeAdView nativeView, MagnetStepType type, String stepKey, Context context) {
        loadStep(root, nativeView, received.get(type), stepKey, context);
    }

    /** Shows a step: bound into nativeView, put in root, or (no root) in the interstitial activity. */
    public void loadStep(View root, NativeAdView nativeView, ImpressionDetail impression, String stepKey, Context context) {
        if (root == null) {
            context.startActivity(new Intent(context, MagnetInterstitialActivity.class)
                    .putExtra("EXTRA_IMPRESSION_ID", impression.id).putExtra("EXTRA_ADSTEP_KEY", stepKey)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        View view = nativeView;
        if (nativeView != null) {
            String[] parts = impression.getStep(stepKey).content;
            bind(nativeView.titleView, parts, 0);
            bind(nativeView.bodyView, parts, 1);
            bind(nativeView.ctaView, parts, 2);
            bind(nativeView.iconView, parts, 3);
            bind(nativeView.mainImageView, parts, 4);
            if (nativeView.getParent() != null)
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
        } else {
            view = AdViewFactory.create(null, impression, stepKey, context);
        }
        ((ViewGroup) root).addView(view);
    }

    private static void bind(View view, String[] parts, int i) {
        if (view == null || parts.length <= i)
            return;
        if (view instanceof TextView)
            ((TextView) view).setText(parts[i]);
        else
            ((ImageView) view).setImageBitmap(BitmapUtils.decodeFile(new File(parts[i])));
    }

    public void reportStep(ImpressionDetail impression, String stepKey, Context context) {
        report(impression.id + "/" + stepKey + "@" + impression.getStep(stepKey).time);
    }

    /** Reports a video's playback and goes on to the impression's next step, if any. */
    public void reportVideo(ImpressionDetail impression, String stepKey, Context context) {
        report(impression.id + "/" + stepKey + " video");
        String next = String.valueOf(Integer.parseInt(stepKey) + 1);
        if (impression.getStep(next) != null)
            loadStep(null, null, impression, next, context);
    }

    private void report(String entry) {
        Log.i("MagnetSDK", "report " + entry);
        reports.add(entry);
    }
}
