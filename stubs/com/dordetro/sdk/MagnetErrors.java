// Stands in for the Magnet ad SDK's error list.
package com.dordetro.sdk;

import java.util.ArrayList;
import java.util.List;

public class MagnetErrors {
    private List<Errors> errors = new ArrayList<>();

    public void setErrors(List<Errors> errors) {
        this.errors = errors;
    }

    public List<Errors> getErrors() {
        return errors;
    }
}
