package pl.teldator.autopay.sdk.model.transaction;

import pl.teldator.autopay.sdk.model.base.BaseResponse;

/**
 * Stand-in for the payment SDK's (Autopay) answer with the encryption key. The stand-in gateway
 * never sends one (see ApiClient).
 */
public class EncryptionKeyResponse extends BaseResponse {
}
