/*
 * Shows the voucher login form, where the user enters a phone number and a voucher code. Each
 * field is validated as it is typed, and both values go to VoucherPresenter on confirm.
 * setContentView is overridden to call bindView, so views and strings are bound before onCreate
 * calls configure, which adds validation and builds the terms and privacy links as clickable
 * spans. When the phone-verify screen returns with REQUEST_VOUCHER and RESULT_OK, the same field
 * values are submitted again, so login is retried without retyping.
 */
package pl.valritia.ui.screen.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.DeeplinkData;
import pl.valritia.databinding.ActivityVoucherBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.validators.NotEmptyValidator;
import pl.valritia.ui.validators.PhoneNumberValidator;
import pl.valritia.ui.views.CustomButton;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;
import pl.valritia.ui.views.headerback.NewBackHeaderView;
import pl.valritia.utils.IntentUtils;

public class VoucherActivity extends BaseActivity<VoucherPresenter, ActivityVoucherBinding> implements VoucherUi {

  private NewBackHeaderView backHeader;
  private TextView agreementTextView;
  private ValidateableEditTextWithIcon numberEditText;
  private ValidateableEditTextWithIcon codeEditText;
  /**
   * Holds the same binding view as confirmButton; this View reference is used only to attach the
   * click listener.
   */
  private View mConfirmButton;
  private CustomButton confirmButton;
  private String voucherAgreement;
  private String voucherTerms;
  private String emptyValidatorMsg;
  private String phoneErrorMsg;

  @Override
  protected VoucherPresenter providePresenter(Router router, AppComponent appComponent) {
    return new VoucherPresenter(this, router, appComponent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The deeplink extra may be absent, giving null; the presenter only stores it and passes it to
    // later screens.
    DeeplinkData deeplinkData = (DeeplinkData) getIntent().getSerializableExtra("arg_deeplink");
    presenter.onNewData(deeplinkData);

    configure();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    bindView();
  }

  @Override
  protected ActivityVoucherBinding getViewBinding() {
    return ActivityVoucherBinding.inflate(getLayoutInflater());
  }

  private void onVerifyClicked() {
    presenter.onVerifyClicked(numberEditText.getText(), codeEditText.getText());
  }

  @SuppressWarnings("unchecked")
  public void configure() {
    // Gives the back icon the initial focus, so neither edit field grabs focus when the screen
    // opens.
    backHeader.getBackIcon().requestFocus();

    // The number field must be non-empty and pass the phone validator; the code field is only
    // checked for being non-empty.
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

  private void generateTermsSpan() {
    StringBuilder builder = new StringBuilder();
    builder.append(voucherAgreement).append(" ").append(voucherTerms);

    // Setting a movement method makes the TextView keep its text as a Spannable and lets the span
    // receive taps. That is why the cast on the following lines works.
    agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    agreementTextView.setText(builder);

    Spannable text = (Spannable) agreementTextView.getText();

    ClickableSpan termsSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        IntentUtils.showInBrowser(VoucherActivity.this, ExternalLinks.getTermsLink(getResources()));
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(VoucherActivity.this, R.color.blue3));
      }
    };

    // Finds where the terms text starts in the joined string. For example, agreement "Accept" and
    // terms "Terms" give "Accept Terms", so the span covers 7 to 12.
    int argsPosition = builder.indexOf(voucherTerms);
    text.setSpan(termsSpan, argsPosition, argsPosition + voucherTerms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private void setBackHeaderListener() {
    backHeader.setListener(new NewBackHeaderView.OnBackClickListener() {
      @Override
      public void onBackClicked() {
        VoucherActivity.this.onBackPressed();
      }

      @Override
      public void onCloseClicked() {
        // empty
      }
    });
  }

  @Override
  public void showCenterToast(@StringRes int msg) {
    // Uses the application context and a long duration, so the toast outlives a quick screen
    // change.
    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code REQUEST_VOUCHER with RESULT_OK resubmits the current field contents.
    if (RequestCodes.REQUEST_VOUCHER == requestCode && Activity.RESULT_OK == resultCode) {
      presenter.onVerifyClicked(numberEditText.getText(), codeEditText.getText());
    }
  }

  @Override
  public void showProgress() {
    confirmButton.showProgress();
  }

  @Override
  public void hideProgress() {
    confirmButton.hideProgress();
  }

  private void bindView() {
    numberEditText = binding.numberEditText;
    codeEditText = binding.codeEditText;
    agreementTextView = binding.agreementTextView;
    backHeader = binding.fragVoucherHeader;
    confirmButton = binding.confirmButton;

    voucherAgreement = getString(R.string.verify_voucher_agreement);
    voucherTerms = getString(R.string.verify_voucher_terms);
    emptyValidatorMsg = getString(R.string.validate_empty_field);
    phoneErrorMsg = getString(R.string.validate_phone_incorrect);
    mConfirmButton = binding.confirmButton;
    // Each tap reads both fields at that moment; the presenter does its own empty and length
    // checks.
    mConfirmButton.setOnClickListener(view -> onVerifyClicked());
    //RODO
    String rodo = String.format(getString(R.string.verify_voucher_rodo), getString(R.string.verify_voucher_p1));
    int p1Start = rodo.indexOf(getString(R.string.verify_voucher_p1));
    int p1End = p1Start + getString(R.string.verify_voucher_p1).length();
    binding.agreementTvRodo.setText(rodo);
    binding.agreementTvRodo.setMovementMethod(LinkMovementMethod.getInstance());
    // The policy link is resolved from resources when the span is built, and the presenter opens
    // it through the router.
    ClickableSpan p1S = getClickableSpan(() -> presenter.onRodoClicked(ExternalLinks.getPolicyLink(getResources())));
    ((Spannable) binding.agreementTvRodo.getText()).setSpan(p1S, p1Start, p1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private ClickableSpan getClickableSpan(Runnable onClick) {
    // Shared span style: no underline and the blue3 colour, matching the terms link.
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        onClick.run();
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(VoucherActivity.this, R.color.blue3));
      }
    };
  }
}
