package com.dradetor.eunkecity4shipper.a;

/**
 * Outcome of a login, addressed to the screen that asked for it.
 */
public class LoginResultEvent {
    private boolean successful;
    private String target;

    public LoginResultEvent(boolean successful, String target) {
        this.successful = successful;
        this.target = target;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getTarget() {
        return target;
    }
}
