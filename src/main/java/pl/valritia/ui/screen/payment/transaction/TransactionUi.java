/*
 * Contract the transaction presenter uses to start the SDK transaction and to show its error.
 */
package pl.valritia.ui.screen.payment.transaction;

import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.screen.base.BaseUi;

public interface TransactionUi extends BaseUi {

    void setTeldaTorData(TeldaTorData teldaTorData, APTransactionData transactionData);

    void showTransactionError();

}
