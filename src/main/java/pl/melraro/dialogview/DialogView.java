/*
 * An abstract full-screen overlay that shows subclass content centered over an Activity's window.
 * Construction runs init(), which builds a padded vertical container holding a ViewStub, tints
 * this root, then calls the subclass's inflate() and findViews(). show() attaches the view to the
 * window and dismiss() removes it. The mIsShowing flag guards both and gates back-key handling.
 * Taps outside the container and the back key dismiss only while cancelable, and OnDialogListener
 * hears both transitions.
 */
package pl.melraro.dialogview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import timber.log.Timber;

public abstract class DialogView extends RelativeLayout {

  /**
   * Changed only by show() and dismiss(), making both no-ops when repeated.
   */
  private boolean mIsShowing = false;

  private boolean mIsCancelable = true;

  private int mRootBackgroundAlpha = DefaultValue.ROOT_BACKGROUND_ALPHA;

  private int mRootBackgroundPadding = DefaultValue.ROOT_BACKGROUND_PADDING;

  private int mRootBackground = DefaultValue.ROOT_BACKGROUND;

  private int mBackgroundColor = DefaultValue.BACKGROUND;

  private Integer mRootLayoutId = null;

  private ViewStub mViewStub;

  private View mContent;

  private OnDialogListener mOnDialogListener;

  /**
   * Set on the content container so taps inside it are consumed there and never reach the root's
   * empty-area listener.
   */
  private OnClickListener mOnMainContentClickListener = view -> Timber.d("onClick(): content");

  /**
   * Set on this full-screen root, so it fires only for taps outside the centered container.
   */
  private OnClickListener mOnEmptyAreaClickListener = view -> {
    Timber.d("onClick(): empty area");
    if (mIsCancelable) {
      dismiss();
    }
  };

  public DialogView(final Context context) {
    super(context);
    init();
  }

  public DialogView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DialogView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Order matters: the stub must exist before inflate() fills it, and findViews() must follow
   * inflation. Both run inside the superclass constructor, before any subclass field initializers.
   */
  private void init() {
    setFocusable(true);
    setClickable(true);
    setOnClickListener(mOnEmptyAreaClickListener);
    setViewHierarchy();
    confView();
    inflate();
    findViews();
    requestFocus();
  }

  private void confView() {
    // getColor takes a resource id, so mRootBackground holds an id such as android.R.color.black
    // rather than a colour value; alpha 150 of 255 leaves the overlay translucent.
    setBackgroundColor(getResources().getColor(mRootBackground));
    getBackground().setAlpha(mRootBackgroundAlpha);
  }

  private void setViewHierarchy() {
    LinearLayout container = new LinearLayout(getContext());
    LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // With MATCH_PARENT width and WRAP_CONTENT height, the container spans the width, is as tall
    // as its content plus 30 px padding per side, and sits vertically centered.
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
    container.setPadding(mRootBackgroundPadding, mRootBackgroundPadding, mRootBackgroundPadding,
        mRootBackgroundPadding);
    container.setLayoutParams(layoutParams);
    container.setOrientation(LinearLayout.VERTICAL);
    mViewStub = new ViewStub(getContext());
    mViewStub.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    mViewStub.setBackgroundColor(getResources().getColor(mBackgroundColor));
    container.addView(mViewStub);
    addView(container);
    container.setOnClickListener(mOnMainContentClickListener);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    Timber.d("dispatchKeyEvent()");
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShowing()) {
      Timber.d("dispatchKeyEvent() back");
      if (mIsCancelable) {
        try {
          dismiss();
        } catch (Exception e) {
          Timber.e(e, "Error dismiss dialog");
        }
      }
      // Back is consumed while showing, even when the dialog is not cancelable
      return true;
    }
    // Other keys, and back while hidden, get RelativeLayout's normal dispatch.
    return super.dispatchKeyEvent(event);
  }

  /**
   * Subclasses implement this to call inflate(int) with their layout; it is invoked once, from the
   * constructor.
   */
  protected abstract void inflate();

  public void inflate(int layoutId) {
    mViewStub.setLayoutResource(layoutId);
    // A ViewStub replaces itself when inflated, so this works only once per dialog. The stub
    // draws nothing, so its background colour goes to the inflated content.
    mContent = mViewStub.inflate();
    mContent.setBackgroundColor(getResources().getColor(mBackgroundColor));
  }


  /**
   * Hook for looking up child views once the content exists; the default does nothing.
   */
  protected void findViews() {

  }

  public final void show() {
    Timber.d("show()");
    if (isShowing()) {
      return;
    }
    Timber.d("showDialog");
    // getContext() must be an Activity or the cast throws. With no root id, the view goes onto the
    // decor view's root, cast to FrameLayout.
    if (mRootLayoutId == null) {
      ((FrameLayout) ((Activity) getContext()).getWindow()
          .getDecorView()
          .getRootView()).addView(DialogView.this);
    } else {
      View rootLayout = ((Activity) getContext()).getWindow().findViewById(mRootLayoutId);
      if (!(rootLayout instanceof ViewGroup)) {
        throw new IllegalStateException("Can not add view to non ViewGroup view");
      }
      ((ViewGroup) rootLayout).addView(DialogView.this);
    }
    // Set only after attaching, so a failed attach leaves the dialog marked hidden.
    mIsShowing = true;
    requestFocus();
    if (mOnDialogListener != null) {
      mOnDialogListener.onShowDialog();
    }
  }

  public final void dismiss() {
    Timber.d("dismiss()");
    if (isShowing()) {
      Timber.d("dismissDialog");
      // Cleared before removal, so a dismiss triggered again from within this call returns early.
      mIsShowing = false;
      if (mRootLayoutId == null) {
        ((FrameLayout) ((Activity) getContext()).getWindow()
            .getDecorView()
            .getRootView()).removeView(DialogView.this);
      } else {
        View rootLayout = ((Activity) getContext()).getWindow().findViewById(mRootLayoutId);
        if (!(rootLayout instanceof ViewGroup)) {
          throw new IllegalStateException("Can not add view to non ViewGroup view");
        }
        ((ViewGroup) rootLayout).removeView(DialogView.this);
      }
      if (mOnDialogListener != null) {
        mOnDialogListener.onDissmisDialog();
      }
    }
  }

  public boolean isShowing() {
    return mIsShowing;
  }

  /**
   * Takes a colour resource id. mContent stays null until inflate(int) has run, so calling this
   * earlier throws NullPointerException.
   */
  public void setBackground(int color) {
    mBackgroundColor = color;
    mContent.setBackgroundColor(getResources().getColor(color));
  }

  /**
   * When false, neither empty-area taps nor the back key dismiss, though back is still consumed;
   * explicit dismiss() calls still work.
   */
  public void setCancelable(boolean isOnly) {
    mIsCancelable = isOnly;
  }

  public void setOnDialogListener(OnDialogListener onDialogListener) {
    mOnDialogListener = onDialogListener;
  }

  /**
   * Each callback fires after the view has been attached or removed.
   */
  public interface OnDialogListener {
    void onDissmisDialog();

    void onShowDialog();
  }
}
