// Stands in for the Magnet ad SDK's ad renderer: plain text for an HTML step, a video's name for its playing time.
package com.dordetro.sdk;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

public class AdContentView extends TextView {
    private final MediaAdStep step;
    private AdStepListener listener;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            if (step.getFormat() == MagnetFormats.Video)
                step.setFinished();
            if (listener != null) {
                listener.onUnLock();
                if (step.getFormat() == MagnetFormats.Video)
                    listener.onView();
            }
        }
    };

    AdContentView(Context context, MediaAdStep step) {
        super(context);
        this.step = step;
        setGravity(Gravity.CENTER);
        setTextColor(step.isDark() ? Color.WHITE : Color.BLACK);
        setText(step.getFormat() == MagnetFormats.Html ? Html.fromHtml(step.content[0]) : "\u25B6 " + step.content[0]);
    }

    public void setListener(AdStepListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        removeCallbacks(end);
        listener = null;
    }

    /** Shown: loaded, and an HTML step viewed at once; close unlocks after the step's seconds (a video's end). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onLoad();
            if (step.getFormat() == MagnetFormats.Html)
                listener.onView();
        }
        postDelayed(end, step.seconds * 1000L);
    }
}
