// Stands in for the Magnet ad SDK's media step: a step shown in a view of its own size and orientation.
package com.dordetro.sdk;

public class MediaAdStep extends AdStep {
    public static class AdSize {
        public final int Width, Height;

        AdSize(int width, int height) {
            Width = width;
            Height = height;
        }
    }

    public static class AdInfo {
        public final AdSize Size;

        AdInfo(AdSize size) {
            Size = size;
        }
    }

    private final AdInfo adInfo;
    private final MagnetOrientation orientation;
    private final boolean dark;
    /** Seconds until close unlocks; for a video, its playing time. */
    final int seconds;

    public MediaAdStep(MagnetStepType type, MagnetFormats format, StepEvents event, MagnetOrientation orientation,
                       boolean dark, int width, int height, int seconds, String... content) {
        super(type, format, event, content);
        this.adInfo = new AdInfo(new AdSize(width, height));
        this.orientation = orientation;
        this.dark = dark;
        this.seconds = seconds;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public MagnetOrientation getOrientation() {
        return orientation;
    }

    public boolean isDark() {
        return dark;
    }
}
