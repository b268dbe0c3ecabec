/*
 * Binds the R.layout.view_form_input_passsword layout to typed fields under a ConstraintLayout
 * root: two Guidelines, five CheckableItemView items, an EdittextWithCorners and a TextView label.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and hand the root to bind. bind resolves all nine ids in declaration order and throws for the
 * first absent one, so a returned binding never holds a null field. The fields only expose the
 * views, and this code sets no state on them.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CheckableItemView;
import pl.valritia.ui.views.EdittextWithCorners;

public final class ViewFormInputPassswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, so it is resolved by id exactly like a visible
   * child, and its absence fails binding the same way.
   */
  @NonNull
  public final Guideline activityFirstLoginCenter;

  /**
   * activityFirstLoginR1 to activityFirstLoginR5 are separate fields with separate lookups.
   * Nothing here groups them, so code that treats them as a set has to name all five.
   */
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

  @NonNull
  public final EdittextWithCorners formInputEtValue;

  @NonNull
  public final TextView formInputLabel;

  /**
   * Private and reached only from bind, after each of the nine views has been found.
   */
  private ViewFormInputPassswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline activityFirstLoginCenter, @NonNull CheckableItemView activityFirstLoginR1,
      @NonNull CheckableItemView activityFirstLoginR2,
      @NonNull CheckableItemView activityFirstLoginR3,
      @NonNull CheckableItemView activityFirstLoginR4,
      @NonNull CheckableItemView activityFirstLoginR5,
      @NonNull Guideline activityFirstLoginStartGuide2,
      @NonNull EdittextWithCorners formInputEtValue, @NonNull TextView formInputLabel) {
    this.rootView = rootView;
    this.activityFirstLoginCenter = activityFirstLoginCenter;
    this.activityFirstLoginR1 = activityFirstLoginR1;
    this.activityFirstLoginR2 = activityFirstLoginR2;
    this.activityFirstLoginR3 = activityFirstLoginR3;
    this.activityFirstLoginR4 = activityFirstLoginR4;
    this.activityFirstLoginR5 = activityFirstLoginR5;
    this.activityFirstLoginStartGuide2 = activityFirstLoginStartGuide2;
    this.formInputEtValue = formInputEtValue;
    this.formInputLabel = formInputLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewFormInputPassswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputPassswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the layout's top view rather
    // than the parent, and bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_form_input_passsword, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputPassswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // There are nine lookups, each breaking out on null. For example, if activityFirstLogin_r1 to
    // r5 are present but activityFirstLogin_startGuide2 is absent, id holds
    // R.id.activityFirstLogin_startGuide2 at the break. formInput_etValue and formInput_label are
    // then never looked up.
    missingId: {
      id = R.id.activityFirstLogin_center;
      Guideline activityFirstLoginCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityFirstLoginCenter == null) {
        break missingId;
      }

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

      id = R.id.formInput_etValue;
      EdittextWithCorners formInputEtValue = ViewBindings.findChildViewById(rootView, id);
      if (formInputEtValue == null) {
        break missingId;
      }

      id = R.id.formInput_label;
      TextView formInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (formInputLabel == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new ViewFormInputPassswordBinding((ConstraintLayout) rootView,
          activityFirstLoginCenter, activityFirstLoginR1, activityFirstLoginR2,
          activityFirstLoginR3, activityFirstLoginR4, activityFirstLoginR5,
          activityFirstLoginStartGuide2, formInputEtValue, formInputLabel);
    }
    // getResourceName turns the integer id into its resource name for the message. It throws
    // Resources.NotFoundException instead if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
