/*
 * Hosts the phone verification screen: it supplies the base verify activity with pin, input and
 * status views, forwards submit, resend and back actions to PhoneVerifyPresenter, and reads the
 * PhoneVerifyData passed in the intent. It can also fill the code from an SMS through Google's SMS
 * User Consent API. The presenter calls initSmsRetrieveListening, and a broadcast receiver,
 * registered only while the activity is resumed, passes the retrieved intent to the presenter.
 * Once the user accepts the consent prompt, the SMS text arrives in onActivityResult and goes to
 * onSMSMessageGained.
 */
package pl.valritia.ui.screen.verify.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.databinding.ActivityPhoneVerifyBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.verify.BaseVerifyActivity;
import pl.valritia.ui.views.PinElement;
import pl.valritia.utils.ErrorUtils;
import pl.valritia.utils.GoogleApiUtils;
import pl.valritia.utils.TextUtils;

public class PhoneVerifyActivity extends BaseVerifyActivity<PhoneVerifyPresenter, ActivityPhoneVerifyBinding>
        implements PhoneVerifyUi {
    /**
     * Filled with the four pin views in bindView; before that the list is empty, so setPinError
     * and hideKeyboard do nothing.
     */
    private List<PinElement> fields = new ArrayList<>();
    /**
     * Non-null while a consent request is pending; it stops a second request from starting and is
     * cleared when the retrieved broadcast arrives.
     */
    @Nullable
    private Task<Void> smsRetrieveTask;
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; clearing the task first lets a later
            // initSmsRetrieveListening start a fresh request.
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                smsRetrieveTask = null;
                presenter.onReceivedSms(intent);
            }
        }
    };

    @Override
    protected ActivityPhoneVerifyBinding getViewBinding() {
        return ActivityPhoneVerifyBinding.inflate(getLayoutInflater());
    }

    @NonNull
    @Override
    protected PhoneVerifyPresenter providePresenter(@NonNull Router router, @NonNull AppComponent appComponent) {
        return new PhoneVerifyPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteToolBar();
        if (hasNavigationBar(this.getResources())) {
            correctBottomMargin(binding.verifyRootLayout, binding.activityPinBottomSpace);
        }
        // The extra may be absent, which gives null; that null is passed on unchanged to the
        // presenter.
        PhoneVerifyData verifyData = (PhoneVerifyData) getIntent().getSerializableExtra("arg_phone_verify");
        presenter.onNewData(verifyData);
    }

    @Override
    public void initSmsRetrieveListening() {
        if (smsRetrieveTask == null && GoogleApiUtils.isPlayServicesAvailable(this)) {
            SmsRetrieverClient client = SmsRetriever.getClient(this);

            // A null sender number lets the consent prompt match a message from any sender.
            smsRetrieveTask = client.startSmsUserConsent(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GoogleApiUtils.isPlayServicesAvailable(this)) {
            IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
            // Only broadcasters holding SmsRetriever.SEND_PERMISSION can reach the receiver; it is
            // exported because Play Services, a separate app, sends the broadcast.
            ContextCompat.registerReceiver(
                    this,
                    smsVerificationReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same availability check as onResume, so unregistering is paired with
        // registration.
        if (GoogleApiUtils.isPlayServicesAvailable(this)) {
            unregisterReceiver(smsVerificationReceiver);
        }
    }

    @Override
    public void showProgress() {
        binding.activityPinLoader
                .getRoot()
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.activityPinLoader
                .getRoot()
                .setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the presenter instead of finishing directly; the back text view also
        // reaches here through onBackPressedClicked.
        presenter.onBackPressed();
    }

    @Override
    protected PinElement getFirstDigit() {
        return binding.activityPinPe1;
    }

    @Override
    protected PinElement getSecondDigit() {
        return binding.activityPinPe2;
    }

    @Override
    protected PinElement getThirdDigit() {
        return binding.activityPinPe3;
    }

    @Override
    protected PinElement getFourthDigit() {
        return binding.activityPinPe4;
    }

    @Override
    protected View getSubmitButton() {
        return binding.activityPinBtnSubmit;
    }

    @Override
    protected EditText getHiddenText() {
        return binding.activityPinEtHidden;
    }

    @Override
    protected TextView getWaitView() {
        return binding.activityPinTvResendWait;
    }

    @Override
    protected TextView getResendView() {
        return binding.activityPinTvResend;
    }

    @Override
    protected View getErrorView() {
        return binding.activityPinTvError;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SMS text returned after the user accepted the consent prompt
        if (requestCode == RequestCodes.SMS_CONSENT_REQUEST && resultCode == RESULT_OK) {
            // A result with another request code, or one that is cancelled, leaves the screen
            // unchanged.
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            presenter.onSMSMessageGained(message);
        }
    }

    @Override
    public void setPinError() {
        // Marks each pin view collected in fields as being in error.
        Stream.of(fields)
                .forEach(PinElement::showError);
    }

    @Override
    public void setButtonLabel(@StringRes int stringRes) {
        binding.activityPinBtnSubmit.setText(stringRes);
    }

    @Override
    protected void bindView() {
        super.bindView();
        fields = Arrays.asList(
                binding.activityPinPe1,
                binding.activityPinPe2,
                binding.activityPinPe3,
                binding.activityPinPe4);
        // SRC_IN keeps the spinner's shape and replaces its color with black.
        binding.activityPinProgress
                .getIndeterminateDrawable()
                .setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        // consume touches so views below the progress overlay stay inactive
        binding.activityPinProgress.setOnTouchListener((v, event) -> true);
        // Submits the full code held in the hidden EditText, not the contents of the pin views.
        binding.activityPinBtnSubmit.setOnClickListener(v ->
                presenter.verify(binding.activityPinEtHidden.getText()
                        .toString()));
        binding.activityPinTvResend.setOnClickListener(v -> onResendClicked());
        binding.activityPinTvBack.setOnClickListener(v -> onBackPressedClicked());
    }

    private void onResendClicked() {
        presenter.getNewCode();
    }

    private void onBackPressedClicked() {
        onBackPressed();
    }

    @Override
    public void showError(@NonNull String error, @Nullable FullScreenAlert.DialogListener listener) {
        // The error text goes through ErrorUtils before it is shown; the close icon is hidden, and
        // the listener, which may be null, is passed on to the alert.
        new FullScreenAlert.Builder(this)
                .desc(ErrorUtils.prepareStringError(error, this))
                .okLabel(R.string.common_ok)
                .closeIconVisible(false)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // After the base class hides the keyboard, each pin view is given its unfocused look.
        Stream.of(fields)
                .forEach(PinElement::showNoFocus);
    }

    @Override
    public void setPhoneNumber(@NonNull String phoneNumber) {
        String text = String.format(getString(R.string.verify_phone_number_name), phoneNumber);
        // The number is placed into the resource text, then that number within it is made bold.
        binding.activityPinTvInfo.setText(TextUtils.boldFragment(text, phoneNumber));
    }
}
