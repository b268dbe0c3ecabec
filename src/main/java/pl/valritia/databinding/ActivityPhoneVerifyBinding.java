/*
 * Binds the activity_phone_verify layout to typed fields: sixteen child views, one nested
 * ViewLoaderBinding for the loader, and the root itself. inflate produces the view tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. The loader view is wrapped in its own binding
 * before construction. The root is taken directly rather than searched for. Once built, all
 * references are final.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;
import pl.valritia.ui.views.PinElement;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space activityPinBottomSpace;

  @NonNull
  public final ButtonRb activityPinBtnSubmit;

  @NonNull
  public final LinearLayout activityPinContainer;

  @NonNull
  public final EditText activityPinEtHidden;

  /**
   * A binding rather than a View: the view found under activityPin_loader is wrapped, so its own
   * children are reached through this object's fields.
   */
  @NonNull
  public final ViewLoaderBinding activityPinLoader;

  @NonNull
  public final PinElement activityPinPe1;

  @NonNull
  public final PinElement activityPinPe2;

  @NonNull
  public final PinElement activityPinPe3;

  @NonNull
  public final PinElement activityPinPe4;

  @NonNull
  public final ProgressBar activityPinProgress;

  @NonNull
  public final ImageView activityPinTvBack;

  @NonNull
  public final TextView activityPinTvError;

  @NonNull
  public final TextView activityPinTvInfo;

  @NonNull
  public final TextView activityPinTvResend;

  @NonNull
  public final TextView activityPinTvResendWait;

  @NonNull
  public final TextView activityPinTvTitle;

  /**
   * The same object as rootView, exposed as a public field under this name; bind takes it by
   * casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout verifyRootLayout;

  /**
   * Private, so only bind creates instances, after it has confirmed every child view was found.
   */
  private ActivityPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space activityPinBottomSpace, @NonNull ButtonRb activityPinBtnSubmit,
      @NonNull LinearLayout activityPinContainer, @NonNull EditText activityPinEtHidden,
      @NonNull ViewLoaderBinding activityPinLoader, @NonNull PinElement activityPinPe1,
      @NonNull PinElement activityPinPe2, @NonNull PinElement activityPinPe3,
      @NonNull PinElement activityPinPe4, @NonNull ProgressBar activityPinProgress,
      @NonNull ImageView activityPinTvBack, @NonNull TextView activityPinTvError,
      @NonNull TextView activityPinTvInfo, @NonNull TextView activityPinTvResend,
      @NonNull TextView activityPinTvResendWait, @NonNull TextView activityPinTvTitle,
      @NonNull ConstraintLayout verifyRootLayout) {
    this.rootView = rootView;
    this.activityPinBottomSpace = activityPinBottomSpace;
    this.activityPinBtnSubmit = activityPinBtnSubmit;
    this.activityPinContainer = activityPinContainer;
    this.activityPinEtHidden = activityPinEtHidden;
    this.activityPinLoader = activityPinLoader;
    this.activityPinPe1 = activityPinPe1;
    this.activityPinPe2 = activityPinPe2;
    this.activityPinPe3 = activityPinPe3;
    this.activityPinPe4 = activityPinPe4;
    this.activityPinProgress = activityPinProgress;
    this.activityPinTvBack = activityPinTvBack;
    this.activityPinTvError = activityPinTvError;
    this.activityPinTvInfo = activityPinTvInfo;
    this.activityPinTvResend = activityPinTvResend;
    this.activityPinTvResendWait = activityPinTvResendWait;
    this.activityPinTvTitle = activityPinTvTitle;
    this.verifyRootLayout = verifyRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root carries no container layout params; fits an activity's
   * content view.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; bind
    // requires the root, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several views are absent, the one
   * reported is the earliest in that order; the root must be a ConstraintLayout for the casts to
   * succeed.
   */
  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, leaving id set to the view that failed, and
    // skips the return at the end.
    missingId: {
      id = R.id.activityPin_bottomSpace;
      Space activityPinBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityPinBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityPin_btnSubmit;
      ButtonRb activityPinBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityPinBtnSubmit == null) {
        break missingId;
      }

      id = R.id.activityPin_container;
      LinearLayout activityPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPinContainer == null) {
        break missingId;
      }

      id = R.id.activityPin_etHidden;
      EditText activityPinEtHidden = ViewBindings.findChildViewById(rootView, id);
      if (activityPinEtHidden == null) {
        break missingId;
      }

      id = R.id.activityPin_loader;
      // Typed only as View, because the found view is not stored directly but handed to
      // ViewLoaderBinding.bind below.
      View activityPinLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityPinLoader == null) {
        break missingId;
      }
      // Wrapping happens as soon as the loader view is found, before the remaining lookups, so any
      // failure inside the loader's own binding surfaces from this call.
      ViewLoaderBinding binding_activityPinLoader = ViewLoaderBinding.bind(activityPinLoader);

      // The four PinElement lookups follow the numbering pe1 to pe4; if pe2 is missing, pe3 and
      // pe4 are never searched.
      id = R.id.activityPin_pe1;
      PinElement activityPinPe1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPinPe1 == null) {
        break missingId;
      }

      id = R.id.activityPin_pe2;
      PinElement activityPinPe2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPinPe2 == null) {
        break missingId;
      }

      id = R.id.activityPin_pe3;
      PinElement activityPinPe3 = ViewBindings.findChildViewById(rootView, id);
      if (activityPinPe3 == null) {
        break missingId;
      }

      id = R.id.activityPin_pe4;
      PinElement activityPinPe4 = ViewBindings.findChildViewById(rootView, id);
      if (activityPinPe4 == null) {
        break missingId;
      }

      id = R.id.activityPin_progress;
      ProgressBar activityPinProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityPinProgress == null) {
        break missingId;
      }

      id = R.id.activityPin_tvBack;
      ImageView activityPinTvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvBack == null) {
        break missingId;
      }

      id = R.id.activityPin_tvError;
      TextView activityPinTvError = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvError == null) {
        break missingId;
      }

      id = R.id.activityPin_tvInfo;
      TextView activityPinTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvInfo == null) {
        break missingId;
      }

      id = R.id.activityPin_tvResend;
      TextView activityPinTvResend = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvResend == null) {
        break missingId;
      }

      id = R.id.activityPin_tvResendWait;
      TextView activityPinTvResendWait = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvResendWait == null) {
        break missingId;
      }

      id = R.id.activityPin_tvTitle;
      TextView activityPinTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvTitle == null) {
        break missingId;
      }

      // The child lookup does not examine the root view itself, so this field is obtained by
      // casting rootView, making it the same instance that getRoot returns.
      ConstraintLayout verifyRootLayout = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the private root and once as verifyRootLayout; both
      // casts yield the same object.
      return new ActivityPhoneVerifyBinding((ConstraintLayout) rootView, activityPinBottomSpace,
          activityPinBtnSubmit, activityPinContainer, activityPinEtHidden, binding_activityPinLoader,
          activityPinPe1, activityPinPe2, activityPinPe3, activityPinPe4, activityPinProgress,
          activityPinTvBack, activityPinTvError, activityPinTvInfo, activityPinTvResend,
          activityPinTvResendWait, activityPinTvTitle, verifyRootLayout);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains only the first missing id, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
