// Stands in for the Magnet ad SDK's error entry.
package com.dordetro.sdk;

public class Errors {
    private final int code;
    private final String message;

    public Errors(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
