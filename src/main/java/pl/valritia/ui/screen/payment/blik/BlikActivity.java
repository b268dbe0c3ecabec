/*
 * Collects a BLIK code through six PinElement boxes that show it, while a hidden EditText holds
 * the actual code and takes keyboard input. Every edit of the hidden field goes to the presenter
 * through the text watcher. The presenter answers through the BlikUi methods: it sets each box's
 * text, moves the highlight with setSelected and positions the hidden cursor with
 * setHiddenSelection. Pasted clipboard text, alias taps and box focus changes are passed on to the
 * presenter rather than handled here. The payment data comes from the "arg_payment_data" intent
 * extra and is handed to the presenter once, in onCreate.
 */
package pl.valritia.ui.screen.payment.blik;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.data.BlikAliases;
import pl.valritia.data.PaymentProcessingData;
import pl.valritia.databinding.ActivityBlikBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.blik.BlikAliasesAdapter;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinElement;

public class BlikActivity extends BaseActivity<BlikPresenter, ActivityBlikBinding> implements BlikUi {

    /**
     * Boxes in display order. A box's index here is the position used by setSelected, setText,
     * setFocusedPinBackground and the focus callbacks.
     */
    PinElement[] fields;
    private View rootLayout;
    private View bottomSpace;
    private View tvAliases;
    private View tvAliasesOr;
    private Button btnSubmit;
    private EditText mPinHiddenEditText;
    private RecyclerView rvAliases;
    /**
     * The highlighted box. It stays null until setSelected has run, and both the delete path and
     * clearSelectedText depend on it.
     */
    private PinElement selected = null;
    private View mActivityblikTvback;
    private View mActivityblikBtnsubmit;
    @Override
    protected ActivityBlikBinding getViewBinding() {
        return ActivityBlikBinding.inflate(getLayoutInflater());
    }

    private void onBackClicked(){
        presenter.onBackClicked();
    }

    /**
     * Submits the hidden field's full text, not the contents of the boxes.
     */
    private void onSubmitClicked(){
        presenter.onSubmitClicked(getCode());
    }

    /**
     * Created together with the instance and attached to the list in onCreate. An alias tap goes
     * straight to the presenter.
     */
    private BlikAliasesAdapter adapter = new BlikAliasesAdapter(new BlikAliasesAdapter.OnBlikAliasesClickedListener() {
        @Override
        public void aliasSelected(BlikAliases alias) {
            presenter.onAliasClicked(alias);
        }
    });



    @Override
    protected BlikPresenter providePresenter(Router router, AppComponent appComponent) {
        return new BlikPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        correctBottomMargin(rootLayout, bottomSpace);
        mPinHiddenEditText.addTextChangedListener(hiddenFieldTextWatcher);
        rvAliases.setAdapter(adapter);
        rvAliases.setLayoutManager(new LinearLayoutManager(this));
        // Each box reports gaining or losing focus together with its own index i.
        Stream.of(fields).forEachIndexed((i, e) -> {
            e.getEtValue().setOnFocusChangeListener((view, hasFocus) -> {
                presenter.onFieldFocusChanged(i, hasFocus);
            });
        });
        // A missing extra yields null, which is passed on to onNewData unchanged.
        PaymentProcessingData data = (PaymentProcessingData) getIntent().getSerializableExtra("arg_payment_data");
        presenter.onNewData(data);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }
    private void setDefaultPinBackground(PinElement editText) {
        editText.showNoFocus();
    }

    private void setFocusedPinBackground(PinElement editText) {
        editText.showFocused();
    }

    private void setSelected(PinElement item) {
        // Walks all boxes so that only the matching one is highlighted. For the match at index i,
        // the presenter gets the code and the one-character range i to i+1; for example, the third
        // box (index 2) selects 2 to 3. If item matches no box, all boxes are reset and selected
        // keeps its old value.
        Stream.of(fields).forEachIndexed((i, e) -> {
            if (item == e) {
                selected = e;
                setFocusedPinBackground(e);
                presenter.setSelection(getCode(), i,i + 1);
            } else {
                setDefaultPinBackground(e);
            }
        });
    }

    private String getCode() {
        return mPinHiddenEditText.getText().toString();
    }

    ///// UI  /////
    @Override
    public void setSelected(int pos) {
        // Positions at or past the number of boxes are ignored.
        if(pos < fields.length){
            setSelected(fields[pos]);
        }
    }

    @Override
    public void showSoftKeyboard() {
        // Guards against calls made before bindView has assigned the hidden field.
        if(mPinHiddenEditText == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT makes a non-explicit request, so the system may decline to show the
        // keyboard.
        imm.showSoftInput(mPinHiddenEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void setHiddenSelection(int start, int stop) {
        mPinHiddenEditText.setSelection(start, stop);
    }

    @Override
    public void setHiddenText(String text) {
        mPinHiddenEditText.setText(text);
    }

    @Override
    public void setFocusOnHidden() {
        // Keeps key input going to the hidden field that holds the real code.
        mPinHiddenEditText.setFocusable(true);
        mPinHiddenEditText.requestFocus();
    }

    @Override
    public void clearData() {
        // Only the boxes are cleared; the hidden field's text is left as it is.
        Stream.of(fields).forEach(e -> e.setText(""));
    }

    @Override
    public void setDefaultPinBackgrounds() {
        Stream.of(fields).forEach(this::setDefaultPinBackground);
    }

    @Override
    public void setFocusedPinBackground(int etFieldPos) {
        // Negative positions and positions past the last box are ignored without error.
        if(etFieldPos < 0 || etFieldPos >= fields.length){
            return;
        }
        setFocusedPinBackground(fields[etFieldPos]);
    }

    @Override
    public void setText(int etFieldPos, String value) {
        if(etFieldPos < 0 || etFieldPos >= fields.length){
            return;
        }
        fields[etFieldPos].setText(value);
    }

    @Override
    public void clearSelectedText() {
        // Needs a prior selection. Selecting the same box again refreshes its highlight and sends
        // the presenter the updated code and range.
        selected.getEtValue().setText("");
        setSelected(selected);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void setAliases(List<BlikAliases> list) {
        adapter.setBlikAliasesList(list);
    }

    @Override
    public void setAliasesVisibility(int flag) {
        rvAliases.setVisibility(flag);
    }

    @Override
    public void setAliasesOrLavelVisibility(int flag) {
        tvAliasesOr.setVisibility(flag);
    }

    @Override
    public void setAliasesLabelVisibility(int flag) {
        tvAliases.setVisibility(flag);
    }

    @Override
    public void onBackPressed() {
        // The system back action goes to the presenter instead of finishing the activity directly.
        presenter.onBackPressed();
    }

    private void bindView() {
        fields = new PinElement[]{binding.activityBlikPe1, binding.activityBlikPe2, binding.activityBlikPe3, binding.activityBlikPe4, binding.activityBlikPe5, binding.activityBlikPe6};
        rootLayout = binding.rootLayout;
        mPinHiddenEditText = binding.activityBlikEtHidden;
        btnSubmit = binding.activityBlikBtnSubmit;
        rvAliases = binding.activityBlikRvAliases;
        tvAliases = binding.activityBlikTvAliases;
        tvAliasesOr = binding.activityBlikTvAliasesOr;
        bottomSpace = binding.activityPinBottomSpace;

        mActivityblikTvback = binding.activityBlikTvBack;
        // Same view as btnSubmit.
        mActivityblikBtnsubmit= binding.activityBlikBtnSubmit;

        mActivityblikTvback .setOnClickListener(view -> {onBackClicked();});
        mActivityblikBtnsubmit.setOnClickListener(view -> {onSubmitClicked();});


        binding.activityBlikTvPaste.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard == null){
                return;
            }
            // Reads only a primary clip described as plain text, and passes on only its first
            // item.
            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                //  since the clipboard contains plain text.
                presenter.onTextPasted(item.getText().toString());
            }
        });
    }

    private final TextWatcher hiddenFieldTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
           // count is the number of characters inserted, so zero means text was only removed; for
           // example, one backspace gives before 1 and count 0. Deletions are ignored until a box
           // has been selected.
           if(count == 0){
               if(selected == null || mPinHiddenEditText == null){
                   return;
               }
               // The presenter receives the whole code, the cursor position after the deletion and
               // the length of the selected box's text.
               String source = mPinHiddenEditText.getText().toString();
               int selectionStart = mPinHiddenEditText.getSelectionStart();
               int selectedTextLength = selected.getEtValue().length();
               presenter.onDelPressed(source, selectionStart, selectedTextLength);
           }else{
               // Both arguments hold the hidden field's current full text: s is the changed
               // sequence and getCode() reads the same field.
               presenter.onTextChanged(s, getCode());
           }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
