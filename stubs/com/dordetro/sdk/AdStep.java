// Stands in for the Magnet ad SDK's ad step: one screen of an impression, as the ad server would describe it.
package com.dordetro.sdk;

public class AdStep {
    private final MagnetStepType type;
    private final MagnetFormats format;
    private final StepEvents event;
    /** HTML text or a video's name; for a native step its title, body, call to action, icon and image files. */
    final String[] content;
    private boolean finished;
    long time;

    public AdStep(MagnetStepType type, MagnetFormats format, StepEvents event, String... content) {
        this.type = type;
        this.format = format;
        this.event = event;
        this.content = content;
    }

    public MagnetStepType getType() {
        return type;
    }

    public MagnetFormats getFormat() {
        return format;
    }

    /** The event on which this step is reported. */
    public StepEvents getEvent() {
        return event;
    }

    public boolean isFinished() {
        return finished;
    }

    void setFinished() {
        finished = true;
    }

    public void setTime(long seconds) {
        time = seconds;
    }
}
