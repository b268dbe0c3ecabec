package com.google.android.gms.recaptcha;

/**
 * Stand-in for play-services-recaptcha's RecaptchaActionType (not served): an action named by the
 * caller.
 */
public final class RecaptchaActionType {

    private final String name;

    public RecaptchaActionType(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
