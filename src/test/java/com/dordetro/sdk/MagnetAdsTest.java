/*
 * Exercises the ad SDK under Robolectric: a waterfall of mediation parents that report to one
 * listener, native ad binding into a caller's layout, the interstitial activity with its timed
 * close button and video end card, and the JSON request body. Each test offers an ad, or null, to
 * the static stubs Adad, Banner and AdTracker.INSTANCE, then runs the main looper. It then checks
 * the listener log in told, the views added to a container, the activities started or
 * AdTracker.INSTANCE.reports. Those stubs and the builder's shared index outlive a single test, so
 * noAds resets all of them before each one.
 */
package com.dordetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickyab.Banner;

import ir.adad.client.Adad;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagnetAdsTest {
    private Application app;
    /**
     * Listener callbacks in call order, as "load <source>" or "error <source>"; tests compare the
     * whole list, so both the order and the number of entries matter.
     */
    private final List<String> told = new ArrayList<>();
    private final IMagnetMediationAdListener listener = new IMagnetMediationAdListener() {
        public void onLoad(String source) { told.add("load " + source); }
        // The message is dropped, so assertions depend only on which source failed and never on
        // its wording.
        public void onError(String source, String message) { told.add("error " + source); }
    };

    @Before
    public void noAds() {
        app = RuntimeEnvironment.getApplication();
        // Null offers remove any ad a previous test left in the static stubs, so every network
        // fails unless the test itself offers one.
        Adad.offerAd(null);
        Banner.offerAd("token", null);
        AdTracker.INSTANCE.offer("unit", null);
        // Emptied so that size checks on reports count only this test's entries.
        AdTracker.INSTANCE.reports.clear();
        // The builder's index is shared: a lone failing parent brings it back to the first.
        new MagnetMediationBuilder(Collections.<IMagnetMediationAdParent>singletonList(new MagnetMediationAd()), "unit", listener)
                .load(app, new FrameLayout(app));
        // Drops anything the resetting load above has logged, so each test's told starts empty.
        told.clear();
    }

    /**
     * Builds the three parents in the order magnet, adad, clickyab; the Clickyab parent uses the
     * same "token" key that Banner.offerAd is given. Idling for zero time runs every task already
     * due without moving the clock, so queued callbacks land in told before the caller reads it.
     */
    private FrameLayout waterfall() {
        FrameLayout container = new FrameLayout(app);
        new MagnetMediationBuilder(Arrays.asList(new MagnetMediationAd(), new AdadMediationAd(), new ClickyabMediationAd("token")),
                "unit", listener).load(app, container);
        idle(Duration.ZERO);
        return container;
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * A portrait Html interstitial step shown on view, 300 by 250; dark picks the variant and text
     * is the step's content.
     */
    private static MediaAdStep html(String text, boolean dark) {
        return new MediaAdStep(MagnetStepType.Interstitial, MagnetFormats.Html, StepEvents.OnView, MagnetOrientation.Portrait, dark, 300, 250, 5, text);
    }

    @Test
    public void waterfallFallsThroughToTheNetworkWithAnAd() {
        // Only Clickyab has an ad, so the log should read: magnet fails, adad fails, then clickyab
        // loads.
        Banner.offerAd("token", "Clickyab ad");
        FrameLayout container = waterfall();
        assertEquals(Arrays.asList("error magnet", "error adad", "load clickyab"), told);
        // The Clickyab ad view is read from the container's last child.
        assertEquals("Clickyab ad", ((TextView) container.getChildAt(container.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void waterfallStopsAtTheFirstAdAndEndsAfterTheLastParent() {
        // A Magnet banner step under key "0" for impression "b", so the first parent succeeds and
        // the waterfall goes no further.
        AdTracker.INSTANCE.offer("unit", new ImpressionDetail("b").addStep("0",
                new MediaAdStep(MagnetStepType.Banner, MagnetFormats.Html, StepEvents.OnView, MagnetOrientation.Portrait, false, 320, 50, 0, "Magnet ad")));
        FrameLayout container = waterfall();
        assertEquals(Collections.singletonList("load magnet"), told);
        assertEquals("Magnet ad", ((TextView) container.getChildAt(0)).getText().toString());

        // With the offer gone, every parent fails; the two runs below give six entries rather than
        // three, which shows that each run starts again at magnet.
        AdTracker.INSTANCE.offer("unit", null);
        told.clear();
        waterfall();
        waterfall();
        // Each failure is told; after the last parent the next load starts again at the first.
        assertEquals(Arrays.asList("error magnet", "error adad", "error clickyab", "error magnet", "error adad", "error clickyab"), told);
    }

    @Test
    public void nativeAdIsBoundIntoTheCallersLayout() {
        AdTracker.INSTANCE.offer("unit", new ImpressionDetail("n").addStep("0",
                new AdStep(MagnetStepType.Native, MagnetFormats.Html, StepEvents.OnView, "Title", "Body", "Install")));
        LinearLayout layout = new LinearLayout(app);
        for (int id = 1; id <= 3; id++) {
            TextView text = new TextView(app);
            text.setId(id);
            layout.addView(text);
        }
        MagnetNativeViewBinder binder = new MagnetNativeViewBinder();
        binder.titleId = 1;
        binder.ctaId = 3;
        final List<String> got = new ArrayList<>();
        MagnetNativeContentAd ad = MagnetNativeContentAd.create(app);
        // An anonymous MagnetMediationAd serves as the load listener and records only onReceive.
        ad.setAdLoadListener(new MagnetMediationAd() {
            @Override
            public void onReceive() { got.add("receive"); }
        });
        ad.buildNativeAdView(layout, binder);
        // The container sits in a real activity's content view, so the NativeAdView that load adds
        // joins a window-attached hierarchy.
        android.app.Activity host = Robolectric.setupActivity(android.app.Activity.class);
        FrameLayout container = new FrameLayout(host);
        host.setContentView(container);
        ad.load("unit", container);
        idle(Duration.ZERO);

        assertEquals(Collections.singletonList("receive"), got);
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals("Title", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("", ((TextView) layout.getChildAt(1)).getText().toString());
        assertEquals("Install", ((TextView) layout.getChildAt(2)).getText().toString());
    }

    /**
     * Takes the intent the app started most recently and builds and sets up the interstitial from
     * it, as Android would. Each call consumes one started intent, so calls must follow the loads
     * that start them.
     */
    private MagnetInterstitialActivity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MagnetInterstitialActivity.class, intent).setup().get();
    }

    @Test
    public void interstitialShowsAStepWithSpinnerUnlocksCloseAndTakesBack() {
        AdTracker.INSTANCE.offer("unit", new ImpressionDetail("i").addStep("0", html("<b>Ad</b>", false)));
        MagnetInterstitialAd.create(app).load("unit");
        MagnetInterstitialActivity activity = next();
        assertEquals("Ad", ((TextView) activity.adView).getText().toString());
        // After 500 ms the spinner is drawing, the close button is still invisible and back is
        // ignored.
        idle(Duration.ofMillis(500));
        assertTrue(activity.spinner.drawing);
        assertEquals(View.INVISIBLE, activity.closeButton.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // After five more seconds close is visible and back finishes the activity. That leaves
        // exactly one report.
        idle(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, AdTracker.INSTANCE.reports.size());
    }

    @Test
    public void videoStepGoesOnToItsEndCardWhichReplaysIt() {
        // Impression "v" has a landscape video step "0" and an Html end card step "1".
        AdTracker.INSTANCE.offer("unit", new ImpressionDetail("v")
                .addStep("0", new MediaAdStep(MagnetStepType.Interstitial, MagnetFormats.Video, StepEvents.OnView, MagnetOrientation.Landscape, true, 320, 480, 3, "clip.mp4"))
                .addStep("1", html("End card", true)));
        MagnetInterstitialAd.create(app).load("unit");
        MagnetInterstitialActivity video = next();
        // After three seconds of idle the video activity is finishing and has started the end
        // card.
        idle(Duration.ofSeconds(3));
        assertTrue(video.isFinishing());
        // First report: "v/0@" followed by digits; second: "v/0 video"; no others.
        assertTrue(AdTracker.INSTANCE.reports.get(0).matches("v/0@\\d+"));
        assertEquals("v/0 video", AdTracker.INSTANCE.reports.get(1));
        assertEquals(2, AdTracker.INSTANCE.reports.size());

        MagnetInterstitialActivity endCard = next();
        assertEquals("1", endCard.stepKey);
        // Replay finishes the end card and starts the activity again with EXTRA_ADSTEP_KEY "0".
        endCard.replayButton.performClick();
        assertTrue(endCard.isFinishing());
        assertEquals("0", shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA_ADSTEP_KEY"));
    }

    @Test
    public void requestBodyCarriesTheRequestAndALocationOnlyWithBothCoordinates() throws Exception {
        // Test mode is on only while the body is built and is switched off before any assertion
        // can throw, so it cannot leak into later tests.
        MagnetSDK.setTestMode(true);
        MagnetAdRequest request = new MagnetAdRequest(app, "unit", MagnetStepType.Native, true, null);
        request.location.longitude = "51.4";
        request.location.city = "Qom";
        JSONObject body = new MagnetAdRequestObjectExtended(request).toJson();
        MagnetSDK.setTestMode(false);
        assertEquals("unit", body.getString("AdUnitId"));
        assertEquals("Native", body.getString("AdType"));
        assertTrue(body.getBoolean("isRewarded") && body.getBoolean("TestMode"));
        assertEquals(app.getPackageName(), body.getString("PackageName"));
        assertEquals(request.deviceInfo.uuid, body.getString("UUID"));
        assertFalse(body.has("longitude") || body.has("city"));

        request.location.latitude = "34.6";
        body = new MagnetAdRequestObjectExtended(request).toJson();
        assertEquals("Qom", body.getString("city"));
        assertEquals("34.6", body.getString("latitude"));
    }
}
