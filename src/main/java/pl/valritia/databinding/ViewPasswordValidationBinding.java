/*
 * Binds the view_password_validation layout, which uses the same activityFirstLogin ids as
 * view_password_set but has no password form element: two guidelines and five CheckableItemView
 * items. inflate builds the layout and passes its root to bind. bind resolves the seven children
 * by id in order and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once, so callers can hold the binding
 * as long as the view hierarchy lives.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CheckableItemView;

public final class ViewPasswordValidationBinding implements ViewBinding {
  /**
   * getRoot returns this root; bind casts it to ConstraintLayout, so a root of any other class
   * cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline activityFirstLoginCenter;

  @NonNull
  public final CheckableItemView activityFirstLoginR1;

  @NonNull
  public final CheckableItemView activityFirstLoginR2;

  @NonNull
  public final CheckableItemView activityFirstLoginR3;

  @NonNull
  public final CheckableItemView activityFirstLoginR4;

  @NonNull
  public final CheckableItemView activityFirstLoginR5;

  @NonNull
  public final Guideline activityFirstLoginStartGuide2;

  private ViewPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline activityFirstLoginCenter,
      @NonNull CheckableItemView activityFirstLoginR1,
      @NonNull CheckableItemView activityFirstLoginR2,
      @NonNull CheckableItemView activityFirstLoginR3,
      @NonNull CheckableItemView activityFirstLoginR4,
      @NonNull CheckableItemView activityFirstLoginR5,
      @NonNull Guideline activityFirstLoginStartGuide2) {
    this.rootView = rootView;
    this.activityFirstLoginCenter = activityFirstLoginCenter;
    this.activityFirstLoginR1 = activityFirstLoginR1;
    this.activityFirstLoginR2 = activityFirstLoginR2;
    this.activityFirstLoginR3 = activityFirstLoginR3;
    this.activityFirstLoginR4 = activityFirstLoginR4;
    this.activityFirstLoginR5 = activityFirstLoginR5;
    this.activityFirstLoginStartGuide2 = activityFirstLoginStartGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout root gets no parent-specific layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflate call so that the layout root, not parent, is
    // returned; when the flag is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_password_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Writing id before each lookup is what lets the code after the block report the failing
      // view; a lookup added without this line would report the previous id instead.
      id = R.id.activityFirstLogin_center;
      Guideline activityFirstLoginCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginCenter == null) {
        break missingId;
      }

      // The items are resolved r1 through r5; a view of this id with a class other than
      // CheckableItemView throws ClassCastException at the assignment.
      id = R.id.activityFirstLogin_r1;
      CheckableItemView activityFirstLoginR1 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginR1 == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_r2;
      CheckableItemView activityFirstLoginR2 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginR2 == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_r3;
      CheckableItemView activityFirstLoginR3 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginR3 == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_r4;
      CheckableItemView activityFirstLoginR4 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginR4 == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_r5;
      CheckableItemView activityFirstLoginR5 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginR5 == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_startGuide2;
      Guideline activityFirstLoginStartGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginStartGuide2 == null) {
        break missingId;
      }

      // The cast root is passed only as the root; unlike the panel widget, no field here aliases
      // it.
      return new ViewPasswordValidationBinding((ConstraintLayout) rootView,
          activityFirstLoginCenter, activityFirstLoginR1, activityFirstLoginR2,
          activityFirstLoginR3, activityFirstLoginR4, activityFirstLoginR5,
          activityFirstLoginStartGuide2);
    }
    // For example, if only activityFirstLogin_startGuide2 is absent, every earlier lookup passes
    // and id names that guideline when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
