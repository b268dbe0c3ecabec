/*
 * Gives typed access to the views of the activity_login layout, including a nested
 * ViewLoaderBinding for the loader view. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks up seventeen required children by id in a fixed order. The first
 * missing one ends the lookup with an exception naming it. A successful bind returns an object
 * whose final fields all hold found views, with the root cast to FrameLayout and stored both as
 * rootView and rootLayout.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.FormInputPassword;
import pl.valritia.ui.views.ProgressChangeUserView;
import pl.valritia.ui.views.SwitchRb;
import pl.valritia.ui.views.UserSwitchText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonRb activityLoginBtnSubmit;

  @NonNull
  public final ShapeableImageView activityLoginInputsBackground;

  /**
   * Holds a binding rather than a view: reach the loader's root through its getRoot and its
   * children through its fields.
   */
  @NonNull
  public final ViewLoaderBinding activityLoginLoader;

  @NonNull
  public final SwitchRb activityLoginSave;

  @NonNull
  public final TextView activityLoginSaveLabel;

  @NonNull
  public final UserSwitchText activityLoginSwitch;

  @NonNull
  public final FormInput activityLoginTilEmail;

  @NonNull
  public final FormInputPassword activityLoginTilPassword;

  @NonNull
  public final View activityLoginTopPanel;

  @NonNull
  public final ImageView activityLoginTvBack;

  @NonNull
  public final TextView activityLoginTvTitle;

  @NonNull
  public final TextView fragLoginPassForget;

  @NonNull
  public final ProgressChangeUserView fragLoginProgressChangeUserView;

  @NonNull
  public final TextView fragLoginTermDesc;

  @NonNull
  public final ShapeableImageView fragLoginTopPanel;

  /**
   * The two guidelines are required like any other child, so the layout must keep them under these
   * ids or bind throws.
   */
  @NonNull
  public final Guideline registrationViewEndGuide;

  @NonNull
  public final Guideline registrationViewStartGuide;

  /**
   * The root view cast to FrameLayout, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRb activityLoginBtnSubmit,
      @NonNull ShapeableImageView activityLoginInputsBackground,
      @NonNull ViewLoaderBinding activityLoginLoader, @NonNull SwitchRb activityLoginSave,
      @NonNull TextView activityLoginSaveLabel, @NonNull UserSwitchText activityLoginSwitch,
      @NonNull FormInput activityLoginTilEmail,
      @NonNull FormInputPassword activityLoginTilPassword, @NonNull View activityLoginTopPanel,
      @NonNull ImageView activityLoginTvBack, @NonNull TextView activityLoginTvTitle,
      @NonNull TextView fragLoginPassForget,
      @NonNull ProgressChangeUserView fragLoginProgressChangeUserView,
      @NonNull TextView fragLoginTermDesc, @NonNull ShapeableImageView fragLoginTopPanel,
      @NonNull Guideline registrationViewEndGuide, @NonNull Guideline registrationViewStartGuide,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityLoginBtnSubmit = activityLoginBtnSubmit;
    this.activityLoginInputsBackground = activityLoginInputsBackground;
    this.activityLoginLoader = activityLoginLoader;
    this.activityLoginSave = activityLoginSave;
    this.activityLoginSaveLabel = activityLoginSaveLabel;
    this.activityLoginSwitch = activityLoginSwitch;
    this.activityLoginTilEmail = activityLoginTilEmail;
    this.activityLoginTilPassword = activityLoginTilPassword;
    this.activityLoginTopPanel = activityLoginTopPanel;
    this.activityLoginTvBack = activityLoginTvBack;
    this.activityLoginTvTitle = activityLoginTvTitle;
    this.fragLoginPassForget = fragLoginPassForget;
    this.fragLoginProgressChangeUserView = fragLoginProgressChangeUserView;
    this.fragLoginTermDesc = fragLoginTermDesc;
    this.fragLoginTopPanel = fragLoginTopPanel;
    this.registrationViewEndGuide = registrationViewEndGuide;
    this.registrationViewStartGuide = registrationViewStartGuide;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not generated for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added afterwards, so a parent still supplies layout
    // params during inflation. A true flag with a null parent throws a NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the failed view's id. For example, if
      // only the email input is missing, the three views found before it are discarded and id
      // names activityLogin_tilEmail.
      id = R.id.activityLogin_btnSubmit;
      ButtonRb activityLoginBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityLogin_inputs_background;
      ShapeableImageView activityLoginInputsBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginInputsBackground == null) {
        break missingId;
      }

      id = R.id.activityLogin_loader;
      // Found as a plain View because this field's type is a binding; the view is wrapped in the
      // next step.
      View activityLoginLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLoader == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so any exception from this call ends bind before the
      // views after it are checked.
      ViewLoaderBinding binding_activityLoginLoader = ViewLoaderBinding.bind(activityLoginLoader);

      id = R.id.activityLogin_save;
      SwitchRb activityLoginSave = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSave == null) {
        break missingId;
      }

      id = R.id.activityLogin_saveLabel;
      TextView activityLoginSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSaveLabel == null) {
        break missingId;
      }

      id = R.id.activityLogin_switch;
      UserSwitchText activityLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSwitch == null) {
        break missingId;
      }

      id = R.id.activityLogin_tilEmail;
      FormInput activityLoginTilEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTilEmail == null) {
        break missingId;
      }

      id = R.id.activityLogin_tilPassword;
      FormInputPassword activityLoginTilPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTilPassword == null) {
        break missingId;
      }

      id = R.id.activityLogin_topPanel;
      View activityLoginTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTopPanel == null) {
        break missingId;
      }

      id = R.id.activityLogin_tvBack;
      ImageView activityLoginTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvBack == null) {
        break missingId;
      }

      id = R.id.activityLogin_tvTitle;
      TextView activityLoginTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvTitle == null) {
        break missingId;
      }

      id = R.id.fragLoginPassForget;
      TextView fragLoginPassForget = ViewBindings.findChildViewById(rootView, id);
      if (fragLoginPassForget == null) {
        break missingId;
      }

      id = R.id.fragLoginProgressChangeUserView;
      ProgressChangeUserView fragLoginProgressChangeUserView = ViewBindings.findChildViewById(rootView, id);
      if (fragLoginProgressChangeUserView == null) {
        break missingId;
      }

      id = R.id.fragLoginTermDesc;
      TextView fragLoginTermDesc = ViewBindings.findChildViewById(rootView, id);
      if (fragLoginTermDesc == null) {
        break missingId;
      }

      id = R.id.fragLoginTopPanel;
      ShapeableImageView fragLoginTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (fragLoginTopPanel == null) {
        break missingId;
      }

      // Guidelines are found by id like ordinary views, though they only position the other
      // children.
      id = R.id.registrationView_endGuide;
      Guideline registrationViewEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (registrationViewEndGuide == null) {
        break missingId;
      }

      id = R.id.registrationView_startGuide;
      Guideline registrationViewStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (registrationViewStartGuide == null) {
        break missingId;
      }

      // The root element must be a FrameLayout or this throws ClassCastException; the same object
      // is cast again for rootView below.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The arguments must follow the constructor's parameter order. Four TextViews, two
      // ShapeableImageViews and two Guidelines share types, so swapping any of them still compiles
      // but binds the wrong view to the field.
      return new ActivityLoginBinding((FrameLayout) rootView, activityLoginBtnSubmit,
          activityLoginInputsBackground, binding_activityLoginLoader, activityLoginSave,
          activityLoginSaveLabel, activityLoginSwitch, activityLoginTilEmail,
          activityLoginTilPassword, activityLoginTopPanel, activityLoginTvBack, activityLoginTvTitle,
          fragLoginPassForget, fragLoginProgressChangeUserView, fragLoginTermDesc,
          fragLoginTopPanel, registrationViewEndGuide, registrationViewStartGuide, rootLayout);
    }
    // Turns the id left by the failed lookup into its resource name, so the NullPointerException
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
