/*
 * A panel row with optional left and right icons, a title and a description, set up from XML
 * attributes. Each constructor inflates the layout into this ConstraintLayout, binds the child
 * views, then applies the attributes. A missing icon, title or subtitle attribute hides the
 * matching view with GONE. The description can later be set from code, which shows it again.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;

public class PanelWidget extends ConstraintLayout {
  @BindView(R.id.panelWidgetMainContainer)
  View rootLayout;

  @BindView(R.id.panelWidget_ivLeftIcon)
  ImageView ivLeftIcon;

  @BindView(R.id.panelWidget_ivRightIcon)
  ImageView ivRightIcon;

  @BindView(R.id.panelWidget_tvTitle)
  TextView tvTitle;

  @BindView(R.id.panelWidget_tvDesc)
  TextView tvDesc;

  public PanelWidget(Context context) {
    super(context);
    init(null, 0);
  }

  public PanelWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public PanelWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  public PanelWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs, defStyleAttr);
  }

  /**
   * Binding must follow inflation because the bound ids live in the inflated layout; attributes
   * are applied last because they change the bound views.
   */
  private void init(AttributeSet attrs, int defStyle) {
    LayoutInflater.from(getContext()).inflate(R.layout.view_panel_widget, this, true);
    ButterKnife.bind(this);
    setAttrValue(getContext(), attrs);
  }

  private void setAttrValue(Context context, AttributeSet attrs) {
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PanelWidget);

    // background
    if (attributes.hasValue(R.styleable.PanelWidget_panelBackground)) {
      rootLayout.setBackgroundResource(attributes.getResourceId(R.styleable.PanelWidget_panelBackground, 0));
    }

    // left icon
    if (attributes.hasValue(R.styleable.PanelWidget_panelIconLeft)) {
      ivLeftIcon.setImageResource(attributes.getResourceId(R.styleable.PanelWidget_panelIconLeft, 0));
    } else {
      ivLeftIcon.setVisibility(GONE);
    }

    // left icon size
    if (attributes.hasValue(R.styleable.PanelWidget_panelIconWidth)) {
      // Only the left icon's width changes; requestLayout is needed because the layout params were
      // edited in place.
      ivLeftIcon.getLayoutParams().width = attributes.getDimensionPixelSize(R.styleable.PanelWidget_panelIconWidth, 0);
      ivLeftIcon.requestLayout();
    }

    // right icon
    if (attributes.hasValue(R.styleable.PanelWidget_panelIconRight)) {
      ivRightIcon.setImageResource(attributes.getResourceId(R.styleable.PanelWidget_panelIconRight, 0));
    } else {
      ivRightIcon.setVisibility(GONE);
    }

    // title text
    if (attributes.hasValue(R.styleable.PanelWidget_panelTitle)) {
      // Title and subtitle are read with getResourceId, so the attribute should reference a string
      // resource.
      tvTitle.setText(attributes.getResourceId(R.styleable.PanelWidget_panelTitle, 0));
    } else {
      tvTitle.setVisibility(GONE);
    }

    // description text
    if (attributes.hasValue(R.styleable.PanelWidget_panelSubtitle)) {
      tvDesc.setText(attributes.getResourceId(R.styleable.PanelWidget_panelSubtitle, 0));
    } else {
      tvDesc.setVisibility(GONE);
    }

    // title text appearance
    if (attributes.hasValue(R.styleable.PanelWidget_panelTitleAppearance)) {
      // Applied after the title text; without this attribute the title keeps the layout's style.
      tvTitle.setTextAppearance(context, attributes.getResourceId(R.styleable.PanelWidget_panelTitleAppearance, 0));
    }

    // Returns the TypedArray to the framework; it must not be read after this point.
    attributes.recycle();
  }

  /**
   * Both setDesc overloads make the description visible again, even when a missing subtitle
   * attribute hid it at inflation.
   */
  public void setDesc(Spannable desc) {
    tvDesc.setText(desc);
    tvDesc.setVisibility(VISIBLE);
  }

  public void setDesc(String desc) {
    tvDesc.setText(desc);
    tvDesc.setVisibility(VISIBLE);
  }
}
