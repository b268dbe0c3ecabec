/*
 * Voucher login screen: it takes a phone number and a voucher code, attaches validators to both
 * fields, and forwards confirm clicks to VoucherPresenter with the raw field text. Deeplink data
 * from the launching intent is handed to the presenter before the views are configured. The
 * agreement text ends in a tappable terms phrase that opens the terms link in a browser. Progress
 * is shown on the confirm button itself, and back presses from the header or the system key both
 * go to the presenter.
 */
package pl.valritia.ui.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.IntentUtils;
import pl.valritia.validators.NotEmptyValidator;
import pl.valritia.validators.PhoneNumberValidator;
import pl.valritia.views.CustomButton;
import pl.valritia.views.ValidateableEditTextWithIcon;
import pl.valritia.views.headerback.NewBackHeaderView;

public class VoucherActivity extends BaseActivity<VoucherPresenter> implements VoucherUi {

	@BindView(R.id.numberEditText)
	ValidateableEditTextWithIcon numberEditText;

	@BindView(R.id.codeEditText)
	ValidateableEditTextWithIcon codeEditText;

	@BindView(R.id.agreementTextView)
	TextView agreementTextView;

	@BindView(R.id.fragVoucherHeader)
	NewBackHeaderView backHeader;

	@BindView(R.id.confirmButton)
	CustomButton confirmButton;

	@BindString(R.string.verify_voucher_agreement)
	String voucherAgreement;

	@BindString(R.string.verify_voucher_terms)
	String voucherTerms;

	@BindString(R.string.validate_empty_field)
	String emptyValidatorMsg;

	@BindString(R.string.validate_phone_incorrect)
	String phoneErrorMsg;

	@Override
	protected VoucherPresenter providePresenter(Router router, AppComponent appGraph) {
		return new VoucherPresenter(this, router, appGraph);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This can be null if the intent has no such extra; the presenter only stores it and
		// passes it on to its routes.
		DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
		presenter.onNewData(deeplinkData);
		configure();
	}

	@OnClick(R.id.confirmButton)
	void onVerifyClicked() {
		// The presenter runs its own emptiness and length check on these strings, separate from
		// the field validators.
		presenter.onVerifyClicked(numberEditText.getText(), codeEditText.getText());
	}

	public void configure() {
		// Requests focus on the header's back icon rather than leaving it to an input field.
		backHeader.getBackIcon().requestFocus();
		// The number must be non-empty and pass the phone-number check, while the code only has to
		// be non-empty.
		numberEditText.addValidation(false,
				new NotEmptyValidator(emptyValidatorMsg),
				new PhoneNumberValidator(phoneErrorMsg));
		codeEditText.addValidation(false,
				new NotEmptyValidator(emptyValidatorMsg));
		numberEditText.enableValidation();
		codeEditText.enableValidation();
		configView();
	}

	@Override
	public void onBackPressed() {
		presenter.onBackPressed();
	}

	private void configView() {
		generateTermsSpan();
		setBackHeaderListener();
	}

	/**
	 * Joins agreement and terms with a space and makes only the terms part clickable.
	 */
	private void generateTermsSpan() {
		StringBuilder sb = new StringBuilder();
		sb.append(voucherAgreement);
		sb.append(" ");
		sb.append(voucherTerms);

		// Setting LinkMovementMethod lets the ClickableSpan receive taps, and setting it before
		// setText makes the TextView store the text as a Spannable, which the cast below depends
		// on.
		agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
		agreementTextView.setText(sb);
		Spannable spans = (Spannable) agreementTextView.getText();

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				IntentUtils.showInBrowser(VoucherActivity.this, ExternalLinks.getTermsLink(getResources()));
			}
		};

		int startSpan = sb.indexOf(voucherTerms);
		int endSpan = startSpan + voucherTerms.length();
		// EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either edge.
		spans.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * The header's back icon follows the same path as the system back key, so both end in
	 * presenter.onBackPressed.
	 */
	private void setBackHeaderListener() {
		backHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
			@Override
			public void onBackClicked() {
			VoucherActivity.this.onBackPressed();
		}

		@Override
		public void onCloseClicked() {
			//not used here
		}
	});
	}

	@Override
	public void showCenterToast(int messageId) {
		Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_LONG).show();
	}

	/**
	 * On RESULT_OK for request REQUEST_VOUCHER, login is retried with the values still in the fields. Other
	 * results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RequestCodes.REQUEST_VOUCHER) {
			if (RESULT_OK == resultCode) {
				presenter.onVerifyClicked(numberEditText.getText(), codeEditText.getText());
			}
		}
	}

	@Override
	protected int provideLayoutRes() {
		return R.layout.activity_voucher;
	}

	@Override
	public void showProgress() {
		confirmButton.showProgress();
	}

	@Override
	public void hideProgress() {
		confirmButton.hideProgress();
	}
}
