/*
 * Binds the taxi data layout: a guideline, three TextViewWithFont views, an icon, and the
 * ConstraintLayout root, which fills both rootView and orderingTaxiCategoryContainer. inflate
 * builds the tree and delegates to bind. bind looks up five children in order and throws naming
 * the first one missing, otherwise it casts the root and constructs the binding.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewTaxiDataV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextViewWithFont orderedCarBrandModel;

  @NonNull
  public final TextViewWithFont orderedCarDetails;

  @NonNull
  public final TextViewWithFont orderedDriverName;

  @NonNull
  public final ImageView orderedTaxiIcon;

  /**
   * Same object as rootView, taken from the root cast after all lookups rather than found by id.
   */
  @NonNull
  public final ConstraintLayout orderingTaxiCategoryContainer;

  private ViewTaxiDataV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextViewWithFont orderedCarBrandModel,
      @NonNull TextViewWithFont orderedCarDetails, @NonNull TextViewWithFont orderedDriverName,
      @NonNull ImageView orderedTaxiIcon, @NonNull ConstraintLayout orderingTaxiCategoryContainer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.orderedCarBrandModel = orderedCarBrandModel;
    this.orderedCarDetails = orderedCarDetails;
    this.orderedDriverName = orderedDriverName;
    this.orderedTaxiIcon = orderedTaxiIcon;
    this.orderingTaxiCategoryContainer = orderingTaxiCategoryContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxiDataV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaxiDataV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned root as the inflated view. The addView call below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_taxi_data_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaxiDataV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from guideline to orderedTaxiIcon. If orderedCarDetails and orderedTaxiIcon are
    // both absent, the break happens at orderedCarDetails and only that id is reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.orderedCarBrandModel;
      TextViewWithFont orderedCarBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (orderedCarBrandModel == null) {
        break missingId;
      }

      id = R.id.orderedCarDetails;
      TextViewWithFont orderedCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderedCarDetails == null) {
        break missingId;
      }

      id = R.id.orderedDriverName;
      TextViewWithFont orderedDriverName = ViewBindings.findChildViewById(rootView, id);
      if (orderedDriverName == null) {
        break missingId;
      }

      id = R.id.orderedTaxiIcon;
      ImageView orderedTaxiIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderedTaxiIcon == null) {
        break missingId;
      }

      // Cast after all five lookups, so a missing child is reported before a root of the wrong
      // class can throw ClassCastException.
      ConstraintLayout orderingTaxiCategoryContainer = (ConstraintLayout) rootView;

      return new ViewTaxiDataV2Binding((ConstraintLayout) rootView, guideline,
          orderedCarBrandModel, orderedCarDetails, orderedDriverName, orderedTaxiIcon,
          orderingTaxiCategoryContainer);
    }
    // Reached only through a break; it resolves the failing id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
