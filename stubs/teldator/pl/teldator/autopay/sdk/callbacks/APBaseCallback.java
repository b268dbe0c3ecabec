package pl.teldator.autopay.sdk.callbacks;

import pl.teldator.autopay.sdk.model.APError;

/**
 * Stand-in for the payment SDK's (Autopay) base callback, which is not served by any registry:
 * every SDK callback reports its errors here.
 */
public interface APBaseCallback {
    void onError(APError error);
}
