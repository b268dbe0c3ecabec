/*
 * Holds typed references to the eight child views of the dialog_base layout: close and image
 * icons, title and description texts, an extended description, two ProgressButtons and a styled
 * yes text. An inflate overload builds the tree and passes its root to bind, and bind can also be
 * used on a root inflated elsewhere. bind resolves the children one at a time and stops at the
 * first absent ID, so a returned binding never carries a null field. The ConstraintLayout root is
 * reachable only through getRoot.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.ProgressButton;
import pl.valritia.ui.views.TextViewWithFont;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextViewWithFont dialogDesc;

  @NonNull
  public final TextView dialogDescExtended;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final ProgressButton dialogNo;

  @NonNull
  public final TextViewWithFont dialogTitle;

  @NonNull
  public final ProgressButton dialogYes;

  @NonNull
  public final TextViewWithFont dialogYesStyle1;

  private DialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextViewWithFont dialogDesc, @NonNull TextView dialogDescExtended,
      @NonNull ImageView dialogImage, @NonNull ProgressButton dialogNo,
      @NonNull TextViewWithFont dialogTitle, @NonNull ProgressButton dialogYes,
      @NonNull TextViewWithFont dialogYesStyle1) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogDesc = dialogDesc;
    this.dialogDescExtended = dialogDescExtended;
    this.dialogImage = dialogImage;
    this.dialogNo = dialogNo;
    this.dialogTitle = dialogTitle;
    this.dialogYes = dialogYes;
    this.dialogYesStyle1 = dialogYesStyle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root itself; a non-null parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.dialog_close;
      // The lookup searches the views below rootView and casts the result to the declared type. A
      // view with this ID but another class throws ClassCastException at the assignment rather
      // than reaching the missing-view error.
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextViewWithFont dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_desc_extended;
      TextView dialogDescExtended = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescExtended == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      ProgressButton dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextViewWithFont dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_yes;
      ProgressButton dialogYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogYes == null) {
        break missingId;
      }

      id = R.id.dialog_yes_style1;
      TextViewWithFont dialogYesStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogYesStyle1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new DialogBaseBinding((ConstraintLayout) rootView, dialogClose, dialogDesc, dialogDescExtended, dialogImage, dialogNo, dialogTitle, dialogYes, dialogYesStyle1);
    }
    // id names the first missing view. With dialog_close and dialog_desc present but
    // dialog_desc_extended absent, the break happens while id is R.id.dialog_desc_extended, and
    // the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
