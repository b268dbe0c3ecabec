/*
 * Hosts the card-entry screen: it reads the register flag and deeplink extras, hands them to
 * AddCardTeldaTorPresenter and sets up the payment-card view. The view's completion callback sends
 * the entered parameter map to presenter.onDone. The presenter sends gateway configuration back
 * through setTeldaTorData and, in the register flow, calls changeClose to replace the back arrow
 * with a skip button. Back, skip and the add-payment result go to the presenter, while the
 * permission result and the 9102 result go straight to the card view.
 */
package pl.valritia.ui.payment.add_card_teldator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardActivationView;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;

public class AddCardTeldaTorActivity extends BaseActivity<AddCardTeldaTorPresenter> implements AddCardTeldaTorUi {

    @BindString(R.string.add_payment_info)
    String info;
    @BindView(R.id.teldator_addCard)
    APPaymentCardActivationView paymentCardView;
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.addCard_ivBack)
    View backButton;
    @BindView(R.id.addard_tvSkip)
    View skipButton;

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_add_card_teldator;
    }

    @Override
    protected AddCardTeldaTorPresenter providePresenter(Router router, AppComponent dependencyComponent) {
        return new AddCardTeldaTorPresenter(this, router, dependencyComponent);
    }

    /**
     * The default finish is not called; the presenter decides where to go, opening the map in the
     * register flow and closing otherwise.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
    }

    @OnClick(R.id.addCard_ivBack)
    void onBackClicked(){
        // Goes through onBackPressed so the arrow and the system back key behave the same.
        onBackPressed();
    }

    @OnClick(R.id.addard_tvSkip)
    void onSkipClicked(){
        presenter.onCloseClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives false and null, and a null deeplink reaches the presenter
        // unchanged.
        boolean register = getIntent().getBooleanExtra("arg_register", false);
        DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
        setFullScreen(rootLayout);
        presenter.checkRegister(register, deeplinkData);
        paymentCardView.setActivationText(info);
        paymentCardView.setCategoryVisibility(true);
        // The gateway argument is ignored and only the map reaches onDone, where a null map closes
        // the screen after an error toast.
        paymentCardView.setCallback((gateway, map) -> presenter.onDone(map));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // card scanner permission request
        if (requestCode == 9200) {
            // An empty grantResults array, as Android reports for an interrupted request, leaves
            // the reader closed, as does a denial of the first permission.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                paymentCardView.showCardOcrReader();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9102) {
            // A result without a data intent is dropped, so setCardData never receives null.
            if (data == null) return;
            paymentCardView.setCardData(data);
        } else if (requestCode == RequestCodes.REQUEST_ADD_PAYMENT && resultCode == RESULT_OK) {
            // Reached only with RESULT_OK for REQUEST_ADD_PAYMENT; any other result code leaves this screen open.
            presenter.afterCardAdded();
        }
    }

    @Override
    public void setTeldaTorData(TeldaTorData teldaTorData) {
        // Called from the presenter's subscription with gateway and config taken from the same
        // TeldaTorData.
        paymentCardView.setData(teldaTorData.getApGateway(), teldaTorData.getApConfig());
    }

    @Override
    public void changeClose() {
        // Used only in the register flow, so the user can skip ahead to the map instead of going
        // back.
        backButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
    }
}
