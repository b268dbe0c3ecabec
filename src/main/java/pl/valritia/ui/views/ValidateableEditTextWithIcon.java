/*
 * A compound input field that inflates a layout holding an EditText, a clear icon, a
 * password-visibility toggle, and an error icon with error text. It configures these from XML
 * attributes and checks the text against a list of validators. Each constructor calls initView,
 * which inflates the binding, copies the bound views into fields with bindView, and then applies
 * attributes with confView. That order matters because confView uses the bound views. Validators
 * registered through addValidation run when the EditText loses focus. A failure shows its message
 * and an error underline, while gaining focus or passing restores the background saved at the end
 * of confView.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.valritia.R;
import pl.valritia.databinding.ViewEditTextWithClearBinding;
import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.ui.validators.ValidateableField;

public class ValidateableEditTextWithIcon extends RelativeLayout implements ValidateableField {

    /**
     * When true, the clear icon stays hidden. confView sets it from the attribute with a default
     * of true, so this initializer is overwritten in every constructor.
     */
    private boolean disableClear = false;
    /**
     * State of the visibility toggle. Because it starts false, the first toggle click switches the
     * field to plain text.
     */
    private boolean showPass = false;
    private ImageView mIconClear;
    private View mEditWithIconShowPass;
    private EditText mEditView;
    /**
     * Empty by default, so validate() with nothing registered passes, hides errors and returns
     * true.
     */
    private EditTextValidator[] validators = new EditTextValidator[] {};
    private  boolean enableValidation;
    private View errorIcon;
    private TextView error;
    /**
     * The EditText background captured after the attributes are applied. It is put back by
     * hideErrors and when the field regains focus after addValidation.
     */
    private Drawable originalBackgound;
    private ViewEditTextWithClearBinding binding;
    private ImageView ivShowPass;
    private String hint;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no need
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // no need
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon shows only while there is text, and only when clearing is enabled.
            // With disableClear true, the icon keeps the GONE set in confView.
            if (!disableClear) {
                if (TextUtils.isEmpty(s)) {
                    mIconClear.setVisibility(View.GONE);

                } else {
                    mIconClear.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Empties the field, which fires the watcher and hides the clear icon. It then focuses the
     * field and asks the input method to show the keyboard.
     */
    private View.OnClickListener onClearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mEditView.setText("");

            if (mEditView != null) {
                mEditView.setFocusable(true);
                mEditView.requestFocus();
            }
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(mEditView, InputMethodManager.SHOW_IMPLICIT);
        }
    };

    private void onShowPassCLicked() {
        // The assignment flips showPass and tests the new value. True shows plain text with the
        // open-eye icon, and false restores the password variation. Either branch replaces the
        // whole input type, so other flags from XML are dropped.
        if(showPass = !showPass){
            ivShowPass.setImageResource(R.drawable.ic_visibility_black_24dp);
            mEditView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            ivShowPass.setImageResource(R.drawable.ic_visibility_off_black_24dp);
            mEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * This runs after bindView because every view used here comes from the binding.
     */
    private void confView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ValidateableEditWithIconView, 0, 0);
        try {
            // Absent means true, so the clear icon is used only when the layout sets disableClear
            // to false.
            disableClear = a.getBoolean(R.styleable.ValidateableEditWithIconView_disableClear, true);
            if(a.getBoolean(R.styleable.ValidateableEditWithIconView_showPassword, false)){
                // The toggle is only made visible here; when showPassword is false its visibility
                // is left as the layout sets it.
                ivShowPass.setVisibility(VISIBLE);
            }

            if (disableClear) {
                mIconClear.setVisibility(View.GONE);
            }

            setSingleLine(a.getBoolean(R.styleable.ValidateableEditWithIconView_android_singleLine, false));

            String text = a.getString(R.styleable.ValidateableEditWithIconView_android_text);
            if(text != null){
                setText(text);
            }
            hint = a.getString(R.styleable.ValidateableEditWithIconView_android_hint);
            if(hint != null && mEditView != null){
                mEditView.setHint(hint);
            }
            // An absent inputType reads as 0, which is InputType.TYPE_NULL, and it replaces
            // whatever the layout's EditText declared.
            int inputType = a.getInt(R.styleable.ValidateableEditWithIconView_android_inputType, 0);
            mEditView.setInputType(inputType);

            if(a.getBoolean(R.styleable.ValidateableEditWithIconView_disableAutofill, false)) {
                mEditView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } finally {
            a.recycle();
        }

        // The watcher is added after the initial text is set, so that text does not change the
        // clear icon's visibility.
        mIconClear.setOnClickListener(getClearListener());
        mEditView.addTextChangedListener(mTextWatcher);

        // Captured last so the saved background is the one in effect after configuration, before
        // any error underline replaces it.
        originalBackgound = mEditView.getBackground();
    }

    public void setTextAppearance(int res){
        mEditView.setTextAppearance(getContext(), res);
    }

    public void setSingleLine(boolean text){
        mEditView.setSingleLine(text);
    }

    @Override
    public String getText() {
        // Returns an empty string rather than null when there is no view or no text.
        if(mEditView != null && mEditView.getText() != null){
            return mEditView.getText().toString();
        }
        return "";
    }

    /**
     * constructors
     */
    public ValidateableEditTextWithIcon(Context context) {
        super(context);
        initView(null);
    }

    public ValidateableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ValidateableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // The binding inflates into this layout. bindView must run before confView, because
        // confView dereferences mIconClear, mEditView and ivShowPass.
        binding = ViewEditTextWithClearBinding.inflate(LayoutInflater.from(getContext()), this);
        bindView();
        confView(attrs);
    }

    public void addValidation(boolean enableValidation, final EditTextValidator... validators) {
        // A null array or missing EditText leaves the validators and listeners unchanged.
        // Otherwise the array replaces, not extends, the earlier one.
        if(validators != null && mEditView != null){

            // add validation
            this.validators = validators;
            this.enableValidation = enableValidation;

            // This replaces any focus listener already on the EditText. Gaining focus restores
            // only the background, so the error icon and text stay until the next validation
            // passes.
            mEditView.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    mEditView.setBackground(originalBackgound);
                } else {
                    validate();
                }
            });
        }
    }

    public void clearText(){
        setText("");
    }

    public void setText(String text){
        mEditView.setText(text);
    }

    public boolean validate(final EditTextValidator... validators){
        // Validators run in order and stop at the first non-null message. For example, with
        // [required, email] and empty text, a message from required is shown and email never runs.
        // A null message counts as a pass.
        for (EditTextValidator validator : validators) {
            String msg = validator.validate(mEditView.getText().toString());
            if (msg != null) {
                showError(msg);
                return false;
            }
        }
        hideErrors();
        return true;
    }

    public boolean validate(){
        return validate(validators);
    }

    public void showError(String errorMsg){
        // The message stays in the TextView after hideErrors, so getErrorText still returns the
        // last error.
        error.setText(errorMsg);
        errorIcon.setVisibility(VISIBLE);
        error.setVisibility(VISIBLE);
        mEditView.setBackgroundResource(R.drawable.underline_error);
    }

    public void hideErrors(){
        errorIcon.setVisibility(GONE);
        error.setVisibility(GONE);
        mEditView.setBackground(originalBackgound);
    }

    public String getErrorText(){
        return error.getText().toString();
    }


    private void bindView() {
        mIconClear = binding.editWithIconClear;
        mEditView = binding.editWithIconEdit;
        errorIcon = binding.editWithIconErrorIcon;
        error = binding.editWithIconErrorText;
        ivShowPass = binding.editWithIconShowPass;
        // The toggle listener is attached here, so it is wired before confView decides whether the
        // toggle is visible.
        ivShowPass.setOnClickListener(v -> onShowPassCLicked());
    }

    public void enableValidation() {
        this.enableValidation = true;
    }

    /**
     * getters
     */
    protected OnClickListener getClearListener() {
        // confView attaches whatever this returns, so a subclass overriding it changes what the
        // clear icon does.
        return onClearClickListener;
    }

    public TextView getError() {
        return error;
    }

    public String getHint(){
        return hint;
    }

    public EditText getmEditView() {
        return mEditView;
    }
}
