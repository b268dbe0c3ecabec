/*
 * Standalone header with a back icon, a title, right-hand text and a right-hand icon. Construction
 * inflates the layout, has ButterKnife fill the annotated fields through the generated binding
 * class, and applies the XML attributes. It then wires both icons to a listener that is set later
 * through setListener() or one of the initDefaultBackListener() helpers. applyUserType() recolours
 * the header for business users versus all others.
 */
package pl.valritia.views.headerback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;
import pl.melraro.managers.fragmentsswapper.BaseFragment;
import pl.melraro.managers.fragmentsswapper.PopParams;

public class NewBackHeaderView extends RelativeLayout {
  @BindView(R.id.headerBackIconLeft)
  ImageView backIcon;
  @BindView(R.id.headerBackIconRight)
  ImageView rightIcon;
  @BindView(R.id.headerBackTitle)
  TextView title;
  @BindView(R.id.headerBackLabelRight)
  TextView rightText;

  @BindColor(R.color.black)
  int black;
  @BindColor(R.color.yellow)
  int yellow;
  @BindColor(R.color.white)
  int white;

  @BindDrawable(R.drawable.bt_action_back)
  Drawable blackArrow;
  @BindDrawable(R.drawable.ic_arrow_back_white_24dp)
  Drawable whiteArrow;

  private OnBackClickListener listener;

  public NewBackHeaderView(Context context) {
    super(context);
    init(null, 0);
  }

  public NewBackHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public NewBackHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  /**
   * ButterKnife.bind must come after the inflate because the binding looks up ids among the
   * inflated children, and confViews needs those bound fields.
   */
  private void init(AttributeSet attrs, int defStyle) {
    LayoutInflater.from(getContext()).inflate(R.layout.view_back_header, this, true);
    ButterKnife.bind(this);
    confViews(attrs);
  }

  /**
   * Attributes are read by index into the NewBackHeaderView styleable. Index 0 is a colour state
   * list for the title, 6 is the title text, 3 is the right text, and 2 and 1 are backgrounds for
   * the right and back icons. Indices 4 and 5 are booleans that default to false and can only make
   * an icon visible, never hide it.
   */
  private void confViews(AttributeSet attrs) {
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NewBackHeaderView,
        0, 0);

    try {
      if (a.hasValue(0)) {
        title.setTextColor(a.getColorStateList(0));
      }

      if (a.hasValue(6)) {
        title.setText(a.getString(6));
      }

      if (a.hasValue(3)) {
        rightText.setText(a.getString(3));
      }

      if(a.getBoolean(4, false))
        backIcon.setVisibility(VISIBLE);

      if(a.getBoolean(5, false)) {
        rightIcon.setVisibility(VISIBLE);
      }

      if (a.hasValue(2)) {
        if (rightIcon != null) {
          rightIcon.setBackground(a.getDrawable(2));
        }
      }
      if (a.hasValue(1)) {
        backIcon.setBackground(a.getDrawable(1));
      }

    } finally {
      a.recycle();
    }

    // The listener field is read at click time, so a listener set after construction still
    // receives clicks, and clicks made before any listener is set are ignored.
    backIcon.setOnClickListener(view -> {
      if (listener != null) {
        listener.onBackClicked();
      }
    });

    rightIcon.setOnClickListener(view -> {
      if (listener != null) {
        listener.onCloseClicked();
      }
    });
  }
  /**
   * Replaces any earlier listener, including one installed by initDefaultBackListener(). Passing
   * null disables both callbacks.
   */
  public void setListener(OnBackClickListener listener) {
    this.listener = listener;
  }

  public ImageView getRightIcon() {
    return rightIcon;
  }

  /**
   * The null checks turn these methods into no-ops once the binding's unbind() has cleared the
   * view fields.
   */
  public void showLeftIcon() {
    if(backIcon != null) {
      backIcon.setVisibility(VISIBLE);
    }

  }
  /**
   * INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the right text.
   */
  public void hideLeftIcon() {
    if(backIcon != null) {
      backIcon.setVisibility(INVISIBLE);
    }
  }

  public void hideRightText() {
    if (rightText != null) {
      rightText.setVisibility(GONE);
    }
  }

  public void showRightIcon() {
    if (rightIcon != null) {
      rightIcon.setVisibility(VISIBLE);
    }
  }
  public void showRightText() {
    if (rightText != null) {
      rightText.setVisibility(VISIBLE);
    }
  }

  public void setTitle(int titleId) {
    if (title != null) {
      title.setText(titleId);
    }
  }
  public void setTitle(String title) {
    if (this.title != null) {
      this.title.setText(title);
    }
  }

  public TextView getRightText() {
    return rightText;
  }

  public ImageView getBackIcon(){ return backIcon; }

  public TextView getTitleView() {
    return title;
  }

  public void setColorTitle(int color){
    title.setTextColor(color);
  }

  /**
   * BUSINESS gives a black background, a white title and a white arrow. Any other value, including
   * null, gives a yellow background with a black title and a black arrow. The colours and arrows
   * come from the fields bound at construction.
   */
  public void applyUserType(UserManager.UserType userType) {
    if (UserManager.UserType.BUSINESS.equals(userType)) {
      this.setBackgroundColor(black);
      setColorTitle(white);
      getBackIcon().setImageDrawable(whiteArrow);
    } else {
      this.setBackgroundColor(yellow);
      setColorTitle(black);
      getBackIcon().setImageDrawable(blackArrow);

    }
  }

  public interface OnBackClickListener {
    void onBackClicked();
    void onCloseClicked();
  }

  /**
   * Back pops the fragment with default PopParams, and close does nothing.
   */
  public void initDefaultBackListener(BaseFragment fragment) {
    setListener(new OnBackClickListener() {
      @Override
      public void onBackClicked() {
        fragment.onBackPressed(new PopParams.Builder().build());
      }

      @Override
      public void onCloseClicked() {

      }
    });
  }

  /**
   * Back hands off to the activity's own back handling, and close does nothing.
   */
  public void initDefaultBackListener(Activity activity) {
    setListener(new OnBackClickListener() {
      @Override
      public void onBackClicked() {
        activity.onBackPressed();
      }

      @Override
      public void onCloseClicked() {

      }
    });
  }
}
