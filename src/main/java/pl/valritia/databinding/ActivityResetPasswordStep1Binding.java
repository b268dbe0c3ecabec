/*
 * Gives typed access to the views of the first password-reset layout, including the email form
 * element, a login switch, the submit button, the title, the back image, a loader and several
 * plain views and guidelines. The inflate overloads create the tree and pass it to bind, which
 * looks up each required child by id in a fixed order and wraps the loader child in a
 * ViewLoaderBinding. Bind calls the private constructor only when every lookup has succeeded, so
 * all fields of a returned instance are set. The first missing id aborts bind with a
 * NullPointerException naming it. The root FrameLayout is reachable both through getRoot and as
 * the rootLayout field.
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
import pl.valritia.ui.views.LoginSwitch;

public final class ActivityResetPasswordStep1Binding implements ViewBinding {
  /**
   * Top of the tree; bind casts it to FrameLayout, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View activityResetPasswordBottomheader;

  @NonNull
  public final Button activityResetPasswordBtnSubmit;

  @NonNull
  public final Guideline activityResetPasswordEndGuide;

  @NonNull
  public final View activityResetPasswordHelperSpace1;

  /**
   * Holds the binding derived from the loader view, not the view itself.
   */
  @NonNull
  public final ViewLoaderBinding activityResetPasswordLoader;

  @NonNull
  public final Space activityResetPasswordMapBottomSpace;

  @NonNull
  public final Guideline activityResetPasswordStartGuide;

  @NonNull
  public final LoginSwitch activityResetPasswordSwitch;

  @NonNull
  public final View activityResetPasswordTopPanel;

  @NonNull
  public final ImageView activityResetPasswordTvBack;

  @NonNull
  public final CustomFormElement activityResetPasswordTvEmail;

  @NonNull
  public final TextView activityResetPasswordTvTitle;

  /**
   * The same FrameLayout as rootView, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so every instance comes from bind, after each lookup has been checked for null.
   */
  private ActivityResetPasswordStep1Binding(@NonNull FrameLayout rootView,
      @NonNull View activityResetPasswordBottomheader,
      @NonNull Button activityResetPasswordBtnSubmit,
      @NonNull Guideline activityResetPasswordEndGuide,
      @NonNull View activityResetPasswordHelperSpace1,
      @NonNull ViewLoaderBinding activityResetPasswordLoader,
      @NonNull Space activityResetPasswordMapBottomSpace,
      @NonNull Guideline activityResetPasswordStartGuide,
      @NonNull LoginSwitch activityResetPasswordSwitch,
      @NonNull View activityResetPasswordTopPanel, @NonNull ImageView activityResetPasswordTvBack,
      @NonNull CustomFormElement activityResetPasswordTvEmail,
      @NonNull TextView activityResetPasswordTvTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityResetPasswordBottomheader = activityResetPasswordBottomheader;
    this.activityResetPasswordBtnSubmit = activityResetPasswordBtnSubmit;
    this.activityResetPasswordEndGuide = activityResetPasswordEndGuide;
    this.activityResetPasswordHelperSpace1 = activityResetPasswordHelperSpace1;
    this.activityResetPasswordLoader = activityResetPasswordLoader;
    this.activityResetPasswordMapBottomSpace = activityResetPasswordMapBottomSpace;
    this.activityResetPasswordStartGuide = activityResetPasswordStartGuide;
    this.activityResetPasswordSwitch = activityResetPasswordSwitch;
    this.activityResetPasswordTopPanel = activityResetPasswordTopPanel;
    this.activityResetPasswordTvBack = activityResetPasswordTvBack;
    this.activityResetPasswordTvEmail = activityResetPasswordTvEmail;
    this.activityResetPasswordTvTitle = activityResetPasswordTvTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the FrameLayout itself, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, giving a tree with no parent that the caller attaches
   * itself.
   */
  @NonNull
  public static ActivityResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, so the returned view is the layout's own root; the
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_reset_password_step1, parent, false);
    // A true flag with a null parent throws at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree inflated by other means, provided the root is this layout's FrameLayout and
   * its children have the ids below.
   */
  @NonNull
  public static ActivityResetPasswordStep1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The id is assigned before each lookup so that a break leaves the failing one behind. For
    // example, if everything up to the switch is found but topPanel is missing, id ends as
    // R.id.activityResetPassword_topPanel, and that name appears in the exception.
    missingId: {
      id = R.id.activityResetPassword_bottomheader;
      View activityResetPasswordBottomheader = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordBottomheader == null) {
        break missingId;
      }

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

      id = R.id.activityResetPassword_helperSpace1;
      View activityResetPasswordHelperSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordHelperSpace1 == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_loader;
      View activityResetPasswordLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordLoader == null) {
        break missingId;
      }
      // The wrapping happens before the later lookups, so a subsequent missing id still aborts
      // bind after this call has already run.
      ViewLoaderBinding binding_activityResetPasswordLoader = ViewLoaderBinding.bind(activityResetPasswordLoader);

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

      id = R.id.activityResetPassword_switch;
      // The generic lookup casts to LoginSwitch, so a view of a different class under this id
      // throws ClassCastException instead of taking the break.
      LoginSwitch activityResetPasswordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.activityResetPassword_topPanel;
      View activityResetPasswordTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTopPanel == null) {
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

      id = R.id.activityResetPassword_tvTitle;
      TextView activityResetPasswordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordTvTitle == null) {
        break missingId;
      }

      // Needs no lookup or null check, since it is the root that was passed in.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // All twelve lookups have succeeded here, so none of the thirteen constructor arguments is
      // null; the root is passed twice, as rootView and as rootLayout.
      return new ActivityResetPasswordStep1Binding((FrameLayout) rootView,
          activityResetPasswordBottomheader, activityResetPasswordBtnSubmit,
          activityResetPasswordEndGuide, activityResetPasswordHelperSpace1,
          binding_activityResetPasswordLoader, activityResetPasswordMapBottomSpace,
          activityResetPasswordStartGuide, activityResetPasswordSwitch, activityResetPasswordTopPanel,
          activityResetPasswordTvBack, activityResetPasswordTvEmail, activityResetPasswordTvTitle,
          rootLayout);
    }
    // Reached only by a break; getResourceName converts the first missing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
