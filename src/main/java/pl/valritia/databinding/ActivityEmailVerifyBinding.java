/*
 * Gives typed access to the children of the activity_email_verify layout, so callers can use them
 * without doing their own lookups. Both inflate methods build the layout and pass its root to
 * bind, and callers with an already inflated root can call bind directly. bind resolves each
 * required id in turn and either returns a fully populated instance or throws, naming the first id
 * it could not find. The object then holds only final references. The loader entry is kept as a
 * nested binding built from the found view, not as the view itself.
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
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinElement;
import pl.valritia.ui.views.TextViewWithFont;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and set once there.
 */
public final class ActivityEmailVerifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as verifyRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space activityPinBottomSpace;

  @NonNull
  public final Button activityPinBtnSubmit;

  @NonNull
  public final EditText activityPinEtHidden;

  /**
   * Holds the binding that ViewLoaderBinding.bind returned for the loader view, not the loader
   * view itself.
   */
  @NonNull
  public final ViewLoaderBinding activityPinLoader;

  @NonNull
  public final ProgressBar activityPinProgress;

  @NonNull
  public final TextViewWithFont activityPinTvError;

  @NonNull
  public final TextView activityPinTvInfo;

  @NonNull
  public final TextViewWithFont activityPinTvResend;

  @NonNull
  public final TextView activityPinTvTitle;

  /**
   * Filled in bind by casting the root rather than by a child lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout verifyRootLayout;

  @NonNull
  public final LinearLayout activityPinContainer;

  @NonNull
  public final PinElement activityPinPe1;

  @NonNull
  public final PinElement activityPinPe2;

  @NonNull
  public final PinElement activityPinPe3;

  @NonNull
  public final PinElement activityPinPe4;

  @NonNull
  public final ImageView activityPinTvBack;

  @NonNull
  public final TextViewWithFont activityPinTvResendWait;

  /**
   * Receives references that bind has already checked for null. Several parameters share a type
   * (four PinElement, three TextViewWithFont, two TextView), so swapped arguments would still
   * compile and silently mismatch the fields.
   */
  private ActivityEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space activityPinBottomSpace, @NonNull Button activityPinBtnSubmit,
      @NonNull LinearLayout activityPinContainer, @NonNull EditText activityPinEtHidden,
      @NonNull ViewLoaderBinding activityPinLoader, @NonNull PinElement activityPinPe1,
      @NonNull PinElement activityPinPe2, @NonNull PinElement activityPinPe3,
      @NonNull PinElement activityPinPe4, @NonNull ProgressBar activityPinProgress,
      @NonNull ImageView activityPinTvBack, @NonNull TextViewWithFont activityPinTvError,
      @NonNull TextView activityPinTvInfo, @NonNull TextViewWithFont activityPinTvResend,
      @NonNull TextViewWithFont activityPinTvResendWait, @NonNull TextView activityPinTvTitle,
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
    // Returns the root bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater returns the layout's own root rather than the
    // parent, which bind needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerifyBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Every lookup leaves this labeled block on null, and the block only returns when all lookups
    // succeed. For example, if activityPin_btnSubmit is absent, the break happens with id set to
    // that value, the exception below names it, and the later ids are never looked up.
    missingId: {
      id = R.id.activityPin_bottomSpace;
      Space activityPinBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityPinBottomSpace == null) {
        break missingId;
      }

      id = R.id.activityPin_btnSubmit;
      Button activityPinBtnSubmit = ViewBindings.findChildViewById(rootView, id);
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
      // Fetched as a plain View because it is only handed to the nested binding next.
      View activityPinLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityPinLoader == null) {
        break missingId;
      }
      // The found loader view is passed to ViewLoaderBinding.bind, and the returned binding is
      // what the constructor receives.
      ViewLoaderBinding binding_activityPinLoader = ViewLoaderBinding.bind(activityPinLoader);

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
      TextViewWithFont activityPinTvError = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvError == null) {
        break missingId;
      }

      id = R.id.activityPin_tvInfo;
      TextView activityPinTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvInfo == null) {
        break missingId;
      }

      id = R.id.activityPin_tvResend;
      TextViewWithFont activityPinTvResend = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvResend == null) {
        break missingId;
      }

      id = R.id.activityPin_tvResendWait;
      TextViewWithFont activityPinTvResendWait = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvResendWait == null) {
        break missingId;
      }

      id = R.id.activityPin_tvTitle;
      TextView activityPinTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPinTvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException after all child
      // lookups have already succeeded.
      ConstraintLayout verifyRootLayout = (ConstraintLayout) rootView;

      // Casts rootView again for the private root field. The argument order must match the
      // constructor's parameter list exactly.
      return new ActivityEmailVerifyBinding((ConstraintLayout) rootView, activityPinBottomSpace,
          activityPinBtnSubmit, activityPinContainer, activityPinEtHidden, binding_activityPinLoader,
          activityPinPe1, activityPinPe2, activityPinPe3, activityPinPe4, activityPinProgress,
          activityPinTvBack, activityPinTvError, activityPinTvInfo, activityPinTvResend,
          activityPinTvResendWait, activityPinTvTitle, verifyRootLayout);
    }
    // Reached only after a break. It turns the numeric id into its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so the view missing from the layout can be identified without
    // decoding the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
