// Stands in for the Magnet ad SDK's view factory: the view of one media step.
package com.dordetro.sdk;

import android.content.Context;
import android.view.View;

public final class AdViewFactory {
    /** The step's view, telling listener (may be null); null when the impression has no such media step. */
    public static View create(AdStepListener listener, ImpressionDetail impression, String stepKey, Context context) {
        AdStep step = impression.getStep(stepKey);
        if (!(step instanceof MediaAdStep))
            return null;
        AdContentView view = new AdContentView(context, (MediaAdStep) step);
        view.setListener(listener);
        return view;
    }
}
