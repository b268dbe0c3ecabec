/*
 * Drives a four-digit phone verification screen. Typing goes into one hidden EditText, whose text
 * watcher forwards each change to PhoneVerifyPresenter. The presenter calls back through the
 * PhoneVerifyUi methods to fill, highlight and select the four PinElement boxes, and focus changes
 * on each box are also reported to it. SMS codes arrive either through a broadcast receiver for
 * SMS_RETRIEVED_ACTION or through the consent result in onActivityResult, and both are passed to
 * the presenter. configure relies on super.onCreate having already bound the views, and it hands
 * the PhoneVerifyData extra to the presenter as its last step.
 */
package pl.valritia.ui.verify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.GoogleApiUtils;
import pl.valritia.views.Button;
import pl.valritia.views.PinElement;

public class PhoneVerifyActivity extends BaseActivity<PhoneVerifyPresenter> implements PhoneVerifyUi {
  @BindView(R.id.activityPin_btnSubmit) Button button;
  @BindView(R.id.activityPin_bottomSpace) View bottomSpace;
  @BindView(R.id.verify_rootLayout) View rootLayout;
  @BindView(R.id.activityPin_etHidden) EditText mPinHiddenEditText;
  @BindView(R.id.activityPin_pe1) PinElement mPinFirstDigitEditText;
  @BindView(R.id.activityPin_pe2) PinElement mPinSecondDigitEditText;
  @BindView(R.id.activityPin_pe3) PinElement mPinThirdDigitEditText;
  @BindView(R.id.activityPin_pe4) PinElement mPinForthDigitEditText;
  @BindView(R.id.activityPin_tvResend) TextView fragVerifyResend;
  @BindView(R.id.activityPin_progress) ProgressBar progress;
  @BindView(R.id.activityPin_loader) View loader;
  @BindView(R.id.activityPin_tvError) View tvError;
  /**
   * The PinElement most recently chosen through setSelected; it is null until the first selection,
   * and while it is null the delete path makes no presenter call.
   */
  private PinElement selected = null;
  /**
   * Holds the four boxes in display order and is filled once by addPinsToFields; a box's index in
   * this list becomes its selection offset in setSelected.
   */
  private List<PinElement> fields = new ArrayList<>();
  /**
   * Non-null while a consent request is outstanding; it is cleared when the broadcast arrives so
   * that initSmsRetrieveListening can start a new request.
   */
  private Task<Void> smsRetrieveTask;

  private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Broadcasts with any other action are ignored.
      if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
        smsRetrieveTask = null;
        presenter.onReceivedSms(intent);
      }
    }
  };

  private TextWatcher hiddenFieldTextWatcher = new TextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // A count of 0 means characters were removed without replacement, which is treated as a
      // delete. The presenter then gets the hidden text, the cursor position and the length of the
      // selected box's own text. Any insertion passes the changed text and the full hidden text
      // instead.
      if (count == 0) {
        if (selected != null && mPinHiddenEditText != null) {
          presenter.onDelPressed(mPinHiddenEditText.getText().toString(), mPinHiddenEditText.getSelectionStart(),
              selected.getEtValue().length());
        }
      } else {
        presenter.onTextChanged(s, getCode());
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
  };

  /**
   * Submits whatever the hidden field holds, even with fewer than four digits; the presenter
   * decides whether the code is usable.
   */
  @OnClick(R.id.activityPin_btnSubmit) void onConfirmClicked() {
    presenter.verify(mPinHiddenEditText.getText().toString());
  }

  @OnClick(R.id.activityPin_tvResend) void onResendClicked() {
    presenter.getNewCode();
  }

  @OnClick(R.id.activityPin_ivBack) void onBackPressedClicked() {
    onBackPressed();
  }

  @Override protected PhoneVerifyPresenter providePresenter(Router router, AppComponent appComponent) {
    return new PhoneVerifyPresenter(this, router, appComponent);
  }

  @Override protected int provideLayoutRes() {
    return R.layout.activity_phone_verify;
  }

  /**
   * Runs setFullScreen before configure, and corrects the bottom margin only when the device
   * reports a navigation bar.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen(rootLayout);
    configure();
    if (hasNavigationBar(getResources())) {
      correctBottomMargin(rootLayout, bottomSpace);
    }
  }

  @Override public void initSmsRetrieveListening() {
    // Starts at most one consent request at a time, and only with Play services present; passing
    // null as the sender accepts a message from any sender.
    if (smsRetrieveTask == null && GoogleApiUtils.isPlayServicesAvailable(this)) {
      smsRetrieveTask = SmsRetriever.getClient(this).startSmsUserConsent(null);
    }
  }

  public void configure() {
    addPinsToFields();
    confViews();
    setPINListeners();
    // The receiver is registered only with Play services on API 26 or later; SEND_PERMISSION
    // limits the broadcasts it accepts to senders holding that permission.
    if (GoogleApiUtils.isPlayServicesAvailable(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
      registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null);
    }
    progress.getIndeterminateDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
    // A missing extra yields null, which is passed to the presenter unchanged.
    PhoneVerifyData phoneVerifyData = (PhoneVerifyData) getIntent().getSerializableExtra("arg_phone_verify");
    presenter.onNewData(phoneVerifyData);
  }

  private void addPinsToFields() {
    fields.add(mPinFirstDigitEditText);
    fields.add(mPinSecondDigitEditText);
    fields.add(mPinThirdDigitEditText);
    fields.add(mPinForthDigitEditText);
  }

  private void confViews() {
    // Returning true consumes every touch on the progress bar, so the bar itself does not react to
    // taps.
    progress.setOnTouchListener((v, event) -> true);
  }

  @Override public void showProgress() {
    loader.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    loader.setVisibility(View.GONE);
  }

  /**
   * Empties the four visible boxes only; the hidden field keeps its text.
   */
  @Override public void clearData() {
    mPinFirstDigitEditText.setText("");
    mPinSecondDigitEditText.setText("");
    mPinThirdDigitEditText.setText("");
    mPinForthDigitEditText.setText("");
  }

  /**
   * Back presses go to the presenter rather than the default finish behaviour.
   */
  @Override public void onBackPressed() {
    presenter.onBackPressed();
  }

  private String getCode() {
    return mPinHiddenEditText.getText().toString();
  }

  public void hideSoftKeyboard(EditText editText) {
    if (editText == null) return;
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  /**
   * Compares by reference, highlights the matching box and resets the others. For the match at
   * index i, it asks the presenter to select the range i to i+1 in the hidden text; for example,
   * the third box sends (code, 2, 3).
   */
  private void setSelected(PinElement edit) {
    for (int i = 0; i < fields.size(); i++) {
      PinElement editText = fields.get(i);
      if (edit == editText) {
        selected = editText;
        setFocusedPinBackground(editText);
        presenter.setSelection(getCode(), i, i + 1);
      } else {
        setDefaultPinBackground(editText);
      }
    }
  }

  @Override public void setHiddenSelection(int code, int next) {
    // Start and end positions in the hidden field; EditText.setSelection throws
    // IndexOutOfBoundsException if either exceeds the text length.
    mPinHiddenEditText.setSelection(code, next);
  }

  @Override public void setHiddenText(String code) {
    mPinHiddenEditText.setText(code);
  }

  private void setDefaultPinBackground(PinElement editText) {
    editText.showNoFocus();
  }

  @Override public void setFocusOnHidden() {
    mPinHiddenEditText.setFocusable(true);
    mPinHiddenEditText.requestFocus();
  }

  private void setFocusedPinBackground(PinElement editText) {
    editText.showFocused();
  }

  private void setPINListeners() {
    mPinHiddenEditText.addTextChangedListener(hiddenFieldTextWatcher);
    mPinFirstDigitEditText.getEtValue()
        .setOnFocusChangeListener((v, hasFocus) -> presenter.onFirstFocusChanged(hasFocus));

    mPinSecondDigitEditText.getEtValue()
        .setOnFocusChangeListener((v, hasFocus) -> presenter.onSecondFocusChanged(hasFocus));

    mPinThirdDigitEditText.getEtValue()
        .setOnFocusChangeListener((v, hasFocus) -> presenter.onThirdFocusChanged(hasFocus));

    mPinForthDigitEditText.getEtValue()
        .setOnFocusChangeListener((v, hasFocus) -> presenter.onFourthFocusChanged(hasFocus));
  }

  @Override public void showSoftKeyboard() {
    if (mPinHiddenEditText == null) return;
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);imm.showSoftInput(mPinHiddenEditText, 1);
  }

  @Override public void setSecondFocusedPinBackground() {
    setFocusedPinBackground(mPinSecondDigitEditText);
  }

  @Override public void setThirdFocusedPinBackground() {
    setFocusedPinBackground(mPinThirdDigitEditText);
  }

  @Override public void setFourthFocusedPinBackground() {
    setFocusedPinBackground(mPinForthDigitEditText);
  }

  @Override public void setFirstText(String text) {
    mPinFirstDigitEditText.getEtValue().setText(text);
  }

  @Override public void setSecondText(String text) {
    mPinSecondDigitEditText.setText(text);
  }

  @Override public void setThirdText(String text) {
    mPinThirdDigitEditText.setText(text);
  }

  @Override public void setFourthText(String text) {
    mPinForthDigitEditText.setText(text);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The message is read only for the consent request code with RESULT_OK, so a declined or
    // cancelled consent sends nothing to the presenter.
    if (requestCode == RequestCodes.SMS_CONSENT_REQUEST && resultCode == RESULT_OK) {
      String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
      presenter.onSMSMessageGained(message);
    }
  }

  @Override public void setSelectedFirst() {
    setSelected(mPinFirstDigitEditText);
  }

  @Override public void setSelectedSecond() {
    setSelected(mPinSecondDigitEditText);
  }

  @Override public void setSelectedThird() {
    setSelected(mPinThirdDigitEditText);
  }

  @Override public void setSelectedFourth() {
    setSelected(mPinForthDigitEditText);
  }

  @Override public void setErrorVisibility(int visibility) {
    tvError.setVisibility(visibility);
  }

  @Override public void setPinError() {
    // Puts all four boxes into the error state together.
    Stream.of(fields).forEach(PinElement::showError);
  }

  @Override public void setButtonEnabled(boolean enable) {
    button.setEnabled(enable);
  }

  @Override public void clearSelectedText() {
    // Needs a prior selection. It empties the selected box, then reselects it, which sends that
    // box's range to the presenter again.
    selected.getEtValue().setText("");
    setSelected(selected);
  }

  @Override public void setSelected(int i) {
    // Positions are 1-based; any value outside 1 to 4 changes nothing.
    switch (i) {
      case 1:
        setSelected(mPinFirstDigitEditText);
        break;
      case 2:
        setSelected(mPinSecondDigitEditText);
        break;
      case 3:
        setSelected(mPinThirdDigitEditText);
        break;
      case 4:
        setSelected(mPinForthDigitEditText);
        break;
    }
  }

  @Override public void setDefaultBackground1() {
    setDefaultPinBackground(mPinFirstDigitEditText);
  }

  @Override public void setDefaultBackground2() {
    setDefaultPinBackground(mPinSecondDigitEditText);
  }

  @Override public void setDefaultBackground3() {
    setDefaultPinBackground(mPinThirdDigitEditText);
  }

  @Override public void setDefaultBackground4() {
    setDefaultPinBackground(mPinForthDigitEditText);
  }
}
