/*
 * Binds the v_address layout, giving typed access to its two text views, background image and
 * icon, and exposing the root ConstraintLayout also as activityTariffsPaymentContainer. inflate
 * builds the tree and hands the root to bind. bind resolves the four children in a fixed order and
 * returns a binding only when all are present; otherwise it throws with the resource name of the
 * first missing one.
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

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class VAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout activityTariffsPaymentContainer;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ImageView icon;

  private VAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTariffsPaymentContainer, @NonNull TextView address,
      @NonNull TextView addressName, @NonNull ShapeableImageView background,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.activityTariffsPaymentContainer = activityTariffsPaymentContainer;
    this.address = address;
    this.addressName = addressName;
    this.background = background;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it. With false,
    // the view stays detached, and parent only guides its layout params.
    View root = inflater.inflate(R.layout.v_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any ID is stored. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException rather than the missing-view exception.
      ConstraintLayout activityTariffsPaymentContainer = (ConstraintLayout) rootView;

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new VAddressBinding((ConstraintLayout) rootView, activityTariffsPaymentContainer,
          address, addressName, background, icon);
    }
    // Reached only by a break. id holds the ID that failed, for example R.id.background when
    // address and address_name were found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
