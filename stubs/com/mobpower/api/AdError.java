package com.mobpower.api;

/**
 * Stand-in for the MobPower ad SDK, which no registry serves: why a load failed.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
