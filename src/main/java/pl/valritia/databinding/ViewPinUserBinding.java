/*
 * Wraps a view tree inflated from the view_pin_user layout and exposes eleven of its child views,
 * which are text, image, layout and plain View types, as typed fields beside the root. Both
 * inflate methods funnel into bind. bind looks up the children one at a time in a fixed order and
 * stops at the first one that is absent, so a returned binding never holds a null child. The root
 * is cast to ConstraintLayout only after all eleven lookups have passed.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewPinUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pinAddress;

  @NonNull
  public final LinearLayout pinAddressContainer;

  @NonNull
  public final TextView pinAddressDesc;

  @NonNull
  public final ImageView pinAddressGoto;

  @NonNull
  public final View pinBlackShaddow;

  @NonNull
  public final View pinBlackShaddowMargin;

  @NonNull
  public final View pinLine;

  @NonNull
  public final ImageView pinSmallDot;

  @NonNull
  public final TextView pinTime;

  @NonNull
  public final View pinYellowShaddow;

  @NonNull
  public final View pinYellowShaddowMargin;

  private ViewPinUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pinAddress,
      @NonNull LinearLayout pinAddressContainer, @NonNull TextView pinAddressDesc,
      @NonNull ImageView pinAddressGoto, @NonNull View pinBlackShaddow,
      @NonNull View pinBlackShaddowMargin, @NonNull View pinLine, @NonNull ImageView pinSmallDot,
      @NonNull TextView pinTime, @NonNull View pinYellowShaddow,
      @NonNull View pinYellowShaddowMargin) {
    this.rootView = rootView;
    this.pinAddress = pinAddress;
    this.pinAddressContainer = pinAddressContainer;
    this.pinAddressDesc = pinAddressDesc;
    this.pinAddressGoto = pinAddressGoto;
    this.pinBlackShaddow = pinBlackShaddow;
    this.pinBlackShaddowMargin = pinBlackShaddowMargin;
    this.pinLine = pinLine;
    this.pinSmallDot = pinSmallDot;
    this.pinTime = pinTime;
    this.pinYellowShaddow = pinYellowShaddow;
    this.pinYellowShaddowMargin = pinYellowShaddowMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater size the root for
    // that container, and the attach then happens through the explicit addView. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_pin_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order below, and each one assigns id before it searches. If both
    // pin_time and pin_line are absent, pin_line is reported, because it is checked first.
    missingId: {
      id = R.id.pin_address;
      // Each lookup searches beneath rootView for the id. A child of a different type than
      // declared fails at the assignment with ClassCastException, not through the missing-view
      // path.
      TextView pinAddress = ViewBindings.findChildViewById(rootView, id);
      if (pinAddress == null) {
        break missingId;
      }

      id = R.id.pin_address_container;
      LinearLayout pinAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinAddressContainer == null) {
        break missingId;
      }

      id = R.id.pin_address_desc;
      TextView pinAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (pinAddressDesc == null) {
        break missingId;
      }

      id = R.id.pin_address_goto;
      ImageView pinAddressGoto = ViewBindings.findChildViewById(rootView, id);
      if (pinAddressGoto == null) {
        break missingId;
      }

      id = R.id.pin_black_shaddow;
      View pinBlackShaddow = ViewBindings.findChildViewById(rootView, id);
      if (pinBlackShaddow == null) {
        break missingId;
      }

      id = R.id.pin_black_shaddow_margin;
      View pinBlackShaddowMargin = ViewBindings.findChildViewById(rootView, id);
      if (pinBlackShaddowMargin == null) {
        break missingId;
      }

      id = R.id.pin_line;
      View pinLine = ViewBindings.findChildViewById(rootView, id);
      if (pinLine == null) {
        break missingId;
      }

      id = R.id.pin_small_dot;
      ImageView pinSmallDot = ViewBindings.findChildViewById(rootView, id);
      if (pinSmallDot == null) {
        break missingId;
      }

      id = R.id.pin_time;
      TextView pinTime = ViewBindings.findChildViewById(rootView, id);
      if (pinTime == null) {
        break missingId;
      }

      id = R.id.pin_yellow_shaddow;
      View pinYellowShaddow = ViewBindings.findChildViewById(rootView, id);
      if (pinYellowShaddow == null) {
        break missingId;
      }

      id = R.id.pin_yellow_shaddow_margin;
      View pinYellowShaddowMargin = ViewBindings.findChildViewById(rootView, id);
      if (pinYellowShaddowMargin == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException even when all children are present.
      return new ViewPinUserBinding((ConstraintLayout) rootView, pinAddress, pinAddressContainer,
          pinAddressDesc, pinAddressGoto, pinBlackShaddow, pinBlackShaddowMargin, pinLine,
          pinSmallDot, pinTime, pinYellowShaddow, pinYellowShaddowMargin);
    }
    // getResourceName turns the numeric id of the first absent view into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
