/*
 * Binds the views of the view_projects_selector layout after that layout has been inflated
 * straight into a caller-supplied parent. That parent then serves as the binding's root. The three
 * text views with custom font handling are found beneath it by bind. Unlike the other bindings, it
 * has no parentless inflate, so it cannot be used without a container.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.TextViewWithFont;

public final class ViewProjectsSelectorBinding implements ViewBinding {
  /**
   * Typed as View, because the root is whatever container the caller supplied rather than a view
   * made by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewWithFont orderRateProject;

  @NonNull
  public final TextViewWithFont orderRateProjectGoto;

  @NonNull
  public final TextViewWithFont orderRateProjectName;

  private ViewProjectsSelectorBinding(@NonNull View rootView,
      @NonNull TextViewWithFont orderRateProject,
      @NonNull TextViewWithFont orderRateProjectGoto,
      @NonNull TextViewWithFont orderRateProjectName) {
    this.rootView = rootView;
    this.orderRateProject = orderRateProject;
    this.orderRateProjectGoto = orderRateProjectGoto;
    this.orderRateProjectName = orderRateProjectName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the layout is inflated into it and the binding's root is
    // taken from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so no separate
    // addView step exists.
    inflater.inflate(R.layout.view_projects_selector, parent);
    // bind runs against the parent, so the three lookups search the parent's whole subtree. That
    // subtree can include views that were already in the parent before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewProjectsSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.orderRateProject;
      TextViewWithFont orderRateProject = ViewBindings.findChildViewById(rootView, id);
      if (orderRateProject == null) {
        break missingId;
      }

      id = R.id.orderRateProjectGoto;
      TextViewWithFont orderRateProjectGoto = ViewBindings.findChildViewById(rootView, id);
      if (orderRateProjectGoto == null) {
        break missingId;
      }

      id = R.id.orderRateProjectName;
      TextViewWithFont orderRateProjectName = ViewBindings.findChildViewById(rootView, id);
      if (orderRateProjectName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new ViewProjectsSelectorBinding(rootView, orderRateProject, orderRateProjectGoto,
          orderRateProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
