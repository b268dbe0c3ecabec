/*
 * Gives typed access to the views of the second step of the profile password-reset layout,
 * including three form elements, the submit button, the title, the back image and a loader. The
 * inflate overloads produce the view tree, and bind then looks up each required child by id in a
 * fixed order. Only after all lookups succeed does bind call the private constructor, so every
 * field of a returned instance is non-null. The root is exposed twice: through getRoot and as the
 * rootLayout field, and both refer to the same FrameLayout. A missing id stops bind with a
 * NullPointerException naming that id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.CustomFormElement;

public final class ActivityResetPasswordProfileStep2Binding implements ViewBinding {
  /**
   * Root of the tree, cast to FrameLayout in bind; a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activityResetPasswordStep2BtnSubmit;

  @NonNull
  public final Guideline activityResetPasswordStep2EndGuide;

  /**
   * Keeps the binding produced from the loader view rather than the raw view.
   */
  @NonNull
  public final ViewLoaderBinding activityResetPasswordStep2Loader;

  @NonNull
  public final Space activityResetPasswordStep2MapBottomSpace;

  @NonNull
  public final Guideline activityResetPasswordStep2StartGuide;

  @NonNull
  public final ImageView activityResetPasswordStep2TvBack;

  @NonNull
  public final CustomFormElement activityResetPasswordStep2TvCode;

  @NonNull
  public final CustomFormElement activityResetPasswordStep2TvPassword;

  @NonNull
  public final CustomFormElement activityResetPasswordStep2TvRepeatPassword;

  @NonNull
  public final TextView activityResetPasswordStep2TvTitle;

  /**
   * Same object as rootView and getRoot, exposed as a public field; it comes from a cast, not a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private ActivityResetPasswordProfileStep2Binding(@NonNull FrameLayout rootView,
      @NonNull Button activityResetPasswordStep2BtnSubmit,
      @NonNull Guideline activityResetPasswordStep2EndGuide,
      @NonNull ViewLoaderBinding activityResetPasswordStep2Loader,
      @NonNull Space activityResetPasswordStep2MapBottomSpace,
      @NonNull Guideline activityResetPasswordStep2StartGuide,
      @NonNull ImageView activityResetPasswordStep2TvBack,
      @NonNull CustomFormElement activityResetPasswordStep2TvCode,
      @NonNull CustomFormElement activityResetPasswordStep2TvPassword,
      @NonNull CustomFormElement activityResetPasswordStep2TvRepeatPassword,
      @NonNull TextView activityResetPasswordStep2TvTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityResetPasswordStep2BtnSubmit = activityResetPasswordStep2BtnSubmit;
    this.activityResetPasswordStep2EndGuide = activityResetPasswordStep2EndGuide;
    this.activityResetPasswordStep2Loader = activityResetPasswordStep2Loader;
    this.activityResetPasswordStep2MapBottomSpace = activityResetPasswordStep2MapBottomSpace;
    this.activityResetPasswordStep2StartGuide = activityResetPasswordStep2StartGuide;
    this.activityResetPasswordStep2TvBack = activityResetPasswordStep2TvBack;
    this.activityResetPasswordStep2TvCode = activityResetPasswordStep2TvCode;
    this.activityResetPasswordStep2TvPassword = activityResetPasswordStep2TvPassword;
    this.activityResetPasswordStep2TvRepeatPassword = activityResetPasswordStep2TvRepeatPassword;
    this.activityResetPasswordStep2TvTitle = activityResetPasswordStep2TvTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root as one without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and false, which yields a detached tree that the
   * caller must attach.
   */
  @NonNull
  public static ActivityResetPasswordProfileStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; a non-null parent only
    // contributes layout params at this point.
    View root = inflater.inflate(R.layout.activity_reset_password_profile_step2, parent, false);
    // A null parent together with true fails here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as long as its root is this layout's FrameLayout and its
   * children carry the expected ids.
   */
  @NonNull
  public static ActivityResetPasswordProfileStep2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The id variable is assigned before each lookup so that a break leaves the failing id in it.
    // For example, if the code field is found but the password field is missing, id ends as
    // R.id.activityResetPasswordStep2_tvPassword, and that is the name reported below.
    missingId: {
      id = R.id.activityResetPasswordStep2_btnSubmit;
      Button activityResetPasswordStep2BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2BtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_endGuide;
      Guideline activityResetPasswordStep2EndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2EndGuide == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_loader;
      View activityResetPasswordStep2Loader = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2Loader == null) {
        break missingId;
      }
      // ViewLoaderBinding.bind runs before the remaining lookups, so the loader is wrapped even if
      // a later id then turns out to be missing.
      ViewLoaderBinding binding_activityResetPasswordStep2Loader = ViewLoaderBinding.bind(activityResetPasswordStep2Loader);

      id = R.id.activityResetPasswordStep2_map_bottomSpace;
      Space activityResetPasswordStep2MapBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2MapBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_startGuide;
      Guideline activityResetPasswordStep2StartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2StartGuide == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvBack;
      ImageView activityResetPasswordStep2TvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvBack == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvCode;
      // The generic lookup casts to CustomFormElement, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      CustomFormElement activityResetPasswordStep2TvCode = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvCode == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvPassword;
      CustomFormElement activityResetPasswordStep2TvPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvPassword == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvRepeatPassword;
      CustomFormElement activityResetPasswordStep2TvRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvRepeatPassword == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvTitle;
      TextView activityResetPasswordStep2TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvTitle == null) {
        break missingId;
      }

      // No lookup is needed here, because the root is the object that was passed in.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Ten lookups have succeeded at this point, so all twelve constructor arguments are
      // non-null; the root appears twice, as rootView and as rootLayout.
      return new ActivityResetPasswordProfileStep2Binding((FrameLayout) rootView,
          activityResetPasswordStep2BtnSubmit, activityResetPasswordStep2EndGuide,
          binding_activityResetPasswordStep2Loader, activityResetPasswordStep2MapBottomSpace,
          activityResetPasswordStep2StartGuide, activityResetPasswordStep2TvBack,
          activityResetPasswordStep2TvCode, activityResetPasswordStep2TvPassword,
          activityResetPasswordStep2TvRepeatPassword, activityResetPasswordStep2TvTitle,
          rootLayout);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
