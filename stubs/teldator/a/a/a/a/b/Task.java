/*
 * run reports a CONFIGURATION_ERROR when config.isInvalid(), otherwise calls answer().
 */
package a.a.a.a.b;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.enums.APErrorDescriptionEnum;
import pl.teldator.autopay.sdk.model.enums.APErrorEnum;

/**
 * Part of the payment SDK stand-in (see g): a request that an incomplete configuration fails.
 */
public abstract class Task implements Runnable {
    public final APConfig config;
    public final APBaseCallback callback;

    public Task(APConfig config, APBaseCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (config.isInvalid()) {
            callback.onError(new APError(APErrorEnum.CONFIGURATION_ERROR, APErrorDescriptionEnum.INVALID_CONFIGURATION_DESCRIPTION));
        } else {
            answer();
        }
    }

    public abstract void answer();
}
