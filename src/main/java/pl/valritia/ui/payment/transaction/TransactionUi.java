package pl.valritia.ui.payment.transaction;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.base.BaseUi;

/**
 * View contract. setTeldaTorData starts the SDK transaction with the fetched config.
 */
public interface TransactionUi extends BaseUi {
    void setTeldaTorData(TeldaTorData data, APTransactionData transactionData);

    void showTransactionError();
}
