/*
 * Binds the R.layout.view_form_element layout to typed fields: two icon ImageViews and a
 * background ImageView, an EditText, a helper View and a constraint Barrier. The ConstraintLayout
 * root is also exposed as formElementContainer. Both inflate overloads funnel into bind. bind
 * walks the six child ids in a fixed order, stops at the first one not found and throws naming it,
 * so a constructed binding always has every field set.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewFormElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formElementBackground;

  @NonNull
  public final ConstraintLayout formElementContainer;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View formElementHelper;

  @NonNull
  public final ImageView formElementIvClean;

  @NonNull
  public final ImageView formElementIvIcon;

  @NonNull
  public final EditText formElementValue;

  /**
   * Barrier is a ConstraintLayout helper view, so it is found by id like any other child even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier itemTariffBarier;

  /**
   * Private. bind is its only caller and passes views it has already checked, so every field is
   * non-null.
   */
  private ViewFormElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formElementBackground,
      @NonNull ConstraintLayout formElementContainer, @NonNull View formElementHelper,
      @NonNull ImageView formElementIvClean, @NonNull ImageView formElementIvIcon,
      @NonNull EditText formElementValue, @NonNull Barrier itemTariffBarier) {
    this.rootView = rootView;
    this.formElementBackground = formElementBackground;
    this.formElementContainer = formElementContainer;
    this.formElementHelper = formElementHelper;
    this.formElementIvClean = formElementIvClean;
    this.formElementIvIcon = formElementIvIcon;
    this.formElementValue = formElementValue;
    this.itemTariffBarier = itemTariffBarier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent yields a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_form_element, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormElementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.form_element_background;
      ImageView formElementBackground = ViewBindings.findChildViewById(rootView, id);
      if (formElementBackground == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it cannot trigger the missing-view branch.
      // Placing it between lookups does not change which id gets reported.
      ConstraintLayout formElementContainer = (ConstraintLayout) rootView;

      id = R.id.form_element_helper;
      View formElementHelper = ViewBindings.findChildViewById(rootView, id);
      if (formElementHelper == null) {
        break missingId;
      }

      id = R.id.form_element_ivClean;
      ImageView formElementIvClean = ViewBindings.findChildViewById(rootView, id);
      if (formElementIvClean == null) {
        break missingId;
      }

      id = R.id.form_element_ivIcon;
      ImageView formElementIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (formElementIvIcon == null) {
        break missingId;
      }

      id = R.id.form_element_value;
      EditText formElementValue = ViewBindings.findChildViewById(rootView, id);
      if (formElementValue == null) {
        break missingId;
      }

      id = R.id.item_tariff_barier;
      // This is the last lookup. If only the barrier is absent, id is R.id.item_tariff_barier when
      // the block is left, and that name appears in the exception.
      Barrier itemTariffBarier = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffBarier == null) {
        break missingId;
      }

      return new ViewFormElementBinding((ConstraintLayout) rootView, formElementBackground,
          formElementContainer, formElementHelper, formElementIvClean, formElementIvIcon,
          formElementValue, itemTariffBarier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
