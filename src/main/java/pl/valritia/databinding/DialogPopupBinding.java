/*
 * Binds the views of the dialog_popup layout to typed final fields so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view tree the caller already holds. bind looks up every required
 * child in a fixed order and throws on the first one that is absent, so a returned object has all
 * eleven view fields filled.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;

public final class DialogPopupBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root element must be that class
   * or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoPopupBackground;

  @NonNull
  public final TextView infoPopupDesc;

  @NonNull
  public final Guideline infoPopupHelperLeft;

  @NonNull
  public final Guideline infoPopupHelperRight;

  @NonNull
  public final View infoPopupHelperTop;

  @NonNull
  public final ImageView infoPopupIcon;

  @NonNull
  public final Space infoPopupSpace;

  /**
   * Typed as the app's own Button from ui.views, not the platform widget, so the view with id
   * info_popup_submit must be that class or a subclass or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button infoPopupSubmit;

  @NonNull
  public final TextView infoPopupTitle;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  private DialogPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoPopupBackground, @NonNull TextView infoPopupDesc,
      @NonNull Guideline infoPopupHelperLeft, @NonNull Guideline infoPopupHelperRight,
      @NonNull View infoPopupHelperTop, @NonNull ImageView infoPopupIcon,
      @NonNull Space infoPopupSpace, @NonNull Button infoPopupSubmit,
      @NonNull TextView infoPopupTitle, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.infoPopupBackground = infoPopupBackground;
    this.infoPopupDesc = infoPopupDesc;
    this.infoPopupHelperLeft = infoPopupHelperLeft;
    this.infoPopupHelperRight = infoPopupHelperRight;
    this.infoPopupHelperTop = infoPopupHelperTop;
    this.infoPopupIcon = infoPopupIcon;
    this.infoPopupSpace = infoPopupSpace;
    this.infoPopupSubmit = infoPopupSubmit;
    this.infoPopupTitle = infoPopupTitle;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only supplies layout params and
    // attaching is done separately by addView below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so a break leaves id naming the view that was
   * absent. Example: if info_popup_background and info_popup_desc are found but
   * info_popup_helper_left is not, id stays R.id.info_popup_helper_left and the message ends with
   * id/info_popup_helper_left.
   */
  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_popup_background;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself and returns null when nothing matches.
      ImageView infoPopupBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupBackground == null) {
        break missingId;
      }

      id = R.id.info_popup_desc;
      TextView infoPopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupDesc == null) {
        break missingId;
      }

      id = R.id.info_popup_helper_left;
      Guideline infoPopupHelperLeft = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupHelperLeft == null) {
        break missingId;
      }

      id = R.id.info_popup_helper_right;
      Guideline infoPopupHelperRight = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupHelperRight == null) {
        break missingId;
      }

      id = R.id.info_popup_helper_top;
      View infoPopupHelperTop = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupHelperTop == null) {
        break missingId;
      }

      id = R.id.info_popup_icon;
      ImageView infoPopupIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupIcon == null) {
        break missingId;
      }

      id = R.id.info_popup_space;
      Space infoPopupSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupSpace == null) {
        break missingId;
      }

      id = R.id.info_popup_submit;
      Button infoPopupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupSubmit == null) {
        break missingId;
      }

      id = R.id.info_popup_title;
      TextView infoPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupTitle == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogPopupBinding((ConstraintLayout) rootView, infoPopupBackground, infoPopupDesc,
          infoPopupHelperLeft, infoPopupHelperRight, infoPopupHelperTop, infoPopupIcon,
          infoPopupSpace, infoPopupSubmit, infoPopupTitle, view7, view8);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
