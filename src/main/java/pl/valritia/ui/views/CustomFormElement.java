/*
 * A composite form field made of a label, a text input, an error line, an action icon and a submit
 * text button, inflated through a view binding and configured from XML attributes. Every
 * constructor goes through init, which binds the child views, applies the attributes, then
 * attaches a text watcher and a focus listener to the input. When the input loses focus, validate
 * runs: it shows the first validator's message or clears the error state. When the input gains
 * focus, the underline turns yellow or red depending on whether an error is showing. The field
 * iconType drives the icon image, its visibility while typing and what an icon click does, and
 * submit clicks hand the current text to the registered listener.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewCustomFormElementBinding;
import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.ui.validators.ValidateableField;

public class CustomFormElement extends ConstraintLayout implements ValidateableField {

    private ViewCustomFormElementBinding binding;
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Starts empty, so validate passes until addValidators is called; addValidators replaces the
     * whole array rather than appending.
     */
    private EditTextValidator[] validators = new EditTextValidator[0];
    private CustomFormElementListener listener;
    private boolean showPass;
    private TextView tvLabel, tvError, tvSubmit;
    private AppCompatEditText edValue;
    private ImageView clean;
    /**
     * Read by the click handler, the text watcher and setIconType. 0 clears the text and 1 toggles
     * password masking. 3 shows a padlock image. 2 and 4 keep the icon hidden while typing, and 4
     * also hides it at setup. It stays 0 when the attribute is absent.
     */
    private int iconType;
    /**
     * Both are pixel sizes applied with COMPLEX_UNIT_PX: hintSize while the input is empty,
     * textSize once it holds text.
     */
    private int textSize;
    private int hintSize;
    /**
     * Rejects the whole inserted chunk if any character is a surrogate (half of a supplementary
     * code point, as most emoji are) or of category OTHER_SYMBOL. Returning "" drops the
     * insertion, and returning null accepts the source unchanged. For example, pasting "hi☺"
     * inserts nothing, because ☺ is OTHER_SYMBOL.
     */
    private InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };
    /**
     * These point at the same views as tvSubmit and clean and are kept as plain View only to
     * attach the click listeners.
     */
    private View mCustomformTvsubmit;
    private View mCustomformIvclean;

    public CustomFormElement(Context context) {
        super(context);
        init(null);
    }

    public CustomFormElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFormElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomFormElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Emptying the text for type 0 also hides the icon again through the text watcher. Type 1
     * flips showPass and swaps the eye image together with the masking. Other types ignore the
     * click.
     */
    private void onCleanClicked() {
        switch (iconType) {
            case 0:
                edValue.setText("");
                break;
            case 1:
                showPass = !showPass;
                if (showPass) {
                    clean.setImageResource(R.drawable.ic_eye);
                    // A null transformation shows the plain text; a new
                    // PasswordTransformationMethod masks it again.
                    edValue.setTransformationMethod(null);
                } else {
                    clean.setImageResource(R.drawable.ic_eye_crossed);
                    edValue.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
            case 2:
                break;
        }
    }

    /**
     * Clicks made before setListener is called are dropped; the text is read at click time.
     */
    private void onSubmitClicked() {
        if (listener != null) {
            listener.onSubmitClicked(edValue.getText().toString());
        }
    }

    private void init(AttributeSet attrs) {
        // bindView must run before confViews and the listeners below, because they all use the
        // child-view fields it fills.
        binding = ViewCustomFormElementBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);

        edValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restores the normal text colour set by setError; the error message and
                // red underline stay until the next validate.
                edValue.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_color));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Size follows emptiness, so an emptied field returns to the hint size. The icon
                // appears with the first character unless iconType is 2 or 4, and it hides again
                // when the field is emptied.
                if (s.length() > 0) {
                    edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (iconType != 2 && iconType != 4) {
                        clean.setVisibility(View.VISIBLE);
                    }
                } else {
                    edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
                    clean.setVisibility(View.GONE);
                }
            }
        });

        // The element's own focus listener lives on the inner input, and the caller's
        // focusChangeListener is invoked after it in both branches, so the caller sees the updated
        // error state.
        edValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                validate();
            } else {
                if (tvError.getVisibility() == GONE) {
                    ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.yellow)));
                } else {
                    ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.red)));
                }
            }

            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(view, hasFocus);
            }
        });
    }

    private void confViews(AttributeSet attrs) {
        // Only runs with XML attributes; an element created in code gets neither the emoji filter
        // nor a length limit, and keeps the sizes from bindView.
        if (attrs != null) {
            // Filters are collected across attributes and installed once at the end, because
            // setFilters replaces the whole filter set, including any length filter the input set
            // up itself.
            List<InputFilter> filters = new ArrayList<>();
            filters.add(noEmojiInputFilter);

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFormElement, 0, 0);

            // The TypedArray is recycled in finally even if a read throws.
            try {
                // label
                if (a.hasValue(R.styleable.CustomFormElement_elementLabel)) {
                    String value = a.getString(R.styleable.CustomFormElement_elementLabel);
                    tvLabel.setText(value);
                }

                // hint text size
                if (a.hasValue(R.styleable.CustomFormElement_hintTextSize)) {
                    // The new hint size is applied at once only if the field is empty; otherwise
                    // the text watcher applies it when the field is next emptied.
                    hintSize = a.getDimensionPixelSize(R.styleable.CustomFormElement_hintTextSize, 0);
                    if (edValue.length() == 0) {
                        edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
                    }
                } else {
                    // Without this attribute, hint and text share the font_reg size.
                    hintSize = textSize;
                }

                // hint
                if (a.hasValue(R.styleable.CustomFormElement_elementHint)) {
                    String value = a.getString(R.styleable.CustomFormElement_elementHint);
                    edValue.setHint(value);
                }

                // submit button text
                if (a.hasValue(R.styleable.CustomFormElement_buttonText)) {
                    String value = a.getString(R.styleable.CustomFormElement_buttonText);
                    tvSubmit.setText(value);
                }

                // input type
                if (a.hasValue(R.styleable.CustomFormElement_android_inputType)) {
                    int value = a.getInt(R.styleable.CustomFormElement_android_inputType, 0);
                    edValue.setInputType(value);
                }

                // enabled
                if (a.hasValue(R.styleable.CustomFormElement_android_enabled)) {
                    boolean value = a.getBoolean(R.styleable.CustomFormElement_android_enabled, true);
                    edValue.setEnabled(value);
                }

                if (a.hasValue(R.styleable.CustomFormElement_android_enabled)) {
                    boolean value = a.getBoolean(R.styleable.CustomFormElement_android_enabled, true);
                    edValue.setEnabled(value);
                }

                // max length
                if (a.hasValue(R.styleable.CustomFormElement_android_maxLength)) {
                    int value = a.getInt(R.styleable.CustomFormElement_android_maxLength, 100);
                    // Caps the total length at value characters and runs after the emoji filter,
                    // which stays first in the array.
                    filters.add(new InputFilter.LengthFilter(value));
                }

                // password hidden
                if (a.hasValue(R.styleable.CustomFormElement_passwordHidden)) {
                    if (a.getBoolean(R.styleable.CustomFormElement_passwordHidden, false)) {
                        // The typeface is set after the input type, so this call decides the font
                        // rather than the input-type change.
                        edValue.setTransformationMethod(new PasswordTransformationMethod());
                        edValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        edValue.setTypeface(Typeface.DEFAULT);
                    }
                }

                // icon type
                if (a.hasValue(R.styleable.CustomFormElement_iconType)) {
                    // Kept in the field as well as applied, because the click handler and text
                    // watcher read iconType later.
                    iconType = a.getInt(R.styleable.CustomFormElement_iconType, 0);
                    setIconType(iconType);
                }
            } finally {
                a.recycle();
            }

            InputFilter[] inputFilters = new InputFilter[filters.size()];
            filters.toArray(inputFilters);
            edValue.setFilters(inputFilters);
        }
    }

    /**
     * Sets only the image, or hides the icon for 4; other values leave the image from the layout.
     */
    private void setIconType(int iconType) {
        switch (iconType) {
            case 0:
                clean.setImageResource(R.drawable.ic_clean);
                break;
            case 3:
                clean.setImageResource(R.drawable.ic_padlock);
                break;
            case 1:
                clean.setImageResource(R.drawable.ic_eye_crossed);
                break;
            case 4:
                clean.setVisibility(View.GONE);
                break;
        }

    }

    public void setActionButtonVisibility(int visibility) {
        tvSubmit.setVisibility(visibility);
    }

    /**
     * Runs the validators in array order and stops at the first non-null message, which setError
     * shows; each passing validator before it calls cleanError. Returns true when none fails or
     * none is set. Example: validators [notEmpty, email] on "abc": notEmpty returns null and
     * clears the error, then email returns a message, which is shown, so the result is false.
     */
    public boolean validate() {
        if (validators == null || validators.length == 0) {
            cleanError();
            return true;
        }

        return Stream.of(validators).filter(validator -> {
            String error = validator.validate(getText());
            if (error != null) {
                setError(error);
                return true;
            } else {
                cleanError();
                return false;
            }
        }).findFirst().map(errorValidator -> false).orElse(true);
    }

    @Override
    public String getText() {
        // Gives "" instead of null when the input has no Editable.
        return edValue.getText() != null ? edValue.getText().toString() : "";
    }

    public void setText(String text) {
        edValue.setText(text);
    }

    /**
     * Restores the normal colours and hides the message; the old message text stays in tvError.
     */
    private void cleanError() {
        edValue.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_color));
        ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.edittext_underline_normal)));
        tvError.setVisibility(View.GONE);
    }

    /**
     * Can be called directly for a message not produced by validators; it stays until a validate
     * run with passing validators clears it, for example on the next focus loss.
     */
    public void setError(String errorMessage) {
        edValue.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_error));
        ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.edittext_underline_error)));
        tvError.setText(errorMessage);
        tvError.setVisibility(View.VISIBLE);
    }

    public String getHint() {
        return edValue.getHint().toString();
    }

    /**
     * Also reads the base text size; hintSize starts equal to it, so without a hint size attribute
     * both states use one size.
     */
    private void bindView() {
        tvLabel = binding.customFormLabel;
        edValue = binding.customFormEtValue;
        tvError = binding.customFormTvError;
        clean = binding.customFormIvClean;
        tvSubmit = binding.customFormTvSubmit;
        textSize = getResources().getDimensionPixelSize(R.dimen.font_reg);
        hintSize = textSize;
        mCustomformTvsubmit = binding.customFormTvSubmit;
        mCustomformIvclean = binding.customFormIvClean;
        mCustomformTvsubmit.setOnClickListener(view -> onSubmitClicked());
        mCustomformIvclean.setOnClickListener(view -> onCleanClicked());
    }

    public void setButtonLabel(int resid) {
        tvSubmit.setText(resid);
    }

    public void setButtonBackground(int resid) {
        tvSubmit.setBackgroundResource(resid);
    }

    public void setButtonEnabled(boolean enabled) {
        tvSubmit.setEnabled(enabled);
    }

    /**
     * Replaces the array; calling it with no arguments leaves an empty array, so validate always
     * passes.
     */
    public void addValidators(EditTextValidator... validators) {
        this.validators = validators;
    }

    public AppCompatEditText getEdValue() {
        return edValue;
    }

    public TextView getTvError() {
        return tvError;
    }

    /**
     * Use this instead of setting a focus listener on getEdValue(), which would replace the
     * listener that runs validation.
     */
    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setListener(CustomFormElementListener listener) {
        this.listener = listener;
    }

    public interface CustomFormElementListener {

        void onSubmitClicked(String text);
    }

}
