/*
 * Binds the row_device layout, a ConstraintLayout root with a radio button and a name text view,
 * both required. inflate creates the layout and delegates to bind. bind fails with the resource
 * name of the first absent ID, checking the selector before the name.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RadioButton or a subclass in the layout, because bind assigns the lookup result to
   * this type.
   */
  @NonNull
  public final RadioButton rowDeviceCbSelector;

  @NonNull
  public final TextView rowDeviceTvName;

  private RowDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rowDeviceCbSelector, @NonNull TextView rowDeviceTvName) {
    this.rootView = rootView;
    this.rowDeviceCbSelector = rowDeviceCbSelector;
    this.rowDeviceTvName = rowDeviceTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_device, parent, false);
    // With attachToParent true, the root is added to parent before bind runs, so a failing bind
    // leaves it attached. A null parent here throws instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeviceBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rowDevice_cbSelector;
      RadioButton rowDeviceCbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rowDeviceCbSelector == null) {
        break missingId;
      }

      id = R.id.rowDevice_tvName;
      TextView rowDeviceTvName = ViewBindings.findChildViewById(rootView, id);
      if (rowDeviceTvName == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast still requires a ConstraintLayout
      // root.
      return new RowDeviceBinding((ConstraintLayout) rootView, rowDeviceCbSelector,
          rowDeviceTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
