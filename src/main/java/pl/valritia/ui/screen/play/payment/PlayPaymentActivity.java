/*
 * Shows the Play payment summary while a reservation runs. onCreate passes the serialized order
 * from the intent to PlayPaymentPresenter, which computes the prices and calls the setters here.
 * Each setter fills one resource format template with the value it is given. The templates and
 * text views are loaded in bindView, which runs from setContentView, and they must be ready before
 * the presenter calls back. Back is swallowed, so leaving the screen depends on the presenter's
 * routing after the reservation.
 */
package pl.valritia.ui.screen.play.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.databinding.ActivityPlayPaymentBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

public class PlayPaymentActivity extends BaseActivity<PlayPaymentPresenter, ActivityPlayPaymentBinding> implements PlayPaymentUi {

    private TextView fragPlayPaymentFirstTitle;
    private TextView fragPlayPaymentInitial;
    private TextView fragPlayPaymentBase;
    private TextView fragPlayPaymentTransactional;
    private TextView fragPlayPaymentAdditionalInfo;

    private String initial;
    private String base;
    private String transactional;
    private String additionalInfo;
    /**
     * Templates read once in bindView; each has a placeholder that String.format fills in the
     * matching setter.
     */
    private String paymentTitle;

    @Override
    protected PlayPaymentPresenter providePresenter(Router router, AppComponent appComponent) {
        return new PlayPaymentPresenter(this, router, appComponent);
    }

    @Override
    protected ActivityPlayPaymentBinding getViewBinding() {
        return ActivityPlayPaymentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the extra is missing, and the presenter then routes straight to the
        // error screen.
        OrderDetailsDTO data = (OrderDetailsDTO) getIntent().getSerializableExtra("dto_data");
        presenter.onNewData(data);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding here sets up the fields as soon as the layout is attached, ahead of any
        // presenter callback.
        bindView();
    }

    @Override
    public void setTitle(String finalPrice) {
        String formattedTitle = String.format(paymentTitle, finalPrice);
        fragPlayPaymentFirstTitle.setText(formattedTitle);
        // Only the title is announced, so screen readers hear the total rather than each price
        // line.
        fragPlayPaymentFirstTitle.announceForAccessibility(formattedTitle);
    }

    @Override
    public void setStartPrice(String price) {
        fragPlayPaymentInitial.setText(String.format(initial, price));
    }

    @Override
    public void setRidePrice(String price) {
        fragPlayPaymentBase.setText(String.format(base, price));
    }

    @Override
    public void setFeePrice(String price) {
        fragPlayPaymentTransactional.setText(String.format(transactional, price));
    }

    @Override
    public void setAdditionalInfo(String playConnectedNumber) {
        // The number comes from the payment interactor and is shown inside the additional-info
        // template.
        fragPlayPaymentAdditionalInfo.setText(String.format(additionalInfo, playConnectedNumber));
    }

    private void bindView() {
        fragPlayPaymentFirstTitle = binding.fragPlayPaymentFirstTitle;
        fragPlayPaymentInitial = binding.fragPlayPaymentInitial;
        fragPlayPaymentBase = binding.fragPlayPaymentBase;
        fragPlayPaymentTransactional = binding.fragPlayPaymentTransactional;
        fragPlayPaymentAdditionalInfo = binding.fragPlayPaymentAdditionalInfo;

        initial = getString(R.string.frag_rate_initial);
        base = getString(R.string.frag_rate_base);
        transactional = getString(R.string.frag_rate_transactional_fee);
        additionalInfo = getString(R.string.frag_rate_additional_play_info);
        paymentTitle = getString(R.string.fragment_play_payment_title);
    }
}
