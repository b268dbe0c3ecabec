/*
 * Hosts the TeldaTor card activation view and forwards its outcomes to the presenter. Views are
 * bound in setContentView. onCreate then reads the registration extras, swaps the back button for
 * a skip button during registration, and installs the card view callback that hands the result map
 * to the presenter. Back and skip presses, the OCR permission result and returned activity results
 * are also routed into the card view or the presenter.
 */
package pl.valritia.ui.screen.payment.add_card_teldator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import pl.teldator.autopay.sdk.views.paymentcard.APPaymentCardActivationView;
import pl.valritia.R;
import pl.valritia.data.RegisterData;
import pl.valritia.databinding.ActivityAddCardTeldatorBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.payment.TeldaTorData;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class AddCardTeldaTorActivity extends BaseActivity<AddCardTeldaTorPresenter, ActivityAddCardTeldatorBinding>
        implements AddCardTeldaTorUi {

    private APPaymentCardActivationView paymentCardView;
    private View backButton;
    private View skipButton;
    private View rootLayout;
    private String info;

    @Override
    protected AddCardTeldaTorPresenter providePresenter(Router router, AppComponent appComponent) {
        return new AddCardTeldaTorPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityAddCardTeldatorBinding getViewBinding() {
        return ActivityAddCardTeldatorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Back goes to the presenter instead of the default handling; during registration it
        // behaves like skip, otherwise it closes the screen.
        presenter.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras give register false and a null registerData, and the presenter checks
        // registerData for null before use.
        boolean register = getIntent().getBooleanExtra("arg_register", false);
        RegisterData registerData = (RegisterData) getIntent().getSerializableExtra("arg_register_data");

        // rootLayout, paymentCardView and info are used after super.onCreate, so bindView must
        // already have run through setContentView. checkRegister may also touch the back and skip
        // buttons.
        setFullScreen(rootLayout);

        presenter.checkRegister(register, registerData);

        paymentCardView.setActivationText(info);
        paymentCardView.setCategoryVisibility(true);
        // The gateway argument is ignored; a null result makes the presenter show an error and
        // close.
        paymentCardView.setCallback((gateway, result) -> presenter.onDone(result));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9200: permission request for the card OCR reader
        if ((requestCode == 9200) && (grantResults.length > 0)
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // Only the first grant result is checked, and a denial does nothing here.
            paymentCardView.showCardOcrReader();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9102: scanned card data returned to the card view
        if ((requestCode == 9102) && (data != null)) {
            // The data is passed on whatever the resultCode is, and a null data intent is ignored.
            paymentCardView.setCardData(data);
        } else if (requestCode == RequestCodes.REQUEST_ADD_PAYMENT && resultCode == Activity.RESULT_OK) {
            // Any other request code, or an add-payment result that is not OK, is ignored.
            presenter.afterCardAdded();
        }
    }

    @Override
    public void setTeldaTorData(TeldaTorData data) {
        paymentCardView.setData(data.getApGateway(), data.getApConfig());
    }

    @Override
    public void changeClose() {
        // Used during registration so the user can skip card entry instead of going back.
        backButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
    }

    private void bindView() {
        paymentCardView = binding.teldatorAddCard;
        rootLayout = binding.rootLayout;
        backButton = binding.addCardIvBack;
        skipButton = binding.addardTvSkip;
        info = getString(R.string.add_payment_info);

        backButton.setOnClickListener(v -> onBackClicked());
        skipButton.setOnClickListener(v -> onSkipClicked());
    }

    private void onBackClicked() {
        onBackPressed();
    }

    private void onSkipClicked() {
        presenter.onCloseClicked();
    }
}
