/*
 * Header variant with two checkable tabs, left and right, in its stub body. The base constructor's
 * hooks inflate the tab layout and capture both tabs, and the constructors that take attributes
 * then set each tab's drawable from XML. Clicks switch tabs only after initEvents() has been
 * called.
 */
package pl.valritia.views.headerback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import pl.valritia.R;
import pl.valritia.views.CheckableTabView;

public class BackHeaderWithTabView extends BackHeaderView {

  private CheckableTabView mBtnLeft;
  private CheckableTabView mBtnRight;

  public BackHeaderWithTabView(Context context) {
    super(context);
  }

  public BackHeaderWithTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIconRes(attrs);
  }

  public BackHeaderWithTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIconRes(attrs);
  }

  /**
   * Indices 0 and 1 are positions in the BackHeaderWithTabView styleable array and apply to the
   * left and right tab respectively. When a value is absent, that tab keeps the image the layout
   * gave it.
   */
  private void setIconRes(AttributeSet attrs) {
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BackHeaderWithTabView,
      0, 0);

    try {
      if (a.hasValue(0)) {
        if (mBtnLeft != null) {
          mBtnLeft.setImageDrawable(a.getDrawable(0));
        }
      }
      if (a.hasValue(1)) {
        if (mBtnRight != null) {
          mBtnRight.setImageDrawable(a.getDrawable(1));
        }
      }
    } finally {
      a.recycle();
    }
  }

  @Override
  protected void findViews() {
    mBtnLeft = (CheckableTabView) findViewById(R.id.headerBackTabLeft);
    mBtnRight = (CheckableTabView) findViewById(R.id.headerBackTabRight);
  }

  @Override
  protected void inflate() {
    inflate(R.layout.view_header_with_tab_view);
  }

  public void initEvents() {
    mBtnLeft.setOnClickListener(onClickListener);
    mBtnRight.setOnClickListener(onClickListener);
  }

  /**
   * Makes the pair behave like radio buttons: clicking the unchecked tab checks it and unchecks
   * the other, while clicking the already checked tab changes nothing.
   */
  private OnClickListener onClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.headerBackTabLeft:
          if (!mBtnLeft.isChecked()) {
            mBtnLeft.setChecked(true);
            mBtnRight.setChecked(false);
          }
          break;
        case R.id.headerBackTabRight:
          if (!mBtnRight.isChecked()) {
            mBtnLeft.setChecked(false);
            mBtnRight.setChecked(true);
          }
          break;
      }
    }
  };
}
