/*
 * A button-like layout with a text label and a progress spinner, inflated from a layout and
 * centred by gravity. Text, colour and size come from CustomButton attributes at construction, or
 * from the setters. showProgress and hideProgress work with the app-wide progress overlay from
 * ValritiaApplication: while the overlay is visible, no button starts its own progress, and a
 * button that did start it stops being clickable.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;

public class ButtonWithProgress extends RelativeLayout {

    private TextView mTvText;
    private ProgressBar mProgressBar;

    public ButtonWithProgress(Context context) {
        super(context);
        init(null, 0);
    }

    public ButtonWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ButtonWithProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_custom_button, this, true);

        mTvText = findViewById(R.id.customButtonText);
        mProgressBar = findViewById(R.id.customButtonProgress);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomButton, defStyle, 0);

        setAttrValue(getContext(), attrs);

        a.recycle();

        setGravity(Gravity.CENTER);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomButton);

        // text
        if (a.hasValue(R.styleable.CustomButton_android_text)) {
            setText(a.getString(R.styleable.CustomButton_android_text));
        }

        // text color
        if (a.hasValue(R.styleable.CustomButton_android_textColor)) {
            setTextColor(a.getColor(R.styleable.CustomButton_android_textColor, ctx.getResources().getColor(R.color.black)));
        }

        // text size
        if (a.hasValue(R.styleable.CustomButton_android_textSize)) {
            // getDimensionPixelSize already returns pixels, and setTextSize applies them as
            // COMPLEX_UNIT_PX, so an sp value from XML is scaled only once.
            setTextSize(a.getDimensionPixelSize(R.styleable.CustomButton_android_textSize, 0));
        }

        a.recycle();
    }

    public String getText() {
        return mTvText.getText().toString();
    }

    public void showProgress() {
        // If the overlay is already up, whichever view showed it, this call does nothing; the text
        // stays shown and the button stays clickable.
        if (!ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())) {
            setClickable(false);
            ValritiaApplication.getProgressBarOverlay().showOverlay(getContext());
            mProgressBar.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the text's space, so the button keeps its size while the spinner
            // shows.
            mTvText.setVisibility(View.INVISIBLE);
        }
    }

    public void hideProgress() {
        // Always restores clicking and the text, even if showProgress did nothing. The shared
        // overlay is removed no matter which button showed it.
        setClickable(true);
        if (ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())) {
            ValritiaApplication.getProgressBarOverlay().removeOverlay(getContext());
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        mTvText.setVisibility(View.VISIBLE);
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setText(@StringRes int text) {
        mTvText.setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        mTvText.setTextColor(color);
    }

    public void setTextSize(float size) {
        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
