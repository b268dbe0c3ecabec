package pl.teldator.autopay.sdk.views.blik.code;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import pl.teldator.autopay.sdk.R;

/**
 * Stand-in for the payment SDK's (Autopay) BLIK code field: six digits in one input, reporting
 * whether the code is complete.
 */
public final class APBlikCodeView extends LinearLayout {
    public static final int CODE_LENGTH = 6;

    public final AppCompatEditText input;
    public StateChangedCallback stateChangedCallback;

    public interface StateChangedCallback {
        void onStateChanged(boolean complete);
    }

    public APBlikCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new AppCompatEditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setGravity(Gravity.CENTER);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (stateChangedCallback != null) {
                    stateChangedCallback.onStateChanged(s.length() == CODE_LENGTH);
                }
            }
        });
        resetHint();
    }

    public void setStateChangedCallback(StateChangedCallback callback) {
        stateChangedCallback = callback;
    }

    public void resetHint() {
        input.setHint(R.string.ap_blik_code_hint);
    }

    public void setEnable(boolean enable) {
        input.setEnabled(enable);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    public void clear() {
        input.setText("");
    }

    public void setTextSize(int size) {
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextColor(int color) {
        input.setTextColor(color);
    }

    public void setCursorDrawable(int drawable) {
        input.setTextCursorDrawable(drawable);
    }

    public void setCellBackgroundColor(int color) {
        input.setBackgroundColor(color);
    }

    public void setCellBackgroundDrawable(Drawable drawable) {
        input.setBackground(drawable);
    }

    public void setCellPadding(int padding) {
        input.setPadding(padding, padding, padding, padding);
    }
}
