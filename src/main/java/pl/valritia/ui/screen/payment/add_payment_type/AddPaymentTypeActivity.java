/*
 * Builds the payment-method picker from a view binding and forwards every row tap to the
 * presenter. The presenter answers through the AddPaymentTypeUi methods to hide rows, show dialogs
 * or toggle the progress overlay. The card and Play rows hand off to the router, and the card
 * flow's outcome comes back through onActivityResult. PayPal runs in two halves: addPaypal starts
 * a Braintree vault request that leaves the app for a browser, and onNewIntent with onResume picks
 * up the returning intent and reports success or error to the presenter. Card success and the OK
 * button of the success dialog both end in the presenter's onAddCardSuccess.
 */
package pl.valritia.ui.screen.payment.add_payment_type;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.braintreepayments.api.BrowserSwitchResult;
import com.braintreepayments.api.PayPalVaultRequest;

import pl.valritia.R;
import pl.valritia.databinding.ActivityAddPaymentTypeBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.BraintreeClientTokenProvider;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

/**
 * Screen for choosing a payment method to add: card, carrier billing, Google Pay or PayPal. The
 * presenter decides which rows stay visible, and the activity shows dialogs and runs the PayPal
 * browser flow.
 */
public class AddPaymentTypeActivity
        extends BaseActivity<AddPaymentTypePresenter, ActivityAddPaymentTypeBinding>
        implements AddPaymentTypeUi {

    private View rootLayout;
    /**
     * wGPay and wPayPall hold the same binding views as mAddpymentGpay and mAddpymentPaypall, so
     * hiding them also removes the clickable rows.
     */
    private View wGPay;
    private View wPayPall;
    private View progress;
    private String playInfoText;

    private View mAddpaymentCard;
    private View mAddpaymentPlay;
    private View mAddpymentGpay;
    private View mAddpymentPaypall;
    private View mAddpaymentIvclose;

    private void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    private void onAddPlayClicked() {
        presenter.onAddPlayClicked();
    }

    private void onAddGooglePayClicked() {
        presenter.onAddGooglePayClicked();
    }

    private void onAddPayPallClicked() {
        presenter.onAddPayPallClicked();
    }

    /**
     * The close icon goes through the normal back handling, not through a presenter method.
     */
    private void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is assigned only in bindView, which runs from setContentView, so the content
        // view must already be set when this line runs or setFullScreen receives null.
        setFullScreen(rootLayout);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Views and click listeners are hooked up as soon as a content view is set, so onCreate
        // needs no separate lookup step.
        bindView();
    }
    @Override
    protected ActivityAddPaymentTypeBinding getViewBinding() {
        return ActivityAddPaymentTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AddPaymentTypePresenter providePresenter(Router router, AppComponent component) {
        return new AddPaymentTypePresenter(this, router, component);
    }

    @Override
    public void hidePayPall() {
        wPayPall.setVisibility(View.GONE);
    }

    @Override
    public boolean isAppInstalled(String uri) {
        // The uri argument is a package name. getPackageInfo throws NameNotFoundException when no
        // package by that name is found, and that case maps to false.
        PackageManager pm =getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;

        }
        return app_installed ;
    }

    @Override
    public void hideAndroidPay() {
        wGPay.setVisibility(View.GONE);
    }

    @Override
    public void showInstallAndroidPayDialog() {
        // OK sends the user to the store listing through the presenter. Cancel runs no code of its
        // own.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.android_pay_install_install)
                .cancelLabel(R.string.android_pay_install_cancel)
                .desc(Html.fromHtml(getResources().getString(R.string.android_pay_install_desc)))
                .icon(R.drawable.ic_payment_googlepay)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.goToMarketGooglePayApp();
                    }

                    @Override
                    public void onCancelCLicked() {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void showConfigureAndroidPayDialog() {
        // Used when the wallet package is installed. OK opens that app through the presenter, and
        // cancel runs no code here.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.android_pay_configure_ok)
                .cancelLabel(R.string.android_pay_configure_cancel)
                .desc(Html.fromHtml(getResources().getString(R.string.android_pay_configure_desc)))
                .icon(R.drawable.ic_payment_googlepay)
                .listener(new FullScreenAlert.DialogListener() {
                    @Override
                    public void onOkCLicked() {
                        presenter.goToGooglePayApp();
                    }

                    @Override
                    public void onCancelCLicked() {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void showSuccessDialog(int messageId) {
        // cancelable(false) and a hidden close icon leave OK as the way out. OK calls
        // onAddCardSuccess, which closes the screen with an OK result, and this holds after a
        // PayPal success as well.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.transaction_result_ok)
                .desc(messageId)
                .cancelable(false)
                .closeIconVisible(false)
                .icon(R.drawable.ic_exit_black)
                .listener(
                        new FullScreenAlert.DialogListener() {
                            @Override
                            public void onOkCLicked() {
                                presenter.onAddCardSuccess();
                            }

                            @Override
                            public void onCancelCLicked() {

                            }
                        }
                )
                .build()
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code REQUEST_ADD_CARD with RESULT_OK counts as success. Any other result leaves the
        // screen open.
        if (requestCode==RequestCodes.REQUEST_ADD_CARD){
            if (resultCode==RESULT_OK){
                presenter.onAddCardSuccess();
            }
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        wGPay = binding.addPymentGpay;
        wPayPall = binding.addPymentPaypall;
        progress = binding.addPaymentProgress.getRoot();
        playInfoText = getString(R.string.add_payment_play_info);
        mAddpaymentCard = binding.addPaymentCard;
        mAddpaymentPlay = binding.addPaymentPlay;
        mAddpymentGpay = binding.addPymentGpay;
        mAddpymentPaypall = binding.addPymentPaypall;
        mAddpaymentIvclose = binding.addPaymentIvClose;

        mAddpaymentCard .setOnClickListener(view -> {onAddCardClicked();});
        mAddpaymentPlay.setOnClickListener(view -> {onAddPlayClicked();});
        mAddpymentGpay .setOnClickListener(view -> {onAddGooglePayClicked();});
        mAddpymentPaypall.setOnClickListener(view -> {onAddPayPallClicked();});
        mAddpaymentIvclose.setOnClickListener(view -> {onCloseClicked();});
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (braintreeData != null) {
            // The browser's return intent is read from getIntent(), which onNewIntent keeps
            // current. Pending switch requests are cleared right after, so a later resume does not
            // parse the same result a second time.
            BrowserSwitchResult browserSwitchResult = braintreeData.getPayPalClient().parseBrowserSwitchResult(this, getIntent());
            braintreeData.getPayPalClient().clearActiveBrowserSwitchRequests(this);
            if (browserSwitchResult != null) {
                // The overlay stays up until the presenter's success or error handler hides it.
                showProgress();
                braintreeData.getPayPalClient().onBrowserSwitchResult(browserSwitchResult, (payPalAccountNonce, error) -> {
                    // Every outcome without a nonce, whether a cancel or an error, goes to
                    // onPayPalError.
                    if (payPalAccountNonce != null) {
                        presenter.onPayPalSuccess(payPalAccountNonce.getString());
                    } else {
                        presenter.onPayPalError();
                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without replacing the stored intent, onResume would parse the intent that first launched
        // the activity instead of the browser's return intent.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the overlay shown by onAddPayPallClicked once the screen is left for the browser,
        // so it is not still showing on return.
        hideProgress();
    }

    @Override
    public void addPaypal(BraintreeClientTokenProvider tokenProvider) {
        // Once initBraintree hands back braintreeData, a vault request with default settings
        // starts PayPal tokenization. Its result arrives later through onNewIntent and onResume,
        // not through this callback.
        initBraintree(tokenProvider, braintreeData -> {
            PayPalVaultRequest pal = new PayPalVaultRequest();
            braintreeData.getPayPalClient().tokenizePayPalAccount(this, pal);

        });
    }
}
