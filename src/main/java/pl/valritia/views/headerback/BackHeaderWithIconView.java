/*
 * Header variant whose stub body holds a right-hand icon. The inflate() and findViews() hooks fill
 * the stub and capture the ImageView while the base constructor runs. The two constructors that
 * take attributes then apply the headerRightIcon drawable from XML, while the context-only
 * constructor applies none.
 */
package pl.valritia.views.headerback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import pl.valritia.R;

public class BackHeaderWithIconView extends BackHeaderView {

  /**
   * This field has no initializer, so the value that findViews() sets during the superclass
   * constructor is not reset when this class's own fields are initialized.
   */
  private ImageView mIvIcon;

  public BackHeaderWithIconView(Context context) {
    super(context);
  }

  public BackHeaderWithIconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIconRes(attrs);
  }

  public BackHeaderWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIconRes(attrs);
  }

  /**
   * Runs after the superclass constructor, so findViews() has already set mIvIcon.
   */
  private void setIconRes(AttributeSet attrs) {
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BackHeaderWithIconView,
      0, 0);

    try {
      if (a.hasValue(R.styleable.BackHeaderWithIconView_headerRightIcon)) {
        if (mIvIcon != null) {
          mIvIcon.setImageDrawable(a.getDrawable(R.styleable.BackHeaderWithIconView_headerRightIcon));
        }
      }
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void findViews() {
    mIvIcon = (ImageView) findViewById(R.id.headerBackIconRight);
  }

  @Override
  protected void inflate() {
    inflate(R.layout.view_header_with_icon);
  }

  public void initEvents() {
    // Replaces any click listener on the icon with one that does nothing.
    mIvIcon.setOnClickListener(view -> {});
  }

  public void hideIcon() {
    mIvIcon.setVisibility(View.GONE);
  }

  public void setIcon(int resId) {
    mIvIcon.setImageResource(resId);
  }

  public ImageView getIcon() {
    return mIvIcon;
  }
}
