package com.google.android.gms.recaptcha;

/**
 * Stand-in for play-services-recaptcha's RecaptchaResultData (not served): the token that execute
 * gives.
 */
public final class RecaptchaResultData {

    private final String tokenResult;

    RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
