/*
 * Turns the MpqData alias map into a list and picks either code entry or alias selection. While
 * the user types, it formats the code as two groups of three characters, then closes through the
 * router with either the code or an alias id. The text callbacks store the two halves in firstCode
 * and secondCode, and onBackClicked later joins them, so the halves come from the latest
 * seven-character text.
 */
package pl.valritia.ui.screen.blik;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.BlikAliases;
import pl.valritia.data.MpqData;
import pl.valritia.data.PaymentQuestionType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class BlikPaymentPresenter extends BasePresenter<BlikPaymentUi> {

    private MpqData mpqData;
    private String firstCode;
    private String secondCode;
    private String selectedAliasId;
    /**
     * Starts true and turns false for good once an alias is clicked; it picks which branch
     * onBackClicked takes.
     */
    private boolean isBlikCode = true;
    /**
     * Set around the presenter's own setCode, so the text callback that call triggers returns at
     * once instead of formatting again.
     */
    private boolean isAddingSpace;
    private String space = " ";
    private List<BlikAliases> blikAliasesList = new ArrayList<>();

    public BlikPaymentPresenter(BlikPaymentUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    public void onNewData(MpqData mpqData) {
        this.mpqData = mpqData;
        setBlikAliasesList();
        configView();
    }

    private void setBlikAliasesList() {
        if (mpqData != null && mpqData.getBlikAliases() != null) {
            // Each map entry becomes one BlikAliases made of its key and value; the UI is updated
            // only when the map is present.
            blikAliasesList = Stream.of(mpqData.getBlikAliases())
                    .map(entry -> new BlikAliases(entry.getKey(), entry.getValue()))
                    .toList();
            ui().setBlikAliases(blikAliasesList);
        }
    }

    public void onSendButtonClicked(String code) {
        if (code.isEmpty() && selectedAliasId == null) {
            ui().showToast(R.string.blik_wrong_code);
        } else {
            onBackClicked(code);
        }
    }

    public void onBlikAliasClicked(String id) {
        selectedAliasId = id;
        isBlikCode = false;
        onBackClicked(null);
    }

    public void afterTextChanged(String code) {
        // Seven characters are split around index 3, e.g. "123 456" gives "123" and "456"; the
        // character at index 3 is skipped without being checked.
        if (code.length() == 7) {
            firstCode = code.substring(0, 3);
            secondCode = code.substring(4);
            ui().hideKeyboard();
        } else {
            // Six characters with no space, such as a pasted "123456", are rewritten to "123 456";
            // the setCode call re-enters this method with seven characters, which stores the
            // halves again.
            if (code.length() == 6 && !code.contains(space)) {
                firstCode = code.substring(0, 3);
                secondCode = code.substring(3);
                code = firstCode + space + secondCode;
                ui().setCode(code);
                ui().setSelectionOnEnd();
                ui().hideKeyboard();
            }
        }
    }

    public void onTextChanged(String code, int start, int before) {
        if (isAddingSpace) {
            return;
        }
        // Adds a space only after a forward edit. E.g. typing "3" after "12" gives start 2 and
        // before 0, so "123" becomes "123 ". A three-character paste at start 0 is left alone.
        if (code.length() == 3 && !code.contains(space) && start > before) {
            code = code + space;
            isAddingSpace = true;
            ui().setCode(code);
            isAddingSpace = false;
            ui().setSelectionOnEnd();
        }

        // When an edit that replaced more characters than its start offset leaves four characters,
        // the space is removed.
        if (code.length() == 4 && before > start) {
            code = code.replace(space, "");
            ui().setCode(code);
            ui().setSelectionOnEnd();
        }
    }

    public void onBackClicked(String code) {
        if (isBlikCode) {
            // Only seven characters with the space at index 3 pass. The code sent is the halves
            // joined without the space, e.g. "123 456" becomes "123456".
            if (!TextUtils.isEmpty(code) && code.length() == 7 && code.charAt(3) == ' ') {
                String finalCode = firstCode + secondCode;
                getRouter().closeBlikWithCode(finalCode, true);
            } else {
                ui().showToast(R.string.blik_wrong_code);
            }
        } else {
            getRouter().closeBlikWithCode(selectedAliasId, false);
        }
    }

    private void configView() {
        if (mpqData != null) {
            // Any question other than BLIK_AUTHCODE shows the alias list and leaves the code
            // field's visibility unchanged.
            if (PaymentQuestionType.BLIK_AUTHCODE.equals(mpqData.getQuestion())) {
                ui().setBlikCodeEditTextVisibility(View.VISIBLE);
                ui().setBlikAlisesRecyclerViewVisibility(View.GONE);
                ui().setBlikTitleTextView(R.string.blik_title);
            } else {
                ui().setBlikAlisesRecyclerViewVisibility(View.VISIBLE);
                ui().setBlikTitleTextView(R.string.blik_alias_title);
            }
        } else {
            ui().setBlikCodeEditTextVisibility(View.VISIBLE);
            ui().setBlikAlisesRecyclerViewVisibility(View.GONE);
            ui().setBlikTitleTextView(R.string.blik_title);
        }
    }
}
