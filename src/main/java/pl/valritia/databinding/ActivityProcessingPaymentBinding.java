/*
 * Binds the activity_processing_payment layout to typed fields. The fields cover its icons, a
 * ProgressBar, the project's own Button class, several TextViews and a spacer View. inflate
 * creates the hierarchy from that layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves nine children by ID and then reuses the root itself as rootLayout. The
 * result is an immutable holder whose getRoot returns the same ConstraintLayout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;

/**
 * Only bind constructs this class, so each field holds a view confirmed present when binding took
 * place.
 */
public final class ActivityProcessingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityProcessingIvIcon;

  @NonNull
  public final ImageView activityProcessingIvStateIcon;

  @NonNull
  public final ProgressBar activityProcessingPbProgress;

  /**
   * This is the Button class from pl.valritia.ui.views, not android.widget.Button; the lookup
   * assigns to that type.
   */
  @NonNull
  public final Button activityProcessingSubmit;

  @NonNull
  public final TextView activityProcessingTvChangePayment;

  @NonNull
  public final TextView activityProcessingTvPayment;

  @NonNull
  public final TextView activityProcessingTvStatus;

  @NonNull
  public final TextView activityProcessingTvTitle;

  /**
   * Declared as a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View activitySummaryBottomSpace2;

  /**
   * The same object as rootView and getRoot(), exposed a second time under its layout ID; it is
   * never looked up separately.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ActivityProcessingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityProcessingIvIcon,
      @NonNull ImageView activityProcessingIvStateIcon,
      @NonNull ProgressBar activityProcessingPbProgress,
      @NonNull Button activityProcessingSubmit,
      @NonNull TextView activityProcessingTvChangePayment,
      @NonNull TextView activityProcessingTvPayment,
      @NonNull TextView activityProcessingTvStatus,
      @NonNull TextView activityProcessingTvTitle,
      @NonNull View activitySummaryBottomSpace2, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityProcessingIvIcon = activityProcessingIvIcon;
    this.activityProcessingIvStateIcon = activityProcessingIvStateIcon;
    this.activityProcessingPbProgress = activityProcessingPbProgress;
    this.activityProcessingSubmit = activityProcessingSubmit;
    this.activityProcessingTvChangePayment = activityProcessingTvChangePayment;
    this.activityProcessingTvPayment = activityProcessingTvPayment;
    this.activityProcessingTvStatus = activityProcessingTvStatus;
    this.activityProcessingTvTitle = activityProcessingTvTitle;
    this.activitySummaryBottomSpace2 = activitySummaryBottomSpace2;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout root instead of parent, while
    // still applying parent's layout parameters. Attachment is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_processing_payment, parent, false);
    // The flag requires parent to be non-null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A throw from bind here comes after the root has already been added to parent when attachment
    // was requested.
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingPaymentBinding bind(@NonNull View rootView) {
    // id changes before each lookup, so the value it holds at a break identifies the one view that
    // was missing.
    int id;
    missingId: {
      id = R.id.activity_processing_ivIcon;
      // findChildViewById looks through the root's descendants and returns null rather than
      // throwing when no view has the ID. Only the nine children below are searched; the root is
      // handled separately.
      ImageView activityProcessingIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_processing_ivStateIcon;
      ImageView activityProcessingIvStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingIvStateIcon == null) {
        break missingId;
      }

      id = R.id.activity_processing_pbProgress;
      ProgressBar activityProcessingPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingPbProgress == null) {
        break missingId;
      }

      id = R.id.activity_processing_submit;
      Button activityProcessingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingSubmit == null) {
        break missingId;
      }

      id = R.id.activity_processing_tvChangePayment;
      TextView activityProcessingTvChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingTvChangePayment == null) {
        break missingId;
      }

      id = R.id.activity_processing_tvPayment;
      TextView activityProcessingTvPayment = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingTvPayment == null) {
        break missingId;
      }

      id = R.id.activity_processing_tvStatus;
      TextView activityProcessingTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingTvStatus == null) {
        break missingId;
      }

      id = R.id.activity_processing_tvTitle;
      TextView activityProcessingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityProcessingTvTitle == null) {
        break missingId;
      }

      id = R.id.activity_summary_bottomSpace2;
      View activitySummaryBottomSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryBottomSpace2 == null) {
        break missingId;
      }

      // Casting the root instead of searching for it is why rootLayout and getRoot() always refer
      // to one object. A non-ConstraintLayout root throws ClassCastException at this cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityProcessingPaymentBinding((ConstraintLayout) rootView,
          activityProcessingIvIcon, activityProcessingIvStateIcon, activityProcessingPbProgress,
          activityProcessingSubmit, activityProcessingTvChangePayment,
          activityProcessingTvPayment, activityProcessingTvStatus, activityProcessingTvTitle,
          activitySummaryBottomSpace2, rootLayout);
    }
    // Only the earliest failing ID in lookup order is reported. For example, if the three image
    // and progress views are found but activity_processing_submit is missing, the message names
    // that ID in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps a binding with absent views from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
