/*
 * Binds the registration layout R.layout.activity_register to typed fields. inflate creates the
 * view tree and passes its root to bind, which finds each required child by id, wraps the loader
 * child in a ViewLoaderBinding and hands them all to the private constructor. bind returns a full
 * binding or throws a NullPointerException naming the first id it could not resolve. The root is a
 * FrameLayout, and unlike the rating screen no public field points back at it, so getRoot is the
 * only way to reach it.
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

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.FormInputPassword;

/**
 * One final reference per required view; instances are built only by bind, after every lookup has
 * succeeded.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonRb activityRegisterBtnSubmit;

  @NonNull
  public final CheckBox activityRegisterCbRememberme;

  @NonNull
  public final Guideline activityRegisterEndGuide;

  @NonNull
  public final FormInput activityRegisterFiName;

  @NonNull
  public final FormInputPassword activityRegisterFiPassword;

  @NonNull
  public final FormInput activityRegisterFiPhone;

  /**
   * A nested binding over the view with id activityRegister_loader, so the loader's own children
   * are reached through this object rather than looked up by id here.
   */
  @NonNull
  public final ViewLoaderBinding activityRegisterLoader;

  @NonNull
  public final ShapeableImageView activityRegisterSivFlag;

  @NonNull
  public final Guideline activityRegisterStartGuide;

  /**
   * Held as an ImageView, so bind expects that id to be an ImageView or a subclass in the layout;
   * any other class fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ImageView activityRegisterTvBack;

  @NonNull
  public final TextView activityRegisterTvPrefix;

  @NonNull
  public final TextView activityRegisterTvPrefixLabel;

  @NonNull
  public final TextView activityRegisterTvTitle;

  @NonNull
  public final ShapeableImageView activityRegisterVPrefixBackground;

  /**
   * Stores its arguments unchanged. Order must match the call in bind, since several neighbouring
   * parameters share a type (FormInput, Guideline, TextView, ShapeableImageView) and a swap would
   * still compile.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRb activityRegisterBtnSubmit, @NonNull CheckBox activityRegisterCbRememberme,
      @NonNull Guideline activityRegisterEndGuide, @NonNull FormInput activityRegisterFiName,
      @NonNull FormInputPassword activityRegisterFiPassword,
      @NonNull FormInput activityRegisterFiPhone, @NonNull ViewLoaderBinding activityRegisterLoader,
      @NonNull ShapeableImageView activityRegisterSivFlag,
      @NonNull Guideline activityRegisterStartGuide, @NonNull ImageView activityRegisterTvBack,
      @NonNull TextView activityRegisterTvPrefix, @NonNull TextView activityRegisterTvPrefixLabel,
      @NonNull TextView activityRegisterTvTitle,
      @NonNull ShapeableImageView activityRegisterVPrefixBackground) {
    this.rootView = rootView;
    this.activityRegisterBtnSubmit = activityRegisterBtnSubmit;
    this.activityRegisterCbRememberme = activityRegisterCbRememberme;
    this.activityRegisterEndGuide = activityRegisterEndGuide;
    this.activityRegisterFiName = activityRegisterFiName;
    this.activityRegisterFiPassword = activityRegisterFiPassword;
    this.activityRegisterFiPhone = activityRegisterFiPhone;
    this.activityRegisterLoader = activityRegisterLoader;
    this.activityRegisterSivFlag = activityRegisterSivFlag;
    this.activityRegisterStartGuide = activityRegisterStartGuide;
    this.activityRegisterTvBack = activityRegisterTvBack;
    this.activityRegisterTvPrefix = activityRegisterTvPrefix;
    this.activityRegisterTvPrefixLabel = activityRegisterTvPrefixLabel;
    this.activityRegisterTvTitle = activityRegisterTvTitle;
    this.activityRegisterVPrefixBackground = activityRegisterVPrefixBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to get matching layout params, then attaches by hand when asked, so
   * the returned binding's root is always the inflated FrameLayout, never parent. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order listed, so the reported id is the first missing one in this order,
   * not necessarily the first in the layout file.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.activityRegister_btnSubmit;
      ButtonRb activityRegisterBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityRegister_cbRememberme;
      CheckBox activityRegisterCbRememberme = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterCbRememberme == null) {
        break missingId;
      }

      id = R.id.activityRegister_endGuide;
      Guideline activityRegisterEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterEndGuide == null) {
        break missingId;
      }

      id = R.id.activityRegister_fiName;
      FormInput activityRegisterFiName = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterFiName == null) {
        break missingId;
      }

      id = R.id.activityRegister_fiPassword;
      FormInputPassword activityRegisterFiPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterFiPassword == null) {
        break missingId;
      }

      id = R.id.activityRegister_fiPhone;
      FormInput activityRegisterFiPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterFiPhone == null) {
        break missingId;
      }

      id = R.id.activityRegister_loader;
      View activityRegisterLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterLoader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // such as activityRegister_sivFlag is missing.
      ViewLoaderBinding binding_activityRegisterLoader = ViewLoaderBinding.bind(activityRegisterLoader);

      id = R.id.activityRegister_sivFlag;
      ShapeableImageView activityRegisterSivFlag = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterSivFlag == null) {
        break missingId;
      }

      id = R.id.activityRegister_startGuide;
      Guideline activityRegisterStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterStartGuide == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvBack;
      ImageView activityRegisterTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvBack == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvPrefix;
      TextView activityRegisterTvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvPrefix == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvPrefixLabel;
      TextView activityRegisterTvPrefixLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvPrefixLabel == null) {
        break missingId;
      }

      id = R.id.activityRegister_tvTitle;
      TextView activityRegisterTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterTvTitle == null) {
        break missingId;
      }

      id = R.id.activityRegister_vPrefixBackground;
      ShapeableImageView activityRegisterVPrefixBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityRegisterVPrefixBackground == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only now, so a root of another type passes every lookup and
      // then fails here with a ClassCastException.
      return new ActivityRegisterBinding((FrameLayout) rootView, activityRegisterBtnSubmit,
          activityRegisterCbRememberme, activityRegisterEndGuide, activityRegisterFiName,
          activityRegisterFiPassword, activityRegisterFiPhone, binding_activityRegisterLoader,
          activityRegisterSivFlag, activityRegisterStartGuide, activityRegisterTvBack,
          activityRegisterTvPrefix, activityRegisterTvPrefixLabel, activityRegisterTvTitle,
          activityRegisterVPrefixBackground);
    }
    // Example: if activityRegister_fiPhone is absent, the five earlier lookups pass and id keeps
    // the fiPhone id at the break. The message then names that resource in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
