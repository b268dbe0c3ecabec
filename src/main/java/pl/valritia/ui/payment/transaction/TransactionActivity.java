/*
 * Runs a card payment through the SDK's transaction view. onCreate passes the intent's transaction
 * data, register flag and deeplink data to the presenter. The presenter fetches the SDK
 * configuration and calls back setTeldaTorData, which starts the SDK against the bound view. A
 * SUCCESS result goes to the presenter's onSuccess. Any other result, an SDK error or a
 * configuration failure goes to onTransactionError, which shows the toast below and closes the
 * screen.
 */
package pl.valritia.ui.payment.transaction;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import pl.teldator.autopay.sdk.Autopay;
import pl.teldator.autopay.sdk.callbacks.APTransactionCallback;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.APEvent;
import pl.teldator.autopay.sdk.model.APResult;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.enums.APResultEnum;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

/**
 * Hosts the Autopay transaction view. The presenter loads the SDK config first, then calls
 * setTeldaTorData to start the payment.
 */
public class TransactionActivity extends BaseActivity<TransactionPresenter> implements TransactionUi {

    /**
     * Passed to the SDK as the host view for the transaction, so activity_transaction must contain
     * this id.
     */
    @BindView(R.id.teldatorTransaction)
    APTransactionView view;

    @Override
    protected TransactionPresenter providePresenter(Router router, AppComponent appComponent) {
        return new TransactionPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_transaction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent keys must match those used by the launching code; a missing register extra
        // defaults to false, which makes a successful payment close the screen instead of
        // requesting the map.
        APTransactionData transactionData = getIntent().getParcelableExtra("buemedia_transaction");
        boolean register = getIntent().getBooleanExtra("arg_register", false);
        DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
        presenter.start(transactionData, register, deeplinkData);
    }

    @Override
    public void setTeldaTorData(TeldaTorData data, APTransactionData transactionData) {
        startTransaction(data.getApConfig(), transactionData);
    }

    private void startTransaction(APConfig apConfig, APTransactionData transactionData) {
        try {
            // Building the SDK client can throw APConfigurationException, which the catch below
            // handles by closing the screen with an error.
            Autopay autopay = new Autopay(apConfig);
            autopay.startTransaction(new APTransactionCallback() {

                @Override
                public void onTransactionResult(APResult apResult) {
                    // Only SUCCESS counts as a completed payment; every other result value is
                    // handled as a failure.
                    if (APResultEnum.SUCCESS.equals(apResult.result)) {
                        presenter.onSuccess();
                    } else {
                        presenter.onTransactionError();
                    }
                }

                // Intermediate SDK events are ignored; only the final result and errors affect
                // navigation.
                @Override
                public void onEvent(APEvent apEvent) {
                }

                @Override
                public void onError(APError apError) {
                    // The presenter shows the toast and closes the screen; the SDK's message is
                    // only logged, never shown to the user.
                    presenter.onTransactionError();
                    Timber.e(apError.message);
                }
            }, transactionData, view);
        } catch (APConfigurationException e) {
            presenter.onTransactionError();
            Timber.e(e);
        }
    }

    @Override
    public void showTransactionError() {
        Toast.makeText(this, R.string.payment_methods_add_error, Toast.LENGTH_LONG)
                .show();
    }

}
