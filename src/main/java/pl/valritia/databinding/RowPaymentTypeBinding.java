/*
 * Binds the row_payment_type layout: a ConstraintLayout root and eight children found by id,
 * namely a check box, a radio button, a PaymentFlow, a helper view, an icon and three texts.
 * inflate builds the layout and hands its root to bind. bind searches the children in a fixed
 * order and throws, naming the first one missing; otherwise it fills every field through the
 * private constructor.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.adapters.payment.PaymentFlow;

public final class RowPaymentTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox rowPaymentTypeCbAutomatic;

  @NonNull
  public final RadioButton rowPaymentTypeCbSelector;

  /**
   * A type from the payment adapters package. bind requires the view with this id to be a
   * PaymentFlow, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final PaymentFlow rowPaymentTypeFlow;

  @NonNull
  public final View rowPaymentTypeHelper;

  @NonNull
  public final ImageView rowPaymentTypeIvIcon;

  @NonNull
  public final TextView rowPaymentTypeTvAutomaticLabel;

  @NonNull
  public final TextView rowPaymentTypeTvInfo;

  @NonNull
  public final TextView rowPaymentTypeTvName;

  private RowPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rowPaymentTypeCbAutomatic, @NonNull RadioButton rowPaymentTypeCbSelector,
      @NonNull PaymentFlow rowPaymentTypeFlow, @NonNull View rowPaymentTypeHelper,
      @NonNull ImageView rowPaymentTypeIvIcon,
      @NonNull TextView rowPaymentTypeTvAutomaticLabel, @NonNull TextView rowPaymentTypeTvInfo,
      @NonNull TextView rowPaymentTypeTvName) {
    this.rootView = rootView;
    this.rowPaymentTypeCbAutomatic = rowPaymentTypeCbAutomatic;
    this.rowPaymentTypeCbSelector = rowPaymentTypeCbSelector;
    this.rowPaymentTypeFlow = rowPaymentTypeFlow;
    this.rowPaymentTypeHelper = rowPaymentTypeHelper;
    this.rowPaymentTypeIvIcon = rowPaymentTypeIvIcon;
    this.rowPaymentTypeTvAutomaticLabel = rowPaymentTypeTvAutomaticLabel;
    this.rowPaymentTypeTvInfo = rowPaymentTypeTvInfo;
    this.rowPaymentTypeTvName = rowPaymentTypeTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root comes back. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_payment_type, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.rowPaymentType_cbAutomatic;
      // Example: if the check box and radio button are found but the flow is not, id stays
      // R.id.rowPaymentType_flow, and the remaining five views are never searched.
      CheckBox rowPaymentTypeCbAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeCbAutomatic == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_cbSelector;
      RadioButton rowPaymentTypeCbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeCbSelector == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_flow;
      PaymentFlow rowPaymentTypeFlow = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeFlow == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_helper;
      View rowPaymentTypeHelper = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeHelper == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_ivIcon;
      ImageView rowPaymentTypeIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeIvIcon == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_tvAutomaticLabel;
      TextView rowPaymentTypeTvAutomaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeTvAutomaticLabel == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_tvInfo;
      TextView rowPaymentTypeTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeTvInfo == null) {
        break missingId;
      }

      id = R.id.rowPaymentType_tvName;
      TextView rowPaymentTypeTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentTypeTvName == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups, so a missing child is reported
      // before a root of the wrong type.
      return new RowPaymentTypeBinding((ConstraintLayout) rootView, rowPaymentTypeCbAutomatic,
          rowPaymentTypeCbSelector, rowPaymentTypeFlow, rowPaymentTypeHelper, rowPaymentTypeIvIcon,
          rowPaymentTypeTvAutomaticLabel, rowPaymentTypeTvInfo, rowPaymentTypeTvName);
    }
    // Reached only by a break. getResourceName gives the package:id/entry name of the last id set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
