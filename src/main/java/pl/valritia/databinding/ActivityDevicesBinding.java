/*
 * Builds a typed view holder for the activity_devices layout, whose top view is a
 * NestedScrollView. Calls flow from inflate, through an optional addView on a parent, into bind.
 * bind looks up fifteen child views in a fixed order and stops at the first one that is absent. If
 * all fifteen are found, the private constructor stores them in final public fields along with the
 * root. The root appears twice, as the private rootView behind getRoot and as the public
 * rootLayout, and both hold the same object. Constraint helpers such as Barrier and Guideline are
 * looked up like ordinary views, so they too must carry their IDs somewhere below the scroll view.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ActivityDevicesBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its static type is NestedScrollView because bind casts the top view to
   * that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier is a ConstraintLayout helper. It is a View, so it is found by ID like any other child
   * even though it draws nothing.
   */
  @NonNull
  public final Barrier activityDevicesBarier;

  @NonNull
  public final View activityDevicesBottomMargin;

  /**
   * The start and end Guideline fields are separate objects, each resolved from its own ID.
   */
  @NonNull
  public final Guideline activityDevicesEndGuide;

  @NonNull
  public final ImageView activityDevicesIvBack;

  @NonNull
  public final ImageView activityDevicesIvError;

  /**
   * This field is typed as a plain FrameLayout. A caller that needs a more specific class would
   * have to cast it.
   */
  @NonNull
  public final FrameLayout activityDevicesLoader;

  @NonNull
  public final RecyclerView activityDevicesRvList;

  @NonNull
  public final SwitchCompat activityDevicesScTurnOn;

  @NonNull
  public final Guideline activityDevicesStartGuide;

  @NonNull
  public final TextView activityDevicesTvDesc1;

  @NonNull
  public final TextView activityDevicesTvDesc2;

  @NonNull
  public final TextView activityDevicesTvError;

  @NonNull
  public final TextView activityDevicesTvRefresh;

  @NonNull
  public final TextView activityDevicesTvTitle;

  @NonNull
  public final TextViewWithFont activityDevicesTvTurnOn;

  /**
   * This field points to the same NestedScrollView as rootView. It lets callers reach the root
   * through a field as well as through getRoot.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * The constructor is private and is called only from bind. It takes the root twice, first as
   * rootView and last as rootLayout.
   */
  private ActivityDevicesBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier activityDevicesBarier, @NonNull View activityDevicesBottomMargin,
      @NonNull Guideline activityDevicesEndGuide, @NonNull ImageView activityDevicesIvBack,
      @NonNull ImageView activityDevicesIvError, @NonNull FrameLayout activityDevicesLoader,
      @NonNull RecyclerView activityDevicesRvList,
      @NonNull SwitchCompat activityDevicesScTurnOn,
      @NonNull Guideline activityDevicesStartGuide, @NonNull TextView activityDevicesTvDesc1,
      @NonNull TextView activityDevicesTvDesc2, @NonNull TextView activityDevicesTvError,
      @NonNull TextView activityDevicesTvRefresh, @NonNull TextView activityDevicesTvTitle,
      @NonNull TextViewWithFont activityDevicesTvTurnOn, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityDevicesBarier = activityDevicesBarier;
    this.activityDevicesBottomMargin = activityDevicesBottomMargin;
    this.activityDevicesEndGuide = activityDevicesEndGuide;
    this.activityDevicesIvBack = activityDevicesIvBack;
    this.activityDevicesIvError = activityDevicesIvError;
    this.activityDevicesLoader = activityDevicesLoader;
    this.activityDevicesRvList = activityDevicesRvList;
    this.activityDevicesScTurnOn = activityDevicesScTurnOn;
    this.activityDevicesStartGuide = activityDevicesStartGuide;
    this.activityDevicesTvDesc1 = activityDevicesTvDesc1;
    this.activityDevicesTvDesc2 = activityDevicesTvDesc2;
    this.activityDevicesTvError = activityDevicesTvError;
    this.activityDevicesTvRefresh = activityDevicesTvRefresh;
    this.activityDevicesTvTitle = activityDevicesTvTitle;
    this.activityDevicesTvTurnOn = activityDevicesTvTurnOn;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, not its child. Callers setting this as content get the whole
    // scrolling screen.
    return rootView;
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the NestedScrollView itself and not the
    // parent. bind relies on this when it casts rootView.
    View root = inflater.inflate(R.layout.activity_devices, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths share the same bind validation.
    return bind(root);
  }

  @NonNull
  public static ActivityDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When any lookup fails, the break jumps past the return to the exception code. The id
    // variable always holds the ID of the failed lookup, because it is written before each search.
    missingId: {
      id = R.id.activityDevices_barier;
      // findChildViewById walks the children of rootView and their subtrees. The generic return
      // type takes its class from the declared variable, here Barrier.
      Barrier activityDevicesBarier = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesBarier == null) {
        break missingId;
      }

      id = R.id.activityDevices_bottomMargin;
      View activityDevicesBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityDevices_endGuide;
      Guideline activityDevicesEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesEndGuide == null) {
        break missingId;
      }

      id = R.id.activityDevices_ivBack;
      ImageView activityDevicesIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesIvBack == null) {
        break missingId;
      }

      id = R.id.activityDevices_ivError;
      ImageView activityDevicesIvError = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesIvError == null) {
        break missingId;
      }

      id = R.id.activityDevices_loader;
      FrameLayout activityDevicesLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesLoader == null) {
        break missingId;
      }

      id = R.id.activityDevices_rvList;
      RecyclerView activityDevicesRvList = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesRvList == null) {
        break missingId;
      }

      id = R.id.activityDevices_scTurnOn;
      // SwitchCompat is the AppCompat switch. Its type comes from the variable declaration, with
      // no runtime check at this point.
      SwitchCompat activityDevicesScTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesScTurnOn == null) {
        break missingId;
      }

      id = R.id.activityDevices_startGuide;
      Guideline activityDevicesStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesStartGuide == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvDesc1;
      TextView activityDevicesTvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvDesc1 == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvDesc2;
      TextView activityDevicesTvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvDesc2 == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvError;
      TextView activityDevicesTvError = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvError == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvRefresh;
      TextView activityDevicesTvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvRefresh == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvTitle;
      TextView activityDevicesTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvTitle == null) {
        break missingId;
      }

      id = R.id.activityDevices_tvTurnOn;
      // TextViewWithFont is a project view class. A view found with this ID but of another class
      // would fail the cast inside the lookup.
      TextViewWithFont activityDevicesTvTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (activityDevicesTvTurnOn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a NestedScrollView.
      // The constructor call below repeats the cast on the same object.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityDevicesBinding((NestedScrollView) rootView, activityDevicesBarier,
          activityDevicesBottomMargin, activityDevicesEndGuide, activityDevicesIvBack,
          activityDevicesIvError, activityDevicesLoader, activityDevicesRvList,
          activityDevicesScTurnOn, activityDevicesStartGuide, activityDevicesTvDesc1,
          activityDevicesTvDesc2, activityDevicesTvError, activityDevicesTvRefresh,
          activityDevicesTvTitle, activityDevicesTvTurnOn, rootLayout);
    }
    // For example, if the only absent view is activityDevices_tvRefresh, the thirteen earlier
    // lookups succeed and the thirteenth-to-last check breaks. getResourceName then turns
    // R.id.activityDevices_tvRefresh into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a binding with a null field from ever being returned, so callers never need
    // to null-check the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
