/*
 * Binds the tariff price layout, exposing a barrier, a container and two text views as final
 * fields found by id under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which checks each child in turn and builds the instance only when all four exist.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

public final class ViewTariffPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier tariffPriceBarier;

  @NonNull
  public final LinearLayout tariffPriceContainer;

  @NonNull
  public final TextView tariffPriceLabel;

  @NonNull
  public final TextView tariffPriceValue;

  private ViewTariffPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier tariffPriceBarier, @NonNull LinearLayout tariffPriceContainer,
      @NonNull TextView tariffPriceLabel, @NonNull TextView tariffPriceValue) {
    this.rootView = rootView;
    this.tariffPriceBarier = tariffPriceBarier;
    this.tariffPriceContainer = tariffPriceContainer;
    this.tariffPriceLabel = tariffPriceLabel;
    this.tariffPriceValue = tariffPriceValue;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent by hand when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_tariff_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Four lookups run in order, and the first null breaks out with id still set to that lookup's
    // id. If tariffPrice_barier and later views are all missing, only tariffPrice_barier is named.
    missingId: {
      id = R.id.tariffPrice_barier;
      Barrier tariffPriceBarier = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceBarier == null) {
        break missingId;
      }

      id = R.id.tariffPriceContainer;
      LinearLayout tariffPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceContainer == null) {
        break missingId;
      }

      id = R.id.tariffPriceLabel;
      TextView tariffPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceLabel == null) {
        break missingId;
      }

      id = R.id.tariffPriceValue;
      TextView tariffPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceValue == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of another class with all
      // children present therefore throws ClassCastException at this point rather than the
      // missing-view error.
      return new ViewTariffPriceBinding((ConstraintLayout) rootView, tariffPriceBarier,
          tariffPriceContainer, tariffPriceLabel, tariffPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
