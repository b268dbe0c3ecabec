/*
 * Labeled text field that validates its value when it loses focus, shows an error line, and offers
 * a trailing icon that clears the text, toggles password masking, or does nothing. init inflates
 * the layout, binds the views and the regular font size, and reads XML attributes in confViews. It
 * then installs a text watcher and a focus listener. The watcher switches between the regular and
 * hint text sizes and shows the icon only while text is present. The focus listener runs validate
 * on blur and forwards every focus change to an optional external listener.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import pl.valritia.R;
import pl.valritia.interfaces.EditTextValidator;
import pl.valritia.validators.ValidateableField;

public class CustomFormElement extends ConstraintLayout implements ValidateableField {

    @BindView(R.id.customForm_label) TextView tvLabel;
    @BindView(R.id.customForm_etValue) AppCompatEditText edValue;
    @BindView(R.id.customForm_tvError) TextView tvError;
    @BindView(R.id.customForm_ivClean) ImageView clean;
    @BindDimen(R.dimen.font_reg) int textSize;
    /**
     * True while the password is shown in clear text; it starts false, matching the crossed-eye
     * icon set for icon type 1.
     */
    private boolean showPass;
    /**
     * Pixel size used while the field is empty; it equals textSize unless the XML gives a hint
     * size.
     */
    private int hintSize;
    /**
     * 0 clears the text, 1 toggles password masking, 2 makes the icon inert; only the XML
     * attribute sets it.
     */
    private int iconType;
    /**
     * Empty by default, so validate passes; addValidators replaces this array rather than
     * appending to it.
     */
    private EditTextValidator[] validators = new EditTextValidator[]{};
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * Type 2 does nothing. Type 0 empties the field, and the watcher then hides the icon. Type 1
     * flips showPass and swaps both the icon and the transformation: the first tap shows the text
     * with the open-eye icon, and the second masks it again.
     */
    @OnClick(R.id.customForm_ivClean)
    void onCleanClicked() {
        switch (iconType) {
            case 2:
                break;
            case 0:
                edValue.setText("");
                break;
            case 1:
                showPass = !showPass;
                if (showPass) {
                    clean.setImageResource(R.drawable.ic_eye);
                    edValue.setTransformationMethod(null);
                } else {
                    clean.setImageResource(R.drawable.ic_eye_crossed);
                    edValue.setTransformationMethod(new PasswordTransformationMethod());
                }
                break;
        }
    }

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

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_custom_form_element, this);
        // Binding must come before confViews, which reads textSize and the bound views.
        ButterKnife.bind(this);
        confViews(attrs);
        edValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the error text colour that setError applied, though the error
                // line and underline stay until the next validate.
                edValue.setTextColor(ContextCompat.getColor(CustomFormElement.this.getContext(), R.color.edittext_color));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field uses hintSize so the hint renders at its own size; for icon type
                // 2 the icon is never made visible.
                if (s.length() > 0) {
                    edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    if (iconType != 2) {
                        clean.setVisibility(View.VISIBLE);
                    }
                } else {
                    edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
                    clean.setVisibility(View.GONE);
                }
            }
        });
        edValue.setOnFocusChangeListener((view, hasFocus) -> {
            // Blur validates. On focus the underline turns yellow, or red while an error line is
            // visible.
            if(!hasFocus){
                validate();
            }else {
                if(tvError.getVisibility() == View.GONE){
                    ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.yellow)));
                }else {
                    ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.red)));
                }
            }
            // The external listener runs after the element's own handling, for both gaining and
            // losing focus.
            if(focusChangeListener != null){
                focusChangeListener.onFocusChange(view, hasFocus);
            }
        });
    }

    private void confViews(AttributeSet attrs) {
        // Without attributes nothing here runs, so hintSize stays at textSize and iconType stays 0.
        hintSize = textSize;
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.CustomFormElement, 0, 0);

            try {
                // Styleable indices as used here: 3 label text, 4 hint size in pixels, 2 hint, 1
                // input type, 0 maximum length, 6 password masking flag, 5 icon type.
                if (a.hasValue(3)) {
                    String labelText = a.getString(3);
                    tvLabel.setText(labelText);
                }
                if (a.hasValue(4)) {
                    hintSize = a.getDimensionPixelSize(4, 0);
                    // The hint size is applied at once only if the field is empty; otherwise the
                    // watcher applies it when the text is cleared.
                    if(edValue.length() == 0){
                        edValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
                    }
                } else {
                    hintSize = textSize;
                }
                if (a.hasValue(2)) {
                    String hint = a.getString(2);
                    edValue.setHint(hint);
                }
                if(a.hasValue(1)){
                    int inputType = a.getInt(1, InputType.TYPE_NULL);
                    edValue.setInputType(inputType);
                }
                if (a.hasValue(0)) {
                    int maxLength = a.getInt(0, 100);
                    // Replaces every existing input filter with this single length limit.
                    edValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                if (a.hasValue(6) && a.getBoolean(6, false)) {
                    // Masking starts on, which for icon type 1 matches showPass being false.
                    edValue.setTransformationMethod(new PasswordTransformationMethod());
                }
                if (a.hasValue(5)) {
                    int iconType = a.getInt(5, 0);
                    // Stored before setIconType so that onCleanClicked and the watcher see the
                    // same type that picked the icon.
                    this.iconType = iconType;
                    setIconType(iconType);
                }
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Type 2 sets no image, and the watcher never makes the icon visible for it.
     */
    private void setIconType(int iconType){
        switch (iconType) {
            case 0:
                clean.setImageResource(R.drawable.ic_clean);
                break;
            case 1:
                clean.setImageResource(R.drawable.ic_eye_crossed);
                break;
        }
    }

    /**
     * Null or empty validators clear any error and pass. Otherwise validators run in order: each
     * one that passes clears the error, and the first that returns a message shows it, stops the
     * run and makes the result false. Example: with [A passing, B failing, C], A clears the error,
     * B shows its message, C never runs, and false is returned.
     */
    public boolean validate() {
        if(validators == null || validators.length == 0){
            cleanError();
            return true;
        }
        return Stream.of(validators)
                .filter(validator -> {
                    String msg = validator.validate(getText());
                    if(msg != null){
                        setError(msg);
                        return true;
                    }else {
                        cleanError();
                        return false;
                    }

                })
                .findFirst()
                .map(validator -> false)
                .orElse(true);
    }

    @Override
    public String getText() {
        // Returns an empty string rather than null when the editor holds no text.
        return edValue.getText() != null ? edValue.getText().toString() : "";
    }

    public void setText(String text) {
        edValue.setText(text);
    }

    private void cleanError(){
        edValue.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_color));
        ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.edittext_underline_normal)));
        tvError.setVisibility(View.GONE);
    }

    /**
     * Shows msg under the field and colours the text and underline as an error; cleanError or the
     * next passing validate undoes it.
     */
    public void setError(String msg){
        edValue.setTextColor(ContextCompat.getColor(getContext(), R.color.edittext_error));
        ViewCompat.setBackgroundTintList(edValue, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.edittext_underline_error)));
        tvError.setText(msg);
        tvError.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty argument makes validate always pass.
     */
    public void addValidators(EditTextValidator... validators) {
        this.validators = validators;
    }

    public String getHint(){
        return edValue.getHint() != null ? edValue.getHint().toString() : "";
    }

    public AppCompatEditText getEdValue() {
        return edValue;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener listener){
        this.focusChangeListener = listener;
    }
}
