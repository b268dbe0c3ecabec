/*
 * Shows the payment methods the user can add and passes each tap to AddPaymentTypePresenter. At
 * creation the presenter calls the hide and show methods here to decide which options appear. The
 * card and play entries route elsewhere, the wallet option opens one of two dialogs depending on
 * whether a package is installed, and PayPal shows progress while the presenter's request runs.
 * Success, from either the info dialog's dismissal or an OK result from the card screen, ends in
 * presenter.onAddCardSuccess.
 */
package pl.valritia.ui.payment.add_payment_type;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.ConfigureAndroidPayDialog;
import pl.valritia.dialogs.InstallAndroidPay;
import pl.valritia.dialogs.PaymentInfoDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.views.PanelWidget;
import pl.melraro.dialogview.DialogView;

public class AddPaymentTypeActivity extends BaseActivity<AddPaymentTypePresenter> implements
        AddPaymentTypeUi {

    /**
     * Built on the first showSuccessDialog and reused afterwards; the dismiss listener is attached
     * only at creation.
     */
    private PaymentInfoDialog mPaymentInfoDialog;

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.addPayment_play)
    PanelWidget wPlay;
    @BindView(R.id.addPyment_gpay)
    View wGPay;
    @BindView(R.id.addPyment_paypall)
    View wPayPall;
    @BindView(R.id.addPayment_progress)
    View progress;
    @BindString(R.string.add_payment_play_info)
    String playInfoText;

    @OnClick(R.id.addPayment_card)
    void onAddCardClicked() {
        presenter.onAddCardClicked();
    }

    @OnClick(R.id.addPayment_play)
    void onAddPlayClicked() {
        presenter.onAddPlayClicked();
    }

    @OnClick(R.id.addPyment_gpay)
    void onAddGooglePayClicked() {
        presenter.onAddGooglePayClicked();
    }

    @OnClick(R.id.addPyment_paypall)
    void onAddPayPallClicked() {
        presenter.onAddPayPallClicked();
    }

    @OnClick(R.id.addPayment_ivClose)
    void onCloseClicked() {
        // Falls through to the system back handling, so the close icon behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_add_payment_type;
    }

    @Override
    protected AddPaymentTypePresenter providePresenter(Router router, AppComponent dependencyComponent) {
        return new AddPaymentTypePresenter(this, router, dependencyComponent);
    }

    @Override
    public void hidePayPall() {
        wPayPall.setVisibility(View.GONE);
    }

    @Override
    public boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // The argument is treated as a package name; an unknown package throws
            // NameNotFoundException, which is mapped to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void hideAndroidPay() {
        wGPay.setVisibility(View.GONE);
    }

    @Override
    public void showInstallAndroidPayDialog() {
        new InstallAndroidPay(this).show();
    }

    @Override
    public void showConfigureAndroidPayDialog() {
        new ConfigureAndroidPayDialog(this).show();
    }

    @Override
    public void showSuccessDialog(int textId) {
        if (mPaymentInfoDialog == null) {
            // Here the text id is resolved to a string, while on reuse setTitle receives the id
            // itself.
            mPaymentInfoDialog = new PaymentInfoDialog(AddPaymentTypeActivity.this, getResources().getString(textId));
            mPaymentInfoDialog.setOnDialogListener(new DialogView.OnDialogListener() {
                @Override
                public void onShowDialog() {

                }

                @Override
                public void onDissmisDialog() {
                    // Any dismissal of the dialog closes this screen with an OK result.
                    presenter.onAddCardSuccess();
                }
            });
        } else {
            mPaymentInfoDialog.setTitle(textId);
        }

        // The guard avoids a second show while the dialog is already visible, and the focus event
        // lets accessibility services announce it.
        if (!mPaymentInfoDialog.isShowing()) {
            mPaymentInfoDialog.show();
            mPaymentInfoDialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void showPlay(String price) {
        // The price string, already formatted by the presenter, fills the placeholder in the
        // resource's format text.
        String text = String.format(playInfoText, price);
        wPlay.setDesc(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for REQUEST_ADD_CARD count; a cancel keeps the list open.
        if (requestCode == RequestCodes.REQUEST_ADD_CARD) {
            if (resultCode == RESULT_OK) {
                presenter.onAddCardSuccess();
            }
        }
    }

    @Override
    public void hidePlay() {
        wPlay.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Shown by the presenter just before the PayPal request and hidden on both success and
        // error.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }
}
