/*
 * Gives typed access to the views of the view_password_set layout: two guidelines, one
 * CustomFormElement and five CheckableItemView items r1 to r5. inflate builds the layout and
 * passes its root to bind. bind looks up all eight children by id in a fixed order and either
 * returns a binding or throws a NullPointerException naming the first id it could not find. Every
 * field is final and is set once in the private constructor, so a binding always refers to one
 * inflated hierarchy.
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
import pl.valritia.ui.views.CustomFormElement;

public final class ViewPasswordSetBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, and bind requires it to be a ConstraintLayout;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline activityFirstLoginCenter;

  @NonNull
  public final CustomFormElement activityFirstLoginEdPassword;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments can
   * be null.
   */
  private ViewPasswordSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline activityFirstLoginCenter,
      @NonNull CustomFormElement activityFirstLoginEdPassword,
      @NonNull CheckableItemView activityFirstLoginR1,
      @NonNull CheckableItemView activityFirstLoginR2,
      @NonNull CheckableItemView activityFirstLoginR3,
      @NonNull CheckableItemView activityFirstLoginR4,
      @NonNull CheckableItemView activityFirstLoginR5,
      @NonNull Guideline activityFirstLoginStartGuide2) {
    this.rootView = rootView;
    this.activityFirstLoginCenter = activityFirstLoginCenter;
    this.activityFirstLoginEdPassword = activityFirstLoginEdPassword;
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
  public static ViewPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the layout without a container; the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below, so a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.activityFirstLogin_center;
      // findChildViewById is generic, so the declared type is the cast: a view with this id but of
      // another class throws ClassCastException here instead of yielding null.
      Guideline activityFirstLoginCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginCenter == null) {
        break missingId;
      }

      id = R.id.activityFirstLogin_edPassword;
      CustomFormElement activityFirstLoginEdPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginEdPassword == null) {
        break missingId;
      }

      // The checkable items are fetched in r1 to r5 order, so when several are absent only the
      // lowest-numbered one appears in the exception.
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

      // The root is cast only now, so a root of the wrong class fails with ClassCastException
      // after all eight lookups have passed.
      return new ViewPasswordSetBinding((ConstraintLayout) rootView, activityFirstLoginCenter,
          activityFirstLoginEdPassword, activityFirstLoginR1, activityFirstLoginR2,
          activityFirstLoginR3, activityFirstLoginR4, activityFirstLoginR5,
          activityFirstLoginStartGuide2);
    }
    // id still holds the lookup that failed, e.g. R.id.activityFirstLogin_r3 when r1 and r2 were
    // found but r3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
