/*
 * Gathers the views of activity_add_payment_type, a ScrollView root with panel widgets for the
 * payment choices, a close image, a title and a loader entry wrapped in its own ViewLoaderBinding.
 * inflate inflates the layout and passes the root to bind. bind looks up each child by id in a
 * fixed order, wraps the loader view, and throws a NullPointerException naming the first id it
 * cannot find. rootLayout and getRoot return the same ScrollView.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.PanelWidget;

public final class ActivityAddPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PanelWidget addPaymentCard;

  @NonNull
  public final ImageView addPaymentIvClose;

  @NonNull
  public final PanelWidget addPaymentPlay;

  /**
   * Holds a binding rather than a view, because the progress entry is passed through
   * ViewLoaderBinding.bind. Views inside it are reached through this field.
   */
  @NonNull
  public final ViewLoaderBinding addPaymentProgress;

  @NonNull
  public final TextView addPaymentTvTitle;

  @NonNull
  public final PanelWidget addPymentGpay;

  @NonNull
  public final PanelWidget addPymentPaypall;

  @NonNull
  public final ScrollView rootLayout;

  private ActivityAddPaymentTypeBinding(@NonNull ScrollView rootView,
      @NonNull PanelWidget addPaymentCard, @NonNull ImageView addPaymentIvClose,
      @NonNull PanelWidget addPaymentPlay, @NonNull ViewLoaderBinding addPaymentProgress,
      @NonNull TextView addPaymentTvTitle, @NonNull PanelWidget addPymentGpay,
      @NonNull PanelWidget addPymentPaypall, @NonNull ScrollView rootLayout) {
    this.rootView = rootView;
    this.addPaymentCard = addPaymentCard;
    this.addPaymentIvClose = addPaymentIvClose;
    this.addPaymentPlay = addPaymentPlay;
    this.addPaymentProgress = addPaymentProgress;
    this.addPaymentTvTitle = addPaymentTvTitle;
    this.addPymentGpay = addPymentGpay;
    this.addPymentPaypall = addPymentPaypall;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and a given parent only provides
    // layout params. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: the card panel is checked first, so if it and the title are
      // both missing, only the card panel's id is reported.
      id = R.id.addPayment_card;
      PanelWidget addPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCard == null) {
        break missingId;
      }

      id = R.id.addPayment_ivClose;
      ImageView addPaymentIvClose = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentIvClose == null) {
        break missingId;
      }

      id = R.id.addPayment_play;
      PanelWidget addPaymentPlay = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentPlay == null) {
        break missingId;
      }

      id = R.id.addPayment_progress;
      // Found as a plain View, since only ViewLoaderBinding needs its real type. The null check
      // runs before wrapping, so bind below is never given a missing view.
      View addPaymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentProgress == null) {
        break missingId;
      }
      // Anything thrown inside ViewLoaderBinding.bind propagates from here, before the title and
      // the remaining panels are checked.
      ViewLoaderBinding binding_addPaymentProgress = ViewLoaderBinding.bind(addPaymentProgress);

      id = R.id.addPayment_tvTitle;
      TextView addPaymentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentTvTitle == null) {
        break missingId;
      }

      id = R.id.addPyment_gpay;
      PanelWidget addPymentGpay = ViewBindings.findChildViewById(rootView, id);
      if (addPymentGpay == null) {
        break missingId;
      }

      id = R.id.addPyment_paypall;
      PanelWidget addPymentPaypall = ViewBindings.findChildViewById(rootView, id);
      if (addPymentPaypall == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below it. A
      // root that is not a ScrollView fails here with ClassCastException.
      ScrollView rootLayout = (ScrollView) rootView;

      return new ActivityAddPaymentTypeBinding((ScrollView) rootView, addPaymentCard,
          addPaymentIvClose, addPaymentPlay, binding_addPaymentProgress, addPaymentTvTitle,
          addPymentGpay, addPymentPaypall, rootLayout);
    }
    // id holds the first missing view, because each break leaves right after the failing
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
