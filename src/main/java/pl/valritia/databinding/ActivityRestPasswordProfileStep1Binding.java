/*
 * Wraps the inflated first reset-password step layout, with its email field, hint and submit
 * button, in one object so callers reach each view through a final field. The two inflate methods
 * both end in bind, and bind can also take a view inflated elsewhere. bind checks each required
 * child by id in a fixed order and wraps the loader include in a ViewLoaderBinding. It throws a
 * NullPointerException naming the first absent id. The root must be a FrameLayout, which bind
 * stores as both rootView and rootLayout.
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

public final class ActivityRestPasswordProfileStep1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activityResetPasswordBtnSubmit;

  @NonNull
  public final Guideline activityResetPasswordEndGuide;

  /**
   * The loader is held as a nested binding of its included layout, not as a bare view.
   */
  @NonNull
  public final ViewLoaderBinding activityResetPasswordLoader;

  @NonNull
  public final Space activityResetPasswordMapBottomSpace;

  @NonNull
  public final Guideline activityResetPasswordStartGuide;

  @NonNull
  public final ImageView activityResetPasswordTvBack;

  @NonNull
  public final CustomFormElement activityResetPasswordTvEmail;

  @NonNull
  public final TextView activityResetPasswordTvHint;

  @NonNull
  public final TextView activityResetPasswordTvTitle;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so only bind creates instances, and only once all of its lookups have found a view.
   */
  private ActivityRestPasswordProfileStep1Binding(@NonNull FrameLayout rootView,
      @NonNull Button activityResetPasswordBtnSubmit,
      @NonNull Guideline activityResetPasswordEndGuide,
      @NonNull ViewLoaderBinding activityResetPasswordLoader,
      @NonNull Space activityResetPasswordMapBottomSpace,
      @NonNull Guideline activityResetPasswordStartGuide,
      @NonNull ImageView activityResetPasswordTvBack,
      @NonNull CustomFormElement activityResetPasswordTvEmail,
      @NonNull TextView activityResetPasswordTvHint, @NonNull TextView activityResetPasswordTvTitle,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityResetPasswordBtnSubmit = activityResetPasswordBtnSubmit;
    this.activityResetPasswordEndGuide = activityResetPasswordEndGuide;
    this.activityResetPasswordLoader = activityResetPasswordLoader;
    this.activityResetPasswordMapBottomSpace = activityResetPasswordMapBottomSpace;
    this.activityResetPasswordStartGuide = activityResetPasswordStartGuide;
    this.activityResetPasswordTvBack = activityResetPasswordTvBack;
    this.activityResetPasswordTvEmail = activityResetPasswordTvEmail;
    this.activityResetPasswordTvHint = activityResetPasswordTvHint;
    this.activityResetPasswordTvTitle = activityResetPasswordTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPasswordProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root tag's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestPasswordProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; when attachToParent is true the addView call below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rest_password_profile_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPasswordProfileStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The first lookup that returns null ends the block, so later ids are not checked; if the
      // email field is missing, the hint and title are never looked up.
      id = R.id.activityResetPassword_btnSubmit;
      Button activityResetPasswordBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_endGuide;
      Guideline activityResetPasswordEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordEndGuide == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The found loader view is handed to ViewLoaderBinding.bind so its own children are bound as
      // well.
      ViewLoaderBinding activityResetPasswordLoader = ViewLoaderBinding.bind(loader);

      id = R.id.activityResetPassword_map_bottomSpace;
      Space activityResetPasswordMapBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordMapBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_startGuide;
      Guideline activityResetPasswordStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStartGuide == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_tvBack;
      ImageView activityResetPasswordTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTvBack == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_tvEmail;
      CustomFormElement activityResetPasswordTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTvEmail == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_tvHint;
      TextView activityResetPasswordTvHint = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTvHint == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_tvTitle;
      TextView activityResetPasswordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than the
      // missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityRestPasswordProfileStep1Binding((FrameLayout) rootView,
          activityResetPasswordBtnSubmit, activityResetPasswordEndGuide,
          activityResetPasswordLoader, activityResetPasswordMapBottomSpace,
          activityResetPasswordStartGuide, activityResetPasswordTvBack,
          activityResetPasswordTvEmail, activityResetPasswordTvHint, activityResetPasswordTvTitle,
          rootLayout);
    }
    // Only reached after a break, when id names the lookup that failed; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
