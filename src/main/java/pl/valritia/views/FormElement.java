/*
 * A form field made of an edit text over a background image, with a clean button shown only while
 * the field has text. init inflates the layout, binds views and resources with ButterKnife,
 * applies XML attributes, then attaches the text watcher and focus listener. Focus swaps the
 * background between a highlighted and a plain drawable, unless focusOnTouch was turned off by
 * attribute. Clicks, text edits, clean taps and focus gains are reported to an optional
 * FormListener.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.utils.KeyboardUtils;

public class FormElement extends ConstraintLayout {

    @BindView(R.id.form_element_value) EditText        tvValue;
    @BindView(R.id.form_element_background) ImageView ivBackground;
    @BindView(R.id.form_element_ivClean) View      ivClean;
    @BindDimen(R.dimen.offset_reg) int padding;
    @BindDrawable(R.drawable.background_blue) Drawable focusedDrawable;
    @BindDrawable(R.drawable.background_gray) Drawable nofocuseDrawable;
    @BindDrawable(R.drawable.shadow_edittext) Drawable focusedDrawableBackground;

    /**
     * CLEAN makes the clean button empty and refocus the field itself; CUSTOM leaves that to the
     * listener.
     */
    private Action   action = Action.CLEAN;
    private boolean focusOnTouch = true;

    private FormListener listener;

    //region Life Cycle
    public FormElement(Context context) {
        super(context);
        init(null);
    }

    public FormElement(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FormElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormElement(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }
    //endregion

    @OnClick(R.id.form_element_ivClean)
    void onCleanClicked() {
        // The listener hears about every clean tap, whichever action is set.
        if (Action.CLEAN.equals(action)) {
            tvValue.setText("");
            KeyboardUtils.setFocus(tvValue);
        }

        if (listener != null)
            listener.onCleanClicked();
    }

    @OnClick({R.id.form_element_background, R.id.form_element_value})
    void onElementClicked() {
        if (listener != null)
            listener.onElementClicked();
    }

    private TextWatcher fieldTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clean-button visibility follows the text on every change, programmatic ones
            // included.
            if (TextUtils.isEmpty(s))
                ivClean.setVisibility(View.GONE);
            else
                ivClean.setVisibility(View.VISIBLE);
            // Only edits made while the field has focus reach the listener, so setText on an
            // unfocused field is not reported.
            if (listener != null && tvValue.hasFocus())
                listener.onTextChanged(s.toString());
        }
    };

    //region Private Methods
    private void init(AttributeSet attrs) {

        // Order matters: bind needs the inflated views, and confViews needs the bound field. The
        // watcher is attached after the attribute text is set, so that text does not pass through
        // it.
        inflate(getContext(), R.layout.view_form_element, this);
        ButterKnife.bind(this);
        confViews(attrs);
        tvValue.addTextChangedListener(fieldTextWatcher);
        tvValue.setOnFocusChangeListener((v, hasFocus) -> {
            // With focusOnTouch false, focus changes neither update the background nor call
            // onFocusGained.
            if (focusOnTouch) {
                if (hasFocus) {
                    if (listener != null)
                        listener.onFocusGained(tvValue.getText().toString());
                    showFocus();
                } else
                hideFocus();
            }
        });
    }

    /**
     * Lets callers set the highlight directly, for instance when focusOnTouch is off.
     */
    public void showFocus(boolean show){
        if(show) showFocus();
        else hideFocus();
    }

    private void showFocus() {
        ivBackground.setBackground(focusedDrawableBackground);
        ivBackground.setImageDrawable(focusedDrawable);
        // Both states use the same padding, so switching states does not shift the image.
        ivBackground.setPadding(padding, padding, padding, padding);
    }

    private void hideFocus() {
        ivBackground.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ivBackground.setImageDrawable(nofocuseDrawable);
        ivBackground.setPadding(padding, padding, padding, padding);
    }

    public void setText(String text){
        tvValue.setText(text);
    }

    private void confViews(AttributeSet attrs) {
        // get attributes
        if (attrs != null) {
            // Indices 0 to 2 are positions within the R.styleable.FormElement array: initial text,
            // action and focusOnTouch.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FormElement, 0, 0);
            try {
                if (typedArray.hasValue(0))
                    tvValue.setText(typedArray.getString(0));
                if (typedArray.hasValue(1))
                    setAction(typedArray.getInt(1, 0));

                if (typedArray.hasValue(2))
                    focusOnTouch = typedArray.getBoolean(2, true);

            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * 0 maps to CLEAN and 1 to CUSTOM; any other value also falls back to CLEAN.
     */
    private void setAction(int action) {
        switch (action) {
            case 0:
                this.action = Action.CLEAN;
                break;
            case 1:
                this.action = Action.CUSTOM;
                break;
            default:
                this.action = Action.CLEAN;
        }
    }

    public EditText getTvValue() {
        return tvValue;
    }

    public void setListener(FormListener listener) {
        this.listener = listener;
    }

    //endregion
    //region Inner classes
    private enum Action {
        CLEAN, CUSTOM;
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface FormListener {
        default void onElementClicked() {
        }

        default void onCleanClicked() {
        }

        default void onTextChanged(String text) {
        }

        default void onFocusGained(String text) {
        }
    }
    //endregion
}
