package pl.teldator.autopay.sdk.model.transaction;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.base.BaseRequest;

/**
 * Stand-in for the payment SDK's (Autopay) request for the key that card data is encrypted with.
 */
public class EncryptionKeyRequest extends BaseRequest {
    public EncryptionKeyRequest(APConfig config) {
        super(config);
    }
}
