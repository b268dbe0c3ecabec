/*
 * Hosts the marketing-consent step of sign-up. The base activity builds the presenter, the
 * RegisterData from the intent is handed to it, and the submit and back controls are wired to it.
 */
package pl.valritia.ui.screen.register_marketing;

import android.os.Bundle;
import android.view.View;

import pl.valritia.data.RegisterData;
import pl.valritia.databinding.ActivityRegisterMarketingAgreementBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class RegisterMarketingActivity extends BaseActivity<RegisterMarketingPresenter, ActivityRegisterMarketingAgreementBinding> implements RegisterMarketingUi {

    @Override
    protected RegisterMarketingPresenter providePresenter(Router router, AppComponent appComponent) {
        return new RegisterMarketingPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityRegisterMarketingAgreementBinding getViewBinding() {
        return ActivityRegisterMarketingAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the "arg_register_data" extra is missing, null is passed on; the presenter stores
        // it and later forwards it to the card screen.
        final RegisterData data =  (RegisterData) getIntent().getSerializableExtra("arg_register_data");
        presenter.onNewData(data);
        // bind view
        bindView();
    }

    /**
     * Submit hands both checkbox states to the presenter: the second becomes the RODO_VALRITIA
     * consent and the third the RODO_PARTNERS consent. Back skips the consents.
     */
    private void bindView() {
        setWhiteToolBar();
        // next btn
        binding.activityRegisterMarketingBtnSubmit.setOnClickListener(v ->
                presenter.onNextClicked(
                        binding.activityRegisterMarketingCbAgreement2.isChecked(),
                        binding.activityRegisterMarketingCbAgreement3.isChecked()
                ));
        // close
        binding.activityRegisterMarketingTvBack.setOnClickListener(v ->
                presenter.onCloseClicked());
    }

    @Override
    public void showProgress() {
        // Progress shows and hides the root of the included loader layout.
        binding.activityRegisterMarketingLoader.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityRegisterMarketingLoader.getRoot().setVisibility(View.GONE);
    }
}
