/*
 * Presenter for the four-digit verification entry. It keeps the hidden field as a four-character
 * string padded with spaces, tracks which box is selected, copies each typed character into its
 * box and moves on, and on delete writes a space back and either clears the box or steps back. The
 * submit button is enabled only while the code is non-empty and all digits. It also decides
 * whether a new code may be sent by comparing the last send time with the configured interval,
 * then either runs a per-second countdown or shows the retry control.
 */
package pl.valritia.ui.screen.verify;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import pl.valritia.dependency.AppComponent;
import pl.valritia.domain.interactor.IConfigInteractor;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaPresenter;
import pl.melraro.utils.StringUtils;

public abstract class BaseVerifyPresenter<Ui extends BaseVerifyUi> extends BaseRecaptchaPresenter<Ui> {

    protected IConfigInteractor configInteractor;
    private CountDownTimer countDownTimer;
    /**
     * One space per box; onCreate puts it in the hidden field so every box has a character
     * position to select and overwrite.
     */
    protected static final String EMPTY_CODE = "    ";
    /**
     * 1-based number of the box being edited, 1 to 4.
     */
    private int selected = 1;
    /**
     * False while a countdown for a recent send runs, true once showRetry has run; read by
     * subclasses.
     */
    protected boolean canSendCode;
    /**
     * True only while the presenter writes the hidden field itself, so onTextChanged ignores that
     * echo.
     */
    protected boolean disableTextChange = false;

    public BaseVerifyPresenter(Ui ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        configInteractor = appComponent.configInteractor();
    }

    protected abstract String getVerifyValue();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Each onXChanged takes the character at its box's index from the full hidden text, moves the
     * focused look and hidden selection to the next box, and re-checks the code. Example: with the
     * text four spaces and the first box selected, typing 5 gives "5   ", index 0 yields "5" and
     * the selection moves to 1 to 2.
     */
    public void onFirstChanged(CharSequence text, String code) {
        ui().setSecondFocusedPinBackground();
        ui().setFirstText(getTextToEnter(text, 0));
        setSelection(code, 1, 2);
        onCodeChanged(code);
    }

    public void onSecondChanged(CharSequence text, String code) {
        ui().setThirdFocusedPinBackground();
        ui().setSecondText(getTextToEnter(text, 1));
        setSelection(code, 2, 3);
        onCodeChanged(code);
    }

    public void onThirdChanged(CharSequence text, String code) {
        ui().setFourthFocusedPinBackground();
        ui().setThirdText(getTextToEnter(text, 2));
        setSelection(code, 3, 4);
        onCodeChanged(code);
    }

    /**
     * The last box keeps its focused look and closes the keyboard instead of moving on.
     */
    public void onFourthChanged(CharSequence text, String code) {
        ui().setFourthFocusedPinBackground();
        ui().setFourthText(getTextToEnter(text, 3));
        ui().hideKeyboard();
        onCodeChanged(code);
    }

    /**
     * Gaining focus moves input to the hidden field, opens the keyboard, selects the box and hides
     * any error; losing focus does nothing.
     */
    public void onFirstFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(1);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onSecondFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(2);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onThirdFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(3);
            ui().setErrorVisibility(View.GONE);
        }
    }

    public void onFourthFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(4);
            ui().setErrorVisibility(View.GONE);
        }
    }

    protected void checkSendStatus() {
        int codeSendInterval = configInteractor.getCodeSendInterval();

        // A null result counts as no recent send, so retry is offered at once.
        Long lastCodeSent = applicationInteractor.getLastCodeSent(getVerifyValue(), (long) codeSendInterval);
        if (lastCodeSent != null) {
            canSendCode = false;
            // Example: an interval of 60 s and a send 45 s ago give 60 - 45 = 15, so a 15-second
            // countdown starts; at 60 s or more the result is 0 or below and retry shows at once.
            int resultSec = (int) (codeSendInterval - ((System.currentTimeMillis() - lastCodeSent) / 1000));
            if (resultSec > 0) {
                startTimer(resultSec);
            } else {
                showRetry();
            }
        } else {
            showRetry();
        }
    }

    protected void setHiddenTextWithoutFiringListener(String txt) {
        // The flag is raised around setHiddenText because the watcher fires synchronously inside
        // setText.
        disableTextChange = true;
        ui().setHiddenText(txt);
        disableTextChange = false;
    }

    protected void startTimer(int maxSec) {
        ui().setRetryVisibility(View.GONE);
        // Ticks every second for maxSec seconds; the long factor keeps the milliseconds from
        // overflowing int.
        countDownTimer = new CountDownTimer(maxSec * 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left within the current minute plus one, so 14,500 ms
                // shows 15 and 75,000 ms shows 16.
                int sec = (int) ((millisUntilFinished % (60 * 1000)) / 1000);
                ui().setCountingDownSec(sec + 1);
            }

            @Override
            public void onFinish() {
                ui().setCountingDownVisibility(View.GONE);
                ui().setRetryVisibility(View.VISIBLE);
            }

        }.start();
        ui().setCountingDownVisibility(View.VISIBLE);
    }

    private String getTextToEnter(CharSequence s, int index) {
        // Returns an empty string when the text is too short; otherwise the character becomes a
        // one-character string.
        return s != null && s.length() > index ? s.charAt(index) + "" : "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The spaces must be in place before the first box is selected, since that selects
        // positions 0 to 1 of this text.
        setHiddenTextWithoutFiringListener(EMPTY_CODE);
        setSelected(1);
        ui().clearData();
        ui().setErrorVisibility(View.GONE);
        // An empty code fails validation, so the button starts disabled.
        onCodeChanged("");
    }

    public void onCodeChanged(String code) {
        if (validateData(code)) {
            ui().setButtonEnabled(true);
        } else {
            ui().setButtonEnabled(false);
        }
    }

    private boolean validateData(String loginText) {
        // Spaces left by unfilled boxes fail the digit check, so only a fully filled code enables
        // the button.
        return !StringUtils.isNullOrEmpty(loginText) && TextUtils.isDigitsOnly(loginText);
    }


    /**
     * fieldSize is used as the selection start. Example: text "12" with range 3 to 4 gets two
     * spaces and becomes "12  ", written without firing the listener.
     */
    public void setSelection(String eText, int fieldSize, int end) {
        if(eText.length() < end) {
            // pad with spaces so the selection end fits in the text
            int result = end - eText.length();
            for (int k = 0; k < result; k++) {
                eText = eText.concat(" ");
            }
            setHiddenTextWithoutFiringListener(eText);
        }
        ui().setHiddenSelection(fieldSize, end);
    }

    public void onTextChanged(CharSequence s, String code) {
        if (disableTextChange) {
            return;
        }
        ui().setDefaultBackground1();
        ui().setDefaultBackground2();
        ui().setDefaultBackground3();
        ui().setDefaultBackground4();
        // Each insertion advances the selection one box and stops at 4; setSelected then brings
        // the view in line with the new box.
        if (selected == 1) {
            onFirstChanged(s, code);
            selected = 2;
        } else if (selected == 2) {
            onSecondChanged(s, code);
            selected = 3;
        } else if (selected == 3) {
            onThirdChanged(s, code);
            selected = 4;
        } else if (selected == 4) {
            onFourthChanged(s, code);
        }
        setSelected(selected);
    }

    public void onDelPressed(String originalTxt, int selection, int selectedValueLength) {
        // Puts a space in at the cursor to restore the text's length after the delete. Example:
        // "12 4" with the 2 deleted arrives as "1 4" with cursor 1 and becomes "1  4".
        String s = originalTxt.substring(0, selection);
        s += " ";
        if (selection < originalTxt.length()) {
            s += originalTxt.substring(selection);
        }
        setHiddenTextWithoutFiringListener(s);
        //del pressed
        if (selectedValueLength > 0) {
            ui().clearSelectedText(); //selected pin isn't empty - clear its text
        } else {
            // An already empty box steps the selection back one box, staying at the first.
            selectPrev();
        }
        // The rebuilt text now holds a space, so this check disables the button.
        onCodeChanged(s);
    }

    protected void setSelected(int field) {
        selected = field;
        ui().setSelected(field);
    }

    public void selectPrev() {
        // Never goes below box 1; at the first box it just selects that box again.
        if (selected > 1) {
            selected = selected - 1;
        }
        setSelected(selected);
    }

    protected void showRetry() {
        ui().setCountingDownVisibility(View.GONE);
        ui().setRetryVisibility(View.VISIBLE);
        canSendCode = true;
    }
}
