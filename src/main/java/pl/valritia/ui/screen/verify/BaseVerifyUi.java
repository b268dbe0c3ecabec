/*
 * View contract the verification presenter drives: the four PIN boxes' texts and backgrounds, the
 * hidden input's text, selection and focus, the submit button, the error view and the resend
 * countdown. setSelected takes a 1-based box number from 1 to 4.
 */
package pl.valritia.ui.screen.verify;

import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaUi;

public interface BaseVerifyUi extends BaseRecaptchaUi {

    void setSecondFocusedPinBackground();

    void setThirdFocusedPinBackground();

    void setFourthFocusedPinBackground();

    void setFirstText(String text);

    void setSecondText(String text);

    void setThirdText(String text);

    void setFourthText(String text);

    void setButtonEnabled(boolean loginButtonEnabled);

    /**
     * start and end are character positions in the hidden text, one position per box.
     */
    void setHiddenSelection(int start, int end);

    void setHiddenText(String eText);

    void setFocusOnHidden();

    void showSoftKeyboard();

    void setErrorVisibility(int visible);

    void setSelected(int field);

    void clearData();

    void setDefaultBackground1();

    void setDefaultBackground2();

    void setDefaultBackground3();

    void setDefaultBackground4();

    void clearSelectedText();

    void setCountingDownSec(int sec);

    void setCountingDownVisibility(int newVis);

    void setRetryVisibility(int newVis);
}
