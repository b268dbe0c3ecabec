/*
 * Turns the view_account_switch_small layout into one object with typed references to its six
 * child image views. inflate builds the view tree and passes the root to bind. bind finds each
 * child by id and only then calls the private constructor. A caller therefore either gets an
 * instance with every field set, or an exception naming the first child the layout lacks. The
 * fields are final and point straight into the inflated tree.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class ViewAccountSwitchSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ShapeableImageView dim;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ShapeableImageView userShape;

  @NonNull
  public final ImageView workIcon;

  @NonNull
  public final ShapeableImageView workShape;

  private ViewAccountSwitchSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull ShapeableImageView dim,
      @NonNull ImageView userIcon, @NonNull ShapeableImageView userShape,
      @NonNull ImageView workIcon, @NonNull ShapeableImageView workShape) {
    this.rootView = rootView;
    this.background = background;
    this.dim = dim;
    this.userIcon = userIcon;
    this.userShape = userShape;
    this.workIcon = workIcon;
    this.workShape = workShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSwitchSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSwitchSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent=false so that it uses parent only to build the root's
    // layout params. Attaching is done by the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_switch_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSwitchSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error.
    int id;
    // Lookups run in the order background, dim, userIcon, userShape, workIcon, workShape. If
    // several are absent, only the earliest in that list is reported.
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dim;
      ShapeableImageView dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userShape;
      ShapeableImageView userShape = ViewBindings.findChildViewById(rootView, id);
      if (userShape == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new ViewAccountSwitchSmallBinding((ConstraintLayout) rootView, background, dim,
          userIcon, userShape, workIcon, workShape);
    }
    // For example, if dim is absent the block exits with id equal to R.id.dim, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
