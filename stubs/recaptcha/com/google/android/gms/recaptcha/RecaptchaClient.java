package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for play-services-recaptcha's client (not served), a plain stand-in for an anti-abuse
 * service: init gives a handle when a site key is given, execute gives a fresh opaque token for the
 * action, which only the server that receives it judges, and close releases the handle. It
 * answers through play-services-tasks' Task API, as the real client does.
 */
public final class RecaptchaClient {

    RecaptchaClient() {
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("No reCAPTCHA site key"));
        }
        return Tasks.forResult(new RecaptchaHandle());
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        if (handle.isClosed()) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA handle is closed"));
        }
        return Tasks.forResult(new RecaptchaResultData(action.getActionType().getName() + "." + UUID.randomUUID()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        boolean wasOpen = !handle.isClosed();
        handle.close();
        return Tasks.forResult(wasOpen);
    }
}
