/*
 * Connects the view_custom_form_element layout to typed fields. These are an AppCompatEditText
 * value field, a clean icon, a label, an error text and a project TextViewShadowed submit control.
 * inflate builds the tree and optionally adds it to a parent, then bind resolves the five children
 * by id in a fixed order. It stops at the first absent one with a NullPointerException naming it.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewShadowed;

public final class ViewCustomFormElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText customFormEtValue;

  @NonNull
  public final ImageView customFormIvClean;

  @NonNull
  public final TextView customFormLabel;

  @NonNull
  public final TextView customFormTvError;

  @NonNull
  public final TextViewShadowed customFormTvSubmit;

  private ViewCustomFormElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText customFormEtValue, @NonNull ImageView customFormIvClean,
      @NonNull TextView customFormLabel, @NonNull TextView customFormTvError,
      @NonNull TextViewShadowed customFormTvSubmit) {
    this.rootView = rootView;
    this.customFormEtValue = customFormEtValue;
    this.customFormIvClean = customFormIvClean;
    this.customFormLabel = customFormLabel;
    this.customFormTvError = customFormTvError;
    this.customFormTvSubmit = customFormTvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomFormElementBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form drops any LayoutParams the layout declares on its root. The caller has
    // to set them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFormElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting LayoutParams, and attach stays false. The view
    // joins the parent solely through the addView below.
    View root = inflater.inflate(R.layout.view_custom_form_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFormElementBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.customForm_etValue;
      // The lookup never matches the root and returns null for a non-ViewGroup root. A view with
      // this id that is not an AppCompatEditText throws ClassCastException on assignment.
      AppCompatEditText customFormEtValue = ViewBindings.findChildViewById(rootView, id);
      if (customFormEtValue == null) {
        break missingId;
      }

      id = R.id.customForm_ivClean;
      ImageView customFormIvClean = ViewBindings.findChildViewById(rootView, id);
      if (customFormIvClean == null) {
        break missingId;
      }

      id = R.id.customForm_label;
      TextView customFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (customFormLabel == null) {
        break missingId;
      }

      id = R.id.customForm_tvError;
      TextView customFormTvError = ViewBindings.findChildViewById(rootView, id);
      if (customFormTvError == null) {
        break missingId;
      }

      id = R.id.customForm_tvSubmit;
      // The submit control must be the project's TextViewShadowed, and the cast rejects any other
      // TextView under this id.
      TextViewShadowed customFormTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (customFormTvSubmit == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes last, so a wrong root class is reported only
      // after all five children are found.
      return new ViewCustomFormElementBinding((ConstraintLayout) rootView, customFormEtValue,
          customFormIvClean, customFormLabel, customFormTvError, customFormTvSubmit);
    }
    // id is the failing lookup's id. For example, if the value field and clean icon are found but
    // the label is not, the message names customForm_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
