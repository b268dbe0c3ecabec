/*
 * Provides a header whose body layout is chosen by subclasses. Construction inflates a base layout
 * that contains a ViewStub, then calls the inflate() hook so a subclass can fill the stub through
 * inflate(int), and then calls findViews() to look up the inflated views. Both hooks run inside
 * this constructor, before any subclass constructor body.
 */
package pl.valritia.views.headerback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import pl.valritia.R;

public class BackHeaderView extends RelativeLayout {

  private ViewStub mViewStub;

  public BackHeaderView(Context context) {
    super(context);
    init(null, 0);
  }

  public BackHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public BackHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs, defStyleAttr);
  }

  private void findViewsBase() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_header_back, this, true);

    mViewStub = (ViewStub) findViewById(R.id.headerBackContent);
  }

  private void init(AttributeSet attrs, int defStyle) {
    setBackgroundResource(R.drawable.divided_item_bg_pressed);
    findViewsBase();

    // Load attributes
    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.BackHeaderView, defStyle, 0);

    a.recycle();

    // Inflate
    inflate();

    // Find views
    findViews();
  }

  protected void findViews() {
  }

  protected void inflate() {
  }

  /**
   * A ViewStub removes itself when it is inflated, so this works only once per header, and
   * findViews() depends on it having already run.
   */
  protected void inflate(int layoutId) {
    mViewStub.setLayoutResource(layoutId);
    mViewStub.inflate();
  }
}
