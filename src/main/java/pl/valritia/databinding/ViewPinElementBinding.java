/*
 * Wraps a view tree inflated from the view_pin_element layout and exposes its pin entry field and
 * that field's background view as typed fields. Both inflate methods end in bind, and bind can
 * also be called on a tree built elsewhere. bind looks up each required child before it creates
 * the object, so any binding it returns holds all of its views.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.EditTextCornersBackground;

public final class ViewPinElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formElementContainer;

  @NonNull
  public final EditTextCornersBackground formInputEtValueBackground;

  @NonNull
  public final EditText pinElementValue;

  private ViewPinElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formElementContainer,
      @NonNull EditTextCornersBackground formInputEtValueBackground,
      @NonNull EditText pinElementValue) {
    this.rootView = rootView;
    // formElementContainer is the very same object as rootView, because bind casts the root to it
    // and does not look it up as a child.
    this.formElementContainer = formElementContainer;
    this.formInputEtValueBackground = formInputEtValueBackground;
    this.pinElementValue = pinElementValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinElementBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the returned root has no layout params
    // from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // inflater from attaching, and the explicit addView below does that when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pin_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout formElementContainer = (ConstraintLayout) rootView;

      id = R.id.formInput_etValueBackground;
      EditTextCornersBackground formInputEtValueBackground = ViewBindings.findChildViewById(rootView, id);
      if (formInputEtValueBackground == null) {
        break missingId;
      }

      id = R.id.pin_element_value;
      EditText pinElementValue = ViewBindings.findChildViewById(rootView, id);
      if (pinElementValue == null) {
        break missingId;
      }

      return new ViewPinElementBinding((ConstraintLayout) rootView, formElementContainer,
          formInputEtValueBackground, pinElementValue);
    }
    // id still holds the identifier assigned just before the failed lookup, so the message names
    // that one view. For example, a tree that lacks pin_element_value reports that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
