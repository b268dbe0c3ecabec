/*
 * Shows the price breakdown of a "Play" order and hands the order to its presenter, which fills
 * the text views and starts the payment reservation. The order arrives as the serializable intent
 * extra "dto_data", and onCreate passes it to the presenter. The presenter then calls back the
 * five setters of PlayPaymentUi. Each setter formats one bound resource string with a single value
 * and puts the result into its own text view.
 */
package pl.valritia.ui.play.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import pl.valritia.R;
import pl.valritia.data.OrderDetailsDTO;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

public class PlayPaymentActivity extends BaseActivity<PlayPaymentPresenter> implements PlayPaymentUi {

	@BindView(R.id.fragPlayPaymentFirstTitle)
	TextView fragPlayPaymentFirstTitle;
	@BindView(R.id.fragPlayPaymentInitial)
	TextView fragPlayPaymentInitial;
	@BindView(R.id.fragPlayPaymentBase)
	TextView fragPlayPaymentBase;
	@BindView(R.id.fragPlayPaymentTransactional)
	TextView fragPlayPaymentTransactional;
	@BindView(R.id.fragPlayPaymentAdditionalInfo)
	TextView fragPlayPaymentAdditionalInfo;

	@BindString(R.string.frag_rate_initial)
	String initial;
	@BindString(R.string.frag_rate_base)
	String base;
	@BindString(R.string.frag_rate_transactional_fee)
	String transactional;
	@BindString(R.string.frag_rate_additional_play_info)
	String additionalInfo;
	@BindString(R.string.fragment_play_payment_title)
	String paymentTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The cast is unchecked, and a missing extra gives null, which the presenter sends to its
		// error path.
		OrderDetailsDTO dto = (OrderDetailsDTO) intent.getSerializableExtra("dto_data");

		presenter.onNewData(dto);
	}

	@Override
	public void setTitle(String cost) {
		String title = String.format(paymentTitle, cost);
		fragPlayPaymentFirstTitle.setText(title);
		// Only the title is also announced to accessibility services, so screen-reader users hear
		// the total once it is set.
		fragPlayPaymentFirstTitle.announceForAccessibility(title);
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
		fragPlayPaymentAdditionalInfo.setText(String.format(additionalInfo, playConnectedNumber));
	}


	@Override
	protected PlayPaymentPresenter providePresenter(Router router, AppComponent component) {
		return new PlayPaymentPresenter(this, router, component);
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.activity_play_payment;
	}

	/**
	 * This is empty and has no super call, so the system back button does not close this screen;
	 * leaving it is up to the router calls the presenter makes.
	 */
	@Override
	public void onBackPressed() {

	}
}
