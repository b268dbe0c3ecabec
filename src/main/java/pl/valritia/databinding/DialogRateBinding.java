/*
 * Binds the fourteen child views of the dialog_rate layout to typed final fields, reached through
 * inflate, which builds the layout and passes its root to bind, or through bind on a tree the
 * caller already has. bind fetches every child by id in a fixed order and leaves a labeled block
 * at the first miss, then throws a NullPointerException naming that id. The root is a FrameLayout
 * held only in rootView; the ConstraintLayout container is an ordinary child found by id.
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
import pl.valritia.ui.views.Button;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the layout's root element must be a FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dialogRateBackground;

  @NonNull
  public final View dialogRateBackgroundBottom;

  @NonNull
  public final View dialogRateBackgroundTop;

  /**
   * Both buttons are the app's own Button from ui.views, so the views with ids
   * dialog_rate_btnCancel and dialog_rate_btnOk must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button dialogRateBtnCancel;

  @NonNull
  public final Button dialogRateBtnOk;

  @NonNull
  public final ImageView dialogRateCircleBlack1;

  @NonNull
  public final ImageView dialogRateCircleBlack2;

  @NonNull
  public final ImageView dialogRateCircleBlack3;

  /**
   * A child of the root looked up by its own id, unlike the root, which is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogRateContainer;

  @NonNull
  public final View dialogRateHelper1;

  @NonNull
  public final ImageView dialogRateIvAdditionalIcon;

  @NonNull
  public final ImageView dialogRateIvClose;

  @NonNull
  public final TextView dialogRateTvDesc;

  @NonNull
  public final TextView dialogRateTvTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull View dialogRateBackground,
      @NonNull View dialogRateBackgroundBottom, @NonNull View dialogRateBackgroundTop,
      @NonNull Button dialogRateBtnCancel, @NonNull Button dialogRateBtnOk,
      @NonNull ImageView dialogRateCircleBlack1, @NonNull ImageView dialogRateCircleBlack2,
      @NonNull ImageView dialogRateCircleBlack3, @NonNull ConstraintLayout dialogRateContainer,
      @NonNull View dialogRateHelper1, @NonNull ImageView dialogRateIvAdditionalIcon,
      @NonNull ImageView dialogRateIvClose, @NonNull TextView dialogRateTvDesc,
      @NonNull TextView dialogRateTvTitle) {
    this.rootView = rootView;
    this.dialogRateBackground = dialogRateBackground;
    this.dialogRateBackgroundBottom = dialogRateBackgroundBottom;
    this.dialogRateBackgroundTop = dialogRateBackgroundTop;
    this.dialogRateBtnCancel = dialogRateBtnCancel;
    this.dialogRateBtnOk = dialogRateBtnOk;
    this.dialogRateCircleBlack1 = dialogRateCircleBlack1;
    this.dialogRateCircleBlack2 = dialogRateCircleBlack2;
    this.dialogRateCircleBlack3 = dialogRateCircleBlack3;
    this.dialogRateContainer = dialogRateContainer;
    this.dialogRateHelper1 = dialogRateHelper1;
    this.dialogRateIvAdditionalIcon = dialogRateIvAdditionalIcon;
    this.dialogRateIvClose = dialogRateIvClose;
    this.dialogRateTvDesc = dialogRateTvDesc;
    this.dialogRateTvTitle = dialogRateTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params and attaching is
    // left to addView. If attachToParent is true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Fourteen lookups run in the order below; the first null breaks out. Example: if the three
    // background views are found but dialog_rate_btnCancel is not, id stays
    // R.id.dialog_rate_btnCancel and the thrown message ends with id/dialog_rate_btnCancel.
    missingId: {
      id = R.id.dialog_rate_background;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      View dialogRateBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBackground == null) {
        break missingId;
      }

      id = R.id.dialog_rate_background_bottom;
      View dialogRateBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBackgroundBottom == null) {
        break missingId;
      }

      // This id is written dialog_rate_backgroundTop while the bottom one is
      // dialog_rate_background_bottom; a rename in the layout needs the matching change here or
      // the lookup returns null.
      id = R.id.dialog_rate_backgroundTop;
      View dialogRateBackgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBackgroundTop == null) {
        break missingId;
      }

      id = R.id.dialog_rate_btnCancel;
      Button dialogRateBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_rate_btnOk;
      Button dialogRateBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_rate_circleBlack1;
      ImageView dialogRateCircleBlack1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateCircleBlack1 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_circleBlack2;
      ImageView dialogRateCircleBlack2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateCircleBlack2 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_circleBlack3;
      ImageView dialogRateCircleBlack3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateCircleBlack3 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_container;
      ConstraintLayout dialogRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateContainer == null) {
        break missingId;
      }

      id = R.id.dialog_rate_helper1;
      View dialogRateHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateHelper1 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_ivAdditionalIcon;
      ImageView dialogRateIvAdditionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateIvAdditionalIcon == null) {
        break missingId;
      }

      id = R.id.dialog_rate_ivClose;
      ImageView dialogRateIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_rate_tvDesc;
      TextView dialogRateTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTvDesc == null) {
        break missingId;
      }

      id = R.id.dialog_rate_tvTitle;
      TextView dialogRateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateTvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new DialogRateBinding((FrameLayout) rootView, dialogRateBackground,
          dialogRateBackgroundBottom, dialogRateBackgroundTop, dialogRateBtnCancel, dialogRateBtnOk,
          dialogRateCircleBlack1, dialogRateCircleBlack2, dialogRateCircleBlack3,
          dialogRateContainer, dialogRateHelper1, dialogRateIvAdditionalIcon, dialogRateIvClose,
          dialogRateTvDesc, dialogRateTvTitle);
    }
    // getResourceName converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
