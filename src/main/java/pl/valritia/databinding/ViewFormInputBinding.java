/*
 * Binds the R.layout.view_form_input layout, a ConstraintLayout holding an EdittextWithCorners and
 * two TextViews, to typed fields. inflate builds the layout and can add it to a parent. bind
 * resolves the three ids and either returns a complete binding or throws for the first id not
 * found.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.EdittextWithCorners;

public final class ViewFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById casts whatever view has this id to EdittextWithCorners. A view of another
   * class under the id therefore throws ClassCastException at the assignment in bind, not the
   * missing-view exception.
   */
  @NonNull
  public final EdittextWithCorners formInputEtValue;

  @NonNull
  public final TextView formInputLabel;

  @NonNull
  public final TextView formInputTvError;

  private ViewFormInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EdittextWithCorners formInputEtValue, @NonNull TextView formInputLabel,
      @NonNull TextView formInputTvError) {
    this.rootView = rootView;
    this.formInputEtValue = formInputEtValue;
    this.formInputLabel = formInputLabel;
    this.formInputTvError = formInputTvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must pass a non-null parent. The root is then added
   * with the layout params inflation built for that parent.
   */
  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. If both the label and the error text are absent, only
    // R.id.formInput_label is reported, because the block is left at the first miss.
    missingId: {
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

      id = R.id.formInput_tvError;
      TextView formInputTvError = ViewBindings.findChildViewById(rootView, id);
      if (formInputTvError == null) {
        break missingId;
      }

      // The cast assumes the top-level view is a ConstraintLayout. Any other root type passed to
      // bind throws ClassCastException here.
      return new ViewFormInputBinding((ConstraintLayout) rootView, formInputEtValue,
          formInputLabel, formInputTvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
