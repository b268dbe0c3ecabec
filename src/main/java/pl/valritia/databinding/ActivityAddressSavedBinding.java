/*
 * Gathers the views of R.layout.activity_address_saved into one object with a typed final field
 * for each, so callers never look them up by id themselves. Both inflate overloads end in bind.
 * bind looks up each required id under the root in a fixed order and wraps the included progress
 * view in its own ViewLoaderBinding. Only when every lookup succeeds does it call the private
 * constructor. If an id is missing, no binding is built and a NullPointerException names that id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.AddressItem;

public final class ActivityAddressSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressItem savedLocationsAiHome;

  @NonNull
  public final AddressItem savedLocationsAiWork;

  @NonNull
  public final LinearLayout savedLocationsContainer;

  @NonNull
  public final ImageView savedLocationsIvAdd;

  @NonNull
  public final ImageView savedLocationsIvBack;

  /**
   * Holds the ViewLoaderBinding built from the view at R.id.savedLocations_progress, not that view
   * itself.
   */
  @NonNull
  public final ViewLoaderBinding savedLocationsProgress;

  @NonNull
  public final TextView savedLocationsTvTitle;

  private ActivityAddressSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressItem savedLocationsAiHome, @NonNull AddressItem savedLocationsAiWork,
      @NonNull LinearLayout savedLocationsContainer, @NonNull ImageView savedLocationsIvAdd,
      @NonNull ImageView savedLocationsIvBack, @NonNull ViewLoaderBinding savedLocationsProgress,
      @NonNull TextView savedLocationsTvTitle) {
    this.rootView = rootView;
    this.savedLocationsAiHome = savedLocationsAiHome;
    this.savedLocationsAiWork = savedLocationsAiWork;
    this.savedLocationsContainer = savedLocationsContainer;
    this.savedLocationsIvAdd = savedLocationsIvAdd;
    this.savedLocationsIvBack = savedLocationsIvBack;
    this.savedLocationsProgress = savedLocationsProgress;
    this.savedLocationsTvTitle = savedLocationsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityAddressSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, comes back. A non-null
    // parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_address_saved, parent, false);
    if (attachToParent) {
      // Runs only when asked, so with attachToParent true the parent must not be null.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSavedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
      // not found.
      id = R.id.savedLocations_aiHome;
      AddressItem savedLocationsAiHome = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsAiHome == null) {
        break missingId;
      }

      id = R.id.savedLocations_aiWork;
      AddressItem savedLocationsAiWork = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsAiWork == null) {
        break missingId;
      }

      id = R.id.savedLocations_container;
      LinearLayout savedLocationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsContainer == null) {
        break missingId;
      }

      id = R.id.savedLocations_ivAdd;
      ImageView savedLocationsIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsIvAdd == null) {
        break missingId;
      }

      id = R.id.savedLocations_ivBack;
      ImageView savedLocationsIvBack = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsIvBack == null) {
        break missingId;
      }

      id = R.id.savedLocations_progress;
      View savedLocationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsProgress == null) {
        break missingId;
      }
      // Reached only after the included view exists. An exception thrown inside
      // ViewLoaderBinding.bind propagates as is rather than becoming the missing-ID error.
      ViewLoaderBinding binding_savedLocationsProgress = ViewLoaderBinding.bind(savedLocationsProgress);

      id = R.id.savedLocations_tvTitle;
      TextView savedLocationsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedLocationsTvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a ConstraintLayout fails
      // on this cast with ClassCastException, not with the missing-view message.
      return new ActivityAddressSavedBinding((ConstraintLayout) rootView, savedLocationsAiHome,
          savedLocationsAiWork, savedLocationsContainer, savedLocationsIvAdd, savedLocationsIvBack,
          binding_savedLocationsProgress, savedLocationsTvTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource, for
    // example "pl.valritia:id/savedLocations_aiWork".
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are never checked: a layout lacking both savedLocations_ivAdd and
    // savedLocations_tvTitle reports only ivAdd, the earlier of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
