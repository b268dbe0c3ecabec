/*
 * Binds the icon layout: a ConstraintLayout holding a ShapeableImageView background plus two
 * ImageViews, a dot and an icon. inflate builds R.layout.view_icon, optionally adds it to a
 * parent, and passes it to bind. bind looks up the three children in order and either returns a
 * binding holding them or throws a NullPointerException naming the first missing ID.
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

public final class ViewIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.activity_driving_minBackground, an ID that does not follow this layout's
   * iconView prefix; the layout must keep that exact ID for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView activityDrivingMinBackground;

  @NonNull
  public final ImageView iconViewDot;

  @NonNull
  public final ImageView iconViewIcon;

  private ViewIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView activityDrivingMinBackground, @NonNull ImageView iconViewDot,
      @NonNull ImageView iconViewIcon) {
    this.rootView = rootView;
    this.activityDrivingMinBackground = activityDrivingMinBackground;
    this.iconViewDot = iconViewDot;
    this.iconViewIcon = iconViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no LayoutParams from a container; the caller attaches getRoot
   * wherever it is needed.
   */
  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.activity_driving_minBackground;
      // The assignment casts the found view to ShapeableImageView, so the layout must declare that
      // class under this ID or a ClassCastException is thrown.
      ShapeableImageView activityDrivingMinBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityDrivingMinBackground == null) {
        break missingId;
      }

      id = R.id.iconView_dot;
      ImageView iconViewDot = ViewBindings.findChildViewById(rootView, id);
      if (iconViewDot == null) {
        break missingId;
      }

      id = R.id.iconView_icon;
      ImageView iconViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconViewIcon == null) {
        break missingId;
      }

      // Reached only when the background, dot and icon were all found, in that order; a root that
      // is not a ConstraintLayout fails the cast here.
      return new ViewIconBinding((ConstraintLayout) rootView, activityDrivingMinBackground,
          iconViewDot, iconViewIcon);
    }
    // If the dot is missing, id still holds R.id.iconView_dot, so the message names that view and
    // not the later icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
