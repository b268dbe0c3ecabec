/*
 * Binds the views of the dialog_select_usertype layout to typed final fields, obtained through
 * inflate, which builds the layout and calls bind, or through bind on an existing tree. bind
 * fetches seven children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The eighth field is the root FrameLayout itself, so
 * dialogSelectUsertypeMainContainer and getRoot return the same object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.ButtonRb;

public final class DialogSelectUsertypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the plain id background; the search covers only this root's subtree, so views with
   * that id elsewhere are not matched, and the view must be a Material ShapeableImageView or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView background;

  /**
   * Both user-type choices, business and private, must be ButtonRb views or subclasses, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonRb dialogSelectUsertypeBusiness;

  @NonNull
  public final ConstraintLayout dialogSelectUsertypeContainer;

  @NonNull
  public final Guideline dialogSelectUsertypeEndGuide;

  /**
   * The root itself rather than a child, so it is never looked up by id and cannot raise the
   * missing-view exception.
   */
  @NonNull
  public final FrameLayout dialogSelectUsertypeMainContainer;

  @NonNull
  public final ButtonRb dialogSelectUsertypePrivate;

  @NonNull
  public final Guideline dialogSelectUsertypeStartGuide;

  @NonNull
  public final TextView dialogSelectUsertypeTvTitle;

  private DialogSelectUsertypeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ButtonRb dialogSelectUsertypeBusiness,
      @NonNull ConstraintLayout dialogSelectUsertypeContainer,
      @NonNull Guideline dialogSelectUsertypeEndGuide,
      @NonNull FrameLayout dialogSelectUsertypeMainContainer,
      @NonNull ButtonRb dialogSelectUsertypePrivate,
      @NonNull Guideline dialogSelectUsertypeStartGuide,
      @NonNull TextView dialogSelectUsertypeTvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.dialogSelectUsertypeBusiness = dialogSelectUsertypeBusiness;
    this.dialogSelectUsertypeContainer = dialogSelectUsertypeContainer;
    this.dialogSelectUsertypeEndGuide = dialogSelectUsertypeEndGuide;
    this.dialogSelectUsertypeMainContainer = dialogSelectUsertypeMainContainer;
    this.dialogSelectUsertypePrivate = dialogSelectUsertypePrivate;
    this.dialogSelectUsertypeStartGuide = dialogSelectUsertypeStartGuide;
    this.dialogSelectUsertypeTvTitle = dialogSelectUsertypeTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUsertypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only supplies layout params, and with
    // attachToParent true it must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_usertype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUsertypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the absent view. Example: if
    // background and business are found but dialog_select_usertype_container is not, id stays
    // R.id.dialog_select_usertype_container and the message names it.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dialog_select_usertype_business;
      ButtonRb dialogSelectUsertypeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypeBusiness == null) {
        break missingId;
      }

      id = R.id.dialog_select_usertype_container;
      ConstraintLayout dialogSelectUsertypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypeContainer == null) {
        break missingId;
      }

      id = R.id.dialog_select_usertype_endGuide;
      Guideline dialogSelectUsertypeEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypeEndGuide == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root and would not match
      // the root's own id. A root that is not a FrameLayout throws ClassCastException here, before
      // the remaining lookups run.
      FrameLayout dialogSelectUsertypeMainContainer = (FrameLayout) rootView;

      id = R.id.dialog_select_usertype_private;
      ButtonRb dialogSelectUsertypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypePrivate == null) {
        break missingId;
      }

      id = R.id.dialog_select_usertype_startGuide;
      Guideline dialogSelectUsertypeStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypeStartGuide == null) {
        break missingId;
      }

      id = R.id.dialog_select_usertype_tvTitle;
      TextView dialogSelectUsertypeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectUsertypeTvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new DialogSelectUsertypeBinding((FrameLayout) rootView, background,
          dialogSelectUsertypeBusiness, dialogSelectUsertypeContainer, dialogSelectUsertypeEndGuide,
          dialogSelectUsertypeMainContainer, dialogSelectUsertypePrivate,
          dialogSelectUsertypeStartGuide, dialogSelectUsertypeTvTitle);
    }
    // getResourceName converts the numeric id to its package:type/entry name; only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
