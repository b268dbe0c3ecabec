/*
 * Base screen for entering a four-digit PIN. The four visible PinElement boxes only display
 * digits, while typing goes into one hidden EditText whose text watcher sends each insertion or
 * deletion to the presenter. Focus on any box is also forwarded, and the presenter drives the view
 * back through the BaseVerifyUi methods: box texts and backgrounds, the hidden field's text, focus
 * and selection, the submit button, the error view and the resend countdown. Subclasses supply the
 * concrete views through the abstract getters, and bindView runs from setContentView(View), so
 * those getters must return views once content is set.
 */
package pl.valritia.ui.screen.verify;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.screen.base.recaptcha.BaseRecaptchaActivity;
import pl.valritia.ui.views.PinElement;

public abstract class BaseVerifyActivity<Presenter extends BaseVerifyPresenter<? extends BaseVerifyUi>, T extends ViewBinding> extends BaseRecaptchaActivity<Presenter, T> implements BaseVerifyUi {

    /**
     * The box currently being edited; it stays null until setSelected(PinElement) runs, and the
     * delete handler does nothing while it is null.
     */
    private PinElement selected = null;
    /**
     * Holds the boxes in order first to fourth, so a box's list index is its zero-based character
     * position in the hidden text.
     */
    private List<PinElement> fields = new ArrayList<>();

    protected abstract PinElement getFirstDigit();

    protected abstract PinElement getSecondDigit();

    protected abstract PinElement getThirdDigit();

    protected abstract PinElement getFourthDigit();

    protected abstract EditText getHiddenText();

    protected abstract View getErrorView();

    protected abstract TextView getWaitView();

    protected abstract TextView getResendView();

    protected abstract View getSubmitButton();

    /**
     * Countdown format string, read in bindView and filled with the seconds in setCountingDownSec.
     */
    private String timer;

    /**
     * Adding in this order makes index 0 the first box, which setSelected relies on for the hidden
     * selection.
     */
    private void addPinsToFields() {
        fields.add(getFirstDigit());
        fields.add(getSecondDigit());
        fields.add(getThirdDigit());
        fields.add(getFourthDigit());
    }

    private final TextWatcher hiddenFieldTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit that inserts no characters is taken as a delete; backspace over one
            // character arrives with before 1 and count 0.
            if (count == 0) {
                //del pressed
                if (selected != null && getHiddenText() != null) {
                    // Sends the whole hidden text, the cursor position and the length of the
                    // selected box's own text, so the presenter can choose between clearing this
                    // box and stepping back.
                    presenter.onDelPressed(getHiddenText().getText().toString(), getHiddenText().getSelectionStart(), selected.getEtValue().length());
                }
            } else {
                // Any insertion is passed on with the full current hidden text as the code.
                presenter.onTextChanged(s, getCode());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Calls the subclass getters, so it can only work after content is set; only the
     * setContentView(View) overload below triggers it.
     */
    protected void bindView() {
        timer = getString(R.string.verify_phone_number_wait);
        addPinsToFields();
        setPINListeners();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void setPINListeners() {
        getHiddenText().addTextChangedListener(hiddenFieldTextWatcher);

        // Box focus is only reported here; on gaining focus the presenter moves input to the
        // hidden field and selects that box.
        getFirstDigit().getEtValue().setOnFocusChangeListener((v, hasFocus) -> presenter.onFirstFocusChanged(hasFocus));

        getSecondDigit().getEtValue().setOnFocusChangeListener((v, hasFocus) -> presenter.onSecondFocusChanged(hasFocus));

        getThirdDigit().getEtValue().setOnFocusChangeListener((v, hasFocus) -> presenter.onThirdFocusChanged(hasFocus));

        getFourthDigit().getEtValue().setOnFocusChangeListener((v, hasFocus) -> presenter.onFourthFocusChanged(hasFocus));
    }

    @Override
    public void setSecondFocusedPinBackground() {
        setFocusedPinBackground(getSecondDigit());
    }

    @Override
    public void setThirdFocusedPinBackground() {
        setFocusedPinBackground(getThirdDigit());
    }

    @Override
    public void setFourthFocusedPinBackground() {
        setFocusedPinBackground(getFourthDigit());
    }

    @Override
    public void setFirstText(String text) {
        // The first box is filled through its inner EditText, while the other three go through
        // PinElement.setText.
        getFirstDigit().getEtValue().setText(text);
    }

    @Override
    public void setSecondText(String text) {
        getSecondDigit().setText(text);
    }

    @Override
    public void setThirdText(String text) {
        getThirdDigit().setText(text);
    }

    @Override
    public void setFourthText(String text) {
        getFourthDigit().setText(text);
    }

    @Override
    public void setButtonEnabled(boolean loginButtonEnabled) {
        getSubmitButton().setEnabled(loginButtonEnabled);
    }

    @Override
    public void setHiddenSelection(int start, int end) {
        getHiddenText().setSelection(start, end);
    }

    @Override
    public void setHiddenText(String txt) {
        getHiddenText().setText(txt);
    }

    @Override
    public void setFocusOnHidden() {
        // Made focusable first, since a view that is not focusable ignores requestFocus.
        getHiddenText().setFocusable(true);
        getHiddenText().requestFocus();
    }

    @Override
    public void showSoftKeyboard() {
        if (getHiddenText() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(getHiddenText(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void setErrorVisibility(int visibility) {
        getErrorView().setVisibility(visibility);
    }

    /**
     * Walks all four boxes by identity: the match becomes selected, gets the focused look and has
     * its one character selected in the hidden text from i to i + 1, while every other box gets
     * the default look. For example, the third box gives i = 2 and a selection of 2 to 3.
     */
    private void setSelected(PinElement edit) {
        for (int i = 0; i < fields.size(); i++) {
            PinElement element = fields.get(i);
            if (edit == element) {
                selected = element;
                setFocusedPinBackground(element);
                presenter.setSelection(getCode(), i, i + 1);
            } else {
                setDefaultPinBackground(element);
            }
        }
    }

    @Override
    public void setSelected(int field) {
        // Box numbers are 1-based, and any value outside 1 to 4 changes nothing.
        switch (field) {
            case 1:
                setSelected(getFirstDigit());
                break;
            case 2:
                setSelected(getSecondDigit());
                break;
            case 3:
                setSelected(getThirdDigit());
                break;
            case 4:
                setSelected(getFourthDigit());
                break;
        }
    }

    private void setFocusedPinBackground(PinElement editText) {
        editText.showFocused();
    }

    private String getCode() {
        return getHiddenText().getText().toString();
    }

    @Override
    public void clearData() {
        getFirstDigit().setText("");
        getSecondDigit().setText("");
        getThirdDigit().setText("");
        getFourthDigit().setText("");
    }

    @Override
    public void setDefaultBackground1() {
        setDefaultPinBackground(getFirstDigit());
    }

    @Override
    public void setDefaultBackground2() {
        setDefaultPinBackground(getSecondDigit());
    }

    @Override
    public void setDefaultBackground3() {
        setDefaultPinBackground(getThirdDigit());
    }

    @Override
    public void setDefaultBackground4() {
        setDefaultPinBackground(getFourthDigit());
    }

    private void setDefaultPinBackground(PinElement editText) {
        editText.showNoFocus();
    }

    @Override
    public void clearSelectedText() {
        // Empties the selected box, then selects it again so its background and the hidden
        // selection are refreshed.
        selected.getEtValue().setText("");
        setSelected(selected);
    }

    @Override
    public void setCountingDownSec(int sec) {
        getWaitView().setText(String.format(timer, sec));
    }

    @Override
    public void setCountingDownVisibility(int newVis) {
        getWaitView().setVisibility(newVis);
    }

    @Override
    public void setRetryVisibility(int newVis) {
        getResendView().setVisibility(newVis);
    }
}
