package a.a.a.a.b;

import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APResult;

/**
 * Part of the payment SDK stand-in (see g): a transaction request, answered with
 * g.transactionResult.
 */
public abstract class TransactionTask extends Task {
    public TransactionTask(APConfig config, APTransactionCallback callback) {
        super(config, callback);
    }

    @Override
    public void answer() {
        ((APTransactionCallback) callback).onTransactionResult(new APResult(g.transactionResult));
    }
}
