// Stands in for the Magnet ad SDK's native ad view: the caller's layout and its bound parts.
package com.dordetro.sdk;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    TextView titleView, bodyView, ctaView;
    ImageView iconView, mainImageView;

    public NativeAdView(Context context) {
        super(context);
    }
}
