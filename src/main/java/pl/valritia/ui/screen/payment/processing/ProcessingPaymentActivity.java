/*
 * Shows the status of a payment while a presenter processes it, and lets the user switch the
 * payment method or confirm the next step. The activity is the passive view: it passes clicks,
 * incoming data and results of child screens to ProcessingPaymentPresenter, and the presenter
 * drives the screen back through the ProcessingPaymentUi setters. Widgets are bound inside the
 * setContentView override, so every setter depends on that having run. Google Pay nonces and the
 * payment-method bottom sheet are obtained here but reported through listeners that the presenter
 * supplies.
 */
package pl.valritia.ui.screen.payment.processing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braintreepayments.api.GooglePayListener;
import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PaymentMethodNonce;

import pl.valritia.data.PaymentData;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.databinding.ActivityProcessingPaymentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.SelectPaymentBottomSheetDialog;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.payment.GooglePlayNonceListener;
import pl.valritia.ui.views.Button;

/**
 * The two type parameters tie the base activity to this presenter and to the generated view
 * binding that bindView reads widgets from.
 */
public class ProcessingPaymentActivity extends BaseActivity<ProcessingPaymentPresenter, ActivityProcessingPaymentBinding> implements ProcessingPaymentUi {
    //widgets
    private View rootLayout;
    private TextView tvStatus;
    private Button btnSubmit;
    private View progress;
    private ImageView ivState;
    private ImageView ivStateIcon;
    private View tvChangePayment;
    private TextView tvPayment;
    private View bottomSpace;
    private TextView tvTitle;

    /**
     * Holds the most recently opened payment picker so that reloadPayments can refresh it later;
     * it stays null until openChangePaymentPopup first runs.
     */
    private SelectPaymentBottomSheetDialog selectPaymentBottomSheetDialog;

    @Override
    protected ProcessingPaymentPresenter providePresenter(Router router, AppComponent appComponent) {
        // The presenter receives this activity as its view, so it can call the UI setters below.
        return new ProcessingPaymentPresenter(this, router, appComponent);
    }

    /**
     * Not calling super means a back press is ignored and this screen stays open while a payment
     * is processed.
     */
    @Override
    public void onBackPressed() {
        // disable back button
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These use rootLayout and bottomSpace, which are assigned only when bindView runs from
        // setContentView, so they must come after super.onCreate.
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomSpace);
        // The same "arg_payment_data" key carries the updated data back in the result for request
        // REQUEST_BLIK_INFO.
        PaymentProcessingData paymentMethodId = (PaymentProcessingData) getIntent().getSerializableExtra("arg_payment_data");
        // The same entry point handles the data returned by the BLIK info screen in
        // onActivityResult.
        presenter.onNewData(paymentMethodId);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding right after the view is attached means every widget field is set before the
        // presenter first calls a setter.
        bindView();
    }

    @Override
    protected ActivityProcessingPaymentBinding getViewBinding() {
        return ActivityProcessingPaymentBinding.inflate(getLayoutInflater());
    }

    /**
     * Takes a string resource id rather than text, so the presenter chooses only among prepared
     * messages.
     */
    @Override
    public void setStatus(int stringId) {
        tvStatus.setText(stringId);
    }

    @Override
    public void setButtonVisibility(int visibility) {
        btnSubmit.setVisibility(visibility);
    }

    @Override
    public void setButtonLabel(int id) {
        btnSubmit.setText(id);
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progress.setVisibility(visibility);
    }

    @Override
    public void setStateBackground(int resourceID) {
        ivState.setImageResource(resourceID);
    }

    @Override
    public void setIconVisibility(int visibility) {
        ivStateIcon.setVisibility(visibility);
    }

    @Override
    public void setIcon(int resourceID) {
        ivStateIcon.setImageResource(resourceID);
    }

    /**
     * Refers to the same view as tvChangePayment and is used only to attach its click listener.
     */
    private View mActivityProcessingTvchangepayment;

    private View mActivityProcessingSubmit;

    @Override
    public void setChangePaymentVisibility(int visibility) {
        tvChangePayment.setVisibility(visibility);
    }

    @Override
    public void openChangePaymentPopup(
            BraintreeClientTokenProvider clientTokenProvider,
            PaymentData selectedPayment,
            SelectPaymentBottomSheetDialog.PaymentMethodsListener listener
    ) {
        // Each call builds a new dialog and replaces the stored one; the client token provider is
        // turned into a Braintree data source by the base class before the dialog receives it.
        selectPaymentBottomSheetDialog = new SelectPaymentBottomSheetDialog(
                this,
                listener,
                false,
                getBraintreeDataSingle(clientTokenProvider),
                selectedPayment
        );
        selectPaymentBottomSheetDialog.show();
    }

    @Override
    public void setPaymentVisibility(int visibility) {
        tvPayment.setVisibility(visibility);
    }

    @Override
    public void setPaymentName(String name) {
        tvPayment.setText(name);
    }

    @Override
    public void setPaymentDrawable(int resourceID) {
        // Puts the drawable at the start of the text; the three zeros leave the top, end and
        // bottom positions empty.
        tvPayment.setCompoundDrawablesWithIntrinsicBounds(resourceID, 0, 0, 0);
    }

    @Override
    public void reloadPayments(PaymentData selectedPayment, BraintreeClientTokenProvider clientTokenProvider) {
        // If the picker was never opened, reloading is skipped and nothing happens.
        if (selectPaymentBottomSheetDialog != null) {
            selectPaymentBottomSheetDialog.loadPayments(
                    getBraintreeDataSingle(clientTokenProvider),
                    selectedPayment,
                    true
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result for REQUEST_ADD_PAYMENT or REQUEST_ADD_CARD is ignored, so the current payment method
        // stays selected.
        if (requestCode == RequestCodes.REQUEST_ADD_PAYMENT || requestCode == RequestCodes.REQUEST_ADD_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onPaymentMethodAdded();
            }
        } else if (requestCode == RequestCodes.REQUEST_BLIK_INFO) {
            // Any result other than RESULT_OK, including a cancelled BLIK screen, is reported to
            // the presenter as a payment error.
            if (resultCode == Activity.RESULT_OK) {
                // This reads the extra from data without a null check, so a RESULT_OK reply must
                // carry an intent.
                PaymentProcessingData paymentMethodId = (PaymentProcessingData) data.getSerializableExtra("arg_payment_data");
                presenter.onNewData(paymentMethodId);
            } else {
                presenter.onPaymentError();
            }
        }
    }

    @Override
    public void setScreenTitle(int title) {
        tvTitle.setText(title);
    }

    /**
     * Method names on the presenter are called exactly as it declares them.
     */
    private void onChangePaymentClicked() {
        presenter.onChangePaymentCLicked();
    }

    private void onSubmitClicked() {
        presenter.onNextClicked();
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        tvStatus = binding.activityProcessingTvStatus;
        btnSubmit = binding.activityProcessingSubmit;
        progress = binding.activityProcessingPbProgress;
        ivState = binding.activityProcessingIvIcon;
        ivStateIcon = binding.activityProcessingIvStateIcon;
        tvChangePayment = binding.activityProcessingTvChangePayment;
        tvPayment = binding.activityProcessingTvPayment;
        bottomSpace = binding.activitySummaryBottomSpace2;
        tvTitle = binding.activityProcessingTvTitle;


        mActivityProcessingTvchangepayment = binding.activityProcessingTvChangePayment;
        mActivityProcessingSubmit = binding.activityProcessingSubmit;

        // These handlers only forward the click; the presenter decides what happens next.
        mActivityProcessingTvchangepayment.setOnClickListener(v -> onChangePaymentClicked());
        mActivityProcessingSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    @Override
    public void getGooglePayNonce(
            BraintreeClientTokenProvider clientTokenProvider,
            GooglePayRequest cart,
            GooglePlayNonceListener googlePlayNonceListener
    ) {
        // The callback runs once Braintree has been initialised with the client token; its
        // argument supplies the Google Pay client, if one is available.
        initBraintree(clientTokenProvider, dropinRequest -> {
            if (dropinRequest.getGooglePayClient() != null) {
                // The listener is set before requestPayment, so both a success and a failure from
                // that request reach googlePlayNonceListener.
                dropinRequest.getGooglePayClient().setListener(new GooglePayListener() {
                    @Override
                    public void onGooglePaySuccess(PaymentMethodNonce paymentMethodNonce) {
                        // Only the nonce string is passed on, not the PaymentMethodNonce object.
                        String nonce = paymentMethodNonce.getString();
                        googlePlayNonceListener.onGooglePlayNonce(nonce);
                    }

                    @Override
                    public void onGooglePayFailure(Exception e) {
                        googlePlayNonceListener.onGooglePlayNonceError();
                    }
                });
                dropinRequest.getGooglePayClient().requestPayment(this, cart);
            } else {
                // With no Google Pay client, the caller gets the same error callback as for a
                // failed payment request, so it has a single failure path to handle.
                googlePlayNonceListener.onGooglePlayNonceError();
            }
        });
    }
}
