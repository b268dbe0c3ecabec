/*
 * Wraps the view_slider_range layout, whose ConstraintLayout root contains a LinearLayout, a plain
 * View and four TextViews named sliderRangeTv1 to sliderRangeTv4. inflate creates the view tree
 * and delegates to bind, which resolves the six children one after another in field order and
 * passes them to the private constructor. A missing child stops resolution at once and raises
 * NullPointerException naming its resource, so no partly filled binding is returned. The returned
 * object only holds references; it adds no listeners and changes no view state.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewSliderRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID sliderRange_container must be a LinearLayout or one
   * of its subclasses.
   */
  @NonNull
  public final LinearLayout sliderRangeContainer;

  /**
   * Any View class satisfies this field.
   */
  @NonNull
  public final View sliderRangeIndicator;

  /**
   * The four labels are separate fields rather than an array; code that treats them as a sequence
   * must list them itself.
   */
  @NonNull
  public final TextView sliderRangeTv1;

  @NonNull
  public final TextView sliderRangeTv2;

  @NonNull
  public final TextView sliderRangeTv3;

  @NonNull
  public final TextView sliderRangeTv4;

  private ViewSliderRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sliderRangeContainer, @NonNull View sliderRangeIndicator,
      @NonNull TextView sliderRangeTv1, @NonNull TextView sliderRangeTv2,
      @NonNull TextView sliderRangeTv3, @NonNull TextView sliderRangeTv4) {
    this.rootView = rootView;
    this.sliderRangeContainer = sliderRangeContainer;
    this.sliderRangeIndicator = sliderRangeIndicator;
    this.sliderRangeTv1 = sliderRangeTv1;
    this.sliderRangeTv2 = sliderRangeTv2;
    this.sliderRangeTv3 = sliderRangeTv3;
    this.sliderRangeTv4 = sliderRangeTv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; the root is
    // not added to it until the check below.
    View root = inflater.inflate(R.layout.view_slider_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.sliderRange_container;
      LinearLayout sliderRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeContainer == null) {
        break missingId;
      }

      id = R.id.sliderRange_indicator;
      View sliderRangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeIndicator == null) {
        break missingId;
      }

      // Labels are resolved from tv1 to tv4, so when two of them are missing the message names the
      // lower-numbered one.
      id = R.id.sliderRange_tv1;
      TextView sliderRangeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeTv1 == null) {
        break missingId;
      }

      id = R.id.sliderRange_tv2;
      TextView sliderRangeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeTv2 == null) {
        break missingId;
      }

      id = R.id.sliderRange_tv3;
      TextView sliderRangeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeTv3 == null) {
        break missingId;
      }

      id = R.id.sliderRange_tv4;
      TextView sliderRangeTv4 = ViewBindings.findChildViewById(rootView, id);
      if (sliderRangeTv4 == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the root cast requires a ConstraintLayout.
      return new ViewSliderRangeBinding((ConstraintLayout) rootView, sliderRangeContainer,
          sliderRangeIndicator, sliderRangeTv1, sliderRangeTv2, sliderRangeTv3, sliderRangeTv4);
    }
    // A missing third label gives, for example, "Missing required view with ID:
    // pl.valritia:id/sliderRange_tv1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
