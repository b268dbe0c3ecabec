/*
 * Binds the view_switch_user layout, a ConstraintLayout root with eleven required children: four
 * ImageViews, five plain Views and two TextViews. The children form a business group and a private
 * group with matching background, clickArea, shadow and tvLabel entries, plus separate background,
 * disabled and helper views. inflate creates the tree and calls bind, which resolves the children
 * one by one in alphabetical ID order and constructs the binding only when all are found. The
 * binding only stores references and sets no state on the views.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewSwitchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved first; if it is missing, the error names switch_user_background and no other child is
   * searched.
   */
  @NonNull
  public final ImageView switchUserBackground;

  /**
   * The business group occupies the next four fields, background, clickArea, shadow and tvLabel,
   * in that lookup order.
   */
  @NonNull
  public final ImageView switchUserBusinessBackground;

  /**
   * Typed as plain View, so any widget class with this ID is accepted; the same holds for the
   * business shadow, helper and the private clickArea and shadow fields.
   */
  @NonNull
  public final View switchUserBusinessClickArea;

  @NonNull
  public final View switchUserBusinessShadow;

  @NonNull
  public final TextView switchUserBusinessTvLabel;

  /**
   * Declared as ImageView, so the view with ID switch_user_disabled must be an ImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView switchUserDisabled;

  @NonNull
  public final View switchUserHelper;

  /**
   * The private group mirrors the business group field for field, with the same types in the same
   * order: ImageView, View, View, TextView.
   */
  @NonNull
  public final ImageView switchUserPrivateBackground;

  @NonNull
  public final View switchUserPrivateClickArea;

  @NonNull
  public final View switchUserPrivateShadow;

  @NonNull
  public final TextView switchUserPrivateTvLabel;

  /**
   * Parameters follow the field order exactly, and bind passes its locals in the same sequence;
   * reordering one list without the other would swap views of the same type without any compile
   * error.
   */
  private ViewSwitchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView switchUserBackground, @NonNull ImageView switchUserBusinessBackground,
      @NonNull View switchUserBusinessClickArea, @NonNull View switchUserBusinessShadow,
      @NonNull TextView switchUserBusinessTvLabel, @NonNull ImageView switchUserDisabled,
      @NonNull View switchUserHelper, @NonNull ImageView switchUserPrivateBackground,
      @NonNull View switchUserPrivateClickArea, @NonNull View switchUserPrivateShadow,
      @NonNull TextView switchUserPrivateTvLabel) {
    this.rootView = rootView;
    this.switchUserBackground = switchUserBackground;
    this.switchUserBusinessBackground = switchUserBusinessBackground;
    this.switchUserBusinessClickArea = switchUserBusinessClickArea;
    this.switchUserBusinessShadow = switchUserBusinessShadow;
    this.switchUserBusinessTvLabel = switchUserBusinessTvLabel;
    this.switchUserDisabled = switchUserDisabled;
    this.switchUserHelper = switchUserHelper;
    this.switchUserPrivateBackground = switchUserPrivateBackground;
    this.switchUserPrivateClickArea = switchUserPrivateClickArea;
    this.switchUserPrivateShadow = switchUserPrivateShadow;
    this.switchUserPrivateTvLabel = switchUserPrivateTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is this layout's own root; attachment, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.view_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.switch_user_background;
      ImageView switchUserBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBackground == null) {
        break missingId;
      }

      id = R.id.switch_user_business_background;
      ImageView switchUserBusinessBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBusinessBackground == null) {
        break missingId;
      }

      id = R.id.switch_user_business_clickArea;
      View switchUserBusinessClickArea = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBusinessClickArea == null) {
        break missingId;
      }

      id = R.id.switch_user_business_shadow;
      View switchUserBusinessShadow = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBusinessShadow == null) {
        break missingId;
      }

      id = R.id.switch_user_business_tvLabel;
      TextView switchUserBusinessTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBusinessTvLabel == null) {
        break missingId;
      }

      // If every business child exists but switch_user_disabled does not, id ends as
      // R.id.switch_user_disabled and the remaining five children are never searched.
      id = R.id.switch_user_disabled;
      ImageView switchUserDisabled = ViewBindings.findChildViewById(rootView, id);
      if (switchUserDisabled == null) {
        break missingId;
      }

      id = R.id.switch_user_helper;
      View switchUserHelper = ViewBindings.findChildViewById(rootView, id);
      if (switchUserHelper == null) {
        break missingId;
      }

      id = R.id.switch_user_private_background;
      ImageView switchUserPrivateBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPrivateBackground == null) {
        break missingId;
      }

      id = R.id.switch_user_private_clickArea;
      View switchUserPrivateClickArea = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPrivateClickArea == null) {
        break missingId;
      }

      id = R.id.switch_user_private_shadow;
      View switchUserPrivateShadow = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPrivateShadow == null) {
        break missingId;
      }

      id = R.id.switch_user_private_tvLabel;
      TextView switchUserPrivateTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchUserPrivateTvLabel == null) {
        break missingId;
      }

      // Only reached after eleven successful lookups; the root cast demands a ConstraintLayout.
      return new ViewSwitchUserBinding((ConstraintLayout) rootView, switchUserBackground,
          switchUserBusinessBackground, switchUserBusinessClickArea, switchUserBusinessShadow,
          switchUserBusinessTvLabel, switchUserDisabled, switchUserHelper,
          switchUserPrivateBackground, switchUserPrivateClickArea, switchUserPrivateShadow,
          switchUserPrivateTvLabel);
    }
    // The resource name comes from id, e.g. "Missing required view with ID:
    // pl.valritia:id/switch_user_helper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
