/*
 * Binds the activity_change_password layout, rooted at a FrameLayout, to typed fields, including
 * one nested binding for a loader subtree. Both inflate overloads create the tree and forward it
 * to bind. bind looks up each id in order and builds the instance only if all are present;
 * otherwise it throws with the first missing id's name. For the loader, bind first finds the
 * container view by id and then hands it to ViewLoaderBinding.bind, so that binding resolves the
 * loader's own children rather than this one.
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
import pl.valritia.ui.views.PasswordSetView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activityChangePasswordBtnSubmit;

  /**
   * Guidelines are looked up like any other view and must exist in the layout even though they
   * only position other views.
   */
  @NonNull
  public final Guideline activityChangePasswordEndGuide;

  /**
   * Holds a binding object rather than a view, so the loader's widgets are reached through this
   * field's own members.
   */
  @NonNull
  public final ViewLoaderBinding activityChangePasswordLoader;

  @NonNull
  public final Space activityChangePasswordMapBottomSpace;

  @NonNull
  public final PasswordSetView activityChangePasswordNewPassword;

  @NonNull
  public final Guideline activityChangePasswordStartGuide;

  @NonNull
  public final ImageView activityChangePasswordTvBack;

  @NonNull
  public final CustomFormElement activityChangePasswordTvOldPassword;

  @NonNull
  public final CustomFormElement activityChangePasswordTvRepeatPassword;

  @NonNull
  public final TextView activityChangePasswordTvReset;

  @NonNull
  public final TextView activityChangePasswordTvTitle;

  /**
   * Refers to the same object as rootView, since bind casts the one root for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityChangePasswordBtnSubmit,
      @NonNull Guideline activityChangePasswordEndGuide,
      @NonNull ViewLoaderBinding activityChangePasswordLoader,
      @NonNull Space activityChangePasswordMapBottomSpace,
      @NonNull PasswordSetView activityChangePasswordNewPassword,
      @NonNull Guideline activityChangePasswordStartGuide,
      @NonNull ImageView activityChangePasswordTvBack,
      @NonNull CustomFormElement activityChangePasswordTvOldPassword,
      @NonNull CustomFormElement activityChangePasswordTvRepeatPassword,
      @NonNull TextView activityChangePasswordTvReset, @NonNull TextView activityChangePasswordTvTitle,
      @NonNull FrameLayout rootLayout) {
    // Only assigns values. Presence of every view was already checked in bind.
    this.rootView = rootView;
    this.activityChangePasswordBtnSubmit = activityChangePasswordBtnSubmit;
    this.activityChangePasswordEndGuide = activityChangePasswordEndGuide;
    this.activityChangePasswordLoader = activityChangePasswordLoader;
    this.activityChangePasswordMapBottomSpace = activityChangePasswordMapBottomSpace;
    this.activityChangePasswordNewPassword = activityChangePasswordNewPassword;
    this.activityChangePasswordStartGuide = activityChangePasswordStartGuide;
    this.activityChangePasswordTvBack = activityChangePasswordTvBack;
    this.activityChangePasswordTvOldPassword = activityChangePasswordTvOldPassword;
    this.activityChangePasswordTvRepeatPassword = activityChangePasswordTvRepeatPassword;
    this.activityChangePasswordTvReset = activityChangePasswordTvReset;
    this.activityChangePasswordTvTitle = activityChangePasswordTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is narrowed to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When a parent is given, it is still used to build the root's
    // layout params, and addView below does the attachment.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and falls to the exception with id holding
    // the failed resource.
    missingId: {
      id = R.id.activityChangePassword_btnSubmit;
      Button activityChangePasswordBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_endGuide;
      Guideline activityChangePasswordEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordEndGuide == null) {
        break missingId;
      }

      id = R.id.activityChangePassword__loader;
      // Looked up as a plain View, because its typed access comes from the nested binding built
      // next.
      View activityChangePasswordLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordLoader == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null. An exception thrown inside it
      // propagates directly rather than through the missingId path below.
      ViewLoaderBinding binding_activityChangePasswordLoader = ViewLoaderBinding.bind(activityChangePasswordLoader);

      // Lookups resume at top level after the nested bind. If this one fails, the message names
      // this id, because id was not changed by the nested call.
      id = R.id.activityChangePassword_map_bottomSpace;
      Space activityChangePasswordMapBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordMapBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_newPassword;
      PasswordSetView activityChangePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_startGuide;
      Guideline activityChangePasswordStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordStartGuide == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvBack;
      ImageView activityChangePasswordTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvBack == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvOldPassword;
      // Both password fields share the CustomFormElement type, but each is found by its own id, so
      // swapping the ids in the layout would swap the fields silently.
      CustomFormElement activityChangePasswordTvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvOldPassword == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvRepeatPassword;
      CustomFormElement activityChangePasswordTvRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvRepeatPassword == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvReset;
      TextView activityChangePasswordTvReset = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvReset == null) {
        break missingId;
      }

      id = R.id.activityChangePassword_tvTitle;
      TextView activityChangePasswordTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityChangePasswordTvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view exception, if the layout root is
      // not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The loader is passed as its binding, not as the raw view found earlier.
      return new ActivityChangePasswordBinding((FrameLayout) rootView,
          activityChangePasswordBtnSubmit, activityChangePasswordEndGuide,
          binding_activityChangePasswordLoader, activityChangePasswordMapBottomSpace,
          activityChangePasswordNewPassword, activityChangePasswordStartGuide,
          activityChangePasswordTvBack, activityChangePasswordTvOldPassword,
          activityChangePasswordTvRepeatPassword, activityChangePasswordTvReset,
          activityChangePasswordTvTitle, rootLayout);
    }
    // getResourceName gives the full package, type and entry name. It throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
