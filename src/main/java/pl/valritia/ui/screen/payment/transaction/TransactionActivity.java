/*
 * Runs a payment SDK transaction inside an embedded transaction view and hands the outcome to
 * TransactionPresenter. onCreate reads the transaction data, the register flag and the deeplink
 * data from the launching intent and gives them to the presenter. The presenter fetches the SDK
 * configuration and calls back into setTeldaTorData, which starts the transaction against the view
 * captured in setContentView. Every outcome goes back to the presenter, which decides where to
 * navigate.
 */
package pl.valritia.ui.screen.payment.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
import pl.valritia.databinding.ActivityTransactionBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

import timber.log.Timber;

public class TransactionActivity extends BaseActivity<TransactionPresenter, ActivityTransactionBinding> implements TransactionUi {

    /**
     * The view the SDK renders the transaction into. It is assigned in bindView when the content
     * view is installed and is null until then.
     */
    private APTransactionView view;

    @Override
    protected TransactionPresenter providePresenter(Router router, AppComponent appComponent) {
        return new TransactionPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give null transaction data and null deeplink data, and register defaults
        // to false. All three are passed to the presenter without checks.
        APTransactionData transactionData = getIntent().getParcelableExtra("buemedia_transaction");
        boolean register = getIntent().getBooleanExtra("arg_register", false);
        DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
        presenter.start(transactionData, register, deeplinkData);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    protected ActivityTransactionBinding getViewBinding() {
        return ActivityTransactionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setTeldaTorData(TeldaTorData teldaTorData, APTransactionData transactionData) {
        startTransaction(teldaTorData.getApConfig(), transactionData);
    }

    /**
     * Creates a new SDK client on each call and starts the transaction. The result, error and
     * configuration-exception paths all end in a presenter call.
     */
    private void startTransaction(APConfig apConfig, APTransactionData transactionData) {
        try {
            Autopay apLib = new Autopay(apConfig);
            apLib.startTransaction(new APTransactionCallback() {
                @Override
                public void onTransactionResult(APResult result) {
                    // Any result other than SUCCESS is handled as a failure, which shows the error
                    // and closes the screen.
                    if (APResultEnum.SUCCESS.equals(result.result)) {
                        presenter.onSuccess();
                    } else {
                        presenter.onTransactionError();
                    }
                }

                @Override
                public void onError(APError error) {
                    presenter.onTransactionError();
                    Timber.e(error.message);
                }

                @Override
                public void onEvent(APEvent event) {

                }
            }, transactionData, view);
        } catch (APConfigurationException e) {
            presenter.onTransactionError();
            Timber.e(e);
        }
    }

    @Override
    public void showTransactionError() {
        Toast.makeText(this, R.string.payment_methods_add_error, Toast.LENGTH_LONG).show();
    }

    private void bindView() {
        view = binding.teldatorTransaction;
    }

}
