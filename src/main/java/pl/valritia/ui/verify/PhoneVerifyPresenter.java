/*
 * Drives a four-digit phone verification screen in which a hidden text field holds the whole code.
 * onTextChanged routes each edit to the handler for the currently selected box, which copies the
 * digit into the visible box, moves the selection forward and enables submit only while
 * validateData passes. A code can also come from an SMS through onSMSMessageGained, which fills
 * all four boxes and calls verify. getNewCode asks the server to resend a code. sendCode checks
 * the code, then either closes with a result or registers and logs in. All requests share one
 * CompositeDisposable that is disposed in onDestroy.
 */
package pl.valritia.ui.verify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.connection.base.ServerMessageException;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILoginInteractor;
import pl.valritia.domain.interactor.IUserInteractor;
import pl.valritia.domain.network.exceptions.InvalidVerificationCodeException;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.AnalyticsUtils;
import pl.melraro.utils.StringUtils;

import timber.log.Timber;

public class PhoneVerifyPresenter extends BasePresenter<PhoneVerifyUi> {

    /**
     * Four spaces: its length sets the required code length in validateData, and writing it to the
     * hidden field blanks all four positions.
     */
    private static final String EMPTY_CODE = "    ";
    /**
     * Matches the first run of four digits with no word boundaries, so find on "code 123456"
     * returns "1234".
     */
    private static final Pattern SMS_CODE_PATTERN = Pattern.compile("(\\d{4})");

    private IUserInteractor userInteractor;
    private ILoginInteractor loginIntercator;
    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Box (1 to 4) that receives the next typed character; onTextChanged moves it forward and
     * selectPrev moves it back, never below 1.
     */
    private int selected = 1;
    private PhoneVerifyData data = new PhoneVerifyData.Builder().build();

    /**
     * While true, onTextChanged returns immediately; setHiddenTextWithoutFiringListener raises it
     * only around its own write to the hidden field.
     */
    private boolean disableTextChange = false;

    public PhoneVerifyPresenter(PhoneVerifyUi ui, Router router, AppComponent component) {
        super(ui, router, component);

        firebaseAnalyticsInteractor = component.firebaseAntalytics();
        userInteractor = component.userInteractor();
        loginIntercator = component.loginIntercator();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ui().initSmsRetrieveListening();
    }

    /**
     * The four focus handlers differ only in the index: tapping any box sends focus to the hidden
     * field, shows the keyboard, selects that box and hides the error.
     */
    public void onFirstFocusChanged(boolean focused) {
        if (focused) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(1);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onSecondFocusChanged(boolean focused) {
        if (focused) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(2);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onThirdFocusChanged(boolean focused) {
        if (focused) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(3);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onFourthFocusChanged(boolean focused) {
        if (focused) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(4);
            ui().setErrorVisibility(View.GONE);
        }
    }

    /**
     * A null argument keeps the previous data; when isSendCode is set, a code is requested
     * immediately.
     */
    public void onNewData(PhoneVerifyData phoneVerifyData) {
        if (phoneVerifyData != null) {
            data = phoneVerifyData;
            if (phoneVerifyData.isSendCode()) {
                getNewCode();
            }
        }
    }

    public void getNewCode() {
        // Clears the stored verification time for this phone before resending; onPause stores it
        // again.
        ValritiaApplication.getUserManager().removePhoneNumberVerification(data.getPhone());
        ui().showProgress();

        ui().initSmsRetrieveListening();

        compositeDisposable.add(
            userInteractor.verifyPhoneNumber(data.getPhone(), data.getLogin())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    () -> {
                        ui().hideProgress();
                        // Resets the code to blanks without triggering onTextChanged, returns to
                        // box 1 and clears the visible boxes.
                        setHiddenTextWithoutFiringListener(EMPTY_CODE);
                        setSelected(1);
                        ui().clearData();
                        ui().setErrorVisibility(View.GONE);
                        onCodeChanged("");//don't make button enabled
                    },
                    e -> {
                        // A server message ends the screen after a toast; other failures hide
                        // progress and show a toast.
                        if (e instanceof ServerMessageException) {
                            ui().showToastFromException(e);
                            getRouter().close();
                        } else {
                            ui().hideProgress();
                            ui().showToastFromException(e);
                        }

                    }
                )
        );
    }

    private void sendCode(String code) {
        ui().showProgress();
        compositeDisposable.add(
            userInteractor.sendVerifyPhoneNumberCode(data.getPhone(), code)
                .observeOn(schedulerInteractor.ui())
                .doOnComplete(() -> AnalyticsUtils.setVerifyNumber(firebaseAnalyticsInteractor, data.isVoucher()))
                .subscribe(() -> {
                    AnalyticsUtils.setVerifyNumberOk(firebaseAnalyticsInteractor, data.isVoucher());
                    // Both branches mark the phone as verified. The voucher path closes without
                    // hiding progress. The registration path leaves progress showing while
                    // sendRegistrationForm runs.
                    if (data.isVoucher()) {
                        ValritiaApplication.getUserManager().addPhoneToVerified(data.getPhone());
                        getRouter().closeVerifyPhoneWithResult();
                    } else {
                        ValritiaApplication.getUserManager().addPhoneToVerified(data.getPhone());
                        if (data.isRegister()) {
                            sendRegistrationForm();
                        } else {
                            ui().hideProgress();
                            getRouter().closeVerifyPhoneWithResult();
                        }
                    }
                }, e -> {
                    ui().hideProgress();
                    AnalyticsUtils.setVerifyNumberError(firebaseAnalyticsInteractor, data.isVoucher());
                    // A wrong code gets the inline pin error; any other failure becomes a toast.
                    // Progress is hidden in both cases.
                    if (e instanceof InvalidVerificationCodeException) {
                        ui().setErrorVisibility(View.VISIBLE);
                        ui().setPinError();
                    } else {
                        ui().showToastFromException(e);
                    }
                })
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The time is stored in whole seconds; for example, 90,500 ms becomes 90.
        ValritiaApplication.getUserManager().addPhoneNumberVerificationNow(data.getPhone(), System.currentTimeMillis() / 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts input at box 1, whatever has been entered.
        ui().setFocusOnHidden();
        setSelected(1);
        ui().showSoftKeyboard();
    }

    /**
     * Keeps the presenter's index and the UI highlight in step.
     */
    private void setSelected(int i) {
        selected = i;
        ui().setSelected(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Only a code that passes validateData is sent; otherwise an error toast is shown and nothing
     * is requested.
     */
    public void verify(String str) {
        if (validateData(str)) {
            ui().hideKeyboard();
            sendCode(str);
        } else {
            ui().showToast(R.string.error_bad_data);
        }
    }

    /**
     * Pads with spaces so the selection index fits within the text, then writes it without firing
     * onTextChanged. For example, "1" with selectionIndex 2 becomes "1 " and the range (1,2) is
     * selected.
     */
    public void setSelection(String str, int indexSize, int selectionIndex) {
        if (str.length() < selectionIndex) {
            int diff = selectionIndex - str.length();
            for (int i = 0; i < diff; i++) {
                str = str.concat(" ");
            }
            setHiddenTextWithoutFiringListener(str);
        }
        ui().setHiddenSelection(indexSize, selectionIndex);
    }

    /**
     * Null, empty, shorter than four characters or any non-digit fails, so "12 4" is rejected.
     */
    private boolean validateData(String str) {
        return !StringUtils.isNullOrEmpty(str) && str.length() == EMPTY_CODE.length() && TextUtils.isDigitsOnly(str);
    }

    private void setHiddenTextWithoutFiringListener(String text) {
        disableTextChange = true;
        ui().setHiddenText(text);
        disableTextChange = false;
    }

    /**
     * Returns the character at i as a one-character string, or "" when s is null or too short; for
     * example, s = "12" and i = 2 gives "".
     */
    private String getTextToEnter(CharSequence s, int i) {
        return s == null || s.length() <= i ? "" : s.charAt(i) + "";
    }

    public void onCodeChanged(String finalTxt) {
        ui().setButtonEnabled(validateData(finalTxt));
    }

    /**
     * Each of the first three handlers highlights the next box, copies its own character from s,
     * and selects the next position in the hidden text. Here it selects the range (1,2), which is
     * the second character.
     */
    public void onFirstChanged(CharSequence s, String finalTxt) {
        ui().setSecondFocusedPinBackground();
        ui().setFirstText(getTextToEnter(s, 0));
        setSelection(finalTxt, 1, 2);
        onCodeChanged(finalTxt);
    }

    public void onSecondChanged(CharSequence s, String finalTxt) {
        ui().setThirdFocusedPinBackground();
        ui().setSecondText(getTextToEnter(s, 1));
        setSelection(finalTxt, 2, 3);
        onCodeChanged(finalTxt);
    }

    public void onThirdChanged(CharSequence s, String finalTxt) {
        ui().setFourthFocusedPinBackground();
        ui().setThirdText(getTextToEnter(s, 2));
        setSelection(finalTxt, 3, 4);
        onCodeChanged(finalTxt);
    }

    /**
     * The fourth box has no successor, so the highlight stays on it and the keyboard is hidden
     * instead of moving the selection.
     */
    public void onFourthChanged(CharSequence s, String finalTxt) {
        ui().setFourthFocusedPinBackground();
        ui().setFourthText(getTextToEnter(s, 3));
        ui().hideKeyboard();
        onCodeChanged(finalTxt);
    }

    /**
     * Passes the SMS consent intent to the router; the message text comes back through
     * onSMSMessageGained.
     */
    public void onReceivedSms(Intent intent) {
        getRouter().startConsentIntent(intent);
    }


    /**
     * Acts only on an exact four-digit code; a message without four consecutive digits yields ""
     * and is ignored.
     */
    public void onSMSMessageGained(String message) {
        if (!TextUtils.isEmpty(message)) {
            String code = fetchVerificationCode(message);
            if (code != null && code.length() == 4) {
                // The hidden text is written without the listener, so the selection does not
                // advance. The boxes are then filled directly and the code is submitted.
                setHiddenTextWithoutFiringListener(code);
                ui().setFirstText(String.valueOf(code.charAt(0)));
                ui().setSecondText(String.valueOf(code.charAt(1)));
                ui().setThirdText(String.valueOf(code.charAt(2)));
                ui().setFourthText(String.valueOf(code.charAt(3)));
                ui().hideKeyboard();
                verify(code);
            }
        }
    }

    private String fetchVerificationCode(String message) {
        Matcher matcher = SMS_CODE_PATTERN.matcher(message);
        String code = "";
        if (matcher.find()) {
            // The whole pattern is one group, so group(0) and group(1) are the same four digits.
            code = matcher.group(0);
        }
        return code;
    }

    private void sendRegistrationForm() {
        // Login starts only after registration completes. A failure in either step reaches the
        // single error handler. On success progress stays shown while the router moves on to
        // adding a card.
        compositeDisposable.add(
            userInteractor.register(data.toRegisterParams())
                .andThen(loginIntercator.login(data.getLogin(), data.getPassword(), UserManager.UserType.PRIVATE,
                    ui().getPaymentContext(), true))
                .observeOn(schedulerInteractor.ui())
                .subscribe(() -> {
                    getRouter().onAddCreditCardRequested(data.getDeeplinkData());
                }, e -> {
                    Timber.e(e);
                    ui().hideProgress();
                    ui().showToastFromException(e);
                })
        );
    }

    public void onBackPressed() {
        getRouter().close();
    }

    /**
     * Puts a blank at the cursor and keeps the later characters. For example, "124" at index 2
     * gives "12 " + "4" = "12 4", which fails validateData and disables submit. With a selection
     * the selected text is cleared; otherwise the previous box is selected.
     */
    public void onDelPressed(String finalTxt, int currentPositionIndex, int selectionLength) {
        String txt = finalTxt.substring(0, currentPositionIndex) + " ";
        if (currentPositionIndex < finalTxt.length()) {
            txt = txt + finalTxt.substring(currentPositionIndex);
        }
        setHiddenTextWithoutFiringListener(txt);

        if (selectionLength > 0) {
            ui().clearSelectedText();
        } else {
            selectPrev();
        }
        onCodeChanged(txt);
    }

    /**
     * Ignores its own writes, resets all four highlights, then dispatches on the selected box.
     * Boxes 1 to 3 advance the selection; box 4 stays selected.
     */
    public void onTextChanged(CharSequence s, String finalTxt) {
        if (disableTextChange) {
            return;
        }

        ui().setDefaultBackground1();
        ui().setDefaultBackground2();
        ui().setDefaultBackground3();
        ui().setDefaultBackground4();

        switch (selected) {
            case 1:
                onFirstChanged(s, finalTxt);
                selected = 2;
                break;
            case 2:
                onSecondChanged(s, finalTxt);
                selected = 3;
                break;
            case 3:
                onThirdChanged(s, finalTxt);
                selected = 4;
                break;
            case 4:
                onFourthChanged(s, finalTxt);
                break;
        }
        setSelected(selected);
    }

    /**
     * Stops at box 1, so deleting at the first box keeps the selection there.
     */
    public void selectPrev() {
        if (selected > 1) {
            selected -= 1;
        }
        setSelected(selected);
    }
}
