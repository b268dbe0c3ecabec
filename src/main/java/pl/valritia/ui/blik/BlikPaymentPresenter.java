/*
 * Holds the BLIK screen's state and rules: which mode is active, the code split into two
 * three-character halves, and the chosen alias id. Input arrives from the activity's text watcher
 * and clicks, and the formatting keeps the code shaped as "123 456". onBackClicked is the only
 * place that closes through the Router. It either rejects the input with a toast or sends the six
 * digits or the alias id, with a flag telling which.
 */
package pl.valritia.ui.blik;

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
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class BlikPaymentPresenter extends BasePresenter<BlikPaymentUi> {
    private boolean isBlikCode = true; //when false is blikAlies
    private MpqData mpqData;
    /**
     * Filled only by afterTextChanged; onBackClicked joins it with secondCode, so it relies on the
     * seven-character text having passed through afterTextChanged first.
     */
    private String firstCode;
    private String secondCode;
    private String selectedAliasId;
    /**
     * Set while onTextChanged writes the added space, so the watcher call caused by that write
     * returns early instead of reformatting again.
     */
    private boolean isAddingSpace;
    private String space = " ";
    private List<BlikAliases> blikAliasesList = new ArrayList<>();

    public BlikPaymentPresenter(BlikPaymentUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    public void onNewData(MpqData data) {
        mpqData = data;
        setBlikAliasesList();
        configView();
    }

    private void setBlikAliasesList() {
        if (mpqData != null && mpqData.getBlikAliases() != null) {
            // Each key-value entry of the data's alias collection becomes one BlikAliases; when
            // the collection is null the list stays empty and the adapter is not updated.
            blikAliasesList = Stream.of(mpqData.getBlikAliases()).map(item -> new BlikAliases(item.getKey(), item.getValue())).toList();
            ui().setBlikAliases(blikAliasesList);
        }
    }

    public void onSendButtonClicked(String text) {
        // With no text and no alias there is nothing to send; any other text goes to
        // onBackClicked, which checks the format.
        if (text.isEmpty() && selectedAliasId == null) {
            ui().showToast(R.string.blik_wrong_code);
        } else {
            onBackClicked(text);
        }
    }

    public void onBlikAliasClicked(String alias) {
        selectedAliasId = alias;
        isBlikCode = false;
        onBackClicked(null);
    }

    public void afterTextChanged(String text) {
        // Seven characters means a formatted code: "123 456" gives firstCode "123" and secondCode
        // "456", skipping index 3.
        if (text.length() == 7) {
            firstCode = text.substring(0, 3);
            secondCode = text.substring(4);
            ui().hideKeyboard();
        } else if (text.length() == 6 && !text.contains(space)) {
            firstCode = text.substring(0, 3);
            secondCode = text.substring(3);
            String combineCode = firstCode + space + secondCode;
            ui().setCode(combineCode);
            ui().setSelectionOnEnd();
            ui().hideKeyboard();
        }
    }

    public void onTextChanged(String text, int start, int before) {
        if (isAddingSpace) {
            return;
        }
        // Adds the separator once the third character is typed at the end: start 2 and before 0
        // turn "123" into "123 ".
        if ((text.length() == 3) && (!text.contains(space)) && (start > before)) {
            String code = text + space;
            isAddingSpace = true;
            ui().setCode(code);
            isAddingSpace = false;
            ui().setSelectionOnEnd();
        }
        // Strips the space from a four-character text when the change replaced more characters
        // than its start offset, e.g. "12 3" becomes "123".
        if (text.length() == 4 && (before > start)) {
            String combine = text.replace(space, "");
            ui().setCode(combine);
            ui().setSelectionOnEnd();
        }
    }

    public void onBackClicked(String text) {
        if (isBlikCode) {
            // Accepts only seven characters with a space at index 3; null, "123456" and "1234567"
            // all get the error toast.
            if (TextUtils.isEmpty(text) || text.length() != 7 || text.charAt(3) != ' ') {
                ui().showToast(R.string.blik_wrong_code);
            } else {
                String code = firstCode + secondCode;
                getRouter().closeBlikWithCode(code,true);
            }
        } else {
            // In alias mode the text is ignored, which is why onBlikAliasClicked can pass null.
            getRouter().closeBlikWithCode(selectedAliasId,false);
        }
    }

    private void configView(){
        if (mpqData != null){
            // Any question other than BLIK_AUTHCODE shows the alias list; the code field's
            // visibility is then left as it is.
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
