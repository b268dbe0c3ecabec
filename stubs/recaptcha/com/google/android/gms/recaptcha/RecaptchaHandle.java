package com.google.android.gms.recaptcha;

/**
 * Stand-in for play-services-recaptcha's RecaptchaHandle (not served): what init hands back, open
 * until close.
 */
public final class RecaptchaHandle {

    private boolean closed;

    RecaptchaHandle() {
    }

    boolean isClosed() {
        return closed;
    }

    void close() {
        closed = true;
    }
}
