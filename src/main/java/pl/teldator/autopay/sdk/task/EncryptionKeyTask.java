package pl.teldator.autopay.sdk.task;

import pl.teldator.autopay.sdk.callbacks.APBaseCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.transaction.EncryptionKeyRequest;
import pl.teldator.autopay.sdk.model.transaction.EncryptionKeyResponse;
import pl.teldator.autopay.sdk.network.ApiClient;
import pl.teldator.autopay.sdk.task.base.BaseTask;

/**
 * Task responsible for getting encryption key.
 */
public final class EncryptionKeyTask extends BaseTask<EncryptionKeyResponse> {

    // region Callback definition interface

    /**
     * Interface for callbacks
     */
    public interface EncryptionKeyCallback extends APBaseCallback {

        /**
         * Sends {@link EncryptionKeyResponse}
         *
         * @param encryptionKeyResponse the response to send
         */
        void onEncryptionKey(final EncryptionKeyResponse encryptionKeyResponse);

    }

    // endregion Callback definition interface

    // region Constructors

    /**
     * {@link EncryptionKeyTask} constructor
     *
     * @param apConfig APConfig object
     * @param callback Callback object to call when the task is finished
     */
    public EncryptionKeyTask(final APConfig apConfig,
                             final EncryptionKeyCallback callback) {
        // Only an EncryptionKeyCallback is accepted here, which is what makes the cast in
        // onSuccess hold.
        super(apConfig, callback);
    }

    // endregion Constructors

    // region Implementation of BaseTask

    /**
     * Call {@link EncryptionKeyCallback#onEncryptionKey(EncryptionKeyResponse)}.
     */
    @Override
    public void onSuccess(final EncryptionKeyResponse output) {
        // The callback is posted through handler, so it runs on the handler's thread rather than
        // on the thread that finished the request.
        handler.post(() -> ((EncryptionKeyCallback) callback).onEncryptionKey(output));
    }

    /**
     * Do an encryption key call over API.
     */
    @Override
    public void runRequest() {
        // The task itself is passed to send as the receiver of the result, and the response is
        // read into EncryptionKeyResponse.
        new ApiClient<>(EncryptionKeyResponse.class).send(new EncryptionKeyRequest(config), this);
    }

    // endregion Implementation of BaseTask
}
