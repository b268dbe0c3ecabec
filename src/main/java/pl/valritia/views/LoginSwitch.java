/*
 * Two-state switch between a private and a business option, built by inflating view_switch_user
 * into itself and binding its parts with ButterKnife. The isPrivate flag is the only selection
 * state: setPrivate, setBusiness and setSelected set it and call update, which shows the chosen
 * side's background and shadow and recolors both labels. Taps on the two click areas only notify
 * the listener and leave the flag alone, so the owner must call setPrivate or setBusiness to move
 * the switch. setEnabled covers the switch with an overlay that absorbs touches.
 */
package pl.valritia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;

public class LoginSwitch extends ConstraintLayout {

  @BindView(R.id.switch_user_business_tvLabel) TextView businessLabel;
  @BindView(R.id.switch_user_business_background) View businessBackground;
  @BindView(R.id.switch_user_business_shadow) View businessShadow;
  @BindView(R.id.switch_user_private_tvLabel) TextView privateLabel;
  @BindView(R.id.switch_user_private_background) View privateBackground;
  @BindView(R.id.switch_user_private_shadow) View privateShadow;
  @BindView(R.id.switch_user_disabled) View ivDisabled;
  @BindColor(R.color.white) int whiteColor;
  @BindColor(R.color.black) int blackColor;
  @BindColor(R.color.gray_9) int businessDisabledColor;
  @BindColor(R.color.gray_8) int privateDisabledColor;

  /**
   * Starts true, so a newly built switch shows the private side.
   */
  private boolean isPrivate = true;
  private SelectUserTypeListener listener;

  /**
   * With no listener set, a tap does nothing.
   */
  @OnClick(R.id.switch_user_private_clickArea)
  void onPrivateClicked() {
    if (listener != null) listener.selectPrivate();
  }

  @OnClick(R.id.switch_user_business_clickArea)
  void onBusinessClicked() {
    if (listener != null) listener.selectBusiness();
  }

  public interface SelectUserTypeListener {
    void selectPrivate();

    void selectBusiness();
  }

  public LoginSwitch(Context context) {
    super(context);
    init(null);
  }

  public LoginSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public LoginSwitch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }

  public LoginSwitch(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // Order matters: the views must be inflated before bind can find them, and update needs the
    // bound views and colors.
    inflate(getContext(), R.layout.view_switch_user, this);
    ButterKnife.bind(this);
    update();
  }

  public void setPrivate() {
    setSelected(true);
  }

  public void setBusiness() {
    setSelected(false);
  }

  public UserManager.UserType getUserType() {
    if (isPrivate) {
      return UserManager.UserType.PRIVATE;
    }
    return UserManager.UserType.BUSINESS;
  }

  /**
   * The chosen side shows its background and shadow, while the other side's are INVISIBLE and keep
   * their space in the layout. The chosen label is black on the private side and white on the
   * business side; the other label takes its side's gray.
   */
  private void update() {
    if (isPrivate) {
      privateBackground.setVisibility(VISIBLE);
      privateShadow.setVisibility(VISIBLE);
      businessBackground.setVisibility(INVISIBLE);
      businessShadow.setVisibility(INVISIBLE);
      businessLabel.setTextColor(businessDisabledColor);
      privateLabel.setTextColor(blackColor);
    } else {
      privateBackground.setVisibility(INVISIBLE);
      privateShadow.setVisibility(INVISIBLE);
      businessBackground.setVisibility(VISIBLE);
      businessShadow.setVisibility(VISIBLE);
      businessLabel.setTextColor(whiteColor);
      privateLabel.setTextColor(privateDisabledColor);
    }
  }

  /**
   * Repurposes View.setSelected so that true means private and false means business. It does not
   * call super, so the view's own selected state is not changed.
   */
  @Override public void setSelected(boolean isPrivate) {
    this.isPrivate = isPrivate;
    update();
  }

  /**
   * This does not call super either, so enabling or disabling only shows or hides the overlay.
   */
  @Override public void setEnabled(boolean enabled) {
    if (enabled) {
      ivDisabled.setVisibility(View.GONE);
    } else {
      if (isPrivate) {
        // The overlay background matches the side chosen at the moment of disabling; a later side
        // change does not refresh it.
        ivDisabled.setBackgroundResource(R.drawable.background_white_disabled);
      } else {
        ivDisabled.setBackgroundResource(R.drawable.background_yellow_disabled);
      }
      ivDisabled.setVisibility(View.VISIBLE);
      // swallow all touches while disabled
      ivDisabled.setOnTouchListener((v, event) -> true);
    }
  }

  /**
   * Replaces any earlier listener; passing null stops notifications.
   */
  public void setListener(SelectUserTypeListener listener) {
    this.listener = listener;
  }
}
