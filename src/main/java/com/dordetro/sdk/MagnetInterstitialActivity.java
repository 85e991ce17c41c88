/*
 * Shows one step of an ad impression full screen. onCreate reads the impression and step key from
 * the intent, locks the orientation, builds the ad view through AdViewFactory, and places it
 * either inside a centered container or straight over a full-screen background. The close button,
 * spinner, logo and replay button are each built once and cached in fields, so both layout paths
 * can call the same create methods. The AdStepListener callbacks report step events to AdTracker
 * and call enableClose, which unlocks the close button and the back key. Closing reports the video
 * result and finishes the activity, and onDestroy releases the ad view.
 */
package com.dordetro.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MagnetInterstitialActivity extends Activity {
    /**
     * Set to this activity in onCreate; the create methods read display density from it, and the
     * replay step load passes it on.
     */
    Context activityContext = null;

    /**
     * Holds the full-screen layout once setContentView runs; cleared on back and on destroy.
     */
    View rootView = null;
    /**
     * View that AdViewFactory returns for this step; when it is an AdContentView it is destroyed
     * on back or on destroy.
     */
    View adView;

    /**
     * True from a tap that raises the logo until the delayed fade three seconds later.
     */
    boolean logoPulsing = false;
    /**
     * Starts true and turns false only in enableClose; the close button and back key act only once
     * it is false.
     */
    boolean closeLocked = true;
    Button closeButton = null;
    Button replayButton = null;
    ImageView logoView = null;
    SpinnerView spinner = null;

    /**
     * Centered frame used only for the first, non-dark Html step; createContainer builds it once.
     */
    FrameLayout container = null;

    /**
     * Fetched from AdTracker by impressionId in onCreate; every step lookup goes through it with
     * stepKey.
     */
    ImpressionDetail impression = null;
    String impressionId;
    /**
     * Numeric string key of the shown step, with "0" as the first step; the replay logic parses it
     * to find the step before it.
     */
    String stepKey;

    /**
     * Format of the shown step; Video and Html choose different close reporting, logo dimming,
     * layout and replay behaviour.
     */
    MagnetFormats format;
    MagnetStepType stepType;

    /**
     * Builds the close button once and returns the cached button after that, so the isHorizontal
     * of the first call sticks. It starts INVISIBLE and only enableClose shows it. Its size is 32
     * by 31 dp, for example 64 by 62 px at density 2.
     */
    private Button createCloseButton(Context context, boolean isHorizontal) {
        if (closeButton == null) {
            closeButton = new Button(context);
            closeButton.setVisibility(View.INVISIBLE);
            int width = (int) (32 * context.getResources().getDisplayMetrics().density);
            int height = (int) (31 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(width, height);
            buttonParams.gravity = (Gravity.TOP | Gravity.LEFT);
            if (isHorizontal) {
                // The 20 px inset from the top-left corner applies in the full-screen layout;
                // inside the container the button sits flush in the corner.
                buttonParams.setMargins(20, 20, 0, 0);
            }
            closeButton.setLayoutParams(buttonParams);
            StateListDrawable states = new StateListDrawable();

            File closeFile = null;
            File cacheDir = null;
            try {
                // Any failure getting the cache directory leaves closeFile null, which selects the
                // drawn fallback below.
                cacheDir = AdCacheDir.getDir(getApplicationContext());
                closeFile = new File(cacheDir.toString() + File.separator + "close");
            } catch (Exception e1) {
            }

            // A cached close image is used for every state, so pressing the button gives no visual
            // change.
            if (closeFile != null && closeFile.exists()) {
                Drawable d = Drawable.createFromPath(closeFile.toString());
                states.addState(new int[]{android.R.attr.state_pressed}, d);
                states.addState(new int[]{android.R.attr.state_focused}, d);
                states.addState(new int[]{}, d);
            } else {
                // The fallback is a grey bold X over an oval outline, 8 px thick when pressed and
                // 5 px otherwise.
                GradientDrawable shapeDrawablePressed = new GradientDrawable();
                shapeDrawablePressed.setShape(GradientDrawable.OVAL); // Shape of Button
                shapeDrawablePressed.mutate();
                shapeDrawablePressed.setStroke(8, Color.argb(255, 70, 70, 70));
                GradientDrawable shapeDrawableFocused = new GradientDrawable();
                shapeDrawableFocused.setShape(GradientDrawable.OVAL); // Shape of Button
                shapeDrawableFocused.mutate();
                shapeDrawableFocused.setStroke(5, Color.argb(255, 70, 70, 70));

                closeButton.setText("X");
                closeButton.setTypeface(null, Typeface.BOLD);
                closeButton.setTextColor(Color.argb(255, 70, 70, 70));
                states.addState(new int[]{android.R.attr.state_pressed}, shapeDrawablePressed);
                states.addState(new int[]{android.R.attr.state_focused}, shapeDrawableFocused);
                states.addState(new int[]{}, shapeDrawableFocused);
            }
            // setBackground exists only from API 16; older versions use the deprecated setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                closeButton.setBackground(states);
            else
                //noinspection deprecation
                closeButton.setBackgroundDrawable(states);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing is only reported while closeLocked is false; before enableClose a tap
                    // still dismisses the shared ad instances below.
                    if (!closeLocked) {
                        reportRewardClosed();
                        closeAd();
                    }
                    MagnetRewardAd rewardAd = MagnetRewardAd.getInstance();
                    if (rewardAd != null) rewardAd.dismiss();
                    MagnetInterstitialAd interstitialAd = MagnetInterstitialAd.getInstance();
                    if (interstitialAd != null) interstitialAd.dismiss();
                }
            });
        }
        return closeButton;
    }

    /**
     * Builds the centered container once, sized to the first step's ad size in dp plus a margin.
     * It stacks spinner, ad view, close button and logo in that order, so later children draw on
     * top. The margin starts at 51 px and shrinks to the room left on screen: a 300 dp wide ad at
     * density 2 is 600 px, and on a 620 px wide screen 600 + 51 exceeds 620, so the margin becomes
     * 20 and the shadow is skipped.
     */
    private FrameLayout createContainer(Context context, AdStep firstStep) {
        if (this.container == null) {
            FrameLayout adContainer = this.container = new FrameLayout(context);
            boolean isRounded = true;
            // firstStep must be a MediaAdStep; the cast throws otherwise.
            int width = (int) (((MediaAdStep) firstStep).getAdInfo().Size.Width * activityContext.getResources().getDisplayMetrics().density);
            int height = (int) (((MediaAdStep) firstStep).getAdInfo().Size.Height * activityContext.getResources().getDisplayMetrics().density);
            int margin = 51;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Shrink the margin and drop the shadow when the ad does not fit on the screen
            if ((width + margin) > displayMetrics.widthPixels) {
                margin = displayMetrics.widthPixels - width;
                isRounded = false;
            }
            // The height check runs after the width check, so it compares against a margin the
            // width check may already have reduced.
            if ((height + margin) > displayMetrics.heightPixels) {
                margin = displayMetrics.heightPixels - height;
                isRounded = false;
            }
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(width + margin, height + margin);
            containerParams.gravity = (Gravity.CENTER);
            adContainer.setLayoutParams(containerParams);
            // The shadow is a nine-patch read from the cache; any failure in reading or building
            // it is swallowed and the container is left with no background.
            if (isRounded) {
                try {
                    String shadowPath = AdCacheDir.getDir(getApplicationContext()).toString() + File.separator + "shadow.9.png";
                    Bitmap bitmap = BitmapUtils.decodeFile(new File(shadowPath));
                    NinePatchDrawable shadow;
                    if (bitmap == null) {
                        shadow = null;
                    } else {
                        Resources resources = activityContext.getResources();
                        // The stretch divisions are read from the marker pixels before the border
                        // is cropped off.
                        BitmapUtils.NinePatchDivs divs = BitmapUtils.findDivs(bitmap);
                        // Strip the one-pixel nine-patch marker border
                        Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
                        ByteBuffer chunk = BitmapUtils.createChunk(divs.xDivs, divs.yDivs);
                        // The chunk array tells NinePatchDrawable which regions stretch; the empty
                        // Rect gives no padding.
                        shadow = new NinePatchDrawable(resources, content, chunk.array(), new Rect(), null);
                    }
                    if (shadow != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                             //noinspection deprecation
                             adContainer.setBackgroundDrawable(shadow);
                        else
                             adContainer.setBackground(shadow);
                    }
                } catch (Exception ignored) {}
            }
            adContainer.addView(createSpinner(context));
            adContainer.addView(adView);
            adContainer.addView(createCloseButton(activityContext, false));
            // The logo inset is half the margin plus 8 px, e.g. 51 / 2 + 8 = 33 with integer
            // division.
            adContainer.addView(createLogo(activityContext, margin / 2 + 8));
            // The whole container fades in and stays opaque after the animation ends.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500); // 1/2 second millisec
            alphaAnimation.setFillAfter(true);
            adContainer.startAnimation(alphaAnimation);
        }

        return this.container;
    }

    /**
     * Builds the logo once from the cached image; without that file the logo is GONE. Later calls
     * return the cached view whatever margin they pass. For Video steps a zero-length animation
     * with fillAfter holds the logo at 20% opacity until a tap raises it.
     */
    private ImageView createLogo(Context context, int margin) {
        if (logoView == null) {
            logoView = new ImageView(context);
            logoView.setVisibility(View.VISIBLE);
            int width = (int) (32 * context.getResources().getDisplayMetrics().density);
            int height = (int) (31 * context.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(width, height);
            logoParams.gravity = (Gravity.TOP | Gravity.RIGHT);
            logoParams.setMargins(0, margin, margin, 0);
            logoView.setLayoutParams(logoParams);
            File magnetLogoFile = null;

            File cacheDir = null;
            try {
                cacheDir = AdCacheDir.getDir(getApplicationContext());
                magnetLogoFile = new File(cacheDir.toString() + File.separator + "magnetLogo");
            } catch (Exception e1) {}

            if (magnetLogoFile != null && magnetLogoFile.exists()) {
                Drawable d = Drawable.createFromPath(magnetLogoFile.toString());
                logoView.setImageDrawable(d);
            } else {
                logoView.setVisibility(View.GONE);
            }
            if (this.format.equals(MagnetFormats.Video)) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 0.2f);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillAfter(true);
                logoView.startAnimation(alphaAnimation);

            }

        }
        return this.logoView;
    }

    /**
     * Builds the spinner once, 90 by 90 dp in the center. It stays undrawn for 500 ms. Then, on
     * API 12 and up, it scales from 0 to 1 over 300 ms, and on every version its drawing flag is
     * set and it is redrawn.
     */
    private SpinnerView createSpinner(Context context) {
        if (spinner == null) {
            spinner = new SpinnerView(context);

            int width = (int) (90 * activityContext.getResources().getDisplayMetrics().density);
            int height = (int) (90 * activityContext.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams fLayoutParams = new FrameLayout.LayoutParams(width, height);
            fLayoutParams.gravity = (Gravity.CENTER);
            spinner.setLayoutParams(fLayoutParams);
            // The Handler binds to the calling thread's looper, the main thread here, so the
            // delayed runnable can touch views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(spinner, "scaleX", 0f, 1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(spinner, "scaleY", 0f, 1f);
                        scaleX.setDuration(300);
                        scaleX.setInterpolator(new LinearInterpolator());
                        scaleY.setDuration(300);
                        scaleY.setInterpolator(new LinearInterpolator());
                        AnimatorSet scaleSet = new AnimatorSet();
                        scaleSet.playTogether(scaleX, scaleY);
                        scaleSet.start();
                    }
                    spinner.drawing = true;
                    spinner.invalidate();
                }
            }, 500);
        }
        return this.spinner;
    }

    /**
     * Unlocks closing: after this the close button reports and closes, and the back key works.
     * Expects closeButton to exist; both layout paths in onCreate build it before onCreate's own
     * call.
     */
    final void enableClose() {
        closeLocked = false;
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the replay button once, 32 by 32 dp, to the right of the close button: its left
     * margin is 32 dp plus 40 px, e.g. 64 + 40 = 104 px at density 2. Without a cached replay
     * image the state list is empty, so the button has no background.
     */
    private View createReplayButton(Context context) {
        if (replayButton == null) {
            replayButton = new Button(context);
            replayButton.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams rBtnParams = new FrameLayout.LayoutParams((int) (32 * context.getResources().getDisplayMetrics().density), (int) (32 * context.getResources().getDisplayMetrics().density));
            rBtnParams.gravity = (Gravity.TOP | Gravity.LEFT);
            rBtnParams.setMargins((int) (32 * context.getResources().getDisplayMetrics().density) + 5 + 35, 17, 0, 0);
            replayButton.setLayoutParams(rBtnParams);
            StateListDrawable rStates = new StateListDrawable();

            File replayFile = null;
            File cacheDir = null;
            try {
                cacheDir = AdCacheDir.getDir(getApplicationContext());
                replayFile = new File(cacheDir.toString() + File.separator + "replay");
            } catch (Exception ignored) {}
            if (replayFile != null && replayFile.exists()) {
                Drawable replayImg = Drawable.createFromPath(replayFile.toString());
                rStates.addState(new int[]{android.R.attr.state_pressed}, replayImg);
                rStates.addState(new int[]{android.R.attr.state_focused}, replayImg);
                rStates.addState(new int[]{}, replayImg);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                replayButton.setBackground(rStates);
            else
                //noinspection deprecation
                replayButton.setBackgroundDrawable(rStates);
            replayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SdkLogger.log();
                    // Reopens the step before this one, e.g. stepKey "2" loads step "1"; stepKey
                    // must parse as an integer. The activity then finishes.
                    if (format.equals(MagnetFormats.Html)) {
                        // Load the previous step again
                        AdTracker.INSTANCE.loadStep(null, null, impression, String.valueOf(Integer.valueOf(stepKey) - 1), activityContext);
                    }
                    finish();
                }
            });
        }
        return replayButton;
    }

    /**
     * For Video steps the video result is reported before finishing; other formats just finish.
     */
    final void closeAd() {
        SdkLogger.log();
        if (format.equals(MagnetFormats.Video)) {
            AdTracker.INSTANCE.reportVideo(impression, stepKey, activityContext);
        }
        finish();
    }

    /**
     * Reports a user close only when a Video step is closed before it is marked finished and a
     * reward ad instance exists; the report goes to that reward ad as error code 1.
     */
    private void reportRewardClosed() {
        if (format.equals(MagnetFormats.Video)) {
            if (!impression.getStep(stepKey).isFinished()) {
                MagnetRewardAd rewardAd = MagnetRewardAd.getInstance();
                if (rewardAd != null) {
                    List<Errors> mErrors = new ArrayList<>();
                    mErrors.add(new Errors(1, "User closes the reward ad"));

                    MagnetErrors errors = new MagnetErrors();
                    errors.setErrors(mErrors);

                    rewardAd.reportErrors(errors);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {

        // While locked, the back key does nothing: super is not called, so the activity stays
        // open.
        if (!closeLocked) {
            // The ad view is released here before closeAd runs, and onDestroy checks it again.
            if (adView instanceof AdContentView) {
                ((AdContentView) adView).destroy();
            }
            adView = null;
            rootView = null;
            reportRewardClosed();
            closeAd();
            super.onBackPressed();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which runs at the end of
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activityContext = this;

        impressionId = getIntent().getStringExtra("EXTRA_IMPRESSION_ID");
        // The step lookups that follow dereference the impression without a null check, so an
        // impression must exist for this id.
        impression = AdTracker.INSTANCE.getImpression(impressionId);

        stepKey = getIntent().getStringExtra("EXTRA_ADSTEP_KEY");

        //Init step
        stepType = impression.getStep(stepKey).getType();
        format = impression.getStep(stepKey).getFormat();

        // The step is cast to MediaAdStep, so the shown step must be one.
        MagnetOrientation mediaOrientation = ((MediaAdStep) impression.getStep(stepKey)).getOrientation();

        WindowManager manager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        int rotValue = manager.getDefaultDisplay().getRotation();
        // Locks the orientation to the step's while keeping the current physical side: a Landscape
        // step with the display at ROTATION_270 gets reverse landscape, and any other rotation
        // gets normal landscape. Other orientations leave the request unchanged.
        switch (mediaOrientation) {
            case Landscape:
                if (rotValue == Surface.ROTATION_270) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case Portrait:
                if (rotValue == Surface.ROTATION_180) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            default:
                break;
        }

        FrameLayout mLayout = new FrameLayout(activityContext);
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLayout.removeAllViews();
        // The background colour follows the step's dark flag.
        if ( ((MediaAdStep)impression.getStep(stepKey)).isDark() )
             mLayout.setBackgroundColor(Color.parseColor(ColorConfig.DARK_BACKGROUND));
        else
             mLayout.setBackgroundColor(Color.parseColor(ColorConfig.LIGHT_BACKGROUND));
        // The listener below is set only for AdContentView views; other views get no step
        // callbacks.
        adView = AdViewFactory.create(null, impression, stepKey, activityContext);
        if (adView instanceof AdContentView) {
            ((AdContentView) adView).setListener(new AdStepListener() {
                @Override
                public void onView() {

                    AdStep step = impression.getStep(stepKey);
                    // The second part of the condition is true for every Video step, so Video
                    // steps are reported on view whatever their configured event. Other formats
                    // report only when their event is OnView. The time is stored in whole seconds.
                    if (step.getEvent().equals(StepEvents.OnView) || (step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnView.equals(StepEvents.OnView))) {
                        step.setTime(System.currentTimeMillis() / 1000);
                        AdTracker.INSTANCE.reportStep(impression, stepKey, getApplicationContext());
                    }

                    // The switch value is the constant OnView, so only that case runs: a Video
                    // step closes the ad, which reports it and finishes.
                    switch (StepEvents.OnView) {
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                                closeAd();
                            return;
                        case OnLoad:
                            return;
                        case OnUnLock:
                            return;
                        default:
                    }
                }

                @Override
                public void onLoad() {
                    AdStep step = impression.getStep(stepKey);
                    // Reported only when the step's configured event is OnLoad.
                    if (step.getEvent().equals(StepEvents.OnLoad)) {
                        step.setTime(System.currentTimeMillis() / 1000);
                        AdTracker.INSTANCE.reportStep(impression, stepKey, getApplicationContext());
                    }

                    if (step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnView.equals(StepEvents.OnLoad)) {
                        step.setTime(System.currentTimeMillis() / 1000);
                        AdTracker.INSTANCE.reportStep(impression, stepKey, getApplicationContext());
                    }

                    // The switch value is the constant OnLoad, so this case returns with no
                    // further action.
                    switch (StepEvents.OnLoad) {
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                                closeAd();
                            return;
                        case OnLoad:
                            return;
                        case OnUnLock:
                            return;
                        default:
                    }
                }

                @Override
                public void onUnLock() {
                    // Close is enabled first, for every format, before any reporting.
                    enableClose();
                    AdStep step = impression.getStep(stepKey);
                    // Reported only when the step's configured event is OnUnLock.
                    if (step.getEvent().equals(StepEvents.OnUnLock)) {
                        step.setTime(System.currentTimeMillis() / 1000);
                        AdTracker.INSTANCE.reportStep(impression, stepKey, getApplicationContext());
                    }

                    if (step.getFormat().equals(MagnetFormats.Video) && StepEvents.OnView.equals(StepEvents.OnUnLock)) {
                        step.setTime(System.currentTimeMillis() / 1000);
                        AdTracker.INSTANCE.reportStep(impression, stepKey, getApplicationContext());
                    }

                    switch (StepEvents.OnUnLock) {
                        case OnView:
                            if (step.getFormat().equals(MagnetFormats.Video))
                                closeAd();
                            return;
                        case OnLoad:
                            return;
                        case OnUnLock:
                            return;
                        default:
                    }
                }
            });
        }
        // finish() does not stop onCreate, so a step without a view returns here.
        if (adView == null) {
            this.finish();
            return;
        }

        // Step "0" decides the layout. The container path is taken only for an Html step at key
        // "0" whose first step is not dark. The cast runs only once the first two checks pass.
        AdStep firstStep = impression.getStep("0");
        if ( (format.equals(MagnetFormats.Html)) && (stepKey.equals("0")) && (!(((MediaAdStep) firstStep).isDark())) ) {
             mLayout.addView(createContainer(activityContext, firstStep));
        } else {
             // The full-screen path adds children in stacking order: the spinner behind the ad,
             // then the close button with its 20 px inset, then the logo 20 px from the top-right.
             mLayout.addView(createSpinner(activityContext));
             mLayout.addView( this.adView);
             mLayout.addView(createCloseButton(activityContext, true) );
             mLayout.addView(createLogo(activityContext, 20));
        }

        // A replay button is added only on Html steps after the first, and only when the previous
        // step was a Video.
        if (( format.equals(MagnetFormats.Html)) && (!stepKey.equals("0")) )
            if (impression.getStep(String.valueOf(Integer.valueOf(stepKey)-1)).getFormat().equals(MagnetFormats.Video))
             mLayout.addView(createReplayButton(activityContext));
        mLayout.setVisibility(View.VISIBLE);
        mLayout.setClickable(true);
        // Taps on the background act only for Video steps. They raise the logo to full opacity in
        // 200 ms, then after 3 s fade it back to 20% over one second.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if (format.equals(MagnetFormats.Video)) {
                 // logoPulsing guards against restarting the logo pulse during its 3 s window.
                 if (!logoPulsing) {
                     AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
                     alphaAnimation.setDuration(200);
                     alphaAnimation.setFillAfter(true);
                     logoView.startAnimation(alphaAnimation);
                     logoPulsing = true;

                     Handler handler = new Handler();
                     handler.postDelayed(new Runnable() {
                         @Override
                         public void run() {
                             AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.2f);
                             alphaAnimation.setDuration(1000); //1 second duration for each animation cycle
                             alphaAnimation.setFillAfter(true);
                             logoView.startAnimation(alphaAnimation);
                             logoPulsing = false;
                             return;
                         }
                     }, 3000);
                 }
             }
            }
        });
        // rootView keeps the layout so that back and destroy can clear it.
        rootView = mLayout;
        setContentView(rootView);

        // A step already marked finished can be closed at once, without waiting for onUnLock.
        if (impression.getStep(stepKey).isFinished()) {
            enableClose();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the AdContentView here covers exits other than the back key, such as finish
        // from closeAd or from replay.
        if (adView instanceof AdContentView) {
            ((AdContentView) adView).destroy();
        }
        adView = null;
        rootView = null;
        super.onDestroy();
    }
}
