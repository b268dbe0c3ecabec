/*
 * Wraps the activity_start layout, including a nested binding for an included loader layout. Each
 * inflate overload inflates the layout and passes its root to bind. bind looks up each required id
 * in a fixed order, binds the included loader, casts the root, and only then constructs the
 * binding, so every field is non-null. A missing id stops the lookup at the first failure and
 * raises an exception naming that id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.CornersBackground;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Same instance as rootLayout. It is private so that getRoot is the only ViewBinding accessor
   * for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityStartBottom;

  @NonNull
  public final CornersBackground activityStartBtnFacebook;

  @NonNull
  public final TextView activityStartBtnFacebookLabel;

  @NonNull
  public final CornersBackground activityStartBtnGoogle;

  @NonNull
  public final TextView activityStartBtnGoogleLabel;

  @NonNull
  public final ButtonRb activityStartBtnSubmit;

  @NonNull
  public final AppCompatEditText activityStartFiEmail;

  @NonNull
  public final View activityStartLeftLine1;

  @NonNull
  public final View activityStartRightLine1;

  @NonNull
  public final TextView activityStartTvOr1;

  @NonNull
  public final TextView activityStartTvPolicy;

  @NonNull
  public final TextView activityStartTvTitle;

  @NonNull
  public final TextView activityStartVoucher;

  @NonNull
  public final ShapeableImageView background;

  /**
   * Holds a nested binding rather than a view. Its views are reached through it, and the included
   * root is found under the id loader.
   */
  @NonNull
  public final ViewLoaderBinding loader;

  @NonNull
  public final Guideline pickTimeEndGuide;

  @NonNull
  public final Guideline pickTimeStartGuide;

  /**
   * Not found by id: this is the root view cast to ConstraintLayout, identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this. Several View and TextView parameters sit next to each other, so the
   * argument order in bind's final call must match, or views would be silently swapped.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityStartBottom, @NonNull CornersBackground activityStartBtnFacebook,
      @NonNull TextView activityStartBtnFacebookLabel,
      @NonNull CornersBackground activityStartBtnGoogle,
      @NonNull TextView activityStartBtnGoogleLabel, @NonNull ButtonRb activityStartBtnSubmit,
      @NonNull AppCompatEditText activityStartFiEmail, @NonNull View activityStartLeftLine1,
      @NonNull View activityStartRightLine1, @NonNull TextView activityStartTvOr1,
      @NonNull TextView activityStartTvPolicy, @NonNull TextView activityStartTvTitle,
      @NonNull TextView activityStartVoucher, @NonNull ShapeableImageView background,
      @NonNull ViewLoaderBinding loader, @NonNull Guideline pickTimeEndGuide,
      @NonNull Guideline pickTimeStartGuide, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityStartBottom = activityStartBottom;
    this.activityStartBtnFacebook = activityStartBtnFacebook;
    this.activityStartBtnFacebookLabel = activityStartBtnFacebookLabel;
    this.activityStartBtnGoogle = activityStartBtnGoogle;
    this.activityStartBtnGoogleLabel = activityStartBtnGoogleLabel;
    this.activityStartBtnSubmit = activityStartBtnSubmit;
    this.activityStartFiEmail = activityStartFiEmail;
    this.activityStartLeftLine1 = activityStartLeftLine1;
    this.activityStartRightLine1 = activityStartRightLine1;
    this.activityStartTvOr1 = activityStartTvOr1;
    this.activityStartTvPolicy = activityStartTvPolicy;
    this.activityStartTvTitle = activityStartTvTitle;
    this.activityStartVoucher = activityStartVoucher;
    this.background = background;
    this.loader = loader;
    this.pickTimeEndGuide = pickTimeEndGuide;
    this.pickTimeStartGuide = pickTimeStartGuide;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type directly, so callers do not need to cast.
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root and can go straight to
    // bind. When attaching is requested, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path. Only a full pass reaches the
    // return.
    missingId: {
      id = R.id.activityStart_bottom;
      // findChildViewById searches only below rootView, and each result is cast to its declared
      // type at assignment. A view of a different class under an id throws ClassCastException
      // instead of being reported as missing.
      View activityStartBottom = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBottom == null) {
        break missingId;
      }

      id = R.id.activityStart_btnFacebook;
      CornersBackground activityStartBtnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBtnFacebook == null) {
        break missingId;
      }

      id = R.id.activityStart_btnFacebookLabel;
      TextView activityStartBtnFacebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBtnFacebookLabel == null) {
        break missingId;
      }

      id = R.id.activityStart_btnGoogle;
      CornersBackground activityStartBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBtnGoogle == null) {
        break missingId;
      }

      id = R.id.activityStart_btnGoogleLabel;
      TextView activityStartBtnGoogleLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBtnGoogleLabel == null) {
        break missingId;
      }

      id = R.id.activityStart_btnSubmit;
      ButtonRb activityStartBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityStartBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityStart_fiEmail;
      AppCompatEditText activityStartFiEmail = ViewBindings.findChildViewById(rootView, id);
      if (activityStartFiEmail == null) {
        break missingId;
      }

      id = R.id.activityStart_leftLine1;
      View activityStartLeftLine1 = ViewBindings.findChildViewById(rootView, id);
      if (activityStartLeftLine1 == null) {
        break missingId;
      }

      id = R.id.activityStart_rightLine1;
      View activityStartRightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (activityStartRightLine1 == null) {
        break missingId;
      }

      id = R.id.activityStart_tvOr1;
      TextView activityStartTvOr1 = ViewBindings.findChildViewById(rootView, id);
      if (activityStartTvOr1 == null) {
        break missingId;
      }

      id = R.id.activityStart_tvPolicy;
      TextView activityStartTvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityStartTvPolicy == null) {
        break missingId;
      }

      id = R.id.activityStart_tvTitle;
      TextView activityStartTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityStartTvTitle == null) {
        break missingId;
      }

      id = R.id.activityStart_voucher;
      TextView activityStartVoucher = ViewBindings.findChildViewById(rootView, id);
      if (activityStartVoucher == null) {
        break missingId;
      }

      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because it is the root of an included layout. Its own children are
      // resolved by the nested bind below.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs after the loader id check, so the nested bind always receives a non-null view. Any
      // failure inside it propagates out of this method unchanged.
      ViewLoaderBinding binding_loader = ViewLoaderBinding.bind(loader);

      id = R.id.pick_time__endGuide;
      Guideline pickTimeEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeEndGuide == null) {
        break missingId;
      }

      id = R.id.pick_time__startGuide;
      Guideline pickTimeStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeStartGuide == null) {
        break missingId;
      }

      // The cast comes last, after every id lookup. For example, a layout with both a wrong root
      // type and no background view reports the missing background before the cast could fail.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityStartBinding((ConstraintLayout) rootView, activityStartBottom,
          activityStartBtnFacebook, activityStartBtnFacebookLabel, activityStartBtnGoogle,
          activityStartBtnGoogleLabel, activityStartBtnSubmit, activityStartFiEmail,
          activityStartLeftLine1, activityStartRightLine1, activityStartTvOr1, activityStartTvPolicy,
          activityStartTvTitle, activityStartVoucher, background, binding_loader, pickTimeEndGuide,
          pickTimeStartGuide, rootLayout);
    }
    // id holds the first missing id in lookup order. For example, if both activityStart_tvTitle
    // and loader are absent, only activityStart_tvTitle is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
