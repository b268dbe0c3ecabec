/*
 * Binds the v_corners_background layout, exposing four plain View children (cornersTop,
 * cornersBottom, cornersLeft, cornersRight) and a ShapeableImageView as typed fields. inflate
 * creates the tree and passes its root to bind. bind looks up the five children in order and
 * returns a binding only when all of them exist; otherwise it throws naming the first absent ID.
 * The root must be a ConstraintLayout because bind casts it.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class VCornersBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods, and the lookup accepts any view
   * with this ID.
   */
  @NonNull
  public final View cornersBottom;

  @NonNull
  public final View cornersLeft;

  @NonNull
  public final View cornersRight;

  @NonNull
  public final ShapeableImageView cornersShape;

  @NonNull
  public final View cornersTop;

  private VCornersBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cornersBottom, @NonNull View cornersLeft, @NonNull View cornersRight,
      @NonNull ShapeableImageView cornersShape, @NonNull View cornersTop) {
    this.rootView = rootView;
    this.cornersBottom = cornersBottom;
    this.cornersLeft = cornersLeft;
    this.cornersRight = cornersRight;
    this.cornersShape = cornersShape;
    this.cornersTop = cornersTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VCornersBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VCornersBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only guides the layout params here. The view is added to parent
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.v_corners_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VCornersBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that ID, and later
    // lookups are skipped. For example, if cornersShape is missing, the message names it and
    // cornersTop is never searched.
    missingId: {
      id = R.id.cornersBottom;
      View cornersBottom = ViewBindings.findChildViewById(rootView, id);
      if (cornersBottom == null) {
        break missingId;
      }

      id = R.id.cornersLeft;
      View cornersLeft = ViewBindings.findChildViewById(rootView, id);
      if (cornersLeft == null) {
        break missingId;
      }

      id = R.id.cornersRight;
      View cornersRight = ViewBindings.findChildViewById(rootView, id);
      if (cornersRight == null) {
        break missingId;
      }

      id = R.id.cornersShape;
      ShapeableImageView cornersShape = ViewBindings.findChildViewById(rootView, id);
      if (cornersShape == null) {
        break missingId;
      }

      id = R.id.cornersTop;
      View cornersTop = ViewBindings.findChildViewById(rootView, id);
      if (cornersTop == null) {
        break missingId;
      }

      return new VCornersBackgroundBinding((ConstraintLayout) rootView, cornersBottom, cornersLeft,
          cornersRight, cornersShape, cornersTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
