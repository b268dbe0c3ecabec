/*
 * A panel row made of an optional left icon, an optional right icon, a title and a subtitle,
 * configured mostly from XML attributes. init inflates the layout into this view, bindView caches
 * its children, and setAttrValue reads the PanelWidget styleable. It fills each part whose
 * attribute is present and hides it with GONE when the attribute is absent. Both setDesc overloads
 * later set the subtitle and make it visible again, so a panel declared without a subtitle can
 * gain one at runtime.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.valritia.R;
import pl.valritia.databinding.ViewPanelWidgetBinding;

public class PanelWidget extends ConstraintLayout {

    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    private TextView tvTitle;
    private TextView tvDesc;

    private View rootLayout;
    private ViewPanelWidgetBinding binding;

    public PanelWidget(Context context) {
        super(context);
        init(null, 0);
    }

    public PanelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);

    }

    public PanelWidget(
            Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public PanelWidget(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        binding = ViewPanelWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();

        setAttrValue(getContext(), attrs);
    }

    private void setAttrValue(Context ctx, AttributeSet attrs) {
        // Every branch below tests hasValue first. An attribute that is left out therefore hides
        // its part, or keeps the layout's default, instead of applying a 0 resource id.
        TypedArray array = ctx.obtainStyledAttributes(attrs, R.styleable.PanelWidget);

        if (array.hasValue(R.styleable.PanelWidget_panelBackground)) {
            rootLayout.setBackgroundResource(array.getResourceId(R.styleable.PanelWidget_panelBackground, 0));
        }

        if (array.hasValue(R.styleable.PanelWidget_panelIconLeft)) {
            ivLeftIcon.setImageResource(array.getResourceId(R.styleable.PanelWidget_panelIconLeft, 0));
        } else {
            ivLeftIcon.setVisibility(GONE);
        }


        // Only the left icon's width is overridden, and it is set even when that icon is hidden.
        // requestLayout is needed because changing the LayoutParams in place does not trigger a
        // new layout by itself.
        if (array.hasValue(R.styleable.PanelWidget_panelIconWidth)) {
            ivLeftIcon.getLayoutParams().width = array.getDimensionPixelSize(R.styleable.PanelWidget_panelIconWidth, 0);
            ivLeftIcon.requestLayout();
        }

        if (array.hasValue(R.styleable.PanelWidget_panelIconRight)) {
            ivRightIcon.setImageResource(array.getResourceId(R.styleable.PanelWidget_panelIconRight, 0));
        } else {
            ivRightIcon.setVisibility(GONE);
        }

        if (array.hasValue(R.styleable.PanelWidget_panelTitle)) {
            // The title is read with getResourceId, so the attribute must reference a string
            // resource. Literal text has no resource id and would leave the default 0 to be passed
            // to setText.
            tvTitle.setText(array.getResourceId(R.styleable.PanelWidget_panelTitle, 0));
        } else {
            tvTitle.setVisibility(GONE);
        }

        if (array.hasValue(R.styleable.PanelWidget_panelSubtitle)) {
            tvDesc.setText(array.getResourceId(R.styleable.PanelWidget_panelSubtitle, 0));
        } else {
            tvDesc.setVisibility(GONE);
        }

        // Runs after the title text is set and changes only its style, so the title's visibility
        // stays as decided above.
        if (array.hasValue(R.styleable.PanelWidget_panelTitleAppearance)) {
            tvTitle.setTextAppearance(ctx, array.getResourceId(R.styleable.PanelWidget_panelTitleAppearance, 0));
        }

        // Returns the TypedArray to the system. No attribute may be read after this line.
        array.recycle();
    }

    /**
     * Shows the subtitle even if the XML left it hidden.
     */
    public void setDesc(Spannable desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);
    }

    public void setDesc(String desc) {
        tvDesc.setText(desc);
        tvDesc.setVisibility(VISIBLE);

    }

    /**
     * Bind views from the layout binding
     */
    private void bindView() {
        rootLayout = binding.panelWidgetMainContainer;
        ivLeftIcon = binding.panelWidgetIvLeftIcon;
        ivRightIcon = binding.panelWidgetIvRightIcon;
        tvTitle = binding.panelWidgetTvTitle;
        tvDesc = binding.panelWidgetTvDesc;
    }
}
