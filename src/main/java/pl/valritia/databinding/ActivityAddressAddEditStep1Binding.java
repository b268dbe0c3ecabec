/*
 * Gathers the views of activity_address_add_edit_step_1, a ConstraintLayout root with name and
 * address inputs and their material layouts, a clickable view over the address, back and delete
 * images, a submit button, guidelines, a title and a loader entry bound through ViewLoaderBinding.
 * inflate inflates that layout and passes the root to bind. bind checks twelve children in order
 * and returns a binding only when all are present; otherwise it throws, naming the first missing
 * id. There is no rootLayout field, so the root is reached only through getRoot.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.valritia.R;
import pl.valritia.ui.views.Button;

public final class ActivityAddressAddEditStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View addeditLocationsAddressClickable;

  @NonNull
  public final Guideline addeditLocationsEndGuide;

  /**
   * Each edit text and each TextInputLayout is a separate field found by its own id. bind does not
   * check that an edit text sits inside its matching layout.
   */
  @NonNull
  public final TextInputEditText addeditLocationsEtAddress;

  @NonNull
  public final TextInputEditText addeditLocationsEtName;

  @NonNull
  public final ImageView addeditLocationsIvBack;

  @NonNull
  public final ImageView addeditLocationsIvDelete;

  /**
   * The binding built from the progress view by ViewLoaderBinding.bind; the loader's inner views
   * are reached through it.
   */
  @NonNull
  public final ViewLoaderBinding addeditLocationsProgress;

  @NonNull
  public final Guideline addeditLocationsStartGuide;

  @NonNull
  public final Button addeditLocationsSubmit;

  @NonNull
  public final TextInputLayout addeditLocationsTilAddress;

  @NonNull
  public final TextInputLayout addeditLocationsTilName;

  @NonNull
  public final TextView addeditLocationsTvTitle;

  private ActivityAddressAddEditStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View addeditLocationsAddressClickable, @NonNull Guideline addeditLocationsEndGuide,
      @NonNull TextInputEditText addeditLocationsEtAddress,
      @NonNull TextInputEditText addeditLocationsEtName, @NonNull ImageView addeditLocationsIvBack,
      @NonNull ImageView addeditLocationsIvDelete,
      @NonNull ViewLoaderBinding addeditLocationsProgress,
      @NonNull Guideline addeditLocationsStartGuide, @NonNull Button addeditLocationsSubmit,
      @NonNull TextInputLayout addeditLocationsTilAddress,
      @NonNull TextInputLayout addeditLocationsTilName, @NonNull TextView addeditLocationsTvTitle) {
    this.rootView = rootView;
    this.addeditLocationsAddressClickable = addeditLocationsAddressClickable;
    this.addeditLocationsEndGuide = addeditLocationsEndGuide;
    this.addeditLocationsEtAddress = addeditLocationsEtAddress;
    this.addeditLocationsEtName = addeditLocationsEtName;
    this.addeditLocationsIvBack = addeditLocationsIvBack;
    this.addeditLocationsIvDelete = addeditLocationsIvDelete;
    this.addeditLocationsProgress = addeditLocationsProgress;
    this.addeditLocationsStartGuide = addeditLocationsStartGuide;
    this.addeditLocationsSubmit = addeditLocationsSubmit;
    this.addeditLocationsTilAddress = addeditLocationsTilAddress;
    this.addeditLocationsTilName = addeditLocationsTilName;
    this.addeditLocationsTvTitle = addeditLocationsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddEditStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent to build layout params from and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddEditStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and parent only supplies
    // layout params. addView throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_address_add_edit_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddEditStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The twelve lookups run in this order, and the first null stops the rest. For example, a
      // missing clickable view is reported even if the submit button is also absent.
      id = R.id.addeditLocations_addressClickable;
      View addeditLocationsAddressClickable = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsAddressClickable == null) {
        break missingId;
      }

      id = R.id.addeditLocations_endGuide;
      Guideline addeditLocationsEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsEndGuide == null) {
        break missingId;
      }

      id = R.id.addeditLocations_etAddress;
      TextInputEditText addeditLocationsEtAddress = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsEtAddress == null) {
        break missingId;
      }

      id = R.id.addeditLocations_etName;
      TextInputEditText addeditLocationsEtName = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsEtName == null) {
        break missingId;
      }

      id = R.id.addeditLocations_ivBack;
      ImageView addeditLocationsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsIvBack == null) {
        break missingId;
      }

      id = R.id.addeditLocations_ivDelete;
      ImageView addeditLocationsIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsIvDelete == null) {
        break missingId;
      }

      id = R.id.addeditLocations_progress;
      // Found as a plain View and null-checked before wrapping, so ViewLoaderBinding.bind below is
      // never called with a missing view.
      View addeditLocationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsProgress == null) {
        break missingId;
      }
      // Anything thrown by ViewLoaderBinding.bind propagates from here, and the lookups after the
      // progress view never run.
      ViewLoaderBinding binding_addeditLocationsProgress = ViewLoaderBinding.bind(addeditLocationsProgress);

      id = R.id.addeditLocations_startGuide;
      Guideline addeditLocationsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsStartGuide == null) {
        break missingId;
      }

      id = R.id.addeditLocations_submit;
      Button addeditLocationsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsSubmit == null) {
        break missingId;
      }

      id = R.id.addeditLocations_tilAddress;
      TextInputLayout addeditLocationsTilAddress = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsTilAddress == null) {
        break missingId;
      }

      id = R.id.addeditLocations_tilName;
      TextInputLayout addeditLocationsTilName = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsTilName == null) {
        break missingId;
      }

      id = R.id.addeditLocations_tvTitle;
      TextView addeditLocationsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (addeditLocationsTvTitle == null) {
        break missingId;
      }

      // The root is passed by a cast, not a lookup, because findChildViewById searches only its
      // children. A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityAddressAddEditStep1Binding((ConstraintLayout) rootView,
          addeditLocationsAddressClickable, addeditLocationsEndGuide, addeditLocationsEtAddress,
          addeditLocationsEtName, addeditLocationsIvBack, addeditLocationsIvDelete,
          binding_addeditLocationsProgress, addeditLocationsStartGuide, addeditLocationsSubmit,
          addeditLocationsTilAddress, addeditLocationsTilName, addeditLocationsTvTitle);
    }
    // id names the first child that was missing; getResourceName turns it into the resource name
    // shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
