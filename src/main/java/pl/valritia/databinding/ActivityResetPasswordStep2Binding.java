/*
 * Wraps the inflated second reset-password step layout in one object, so callers reach each of its
 * views through a final field instead of repeated lookups. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up every required child by id in a fixed order and wraps the loader include in its own
 * ViewLoaderBinding. It throws a NullPointerException naming the first id it cannot find. The root
 * view must be a FrameLayout, because bind casts it and stores it twice.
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

public final class ActivityResetPasswordStep2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View activityResetPasswordStep2Bottomheader;

  @NonNull
  public final Button activityResetPasswordStep2BtnSubmit;

  @NonNull
  public final Guideline activityResetPasswordStep2EndGuide;

  @NonNull
  public final View activityResetPasswordStep2HelperSpace1;

  /**
   * A nested binding for the included loader layout rather than a plain view, so the loader's own
   * children are reached through this object.
   */
  @NonNull
  public final ViewLoaderBinding activityResetPasswordStep2Loader;

  @NonNull
  public final Space activityResetPasswordStep2MapBottomSpace;

  @NonNull
  public final Guideline activityResetPasswordStep2StartGuide;

  @NonNull
  public final LoginSwitch activityResetPasswordStep2Switch;

  @NonNull
  public final View activityResetPasswordStep2TopPanel;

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
   * The same object as rootView, made public; bind fills both fields from one cast of the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Private, so instances come only from bind, after every lookup there has returned a non-null
   * view.
   */
  private ActivityResetPasswordStep2Binding(@NonNull FrameLayout rootView,
      @NonNull View activityResetPasswordStep2Bottomheader,
      @NonNull Button activityResetPasswordStep2BtnSubmit,
      @NonNull Guideline activityResetPasswordStep2EndGuide,
      @NonNull View activityResetPasswordStep2HelperSpace1,
      @NonNull ViewLoaderBinding activityResetPasswordStep2Loader,
      @NonNull Space activityResetPasswordStep2MapBottomSpace,
      @NonNull Guideline activityResetPasswordStep2StartGuide,
      @NonNull LoginSwitch activityResetPasswordStep2Switch,
      @NonNull View activityResetPasswordStep2TopPanel,
      @NonNull ImageView activityResetPasswordStep2TvBack,
      @NonNull CustomFormElement activityResetPasswordStep2TvCode,
      @NonNull CustomFormElement activityResetPasswordStep2TvPassword,
      @NonNull CustomFormElement activityResetPasswordStep2TvRepeatPassword,
      @NonNull TextView activityResetPasswordStep2TvTitle, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.activityResetPasswordStep2Bottomheader = activityResetPasswordStep2Bottomheader;
    this.activityResetPasswordStep2BtnSubmit = activityResetPasswordStep2BtnSubmit;
    this.activityResetPasswordStep2EndGuide = activityResetPasswordStep2EndGuide;
    this.activityResetPasswordStep2HelperSpace1 = activityResetPasswordStep2HelperSpace1;
    this.activityResetPasswordStep2Loader = activityResetPasswordStep2Loader;
    this.activityResetPasswordStep2MapBottomSpace = activityResetPasswordStep2MapBottomSpace;
    this.activityResetPasswordStep2StartGuide = activityResetPasswordStep2StartGuide;
    this.activityResetPasswordStep2Switch = activityResetPasswordStep2Switch;
    this.activityResetPasswordStep2TopPanel = activityResetPasswordStep2TopPanel;
    this.activityResetPasswordStep2TvBack = activityResetPasswordStep2TvBack;
    this.activityResetPasswordStep2TvCode = activityResetPasswordStep2TvCode;
    this.activityResetPasswordStep2TvPassword = activityResetPasswordStep2TvPassword;
    this.activityResetPasswordStep2TvRepeatPassword = activityResetPasswordStep2TvRepeatPassword;
    this.activityResetPasswordStep2TvTitle = activityResetPasswordStep2TvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the top view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root tag get no container to be
    // resolved against, which suits a whole-screen content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attaching is
    // always deferred to the addView call below.
    View root = inflater.inflate(R.layout.activity_reset_password_step2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both tvCode and tvTitle were
      // absent only tvCode would be reported.
      id = R.id.activityResetPasswordStep2_bottomheader;
      View activityResetPasswordStep2Bottomheader = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2Bottomheader == null) {
        break missingId;
      }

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

      id = R.id.activityResetPasswordStep2_helperSpace1;
      View activityResetPasswordStep2HelperSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2HelperSpace1 == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader id marks an included layout, so the found view is passed to
      // ViewLoaderBinding.bind rather than stored as it is.
      ViewLoaderBinding activityResetPasswordStep2Loader = ViewLoaderBinding.bind(loader);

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

      id = R.id.activityResetPasswordStep2_switch;
      LoginSwitch activityResetPasswordStep2Switch = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2Switch == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_topPanel;
      View activityResetPasswordStep2TopPanel = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TopPanel == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvBack;
      ImageView activityResetPasswordStep2TvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityResetPasswordStep2TvBack == null) {
        break missingId;
      }

      id = R.id.activityResetPasswordStep2_tvCode;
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

      // Throws ClassCastException if the root passed to bind is not a FrameLayout, even when every
      // child lookup succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ActivityResetPasswordStep2Binding((FrameLayout) rootView,
          activityResetPasswordStep2Bottomheader, activityResetPasswordStep2BtnSubmit,
          activityResetPasswordStep2EndGuide, activityResetPasswordStep2HelperSpace1,
          activityResetPasswordStep2Loader, activityResetPasswordStep2MapBottomSpace,
          activityResetPasswordStep2StartGuide, activityResetPasswordStep2Switch,
          activityResetPasswordStep2TopPanel, activityResetPasswordStep2TvBack,
          activityResetPasswordStep2TvCode, activityResetPasswordStep2TvPassword,
          activityResetPasswordStep2TvRepeatPassword, activityResetPasswordStep2TvTitle, rootLayout);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
