/*
 * Wraps an inflated text field, a clear icon, a background image and an optional icon into one
 * form row that reports focus, text and click events to a single FormListener. init inflates the
 * binding, caches its views and drawables, and applies the XML attributes. It then attaches a text
 * watcher and a focus handler. Focus changes swap the background between focused and unfocused
 * drawables, and the watcher shows the clear icon only while there is text. Depending on
 * formAction, the clear icon either empties the field and notifies the listener, or only notifies
 * it.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.R;
import pl.valritia.databinding.ViewFormElementBinding;
import pl.valritia.utils.KeyboardUtils;

public class FormElement extends ConstraintLayout {

    /**
     * Every callback has an empty default, so listeners override only what they need. All calls
     * are skipped while no listener is set.
     */
    public interface FormListener {
        default void onFocusGained(String text) {
        }

        default void onTextChanged(String newText) {
        }

        default void onCleanClicked() {
        }

        default void onElementClicked() {
        }

        default void onMapClicked() {
        }
    }

    private ViewFormElementBinding binding;


    private enum Action {
        CLEAN, CUSTOM
    }

    /**
     * Set from formAction. CLEAN empties the field when the clear icon is tapped; CUSTOM leaves
     * the text and only notifies the listener. Defaults to CLEAN.
     */
    private Action action = Action.CLEAN;
    private ImageView ivBackground, ivIcon;
    private EditText tvValue;
    private View ivClean;
    /**
     * The focused look uses the shadow background plus the blue image. The unfocused look uses a
     * transparent background plus the gray image.
     */
    private Drawable focusedDrawable, nofocuseDrawable, focusedDrawableBackground;
    private FormListener listener;
    private int padding;
    /**
     * When false, the focus handler ignores focus changes, so the background never switches and
     * onFocusGained is not called.
     */
    private boolean focusOnTouch = true;
    /**
     * These hold the same views as tvValue and ivClean, plus the container, for the click wiring
     * in bindView.
     */
    private View mFormElementContainer;
    private View mFormElementValue;
    private View mFormElementIvclean;

    public FormElement(Context context) {
        super(context);
        init(null);
    }

    public FormElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FormElement(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public FormElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void bindView() {
        // Must run before confViews, which writes to tvValue and ivIcon.
        tvValue = binding.formElementValue;
        ivClean = binding.formElementIvClean;
        ivBackground = binding.formElementBackground;
        ivIcon = binding.formElementIvIcon;

        focusedDrawableBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.shadow_edittext, getContext().getTheme());
        focusedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.background_blue, getContext().getTheme());
        nofocuseDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.background_gray, getContext().getTheme());

        padding = getResources().getDimensionPixelOffset(R.dimen.offset_reg);

        mFormElementIvclean = binding.formElementIvClean;
        mFormElementContainer = binding.formElementContainer;
        mFormElementValue = binding.formElementValue;

        // Taps on the container and on the text field both end in onElementClicked. The clear icon
        // goes to onCleanClicked.
        mFormElementIvclean.setOnClickListener(v -> onCleanClicked());
        mFormElementContainer.setOnClickListener(v -> onElementClicked());
        mFormElementValue.setOnClickListener(v -> onElementClicked());
    }

    private void onCleanClicked() {
        if (Action.CLEAN.equals(action)) {
            // Clearing fires fieldTextWatcher, which hides the clear icon. listener.onTextChanged
            // hears the clear only if the field already had focus, since KeyboardUtils.setFocus
            // runs afterwards.
            tvValue.setText("");
            KeyboardUtils.setFocus(tvValue);
        }

        // Notified in both modes, after any clearing.
        if (listener != null) {
            listener.onCleanClicked();
        }

    }

    private void onElementClicked() {
        if (listener != null) {
            listener.onElementClicked();
        }

    }

    private void init(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's views become children of this view.
        binding = ViewFormElementBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setSaveEnabled(true);

        bindView();
        confViews(attrs);
        // The watcher and the emoji filter are field initializers declared below. Java assigns
        // them right after the superclass constructor returns, so they exist before init uses
        // them.
        tvValue.addTextChangedListener(fieldTextWatcher);
        tvValue.setOnFocusChangeListener((v, hasFocus) -> {
            // The listener gets the text as it is when focus arrives, before the focused look is
            // drawn.
            if (focusOnTouch) {
                if (hasFocus) {
                    if (listener != null) {
                        listener.onFocusGained(tvValue.getText().toString());
                    }
                    showFocus();
                } else {
                    hideFocus();
                }
            }
        });
    }

    /**
     * Applies the look directly, whatever focusOnTouch says.
     */
    public void showFocus(boolean showFocus) {
        if (showFocus) {
            showFocus();
        } else {
            hideFocus();
        }
    }

    private void showFocus() {
        requestFocus();
        // Puts the cursor after the last character.
        tvValue.setSelection(tvValue.length());
        ivBackground.setBackground(focusedDrawableBackground);
        ivBackground.setImageDrawable(focusedDrawable);
        // The same padding is set in both states, so the image keeps its insets when focus
        // changes.
        ivBackground.setPadding(padding, padding, padding, padding);
    }

    private void hideFocus() {
        ivBackground.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ivBackground.setImageDrawable(nofocuseDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
        tvValue.clearFocus();
    }

    public void setText(String text) {
        // Goes through fieldTextWatcher like typed input, so the clear icon follows the new text.
        // The listener hears it only if the field has focus.
        tvValue.setText(text);
    }

    private void confViews(AttributeSet attrs) {
        // Views built without attributes skip all of this, so they get neither the emoji filter
        // nor a length limit.
        if (attrs != null) {
            List<InputFilter> filtersList = new ArrayList<>();
            // The emoji filter goes first whenever attrs is present. The length filter is appended
            // only when android:maxLength is set.
            filtersList.add(noEmojiInputFilter);

            TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormElement, 0, 0);
            try {


                if (attributesArray.hasValue(R.styleable.FormElement_formValueId)) {
                    // Lets each instance give its inner field its own id instead of the one from
                    // the shared layout.
                    tvValue.setId(attributesArray.getResourceId(R.styleable.FormElement_formValueId, 0));
                }

                if (attributesArray.hasValue(R.styleable.FormElement_android_breakStrategy)) {
                    tvValue.setBreakStrategy(attributesArray.getInt(R.styleable.FormElement_android_breakStrategy, 0));
                }

                if (attributesArray.hasValue(R.styleable.FormElement_android_text)) {
                    tvValue.setText(attributesArray.getString(R.styleable.FormElement_android_text));
                }

                if (attributesArray.hasValue(R.styleable.FormElement_iconBackground)) {
                    ivIcon.setBackground(attributesArray.getDrawable(R.styleable.FormElement_iconBackground));
                    ivIcon.setVisibility(VISIBLE);
                }

                if (attributesArray.hasValue(R.styleable.FormElement_formAction)) {
                    // Any value other than 1 falls back to CLEAN.
                    setAction(attributesArray.getInt(R.styleable.FormElement_formAction, 0));
                }

                if (attributesArray.hasValue(R.styleable.FormElement_formFocusOnTouch)) {
                    focusOnTouch = attributesArray.getBoolean(R.styleable.FormElement_formFocusOnTouch, true);
                }

                if (attributesArray.hasValue(R.styleable.FormElement_android_maxLength)) {
                    var maxLength = attributesArray.getInt(R.styleable.FormElement_android_maxLength, 0);
                    var maxLengthFilter = new InputFilter.LengthFilter(maxLength);
                    filtersList.add(maxLengthFilter);
                }

                if (attributesArray.hasValue(R.styleable.FormElement_android_hint)) {
                    tvValue.setHint(attributesArray.getString(R.styleable.FormElement_android_hint));
                }
            } finally {
                attributesArray.recycle();
            }

            var filters = new InputFilter[filtersList.size()];
            filtersList.toArray(filters);
            // setFilters replaces the field's whole filter list with this array.
            tvValue.setFilters(filters);
        }
    }

    private void setAction(int actionValue) {
        // For example, formAction 1 gives CUSTOM, while 0, 2 or any other value gives CLEAN.
        switch (actionValue) {
            case 1:
                action = Action.CUSTOM;
                break;
            case 0:
            default:
                action = Action.CLEAN;
        }
    }

    /**
     * The next text change resets the icon's visibility from whether the field is empty,
     * overriding this method and hideAction.
     */
    public void showAction() {
        ivClean.setVisibility(VISIBLE);
    }

    public void hideAction() {
        ivClean.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state on to the text field, since disabling the container alone would leave
        // the field editable.
        tvValue.setEnabled(enabled);
    }

    @Override
    public String toString() {
        return "FormElement " + tvValue.getText();
    }

    public EditText getTvValue() {
        return tvValue;
    }

    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    private TextWatcher fieldTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Empty or null text hides the clear icon.
            if (TextUtils.isEmpty(editable)) {
                ivClean.setVisibility(GONE);
            } else {
                ivClean.setVisibility(VISIBLE);
            }
            // Only edits made while focused are reported, so setText on an unfocused field stays
            // silent.
            if (listener != null && tvValue.hasFocus()) {
                listener.onTextChanged(editable.toString());
            }
        }
    };

    // rejects input containing surrogate characters or other symbols (emoji)
    private InputFilter noEmojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        // Scans only the inserted range. One matching character rejects the whole insertion, so
        // pasting letters followed by an emoji inserts nothing. Returning null keeps the source
        // unchanged.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

}
