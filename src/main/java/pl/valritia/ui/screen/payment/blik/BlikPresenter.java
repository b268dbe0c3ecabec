/*
 * Runs a six-digit BLIK code entry screen in which a hidden text field holds the whole code and
 * separate digit views mirror it one character each. Typing, pasting and deleting rewrite the
 * hidden text, move the `selected` index and re-run validation, which enables or disables the
 * submit button. While the presenter writes the hidden text itself, `disableTextChange` makes
 * onTextChanged return early. Submit and alias clicks hand the data from onNewData to the router,
 * so they do nothing until onNewData has supplied non-null data.
 */
package pl.valritia.ui.screen.payment.blik;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.melraro.utils.StringUtils;

public class BlikPresenter extends BasePresenter<BlikUi> {

    /**
     * Blank placeholder written to the hidden field on create, one space per digit slot, so that
     * every position starts out empty.
     */
    private static final String EMPTY_CODE = "      ";
    private static final int MAX_DIGIT = 6;

    /**
     * True only while setHiddenTextWithoutFiringListener is writing, so the text-change callback
     * this triggers does not advance the selection.
     */
    private boolean disableTextChange = false;
    /**
     * Zero-based index of the highlighted digit view; onTextChanged increments it after each typed
     * character.
     */
    private int selected = 0;

    private PaymentProcessingData paymentProcessingData;

    public BlikPresenter(BlikUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    @Override
    public void onCreateAfterAppStartedNormally() {
        super.onCreateAfterAppStartedNormally();
        setHiddenTextWithoutFiringListener(EMPTY_CODE);
        setSelected(0);
        ui().clearData();
    }

    public void onNewData(PaymentProcessingData paymentProcessingData) {
        this.paymentProcessingData = paymentProcessingData;
        if (paymentProcessingData != null
                && paymentProcessingData.getMpqData() != null
                && paymentProcessingData.getMpqData().getBlikAliases() != null) {
            // Each map entry becomes one BlikAliases built from its key and value, in the entry
            // set's iteration order.
            List<BlikAliases> aliases = Stream.of(paymentProcessingData
                            .getMpqData()
                            .getBlikAliases()
                            .entrySet())
                    .map(entry -> new BlikAliases(entry.getKey(), entry.getValue()))
                    .toList();

            // The alias views are shown only here; if the data, its MPQ data or its aliases are
            // null, their visibility is left unchanged.
            ui().setAliases(aliases);
            ui().setAliasesLabelVisibility(View.VISIBLE);
            ui().setAliasesOrLavelVisibility(View.VISIBLE);
            ui().setAliasesVisibility(View.VISIBLE);
        }
    }

    public void onTextPasted(String valueFromClipboard) {
        // Whitespace is stripped first, so a pasted "123 456" still counts as six digits.
        String textToHandle = valueFromClipboard.replaceAll("\\s+", ""); //remove unnecessary white spaces
        // Any other input, such as five digits or letters, is ignored with no feedback.
        if (TextUtils.isDigitsOnly(textToHandle) && textToHandle.length() == MAX_DIGIT) {
            setHiddenTextWithoutFiringListener(textToHandle);
            for (int i = 0; i < textToHandle.length(); i++) {
                ui().setText(i, String.valueOf(textToHandle.charAt(i)));
            }
            // The selection moves to the last slot, index 5, because all six slots are now filled.
            setSelected(MAX_DIGIT - 1);
            ui().hideKeyboard();
            // Validation is called directly because the hidden text was written with the listener
            // suppressed.
            onCodeChanged(textToHandle);
        }
    }

    public void onBackPressed() {
        getRouter().closeWithErrorResult();
    }

    /**
     * Pads eText with spaces until it reaches the selection end, so the requested range fits the
     * hidden text; for example "12" with selection 4 becomes "12" plus two spaces.
     */
    public void setSelection(String eText, int index, int selection) {
        if (eText.length() < selection) {
            int diff = selection - eText.length();
            for (int i = 0; i < diff; i++) {
                eText = eText.concat(" ");
            }

            setHiddenTextWithoutFiringListener(eText);
        }

        ui().setHiddenSelection(index, selection);
    }

    private void setHiddenTextWithoutFiringListener(String text) {
        disableTextChange = true;
        ui().setHiddenText(text);
        disableTextChange = false;
    }

    public void onFieldFocusChanged(int count, boolean hasFocus) {
        if (hasFocus) {
            ui().setFocusOnHidden();
            ui().showSoftKeyboard();
            setSelected(count);
        }
    }

    private void setSelected(int count) {
        selected = count;
        ui().setSelected(count);
    }

    /**
     * `selected` is used as the index for this change and then incremented, so each typed
     * character moves one slot to the right.
     */
    public void onTextChanged(CharSequence s, String codeString) {
        if (disableTextChange)
            return;

        ui().setDefaultPinBackgrounds();
        onFieldChanged(s, codeString, selected);
        setSelected(++selected);
    }

    public void selectPrev() {
        if (selected > 0) {
            selected--;
        }
        setSelected(selected);
    }

    public void onFieldChanged(CharSequence s, String codeString, int index) {
        ui().setFocusedPinBackground(index);
        // Passing index - 1 makes getTextToEnter read the character at index itself; for example s
        // "123" and index 2 give "3", and a shorter s gives an empty string.
        ui().setText(index, getTextToEnter(s, index - 1));
        setSelection(codeString, index, index + 1);
        onCodeChanged(codeString);

        // Filling the last slot, index 5, closes the keyboard.
        if (index == MAX_DIGIT - 1) {
            ui().hideKeyboard();
        }
    }

    public void onCodeChanged(String code) {
        ui().setButtonEnabled(validateData(code));
    }

    /**
     * Only non-empty, digit-only strings pass, so a code that still has a space placeholder in any
     * slot keeps the button disabled.
     */
    private boolean validateData(String code) {
        return !StringUtils.isNullOrEmpty(code) && TextUtils.isDigitsOnly(code);
    }

    private String getTextToEnter(CharSequence s, int start) {
        String textToEnter = "";
        if (s != null && s.length() > start + 1) {
            textToEnter = textToEnter + s.charAt(start + 1);
        }
        return textToEnter;
    }

    void onBackClicked() {
        getRouter().closeWithErrorResult();
    }

    /**
     * Places a space at indexOf and keeps the rest after it; for example "123456" with indexOf 2
     * gives "12 3456".
     */
    public void onDelPressed(String codeString, int indexOf, int selectedViewSize) {
        String newCode = codeString.substring(0, indexOf) + " ";
        if (indexOf < codeString.length()) {
            newCode = newCode + codeString.substring(indexOf);
        }
        setHiddenTextWithoutFiringListener(newCode);
        // If the current slot's view has text, that text is cleared in place; otherwise the
        // selection steps back one slot.
        if (selectedViewSize > 0) {
            ui().clearSelectedText();
        } else {
            selectPrev();
        }

        onCodeChanged(newCode);
    }

    /**
     * The entered code is stored on the payment data and returned through the router.
     */
    public void onSubmitClicked(String code) {
        if (paymentProcessingData != null) {
            paymentProcessingData.setBlikCode(code);
            getRouter().closeWithBlikResult(paymentProcessingData);
        }
    }

    /**
     * The alias path sets the alias id instead of a code and returns through the same router call.
     */
    public void onAliasClicked(BlikAliases blikAliases) {
        if (paymentProcessingData != null) {
            paymentProcessingData.setBlikAliasId(blikAliases.getId());
            getRouter().closeWithBlikResult(paymentProcessingData);
        }
    }
}
