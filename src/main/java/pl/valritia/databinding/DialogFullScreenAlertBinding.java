/*
 * Binds the dialog_full_screen_alert layout: a FrameLayout root with a background view, a
 * ConstraintLayout container, start and end Guidelines, a Barrier, three plain helper views,
 * several images, OK and cancel image buttons with text labels, a CustomTextView title, a
 * CustomTextView description and a ScrollView. inflate builds the tree detached, optionally
 * attaches it, then calls bind. bind resolves eighteen children by ID and stops at the first
 * absent one. The root is stored twice, as the private rootView and as the public
 * dialogFullscreenMainContainer, and a returned binding has every field non-null.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.underline.CustomTextView;

public final class DialogFullScreenAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline and Barrier are ConstraintLayout helper views; bind finds and types them like any
   * other child, and each must exist for bind to succeed.
   */
  @NonNull
  public final Guideline activityFullscreenalertEndGuide;

  @NonNull
  public final Guideline activityFullscreenalertStartGuide;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by ID lookup.
   */
  @NonNull
  public final FrameLayout dialogFullscreenMainContainer;

  @NonNull
  public final View dialogFullscreenalertBackground;

  @NonNull
  public final Barrier dialogFullscreenalertBarier;

  @NonNull
  public final ImageView dialogFullscreenalertBtnCancel;

  @NonNull
  public final ImageView dialogFullscreenalertBtnOk;

  @NonNull
  public final TextView dialogFullscreenalertCancelLabel;

  @NonNull
  public final ConstraintLayout dialogFullscreenalertContainer;

  @NonNull
  public final View dialogFullscreenalertHelper1;

  @NonNull
  public final ImageView dialogFullscreenalertIvAdditionalIcon;

  @NonNull
  public final ImageView dialogFullscreenalertIvClose;

  @NonNull
  public final ImageView dialogFullscreenalertIvIcon;

  @NonNull
  public final View dialogFullscreenalertLeftHelper;

  @NonNull
  public final TextView dialogFullscreenalertOkLabel;

  @NonNull
  public final View dialogFullscreenalertRightHelper;

  /**
   * Found by its own ID; bind does not check how it relates to the description text field.
   */
  @NonNull
  public final ScrollView dialogFullscreenalertTvDescContainer;

  @NonNull
  public final CustomTextView dialogFullscreenalertTvTitle;

  /**
   * Looked up last, under R.id.dialog_fullscreenlert_tvDesc. That ID does not share the
   * dialog_fullscreenalert_ prefix of its neighbours, so a search by that prefix misses it.
   */
  @NonNull
  public final CustomTextView dialogFullscreenlertTvDesc;

  /**
   * Stores each reference as given with no checks; only bind calls it, and only after every lookup
   * has succeeded.
   */
  private DialogFullScreenAlertBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline activityFullscreenalertEndGuide,
      @NonNull Guideline activityFullscreenalertStartGuide,
      @NonNull FrameLayout dialogFullscreenMainContainer,
      @NonNull View dialogFullscreenalertBackground, @NonNull Barrier dialogFullscreenalertBarier,
      @NonNull ImageView dialogFullscreenalertBtnCancel,
      @NonNull ImageView dialogFullscreenalertBtnOk,
      @NonNull TextView dialogFullscreenalertCancelLabel,
      @NonNull ConstraintLayout dialogFullscreenalertContainer,
      @NonNull View dialogFullscreenalertHelper1,
      @NonNull ImageView dialogFullscreenalertIvAdditionalIcon,
      @NonNull ImageView dialogFullscreenalertIvClose, @NonNull ImageView dialogFullscreenalertIvIcon,
      @NonNull View dialogFullscreenalertLeftHelper, @NonNull TextView dialogFullscreenalertOkLabel,
      @NonNull View dialogFullscreenalertRightHelper,
      @NonNull ScrollView dialogFullscreenalertTvDescContainer,
      @NonNull CustomTextView dialogFullscreenalertTvTitle,
      @NonNull CustomTextView dialogFullscreenlertTvDesc) {
    this.rootView = rootView;
    this.activityFullscreenalertEndGuide = activityFullscreenalertEndGuide;
    this.activityFullscreenalertStartGuide = activityFullscreenalertStartGuide;
    this.dialogFullscreenMainContainer = dialogFullscreenMainContainer;
    this.dialogFullscreenalertBackground = dialogFullscreenalertBackground;
    this.dialogFullscreenalertBarier = dialogFullscreenalertBarier;
    this.dialogFullscreenalertBtnCancel = dialogFullscreenalertBtnCancel;
    this.dialogFullscreenalertBtnOk = dialogFullscreenalertBtnOk;
    this.dialogFullscreenalertCancelLabel = dialogFullscreenalertCancelLabel;
    this.dialogFullscreenalertContainer = dialogFullscreenalertContainer;
    this.dialogFullscreenalertHelper1 = dialogFullscreenalertHelper1;
    this.dialogFullscreenalertIvAdditionalIcon = dialogFullscreenalertIvAdditionalIcon;
    this.dialogFullscreenalertIvClose = dialogFullscreenalertIvClose;
    this.dialogFullscreenalertIvIcon = dialogFullscreenalertIvIcon;
    this.dialogFullscreenalertLeftHelper = dialogFullscreenalertLeftHelper;
    this.dialogFullscreenalertOkLabel = dialogFullscreenalertOkLabel;
    this.dialogFullscreenalertRightHelper = dialogFullscreenalertRightHelper;
    this.dialogFullscreenalertTvDescContainer = dialogFullscreenalertTvDescContainer;
    this.dialogFullscreenalertTvTitle = dialogFullscreenalertTvTitle;
    this.dialogFullscreenlertTvDesc = dialogFullscreenlertTvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; a non-null parent only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_full_screen_alert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is attached after inflation
      // and before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.activity_fullscreenalert_endGuide;
      // The two Guidelines are checked first; if either is missing, no other child is looked up.
      Guideline activityFullscreenalertEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityFullscreenalertEndGuide == null) {
        break missingId;
      }

      id = R.id.activity_fullscreenalert_startGuide;
      Guideline activityFullscreenalertStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityFullscreenalertStartGuide == null) {
        break missingId;
      }

      // Not an ID lookup: findChildViewById searches only below rootView, so the root is obtained
      // by cast. The cast throws ClassCastException if the root is not a FrameLayout, before any
      // later child is checked.
      FrameLayout dialogFullscreenMainContainer = (FrameLayout) rootView;

      id = R.id.dialog_fullscreenalert_background;
      View dialogFullscreenalertBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertBackground == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_barier;
      // If the view with this ID is not a Barrier, the assignment throws ClassCastException rather
      // than reaching the missing-view error. The same holds for every typed lookup in this block.
      Barrier dialogFullscreenalertBarier = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertBarier == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_btnCancel;
      ImageView dialogFullscreenalertBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_btnOk;
      ImageView dialogFullscreenalertBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_cancelLabel;
      TextView dialogFullscreenalertCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertCancelLabel == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_container;
      // This ConstraintLayout is found by ID below the root, so it is always a different view from
      // dialogFullscreenMainContainer.
      ConstraintLayout dialogFullscreenalertContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_helper1;
      // The three helper views are typed as plain View, yet each must still be present or bind
      // fails.
      View dialogFullscreenalertHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertHelper1 == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_ivAdditionalIcon;
      ImageView dialogFullscreenalertIvAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertIvAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_ivClose;
      ImageView dialogFullscreenalertIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_ivIcon;
      ImageView dialogFullscreenalertIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertIvIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_leftHelper;
      View dialogFullscreenalertLeftHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertLeftHelper == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_okLabel;
      TextView dialogFullscreenalertOkLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertOkLabel == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_rightHelper;
      View dialogFullscreenalertRightHelper = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertRightHelper == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_tvDescContainer;
      ScrollView dialogFullscreenalertTvDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertTvDescContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenalert_tvTitle;
      // Title and description are typed as CustomTextView, so a plain TextView with these IDs
      // would throw ClassCastException.
      CustomTextView dialogFullscreenalertTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenalertTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreenlert_tvDesc;
      CustomTextView dialogFullscreenlertTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenlertTvDesc == null) {
        break missingId;
      }

      // The root cast here repeats the earlier one, so the first and fourth constructor arguments
      // refer to the same FrameLayout.
      return new DialogFullScreenAlertBinding((FrameLayout) rootView,
          activityFullscreenalertEndGuide, activityFullscreenalertStartGuide,
          dialogFullscreenMainContainer, dialogFullscreenalertBackground, dialogFullscreenalertBarier,
          dialogFullscreenalertBtnCancel, dialogFullscreenalertBtnOk, dialogFullscreenalertCancelLabel,
          dialogFullscreenalertContainer, dialogFullscreenalertHelper1,
          dialogFullscreenalertIvAdditionalIcon, dialogFullscreenalertIvClose,
          dialogFullscreenalertIvIcon, dialogFullscreenalertLeftHelper, dialogFullscreenalertOkLabel,
          dialogFullscreenalertRightHelper, dialogFullscreenalertTvDescContainer,
          dialogFullscreenalertTvTitle, dialogFullscreenlertTvDesc);
    }
    // For example, with both Guidelines present but dialog_fullscreenalert_background absent, the
    // root cast has already run, id is R.id.dialog_fullscreenalert_background, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
