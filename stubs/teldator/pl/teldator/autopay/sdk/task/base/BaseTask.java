package pl.teldator.autopay.sdk.task.base;

import android.os.Handler;
import android.os.Looper;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;

/**
 * Stand-in for the payment SDK's (Autopay) base of a gateway request: run it, and its callback
 * hears of the answer on the main thread.
 */
public abstract class BaseTask<T> {
    public final APConfig config;
    public final APBaseCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BaseTask(APConfig config, APBaseCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public abstract void runRequest();

    public abstract void onSuccess(T output);

    public void onError(APError error) {
        handler.post(() -> callback.onError(error));
    }
}
