// Stands in for the Magnet ad SDK's impression: one ad and its steps, keyed "0", "1", ...
package com.dordetro.sdk;

import java.util.HashMap;
import java.util.Map;

public class ImpressionDetail {
    final String id;
    private final Map<String, AdStep> steps = new HashMap<>();

    public ImpressionDetail(String id) {
        this.id = id;
    }

    public ImpressionDetail addStep(String key, AdStep step) {
        steps.put(key, step);
        return this;
    }

    public AdStep getStep(String key) {
        return steps.get(key);
    }
}
