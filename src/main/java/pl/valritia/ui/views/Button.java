/*
 * A composite button: a label sits over an image view that carries a shadow background and a
 * StateListDrawable face chosen by button type. Each constructor inflates the binding, caches the
 * views and the padding offset, then applies the XML attributes, so bindView must run before any
 * setter. setEnabled is passed down to the face and the label so their state lists follow the
 * button. showProgress and hideProgress swap the label with a progress view.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewButtonBinding;

public class Button extends ConstraintLayout {

    private ViewButtonBinding binding;

    private TextView tvLabel;
    private ImageView background;
    private View progress;
    private int offset;

    public Button(Context context) {
        super(context);
        init(null, 0);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        binding = ViewButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        setAttrValue(getContext(), attrs);
    }

    /**
     * The label is set before the icon, and enabled before the type. The finally block recycles
     * the array even if a setter throws.
     */
    private void setAttrValue(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.Button);
        try {
            // label text
            if (a.hasValue(R.styleable.Button_android_text)) {
                tvLabel.setText(a.getString(R.styleable.Button_android_text));
            }

            // enabled
            if (a.hasValue(R.styleable.Button_android_enabled)) {
                setEnabled(a.getBoolean(R.styleable.Button_android_enabled, true));
            }

            // button type
            if (a.hasValue(R.styleable.Button_buttonType)) {
                // When the attribute is absent, no type is applied at all, so the face stays as
                // the inflated layout defines it.
                setButtonType(a.getInt(R.styleable.Button_buttonType, 0));
            }

            // icon
            if (a.hasValue(R.styleable.Button_buttonIcon)) {
                setButtonIcon(a.getResourceId(R.styleable.Button_buttonIcon, 0));
            }

            // text size
            if (a.hasValue(R.styleable.Button_android_textSize)) {
                // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being
                // scaled a second time.
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.Button_android_textSize, 0));
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * Type 2 gives the yellow style, 1 the gray style, and any other value, including the
     * attribute default 0, the black style. A new StateListDrawable is built on each call, and
     * only the black style adds a face for the disabled state.
     */
    public void setButtonType(int type) {
        StateListDrawable sld = new StateListDrawable();
        switch (type) {
            case 2:
                tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_yellow_text_color));
                background.setBackgroundResource(R.drawable.shadow_yellow_button);
                sld.addState(new int[]{android.R.attr.state_enabled}, ContextCompat.getDrawable(getContext(), R.drawable.background_yellow));
                background.setImageDrawable(sld);
                break;

            case 1:
                tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_gray_text_color));
                background.setBackgroundResource(R.drawable.shadow_button_disabled);
                sld.addState(new int[]{android.R.attr.state_enabled}, ContextCompat.getDrawable(getContext(), R.drawable.background_gray_button));
                background.setImageDrawable(sld);
                break;

            default:
                tvLabel.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.button_black_text_color));
                background.setBackgroundResource(R.drawable.button_shadow);
                sld.addState(new int[]{android.R.attr.state_enabled}, ContextCompat.getDrawable(getContext(), R.drawable.background_black_button_enabled));
                sld.addState(new int[]{-android.R.attr.state_enabled}, ContextCompat.getDrawable(getContext(), R.drawable.background_black_button_disabled));
                background.setImageDrawable(sld);
                break;
        }

        // Insets the face by offset on every side inside the shadow background. It sits after the
        // switch so that every type gets it.
        background.setPadding(offset, offset, offset, offset);
    }

    /**
     * Passes the state to the children so the face's state list and the label's colour list switch
     * with it. This depends on bindView having already run.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        background.setEnabled(enabled);
        tvLabel.setEnabled(enabled);
    }

    public void setText(String text) {
        tvLabel.setText(text);
    }

    public void setText(@StringRes int text) {
        tvLabel.setText(text);
    }

    /**
     * The label becomes GONE, so it is taken out of the layout rather than only hidden.
     */
    public void showProgress() {
        progress.setVisibility(VISIBLE);
        tvLabel.setVisibility(GONE);
    }

    public void hideProgress() {
        progress.setVisibility(GONE);
        tvLabel.setVisibility(VISIBLE);
    }

    /**
     * Puts the drawable to the right of the label at its intrinsic size; passing 0 removes it.
     */
    public void setButtonIcon(@DrawableRes int icon) {
        tvLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    private void bindView() {
        tvLabel = binding.buttonTvLabel;
        background = binding.buttonBckground;
        progress = binding.buttonProgress;
        offset = getResources().getDimensionPixelOffset(R.dimen.offset_15dp);
    }

    public TextView getTvLabel() {
        return tvLabel;
    }
}
