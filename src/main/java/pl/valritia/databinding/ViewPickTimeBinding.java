/*
 * Gives typed access to the views of the view_pick_time layout: three TimeWheelView wheels, two
 * ButtonRb buttons, two labels, two guidelines, two plain views and a LinearLayout. inflate builds
 * the layout and passes its root to bind. bind resolves the twelve children by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The fields are final and public, set once by the private constructor.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kankan.wheel.widget.TimeWheelView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;

public final class ViewPickTimeBinding implements ViewBinding {
  /**
   * This is the layout root, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three wheel fields use the ids day_of_week, hour and minutes, which lack the pick_time
   * prefix the other ids share, so look under those names when changing the layout.
   */
  @NonNull
  public final TimeWheelView dayOfWeek;

  @NonNull
  public final TimeWheelView hour;

  @NonNull
  public final TimeWheelView minutes;

  /**
   * Like pickTimeTopGradient, this is typed as plain View, so any view class under its id binds
   * without a cast failure.
   */
  @NonNull
  public final View pickTimeBottomGrdient;

  @NonNull
  public final ButtonRb pickTimeBtnCancel;

  @NonNull
  public final ButtonRb pickTimeBtnOk;

  @NonNull
  public final LinearLayout pickTimeContainer;

  @NonNull
  public final Guideline pickTimeEndGuide;

  @NonNull
  public final Guideline pickTimeStartGuide;

  @NonNull
  public final View pickTimeTopGradient;

  @NonNull
  public final TextView pickTimeTvDate;

  @NonNull
  public final TextView pickTimeTvLabel;

  private ViewPickTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeWheelView dayOfWeek, @NonNull TimeWheelView hour,
      @NonNull TimeWheelView minutes, @NonNull View pickTimeBottomGrdient,
      @NonNull ButtonRb pickTimeBtnCancel, @NonNull ButtonRb pickTimeBtnOk,
      @NonNull LinearLayout pickTimeContainer, @NonNull Guideline pickTimeEndGuide,
      @NonNull Guideline pickTimeStartGuide, @NonNull View pickTimeTopGradient,
      @NonNull TextView pickTimeTvDate, @NonNull TextView pickTimeTvLabel) {
    this.rootView = rootView;
    this.dayOfWeek = dayOfWeek;
    this.hour = hour;
    this.minutes = minutes;
    this.pickTimeBottomGrdient = pickTimeBottomGrdient;
    this.pickTimeBtnCancel = pickTimeBtnCancel;
    this.pickTimeBtnOk = pickTimeBtnOk;
    this.pickTimeContainer = pickTimeContainer;
    this.pickTimeEndGuide = pickTimeEndGuide;
    this.pickTimeStartGuide = pickTimeStartGuide;
    this.pickTimeTopGradient = pickTimeTopGradient;
    this.pickTimeTvDate = pickTimeTvDate;
    this.pickTimeTvLabel = pickTimeTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the return value; the
    // addView below then attaches it, and it throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_pick_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failing view; the wheels
      // are checked first, so a missing hour is reported even if later views are absent too.
      id = R.id.day_of_week;
      TimeWheelView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.hour;
      TimeWheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minutes;
      TimeWheelView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.pick_time_bottomGrdient;
      View pickTimeBottomGrdient = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeBottomGrdient == null) {
        break missingId;
      }

      id = R.id.pick_time_btnCancel;
      ButtonRb pickTimeBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeBtnCancel == null) {
        break missingId;
      }

      id = R.id.pick_time_btnOk;
      ButtonRb pickTimeBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeBtnOk == null) {
        break missingId;
      }

      id = R.id.pick_time_container;
      LinearLayout pickTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeContainer == null) {
        break missingId;
      }

      // The ids pick_time__endGuide and pick_time__startGuide have a double underscore that the
      // field names do not.
      id = R.id.pick_time__endGuide;
      Guideline pickTimeEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeEndGuide == null) {
        break missingId;
      }

      id = R.id.pick_time__startGuide;
      Guideline pickTimeStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeStartGuide == null) {
        break missingId;
      }

      id = R.id.pick_time_topGradient;
      View pickTimeTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeTopGradient == null) {
        break missingId;
      }

      id = R.id.pick_time_tvDate;
      TextView pickTimeTvDate = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeTvDate == null) {
        break missingId;
      }

      id = R.id.pick_time_tvLabel;
      TextView pickTimeTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeTvLabel == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewPickTimeBinding((ConstraintLayout) rootView, dayOfWeek, hour, minutes,
          pickTimeBottomGrdient, pickTimeBtnCancel, pickTimeBtnOk, pickTimeContainer,
          pickTimeEndGuide, pickTimeStartGuide, pickTimeTopGradient, pickTimeTvDate,
          pickTimeTvLabel);
    }
    // For example, a layout missing only pick_time_tvLabel passes the first eleven lookups and is
    // reported with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
