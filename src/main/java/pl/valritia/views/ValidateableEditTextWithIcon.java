/*
 * Shows a text field with an optional clear button, a show-password toggle and inline error
 * display, all set up from XML attributes. Construction inflates the layout, binds the child views
 * and then reads the attributes. It installs the clear handler and a text watcher and saves the
 * field's original background. Validation runs a list of validators over the text and shows the
 * first error message with an error underline. Once every validator passes it hides the error and
 * restores the saved background. After addValidation this runs each time the field loses focus.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.validators.ValidateableField;

public class ValidateableEditTextWithIcon extends RelativeLayout implements ValidateableField {
    @BindView(R.id.editWithIconClear) ImageView mIconClear;
    @BindView(R.id.editWithIconEdit) EditText mEditView;
    @BindView(R.id.editWithIconErrorIcon) View errorIcon;
    @BindView(R.id.editWithIconErrorText) TextView error;
    @BindView(R.id.editWithIconShowPass) ImageView ivShowPass;
    /**
     * Overwritten in confView by the disableClear attribute, whose default there is true.
     */
    private boolean disableClear = false;
    private String hint;
    private boolean enableValidation;
    private boolean showPass = false;
    /**
     * Saved after attribute setup; hideErrors and focus gain use it to undo the error underline.
     */
    private Drawable originalBackgound;
    /**
     * Empty by default, so validate() without addValidation passes and hides any error.
     */
    private EditTextValidator[] validators = new EditTextValidator[]{};

    public ValidateableEditTextWithIcon(final Context context) {
        super(context);
        initView(null);
    }

    public ValidateableEditTextWithIcon(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ValidateableEditTextWithIcon(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @OnClick(R.id.editWithIconShowPass)
    void onShowPassCLicked(){
        showPass = !showPass;
        if (showPass){
            ivShowPass.setImageResource(R.drawable.ic_visibility_black_24dp);
            mEditView.setInputType(InputType.TYPE_CLASS_TEXT);
        }else{
            ivShowPass.setImageResource(R.drawable.ic_visibility_off_black_24dp);
            mEditView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void confView(final AttributeSet attrs) {
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ValidateableEditWithIconView, 0, 0);
        try {
            // disableClear defaults to true, so the clear icon stays hidden unless the attribute is
            // set to false.
            disableClear = styledAttrs.getBoolean(R.styleable.ValidateableEditWithIconView_disableClear, true);
            if(styledAttrs.getBoolean(R.styleable.ValidateableEditWithIconView_showPassword, false)){
                ivShowPass.setVisibility(VISIBLE);
            }
            if (disableClear) {
                mIconClear.setVisibility(GONE);
            }
            setSingleLine(styledAttrs.getBoolean(R.styleable.ValidateableEditWithIconView_android_singleLine, false));
            final String validateText = styledAttrs.getString(R.styleable.ValidateableEditWithIconView_android_text);
            if (validateText != null) {
                // Set before the watcher is attached, so the initial XML text does not make the
                // clear icon appear.
                setText(validateText);
            }
            // Kept so getHint returns the XML hint independently of the EditText.
            final String hint = styledAttrs.getString(R.styleable.ValidateableEditWithIconView_android_hint);
            this.hint = hint;
            if (hint != null && mEditView != null) {
                mEditView.setHint(hint);
            }
            // Without an input type the field gets TYPE_NULL.
            int inputType = styledAttrs.getInt(R.styleable.ValidateableEditWithIconView_android_inputType, InputType.TYPE_NULL);
            mEditView.setInputType(inputType);
            if (styledAttrs.getBoolean(R.styleable.ValidateableEditWithIconView_disableAutofill, false)) {
                // The autofill setting exists only from API 26, so older devices skip it.
                if (Build.VERSION.SDK_INT >= 26) {
                    mEditView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
                }
            }
        } finally {
            styledAttrs.recycle();
        }
        mIconClear.setOnClickListener(getClearListener());
        mEditView.addTextChangedListener(mTextWatcher);
        // Read last so the saved background is the one produced by the layout and attributes,
        // before any error styling.
        originalBackgound = mEditView.getBackground();
    }

    public String getHint() {
        return hint;
    }

    protected OnClickListener getClearListener() {
        return onClearClickListener;
    }

    public void setTextAppearance(int resId) {
        mEditView.setTextAppearance(getContext(), resId);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With clearing disabled the icon stays hidden from confView; otherwise it tracks the
            // text, so empty text hides it and "a" shows it.
            if (!disableClear) {
                if (TextUtils.isEmpty(editable)) {
                    mIconClear.setVisibility(GONE);
                } else {
                    mIconClear.setVisibility(VISIBLE);
                }
            }
        }
    };

    private OnClickListener onClearClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Emptying the text makes the watcher hide the clear icon, then the field takes focus
            // and the soft keyboard is requested.
            mEditView.setText("");
            if (mEditView != null) {
                mEditView.setFocusable(true);
                mEditView.requestFocus();
            }
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(mEditView, InputMethodManager.SHOW_IMPLICIT);

        }
    };

    public EditText getmEditView() {
        return mEditView;
    }

    public TextView getError() {
        return error;
    }

    public void setSingleLine(final boolean isSingle) {
        mEditView.setSingleLine(isSingle);
    }

    @Override
    public String getText() {
        // Falls back to "" so callers never receive null.
        if (mEditView != null && mEditView.getText() != null) {
            return mEditView.getText().toString();
        }
        return "";
    }

    private void initView(final AttributeSet attrs) {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_edit_text_with_clear, this, true);
        ButterKnife.bind(this);
        confView(attrs);
    }

    public void enableValidation() {
        enableValidation = true;
    }

    /**
     * Replaces any earlier validator list rather than adding to it; a null array leaves the old
     * list and focus handling untouched. Focus gain only restores the background, so error text
     * stays visible until the next blur runs validate.
     */
    public void addValidation(final boolean enableValidation, final EditTextValidator... validator) {
        if (validator != null && mEditView != null) {
            this.validators = validator;
            this.enableValidation = enableValidation;
            mEditView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    mEditView.setBackground(originalBackgound);
                } else {
                    validate();
                }
            });
        }
    }


    public void clearText() {
        setText("");
    }

    public void setText(final String text) {
        mEditView.setText(text);
    }

    /**
     * Validators run in order, and the first non-null message stops the loop. With [A, B], where A
     * returns null and B returns a message, B's message is shown and false is returned. An empty
     * list hides errors and returns true.
     */
    public boolean validate(EditTextValidator... validator) {
        for (EditTextValidator v : validator) {
            final String errMsg = v.validate(mEditView.getText().toString());
            if (errMsg != null) {
                showError(errMsg);
                return false;
            }
        }
        hideErrors();
        return true;
    }


    public boolean validate() {
        return validate(validators);
    }

    public void showError(final String errMsg) {
        error.setText(errMsg);
        errorIcon.setVisibility(View.VISIBLE);
        error.setVisibility(View.VISIBLE);
        mEditView.setBackgroundResource(R.drawable.underline_error);
    }

    public void hideErrors() {
        errorIcon.setVisibility(GONE);
        error.setVisibility(GONE);
        mEditView.setBackground(originalBackgound);
    }

    /**
     * Returns the last message even after hideErrors, since hiding only changes visibility.
     */
    public String getErrorText() {
        return error.getText().toString();
    }
}
