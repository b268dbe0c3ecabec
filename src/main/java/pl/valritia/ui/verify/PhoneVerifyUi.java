/*
 * Lists what the presenter asks of the verification screen: progress, keyboard and error display,
 * highlighting and filling the four visible boxes, writing text and selection into the hidden code
 * field, and starting SMS retrieval.
 */
package pl.valritia.ui.verify;

import pl.valritia.ui.base.BaseUi;

public interface PhoneVerifyUi extends BaseUi {

    void setErrorVisibility(int status);

    void showSoftKeyboard();

    void hideProgress();

    void setSelectedFirst();

    void setSelectedSecond();

    void setSelectedThird();

    void setSelectedFourth();

    void clearSelectedText();

    void setPinError();

    void setSelected(int i);

    void setSecondFocusedPinBackground();

    void setThirdFocusedPinBackground();

    void setFourthFocusedPinBackground();

    void setDefaultBackground1();

    void setDefaultBackground2();

    void setDefaultBackground3();

    void setDefaultBackground4();

    void setFirstText(String txt);

    void setSecondText(String txt);

    void setThirdText(String txt);

    void setFourthText(String txt);

    /**
     * Receives validateData's result, which is true only for four digits.
     */
    void setButtonEnabled(boolean isVerificationTimeFinished);

    void setHiddenText(String txt);

    void setFocusOnHidden();

    /**
     * The presenter passes (indexSize, selectionIndex), for example (1,2) after the first digit.
     */
    void setHiddenSelection(int mainStart, int secondEnd);

    void clearData();

    void showProgress();

    void initSmsRetrieveListening();
}
