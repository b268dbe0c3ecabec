/*
 * Gives typed access to the children of the activity_future_order layout, whose root is a
 * NestedScrollView. inflate creates the layout and forwards its root to bind. bind looks up each
 * required id in order, stops at the first absent one and throws with its resource name; otherwise
 * it builds an instance holding the found views. All fields are final, and rootLayout and getRoot
 * refer to the same scroll view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.FutureOrderView;

/**
 * Instances exist only via bind, since the constructor is private.
 */
public final class ActivityFutureOrderBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FutureOrderView activityFutureOrderDetails;

  @NonNull
  public final TextView activityFutureOrderError;

  @NonNull
  public final ImageView activityFutureOrderIvBack;

  @NonNull
  public final TextView activityFutureOrderOrderInfo;

  @NonNull
  public final Button activityFutureOrderSubmit;

  @NonNull
  public final TextView activityFutureOrderTvNoOrder;

  /**
   * Filled by looking up the activityPaymentManagement_tvTitle id, which must therefore exist in
   * this layout for bind to succeed.
   */
  @NonNull
  public final TextView activityPaymentManagementTvTitle;

  /**
   * Typed as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass, or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final FrameLayout histFutureOrderProgress;

  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Five parameters are TextView, so swapping them in the call from bind would compile without
   * error.
   */
  private ActivityFutureOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull FutureOrderView activityFutureOrderDetails, @NonNull TextView activityFutureOrderError,
      @NonNull ImageView activityFutureOrderIvBack, @NonNull TextView activityFutureOrderOrderInfo,
      @NonNull Button activityFutureOrderSubmit, @NonNull TextView activityFutureOrderTvNoOrder,
      @NonNull TextView activityPaymentManagementTvTitle,
      @NonNull FrameLayout histFutureOrderProgress, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityFutureOrderDetails = activityFutureOrderDetails;
    this.activityFutureOrderError = activityFutureOrderError;
    this.activityFutureOrderIvBack = activityFutureOrderIvBack;
    this.activityFutureOrderOrderInfo = activityFutureOrderOrderInfo;
    this.activityFutureOrderSubmit = activityFutureOrderSubmit;
    this.activityFutureOrderTvNoOrder = activityFutureOrderTvNoOrder;
    this.activityPaymentManagementTvTitle = activityPaymentManagementTvTitle;
    this.histFutureOrderProgress = histFutureOrderProgress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFutureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFutureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_future_order, parent, false);
    // attachToParent true with a null parent fails on this addView call, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFutureOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the code after the block can report which one was
    // missing.
    int id;
    // A null result at any step breaks out of this block. If histFutureOrder_progress is the only
    // missing id, the other seven lookups pass, and the exception reports that name.
    missingId: {
      id = R.id.activityFutureOrder_details;
      FutureOrderView activityFutureOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderDetails == null) {
        break missingId;
      }

      id = R.id.activityFutureOrder_error;
      TextView activityFutureOrderError = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderError == null) {
        break missingId;
      }

      id = R.id.activityFutureOrder_ivBack;
      ImageView activityFutureOrderIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderIvBack == null) {
        break missingId;
      }

      id = R.id.activityFutureOrder_orderInfo;
      TextView activityFutureOrderOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderOrderInfo == null) {
        break missingId;
      }

      id = R.id.activityFutureOrder_submit;
      Button activityFutureOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderSubmit == null) {
        break missingId;
      }

      id = R.id.activityFutureOrder_tvNoOrder;
      TextView activityFutureOrderTvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (activityFutureOrderTvNoOrder == null) {
        break missingId;
      }

      id = R.id.activityPaymentManagement_tvTitle;
      TextView activityPaymentManagementTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPaymentManagementTvTitle == null) {
        break missingId;
      }

      id = R.id.histFutureOrder_progress;
      FrameLayout histFutureOrderProgress = ViewBindings.findChildViewById(rootView, id);
      if (histFutureOrderProgress == null) {
        break missingId;
      }

      // Casting rather than looking up makes this the root itself. A root of another type throws a
      // ClassCastException.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      // The argument order must match the constructor's parameters.
      return new ActivityFutureOrderBinding((NestedScrollView) rootView,
          activityFutureOrderDetails, activityFutureOrderError, activityFutureOrderIvBack,
          activityFutureOrderOrderInfo, activityFutureOrderSubmit, activityFutureOrderTvNoOrder,
          activityPaymentManagementTvTitle, histFutureOrderProgress, rootLayout);
    }
    // Reached only via a break, with id still holding the missing view's value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
