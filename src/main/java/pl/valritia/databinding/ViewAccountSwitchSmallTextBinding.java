/*
 * Holds typed references to the root and the eleven child views of the
 * view_account_switch_small_text layout, including two LinearLayout groups, two TextViews and a
 * Guideline. inflate builds the tree and may attach it, then bind resolves every child by id. bind
 * constructs the holder only when all eleven are found. A missing child stops binding with an
 * exception, so a returned instance never has a null field.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class ViewAccountSwitchSmallTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final LinearLayout businessLayout;

  @NonNull
  public final TextView businessText;

  @NonNull
  public final ShapeableImageView dim;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final ShapeableImageView userShape;

  @NonNull
  public final TextView userText;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final ShapeableImageView workShape;

  /**
   * Private and called only from bind, once every lookup is non-null. Each field is assigned
   * exactly once here and never reassigned.
   */
  private ViewAccountSwitchSmallTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull LinearLayout businessLayout,
      @NonNull TextView businessText, @NonNull ShapeableImageView dim, @NonNull Guideline guide,
      @NonNull ImageView userIcon, @NonNull LinearLayout userLayout,
      @NonNull ShapeableImageView userShape, @NonNull TextView userText,
      @NonNull ImageView workIcon, @NonNull ShapeableImageView workShape) {
    this.rootView = rootView;
    this.background = background;
    this.businessLayout = businessLayout;
    this.businessText = businessText;
    this.dim = dim;
    this.guide = guide;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
    this.userShape = userShape;
    this.userText = userText;
    this.workIcon = workIcon;
    this.workShape = workShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSwitchSmallTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSwitchSmallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it. The following addView does the attaching, so attachToParent=true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.view_account_switch_small_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSwitchSmallTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // Children are checked in the order background, businessLayout, businessText, dim, guide,
    // userIcon, userLayout, userShape, userText, workIcon, workShape. That order decides which id
    // the error names when more than one is absent.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.businessLayout;
      LinearLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.businessText;
      TextView businessText = ViewBindings.findChildViewById(rootView, id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.dim;
      ShapeableImageView dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.guide;
      // The Guideline draws nothing, yet it is required like any other child: a layout without an
      // element of id guide makes bind throw.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userShape;
      ShapeableImageView userShape = ViewBindings.findChildViewById(rootView, id);
      if (userShape == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.workIcon;
      ImageView workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.workShape;
      ShapeableImageView workShape = ViewBindings.findChildViewById(rootView, id);
      if (workShape == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException after all eleven lookups have passed.
      return new ViewAccountSwitchSmallTextBinding((ConstraintLayout) rootView, background,
          businessLayout, businessText, dim, guide, userIcon, userLayout, userShape, userText,
          workIcon, workShape);
    }
    // Example: with businessText absent but background and businessLayout present, id holds
    // R.id.businessText when the block exits, and the message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
