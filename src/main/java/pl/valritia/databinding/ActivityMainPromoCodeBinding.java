/*
 * Holds typed references to the views of the activity_main_promo_code layout, whose root is a
 * NestedScrollView. The inflate overloads inflate that layout and hand its root to bind. bind
 * finds each required view by ID under the root in a fixed order and builds the holder through the
 * private constructor. The first ID that cannot be found stops the lookups and is reported in a
 * NullPointerException. No nested bindings are involved, so every field is a view from this
 * layout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.PromoCodeView;

/**
 * All fields are final and are set only by the private constructor, which only bind calls.
 */
public final class ActivityMainPromoCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Guideline activityChangePasswordEndGuide;

  @NonNull
  public final Guideline activityChangePasswordStartGuide;

  @NonNull
  public final ImageView activityMainPromoCodeIvBack;

  @NonNull
  public final Loader activityMainPromoCodeLoader;

  @NonNull
  public final PromoCodeView activityMainPromoCodePcDetails;

  @NonNull
  public final AppCompatTextView activityMainPromoCodeTvAddNewCode;

  @NonNull
  public final AppCompatTextView activityMainPromoCodeTvAddNewCodeChange;

  @NonNull
  public final TextView activityMainPromoCodeTvHint;

  @NonNull
  public final TextView activityMainPromoCodeTvNoCode;

  @NonNull
  public final TextView activityMainPromoCodeTvTitle;

  /**
   * Not looked up by ID: bind sets it to the root cast to NestedScrollView, so it is the same
   * object as rootView.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Stores its arguments without checks; bind has already verified that every view is present.
   */
  private ActivityMainPromoCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline activityChangePasswordEndGuide,
      @NonNull Guideline activityChangePasswordStartGuide,
      @NonNull ImageView activityMainPromoCodeIvBack, @NonNull Loader activityMainPromoCodeLoader,
      @NonNull PromoCodeView activityMainPromoCodePcDetails,
      @NonNull AppCompatTextView activityMainPromoCodeTvAddNewCode,
      @NonNull AppCompatTextView activityMainPromoCodeTvAddNewCodeChange,
      @NonNull TextView activityMainPromoCodeTvHint, @NonNull TextView activityMainPromoCodeTvNoCode,
      @NonNull TextView activityMainPromoCodeTvTitle, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityChangePasswordEndGuide = activityChangePasswordEndGuide;
    this.activityChangePasswordStartGuide = activityChangePasswordStartGuide;
    this.activityMainPromoCodeIvBack = activityMainPromoCodeIvBack;
    this.activityMainPromoCodeLoader = activityMainPromoCodeLoader;
    this.activityMainPromoCodePcDetails = activityMainPromoCodePcDetails;
    this.activityMainPromoCodeTvAddNewCode = activityMainPromoCodeTvAddNewCode;
    this.activityMainPromoCodeTvAddNewCodeChange = activityMainPromoCodeTvAddNewCodeChange;
    this.activityMainPromoCodeTvHint = activityMainPromoCodeTvHint;
    this.activityMainPromoCodeTvNoCode = activityMainPromoCodeTvNoCode;
    this.activityMainPromoCodeTvTitle = activityMainPromoCodeTvTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMainPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_promo_code, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; inflation
    // itself never attaches, so the view is added once, before bind runs, and stays attached if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView; otherwise the casts near the end throw
   * ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMainPromoCodeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can still read the ID of the lookup that
    // failed.
    int id;
    // Any break lands after the block, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.activityChangePassword_endGuide;
      // A found view whose class differs from the local's type fails the implicit cast with
      // ClassCastException, not the missing-ID error.
      Guideline activityChangePasswordEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordEndGuide == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_startGuide;
      Guideline activityChangePasswordStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordStartGuide == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_ivBack;
      ImageView activityMainPromoCodeIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeIvBack == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_loader;
      Loader activityMainPromoCodeLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeLoader == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_pcDetails;
      PromoCodeView activityMainPromoCodePcDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodePcDetails == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_tvAddNewCode;
      AppCompatTextView activityMainPromoCodeTvAddNewCode = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeTvAddNewCode == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_tvAddNewCodeChange;
      AppCompatTextView activityMainPromoCodeTvAddNewCodeChange = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeTvAddNewCodeChange == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_tvHint;
      TextView activityMainPromoCodeTvHint = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeTvHint == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_tvNoCode;
      TextView activityMainPromoCodeTvNoCode = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeTvNoCode == null) {
        break missingId;
      }

      id = R.id.activityMainPromoCode_tvTitle;
      TextView activityMainPromoCodeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPromoCodeTvTitle == null) {
        break missingId;
      }

      // The root doubles as rootLayout, with no lookup or ID involved.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityMainPromoCodeBinding((NestedScrollView) rootView,
          activityChangePasswordEndGuide, activityChangePasswordStartGuide,
          activityMainPromoCodeIvBack, activityMainPromoCodeLoader, activityMainPromoCodePcDetails,
          activityMainPromoCodeTvAddNewCode, activityMainPromoCodeTvAddNewCodeChange,
          activityMainPromoCodeTvHint, activityMainPromoCodeTvNoCode, activityMainPromoCodeTvTitle,
          rootLayout);
    }
    // For instance, if activityMainPromoCode_tvHint is absent, all seven earlier lookups
    // succeeded, id is R.id.activityMainPromoCode_tvHint, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller must catch that type to handle a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
