/*
 * Holds typed references to the views of the activity_play_payment layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the hierarchy from that layout and
 * pass its root to bind. bind resolves each required child by ID and either returns a fully
 * populated instance or throws. The instance keeps no other state: its fields are fixed at
 * construction, and getRoot returns the ScrollView at the top of the layout. Code that already
 * holds an inflated hierarchy can call bind directly instead of inflate.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.headerback.NewBackHeaderView;

/**
 * Instances come only from bind, because the constructor is private, so each public field below
 * refers to a view that bind actually found under the root.
 */
public final class ActivityPlayPaymentBinding implements ViewBinding {
  /**
   * This is the same object that was handed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout dialogProgressPlayPaymentContainer;

  @NonNull
  public final TextView fragPlayPaymentAdditionalInfo;

  @NonNull
  public final TextView fragPlayPaymentBase;

  @NonNull
  public final ConstraintLayout fragPlayPaymentDetails;

  @NonNull
  public final NewBackHeaderView fragPlayPaymentFirstHeader;

  @NonNull
  public final ImageView fragPlayPaymentFirstLogo;

  @NonNull
  public final CardView fragPlayPaymentFirstLogoLayout;

  @NonNull
  public final TextView fragPlayPaymentFirstTitle;

  @NonNull
  public final TextView fragPlayPaymentIncluding;

  @NonNull
  public final TextView fragPlayPaymentInitial;

  @NonNull
  public final TextView fragPlayPaymentTransactional;

  /**
   * Only stores what bind resolved; no lookups or checks happen here.
   */
  private ActivityPlayPaymentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout dialogProgressPlayPaymentContainer,
      @NonNull TextView fragPlayPaymentAdditionalInfo, @NonNull TextView fragPlayPaymentBase,
      @NonNull ConstraintLayout fragPlayPaymentDetails,
      @NonNull NewBackHeaderView fragPlayPaymentFirstHeader,
      @NonNull ImageView fragPlayPaymentFirstLogo,
      @NonNull CardView fragPlayPaymentFirstLogoLayout,
      @NonNull TextView fragPlayPaymentFirstTitle, @NonNull TextView fragPlayPaymentIncluding,
      @NonNull TextView fragPlayPaymentInitial, @NonNull TextView fragPlayPaymentTransactional) {
    this.rootView = rootView;
    this.dialogProgressPlayPaymentContainer = dialogProgressPlayPaymentContainer;
    this.fragPlayPaymentAdditionalInfo = fragPlayPaymentAdditionalInfo;
    this.fragPlayPaymentBase = fragPlayPaymentBase;
    this.fragPlayPaymentDetails = fragPlayPaymentDetails;
    this.fragPlayPaymentFirstHeader = fragPlayPaymentFirstHeader;
    this.fragPlayPaymentFirstLogo = fragPlayPaymentFirstLogo;
    this.fragPlayPaymentFirstLogoLayout = fragPlayPaymentFirstLogoLayout;
    this.fragPlayPaymentFirstTitle = fragPlayPaymentFirstTitle;
    this.fragPlayPaymentIncluding = fragPlayPaymentIncluding;
    this.fragPlayPaymentInitial = fragPlayPaymentInitial;
    this.fragPlayPaymentTransactional = fragPlayPaymentTransactional;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is wanted. That way inflate returns the
    // layout's own root rather than parent, while parent still supplies layout parameters; addView
    // below then does the attaching.
    View root = inflater.inflate(R.layout.activity_play_payment, parent, false);
    // When attachToParent is true, parent has to be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is raised with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayPaymentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the ID that was not found,
    // which the error path below reports.
    int id;
    // Each break skips the return and lands on the error path after this block; reaching the
    // return means all eleven children were found.
    missingId: {
      id = R.id.dialogProgressPlayPayment_container;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // instead of throwing when nothing matches; that null is what triggers the break.
      ConstraintLayout dialogProgressPlayPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressPlayPaymentContainer == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentAdditionalInfo;
      TextView fragPlayPaymentAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentBase;
      TextView fragPlayPaymentBase = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentBase == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentDetails;
      ConstraintLayout fragPlayPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentDetails == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentFirstHeader;
      NewBackHeaderView fragPlayPaymentFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentFirstHeader == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentFirstLogo;
      ImageView fragPlayPaymentFirstLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentFirstLogo == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentFirstLogoLayout;
      CardView fragPlayPaymentFirstLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentFirstLogoLayout == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentFirstTitle;
      TextView fragPlayPaymentFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentFirstTitle == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentIncluding;
      TextView fragPlayPaymentIncluding = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentIncluding == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentInitial;
      TextView fragPlayPaymentInitial = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentInitial == null) {
        break missingId;
      }

      id = R.id.fragPlayPaymentTransactional;
      TextView fragPlayPaymentTransactional = ViewBindings.findChildViewById(rootView, id);
      if (fragPlayPaymentTransactional == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a ScrollView; any other root type makes bind
      // throw ClassCastException even after every child was found.
      return new ActivityPlayPaymentBinding((ScrollView) rootView,
          dialogProgressPlayPaymentContainer, fragPlayPaymentAdditionalInfo, fragPlayPaymentBase,
          fragPlayPaymentDetails, fragPlayPaymentFirstHeader, fragPlayPaymentFirstLogo,
          fragPlayPaymentFirstLogoLayout, fragPlayPaymentFirstTitle, fragPlayPaymentIncluding,
          fragPlayPaymentInitial, fragPlayPaymentTransactional);
    }
    // Lookups stop at the first failure, so when several views are absent only the earliest in
    // this order is named. For example, if the container and fragPlayPaymentAdditionalInfo are
    // found but fragPlayPaymentBase is not, the message carries that ID in the package:type/entry
    // form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
