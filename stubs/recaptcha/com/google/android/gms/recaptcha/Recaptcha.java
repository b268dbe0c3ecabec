package com.google.android.gms.recaptcha;

import android.app.Activity;

/**
 * Stand-in for play-services-recaptcha's entry point (not served). reCAPTCHA is an anti-abuse
 * service of Google Play services, which cannot run here: this is a plain stand-in, see
 * RecaptchaClient.
 */
public final class Recaptcha {

    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }
}
