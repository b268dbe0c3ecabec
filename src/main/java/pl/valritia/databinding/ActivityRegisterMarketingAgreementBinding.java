/*
 * Gives typed access to the views of the marketing-agreement registration layout, either by
 * inflating that layout or by wrapping a tree that is already inflated. Both inflate overloads end
 * in bind, which resolves every required child by id and wraps the loader child in a
 * ViewLoaderBinding before it calls the private constructor. As a result, each field of a returned
 * instance refers to a view that was actually found. A layout that lacks one of these ids fails
 * inside bind with a NullPointerException naming the first absent id, and no partly filled
 * instance is ever returned.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;

public final class ActivityRegisterMarketingAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonRb activityRegisterMarketingBtnSubmit;

  @NonNull
  public final CheckBox activityRegisterMarketingCbAgreement2;

  @NonNull
  public final CheckBox activityRegisterMarketingCbAgreement3;

  @NonNull
  public final Guideline activityRegisterMarketingEndGuide;

  /**
   * Holds the binding built from the loader view rather than the loader view itself.
   */
  @NonNull
  public final ViewLoaderBinding activityRegisterMarketingLoader;

  @NonNull
  public final Guideline activityRegisterMarketingStartGuide;

  @NonNull
  public final ImageView activityRegisterMarketingTvBack;

  @NonNull
  public final TextView activityRegisterMarketingTvTitle;

  private ActivityRegisterMarketingAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRb activityRegisterMarketingBtnSubmit,
      @NonNull CheckBox activityRegisterMarketingCbAgreement2,
      @NonNull CheckBox activityRegisterMarketingCbAgreement3,
      @NonNull Guideline activityRegisterMarketingEndGuide,
      @NonNull ViewLoaderBinding activityRegisterMarketingLoader,
      @NonNull Guideline activityRegisterMarketingStartGuide,
      @NonNull ImageView activityRegisterMarketingTvBack,
      @NonNull TextView activityRegisterMarketingTvTitle) {
    this.rootView = rootView;
    this.activityRegisterMarketingBtnSubmit = activityRegisterMarketingBtnSubmit;
    this.activityRegisterMarketingCbAgreement2 = activityRegisterMarketingCbAgreement2;
    this.activityRegisterMarketingCbAgreement3 = activityRegisterMarketingCbAgreement3;
    this.activityRegisterMarketingEndGuide = activityRegisterMarketingEndGuide;
    this.activityRegisterMarketingLoader = activityRegisterMarketingLoader;
    this.activityRegisterMarketingStartGuide = activityRegisterMarketingStartGuide;
    this.activityRegisterMarketingTvBack = activityRegisterMarketingTvBack;
    this.activityRegisterMarketingTvTitle = activityRegisterMarketingTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree with no parent and no layout params taken from a parent; the caller has to
   * attach getRoot itself.
   */
  @NonNull
  public static ActivityRegisterMarketingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterMarketingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so inflate returns the
    // layout's own top view rather than the parent; the parent only supplies layout params here,
    // and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_register_marketing_agreement, parent, false);
    // Passing true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout; the lookups search beneath rootView, so
   * rootView itself must be the layout's top FrameLayout.
   */
  @NonNull
  public static ActivityRegisterMarketingAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each id is stored before its lookup so that, after a break, id still holds the one that
    // failed. For example, if the submit button is found but cbAgreement2 is not, the block exits
    // with id equal to R.id.activityRegister_marketing_cbAgreement2, and the message below names
    // that resource.
    missingId: {
      id = R.id.activityRegister_marketing_btnSubmit;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of breaking out.
      ButtonRb activityRegisterMarketingBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_cbAgreement2;
      CheckBox activityRegisterMarketingCbAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingCbAgreement2 == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_cbAgreement3;
      CheckBox activityRegisterMarketingCbAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingCbAgreement3 == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_endGuide;
      Guideline activityRegisterMarketingEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingEndGuide == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_loader;
      View activityRegisterMarketingLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingLoader == null) {
        break missingId;
      }
      // The loader view is only checked for presence here, then handed to ViewLoaderBinding.bind,
      // whose result is what the field keeps.
      ViewLoaderBinding binding_activityRegisterMarketingLoader = ViewLoaderBinding.bind(activityRegisterMarketingLoader);

      id = R.id.activityRegister_marketing_startGuide;
      Guideline activityRegisterMarketingStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingStartGuide == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_tvBack;
      ImageView activityRegisterMarketingTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingTvBack == null) {
        break missingId;
      }

      id = R.id.activityRegister_marketing_tvTitle;
      TextView activityRegisterMarketingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterMarketingTvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so none of the constructor arguments is
      // null.
      return new ActivityRegisterMarketingAgreementBinding((FrameLayout) rootView,
          activityRegisterMarketingBtnSubmit, activityRegisterMarketingCbAgreement2,
          activityRegisterMarketingCbAgreement3, activityRegisterMarketingEndGuide,
          binding_activityRegisterMarketingLoader, activityRegisterMarketingStartGuide,
          activityRegisterMarketingTvBack, activityRegisterMarketingTvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
