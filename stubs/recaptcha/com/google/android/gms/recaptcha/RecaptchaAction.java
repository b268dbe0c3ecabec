package com.google.android.gms.recaptcha;

/**
 * Stand-in for play-services-recaptcha's RecaptchaAction (not served): the action a token is asked
 * for.
 */
public final class RecaptchaAction {

    private final RecaptchaActionType actionType;

    public RecaptchaAction(RecaptchaActionType actionType) {
        this.actionType = actionType;
    }

    RecaptchaActionType getActionType() {
        return actionType;
    }
}
