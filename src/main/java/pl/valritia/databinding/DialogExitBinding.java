/*
 * Binds the dialog_exit layout, whose FrameLayout root contains a background view, a
 * ConstraintLayout container, title and description texts, an additional icon, a close icon, and
 * OK and cancel image buttons with their labels. Both inflate overloads end in bind, which fetches
 * the ten children by ID in a fixed order and throws on the first one absent. A returned binding
 * therefore has all ten public fields set, plus the FrameLayout root returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogExitBtnCancel;

  @NonNull
  public final ImageView dialogExitBtnOk;

  @NonNull
  public final TextView dialogExitCancelLabel;

  @NonNull
  public final ImageView dialogExitIvClose;

  @NonNull
  public final TextView dialogExitOkLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogFullscreenBackground;

  /**
   * A nested ConstraintLayout found by ID beneath the root; it is a different view from the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogFullscreenContainer;

  @NonNull
  public final ImageView dialogFullscreenIvAdditionalIcon;

  @NonNull
  public final TextView dialogFullscreenTvDesc;

  @NonNull
  public final TextView dialogFullscreenTvTitle;

  private DialogExitBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogExitBtnCancel,
      @NonNull ImageView dialogExitBtnOk, @NonNull TextView dialogExitCancelLabel,
      @NonNull ImageView dialogExitIvClose, @NonNull TextView dialogExitOkLabel,
      @NonNull View dialogFullscreenBackground,
      @NonNull ConstraintLayout dialogFullscreenContainer,
      @NonNull ImageView dialogFullscreenIvAdditionalIcon, @NonNull TextView dialogFullscreenTvDesc,
      @NonNull TextView dialogFullscreenTvTitle) {
    this.rootView = rootView;
    this.dialogExitBtnCancel = dialogExitBtnCancel;
    this.dialogExitBtnOk = dialogExitBtnOk;
    this.dialogExitCancelLabel = dialogExitCancelLabel;
    this.dialogExitIvClose = dialogExitIvClose;
    this.dialogExitOkLabel = dialogExitOkLabel;
    this.dialogFullscreenBackground = dialogFullscreenBackground;
    this.dialogFullscreenContainer = dialogFullscreenContainer;
    this.dialogFullscreenIvAdditionalIcon = dialogFullscreenIvAdditionalIcon;
    this.dialogFullscreenTvDesc = dialogFullscreenTvDesc;
    this.dialogFullscreenTvTitle = dialogFullscreenTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than parent. With a null
    // parent, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.dialog_exit_btnCancel;
      // Lookups run in the same order as the constructor parameters. Each result is cast to its
      // declared type, so a view with this ID but another class throws ClassCastException instead
      // of falling to the error below.
      ImageView dialogExitBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_btnOk;
      ImageView dialogExitBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_exit_cancelLabel;
      TextView dialogExitCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitCancelLabel == null) {
        break missingId;
      }

      id = R.id.dialog_exit_ivClose;
      ImageView dialogExitIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_exit_okLabel;
      TextView dialogExitOkLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitOkLabel == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_background;
      View dialogFullscreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenBackground == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_container;
      // The container is searched for below the root, so it is found by ID like the other children
      // and is never the root itself.
      ConstraintLayout dialogFullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenContainer == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_ivAdditionalIcon;
      ImageView dialogFullscreenIvAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenIvAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_tvDesc;
      TextView dialogFullscreenTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvDesc == null) {
        break missingId;
      }

      id = R.id.dialog_fullscreen_tvTitle;
      TextView dialogFullscreenTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFullscreenTvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // shows up as ClassCastException, not as a missing-view error.
      return new DialogExitBinding((FrameLayout) rootView, dialogExitBtnCancel, dialogExitBtnOk,
          dialogExitCancelLabel, dialogExitIvClose, dialogExitOkLabel, dialogFullscreenBackground,
          dialogFullscreenContainer, dialogFullscreenIvAdditionalIcon, dialogFullscreenTvDesc,
          dialogFullscreenTvTitle);
    }
    // For example, if both buttons and labels are present but dialog_exit_ivClose is not, id stays
    // R.id.dialog_exit_ivClose and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
