/*
 * Shows the failure screen of the Play payment flow. onCreate reads the order and an optional
 * error text from the launching intent and passes them to PlayErrorPresenter. The presenter calls
 * back setPlayPaymentError or setPlayDefaultError to fill the info text. Views and the
 * payment-error template are bound from setContentView. Back is swallowed, so the cancel and retry
 * buttons, routed through the presenter, are the only ways out.
 */
package pl.valritia.ui.screen.play.error;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.databinding.ActivityPlayErrorBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class PlayErrorActivity extends BaseActivity<PlayErrorPresenter, ActivityPlayErrorBinding> implements PlayErrorUi {

    private View mFragPlayErrorCancel;
    private View mFragPlayErrorAgain;
    private TextView fragPlayErrorInfo;
    /**
     * Format template read from resources in bindView; setPlayPaymentError puts the final price
     * into its placeholder.
     */
    private String errorInfo;

    private void cancelAction() {
        presenter.onCancelClicked();
    }

    private void againAction() {
        presenter.onRetryClicked();
    }

    @Override
    protected PlayErrorPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlayErrorPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityPlayErrorBinding getViewBinding() {
        return ActivityPlayErrorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderDetailsDTO data = (OrderDetailsDTO) getIntent().getSerializableExtra("dto_data");
        // getStringExtra returns null when no error was passed, and the presenter treats that like
        // an empty message.
        String error = getIntent().getStringExtra("dto_data_error");
        presenter.onNewData(data, error);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    @Override
    public void setPlayPaymentError(String finalPrice) {
        String error = String.format(errorInfo, finalPrice);
        setPlayDefaultError(error);
    }

    @Override
    public void setPlayDefaultError(String error) {
        fragPlayErrorInfo.setText(error);
        // Announcing the text makes screen readers speak the error as soon as it is set.
        fragPlayErrorInfo.announceForAccessibility(error);
    }

    private void bindView() {
        fragPlayErrorInfo = binding.fragPlayErrorInfo;
        errorInfo = getString(R.string.fragment_play_payment_error_info);

        mFragPlayErrorCancel = binding.fragPlayErrorCancel;
        mFragPlayErrorAgain = binding.fragPlayErrorAgain;

        mFragPlayErrorCancel.setOnClickListener(view -> PlayErrorActivity.this.cancelAction());

        mFragPlayErrorAgain.setOnClickListener(view -> PlayErrorActivity.this.againAction());
    }
}
