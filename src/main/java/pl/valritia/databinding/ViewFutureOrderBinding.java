/*
 * Holds typed references to the views of the future-order layout, so callers can reach them
 * without their own ID lookups. Either inflate overload builds R.layout.view_future_order and
 * hands the new root to bind. bind looks up eighteen child views by ID in a fixed order and stores
 * them in an instance whose fields never change. If a child is absent, bind stops at the first one
 * and throws a NullPointerException naming its resource; otherwise getRoot returns the
 * ConstraintLayout the whole tree hangs from.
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
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.TextViewShadowed;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding always reflects the single view tree it was built from.
 */
public final class ViewFutureOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.selectAddress_separator3, an ID without this layout's viewFutureOrder prefix;
   * the layout must keep exactly that ID or bind fails.
   */
  @NonNull
  public final View selectAddressSeparator3;

  @NonNull
  public final TextViewShadowed viewFutureOrderBtnDelete;

  @NonNull
  public final TextViewShadowed viewFutureOrderBtnEdit;

  @NonNull
  public final ImageView viewFutureOrderIvBlueDot;

  @NonNull
  public final ImageView viewFutureOrderIvIcon;

  @NonNull
  public final ImageView viewFutureOrderIvPaymentIcon;

  @NonNull
  public final ImageView viewFutureOrderIvTariffIcon;

  @NonNull
  public final ImageView viewFutureOrderIvYellowDot;

  /**
   * Loader is a project view class; the lookup result is cast to it on assignment, so the layout
   * must declare that class under viewFutureOrder_loader or a ClassCastException is thrown.
   */
  @NonNull
  public final Loader viewFutureOrderLoader;

  @NonNull
  public final View viewFutureOrderSeparator2;

  @NonNull
  public final TextView viewFutureOrderTvDate;

  @NonNull
  public final TextView viewFutureOrderTvDetails;

  @NonNull
  public final TextView viewFutureOrderTvDriver;

  @NonNull
  public final TextView viewFutureOrderTvEndAddress;

  @NonNull
  public final TextView viewFutureOrderTvInProgress;

  @NonNull
  public final TextView viewFutureOrderTvPaymentName;

  @NonNull
  public final TextView viewFutureOrderTvStartAddress;

  @NonNull
  public final View viewFutureOrderVGrayLine1;

  /**
   * Only stores the references; bind has already null-checked every one of them before calling, so
   * all arguments arrive non-null.
   */
  private ViewFutureOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectAddressSeparator3, @NonNull TextViewShadowed viewFutureOrderBtnDelete,
      @NonNull TextViewShadowed viewFutureOrderBtnEdit, @NonNull ImageView viewFutureOrderIvBlueDot,
      @NonNull ImageView viewFutureOrderIvIcon, @NonNull ImageView viewFutureOrderIvPaymentIcon,
      @NonNull ImageView viewFutureOrderIvTariffIcon, @NonNull ImageView viewFutureOrderIvYellowDot,
      @NonNull Loader viewFutureOrderLoader, @NonNull View viewFutureOrderSeparator2,
      @NonNull TextView viewFutureOrderTvDate, @NonNull TextView viewFutureOrderTvDetails,
      @NonNull TextView viewFutureOrderTvDriver, @NonNull TextView viewFutureOrderTvEndAddress,
      @NonNull TextView viewFutureOrderTvInProgress,
      @NonNull TextView viewFutureOrderTvPaymentName,
      @NonNull TextView viewFutureOrderTvStartAddress, @NonNull View viewFutureOrderVGrayLine1) {
    this.rootView = rootView;
    this.selectAddressSeparator3 = selectAddressSeparator3;
    this.viewFutureOrderBtnDelete = viewFutureOrderBtnDelete;
    this.viewFutureOrderBtnEdit = viewFutureOrderBtnEdit;
    this.viewFutureOrderIvBlueDot = viewFutureOrderIvBlueDot;
    this.viewFutureOrderIvIcon = viewFutureOrderIvIcon;
    this.viewFutureOrderIvPaymentIcon = viewFutureOrderIvPaymentIcon;
    this.viewFutureOrderIvTariffIcon = viewFutureOrderIvTariffIcon;
    this.viewFutureOrderIvYellowDot = viewFutureOrderIvYellowDot;
    this.viewFutureOrderLoader = viewFutureOrderLoader;
    this.viewFutureOrderSeparator2 = viewFutureOrderSeparator2;
    this.viewFutureOrderTvDate = viewFutureOrderTvDate;
    this.viewFutureOrderTvDetails = viewFutureOrderTvDetails;
    this.viewFutureOrderTvDriver = viewFutureOrderTvDriver;
    this.viewFutureOrderTvEndAddress = viewFutureOrderTvEndAddress;
    this.viewFutureOrderTvInProgress = viewFutureOrderTvInProgress;
    this.viewFutureOrderTvPaymentName = viewFutureOrderTvPaymentName;
    this.viewFutureOrderTvStartAddress = viewFutureOrderTvStartAddress;
    this.viewFutureOrderVGrayLine1 = viewFutureOrderVGrayLine1;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View to ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container and is attached nowhere;
   * the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewFutureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is then called on it.
   */
  @NonNull
  public static ViewFutureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must search; parent, if given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_future_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required IDs, including one inflated elsewhere, but
   * the view must itself be a ConstraintLayout because it is cast when the binding is built.
   */
  @NonNull
  public static ViewFutureOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below with id still
    // holding the failing ID, while a complete set of matches returns from inside it. The lookup
    // order decides which ID is reported: with both tvDate and tvDriver absent, the search stops
    // at tvDate, because it comes first.
    missingId: {
      id = R.id.selectAddress_separator3;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID; its generic result is cast to the declared type on assignment.
      View selectAddressSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressSeparator3 == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_btnDelete;
      TextViewShadowed viewFutureOrderBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderBtnDelete == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_btnEdit;
      TextViewShadowed viewFutureOrderBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderBtnEdit == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_ivBlueDot;
      ImageView viewFutureOrderIvBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderIvBlueDot == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_ivIcon;
      ImageView viewFutureOrderIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderIvIcon == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_ivPaymentIcon;
      ImageView viewFutureOrderIvPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderIvPaymentIcon == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_ivTariffIcon;
      ImageView viewFutureOrderIvTariffIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderIvTariffIcon == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_ivYellowDot;
      ImageView viewFutureOrderIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderIvYellowDot == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_loader;
      Loader viewFutureOrderLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderLoader == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_separator2;
      View viewFutureOrderSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderSeparator2 == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvDate;
      TextView viewFutureOrderTvDate = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvDate == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvDetails;
      TextView viewFutureOrderTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvDetails == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvDriver;
      TextView viewFutureOrderTvDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvDriver == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvEndAddress;
      TextView viewFutureOrderTvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvEndAddress == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvInProgress;
      TextView viewFutureOrderTvInProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvInProgress == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvPaymentName;
      TextView viewFutureOrderTvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvPaymentName == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_tvStartAddress;
      TextView viewFutureOrderTvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderTvStartAddress == null) {
        break missingId;
      }

      id = R.id.viewFutureOrder_vGrayLine1;
      View viewFutureOrderVGrayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFutureOrderVGrayLine1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; if rootView is not a ConstraintLayout,
      // this cast throws ClassCastException even though every child was found.
      return new ViewFutureOrderBinding((ConstraintLayout) rootView, selectAddressSeparator3,
          viewFutureOrderBtnDelete, viewFutureOrderBtnEdit, viewFutureOrderIvBlueDot,
          viewFutureOrderIvIcon, viewFutureOrderIvPaymentIcon, viewFutureOrderIvTariffIcon,
          viewFutureOrderIvYellowDot, viewFutureOrderLoader, viewFutureOrderSeparator2,
          viewFutureOrderTvDate, viewFutureOrderTvDetails, viewFutureOrderTvDriver,
          viewFutureOrderTvEndAddress, viewFutureOrderTvInProgress, viewFutureOrderTvPaymentName,
          viewFutureOrderTvStartAddress, viewFutureOrderVGrayLine1);
    }
    // Turns the numeric ID into its full resource name, e.g. pl.valritia:id/viewFutureOrder_tvDate,
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException, so callers catching it see "Missing required
    // view with ID: " followed by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
