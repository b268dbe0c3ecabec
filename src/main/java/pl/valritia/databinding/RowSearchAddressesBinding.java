/*
 * Binds the row_search_addresses layout, exposing its icon, two text views and divider as typed
 * fields. inflate builds the view tree and hands its root to bind. bind looks each child up in a
 * fixed order and either returns a binding holding all four or throws naming the first one that is
 * absent. The root must be a ConstraintLayout, since bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class RowSearchAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView rowAddressDetails;

  @NonNull
  public final TextView rowAddressName;

  @NonNull
  public final View topDivider;

  private RowSearchAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView rowAddressDetails,
      @NonNull TextView rowAddressName, @NonNull View topDivider) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.rowAddressDetails = rowAddressDetails;
    this.rowAddressName = rowAddressName;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchAddressesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that failed. For example, if addressIcon and rowAddressDetails are found but
    // rowAddressName is not, the message names rowAddressName and topDivider is never searched.
    missingId: {
      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.rowAddressDetails;
      TextView rowAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressDetails == null) {
        break missingId;
      }

      id = R.id.rowAddressName;
      TextView rowAddressName = ViewBindings.findChildViewById(rootView, id);
      if (rowAddressName == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new RowSearchAddressesBinding((ConstraintLayout) rootView, addressIcon,
          rowAddressDetails, rowAddressName, topDivider);
    }
    // The resource name is looked up only on failure, turning the integer ID into readable text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
