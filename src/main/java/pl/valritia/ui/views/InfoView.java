/*
 * Info panel built on the popup dialog layout, with a title, a description, an icon and a submit
 * button. initView inflates the layout into this view, bindView caches the four child views, and
 * confViews then applies the XML attributes to them. That order matters, because confViews writes
 * through the cached fields. The view attaches no click handling of its own; callers reach the
 * button through getBtnSubmit.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.R;
import pl.valritia.databinding.DialogPopupBinding;

public class InfoView extends ConstraintLayout {

    private DialogPopupBinding binding;

    private TextView tvTitle;
    private TextView tvDesc;
    private Button btnSubmit;
    private ImageView ivIcon;

    public InfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with this view as parent and attached, so the popup layout becomes this view's
        // content.
        this.binding = DialogPopupBinding.inflate(LayoutInflater.from(context), this, true);
        bindView();
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs) {
        // An absent attribute keeps the layout's value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.InfoView, 0, 0);
        try {
            if (a.hasValue(R.styleable.InfoView_infoTitle)) {
                String value = a.getString(R.styleable.InfoView_infoTitle);
                this.tvTitle.setText(value);
            }
            if (a.hasValue(R.styleable.InfoView_infoDescription)) {
                String value = a.getString(R.styleable.InfoView_infoDescription);
                this.tvDesc.setText(value);
            }
            if (a.hasValue(R.styleable.InfoView_buttonText)) {
                String value = a.getString(R.styleable.InfoView_buttonText);
                this.btnSubmit.setText(value);
            }
            if (a.hasValue(R.styleable.InfoView_infoIcon)) {
                // The 0 fallback only comes into play when the attribute is present but is not a
                // resource reference.
                final int resourceId = a.getResourceId(R.styleable.InfoView_infoIcon, 0);
                this.ivIcon.setImageResource(resourceId);
            }
        } finally {
            a.recycle();
        }
    }

    private void bindView() {
        this.tvTitle = this.binding.infoPopupTitle;
        this.tvDesc = this.binding.infoPopupDesc;
        this.btnSubmit = this.binding.infoPopupSubmit;
        this.ivIcon = this.binding.infoPopupIcon;
    }

    /**
     * Exposes the submit button so that the host can attach its click handling.
     */
    public Button getBtnSubmit() {
        return btnSubmit;
    }
}
