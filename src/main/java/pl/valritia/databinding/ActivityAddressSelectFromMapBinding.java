/*
 * Gathers the views of R.layout.activity_address_select_from_map into one object with a typed
 * final field for each. The root is also exposed as rootLayout, and the included map view as a
 * ViewOrderedMapBinding. Both inflate overloads end in bind. bind checks seven ids in a fixed
 * order, casts the root after the first one, and calls the private constructor only when all are
 * found. Otherwise a NullPointerException names the first missing id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinUserView;
import pl.valritia.ui.views.TouchableWrapper;

public final class ActivityAddressSelectFromMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityMapIvBack;

  /**
   * bind fills this with the root itself, not with a child found by id, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space selectAddressFromMapBottomSpace;

  /**
   * Typed as pl.valritia.ui.views.Button, not android.widget.Button, so a view with this id of
   * another class fails in bind with ClassCastException.
   */
  @NonNull
  public final Button selectAddressFromMapBtnSaveAddress;

  @NonNull
  public final ImageView selectAddressFromMapIvGpsIcon;

  /**
   * A nested binding built over the view at R.id.selectAddressFromMap_map, not the raw view.
   */
  @NonNull
  public final ViewOrderedMapBinding selectAddressFromMapMap;

  @NonNull
  public final TouchableWrapper selectAddressFromMapMapContainer;

  @NonNull
  public final PinUserView selectAddressFromMapPinUser;

  private ActivityAddressSelectFromMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityMapIvBack, @NonNull ConstraintLayout rootLayout,
      @NonNull Space selectAddressFromMapBottomSpace,
      @NonNull Button selectAddressFromMapBtnSaveAddress,
      @NonNull ImageView selectAddressFromMapIvGpsIcon,
      @NonNull ViewOrderedMapBinding selectAddressFromMapMap,
      @NonNull TouchableWrapper selectAddressFromMapMapContainer,
      @NonNull PinUserView selectAddressFromMapPinUser) {
    this.rootView = rootView;
    this.activityMapIvBack = activityMapIvBack;
    this.rootLayout = rootLayout;
    this.selectAddressFromMapBottomSpace = selectAddressFromMapBottomSpace;
    this.selectAddressFromMapBtnSaveAddress = selectAddressFromMapBtnSaveAddress;
    this.selectAddressFromMapIvGpsIcon = selectAddressFromMapIvGpsIcon;
    this.selectAddressFromMapMap = selectAddressFromMapMap;
    this.selectAddressFromMapMapContainer = selectAddressFromMapMapContainer;
    this.selectAddressFromMapPinUser = selectAddressFromMapPinUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, identical to rootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddressSelectFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached to a container nor given its layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSelectFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back even with a parent; attaching is done
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_address_select_from_map, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Attaching happens before bind,
      // so the view remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSelectFromMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report exactly the view that was not found.
      id = R.id.activity_map_ivBack;
      ImageView activityMapIvBack = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIvBack == null) {
        break missingId;
      }

      // Sits after the first lookup. A missing activity_map_ivBack is reported as a missing view,
      // whereas a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining six ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectAddressFromMap_bottomSpace;
      Space selectAddressFromMapBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapBottomSpace == null) {
        break missingId;
      }

      id = R.id.selectAddressFromMap_btnSaveAddress;
      Button selectAddressFromMapBtnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapBtnSaveAddress == null) {
        break missingId;
      }

      id = R.id.selectAddressFromMap_ivGpsIcon;
      ImageView selectAddressFromMapIvGpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapIvGpsIcon == null) {
        break missingId;
      }

      id = R.id.selectAddressFromMap_map;
      View selectAddressFromMapMap = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapMap == null) {
        break missingId;
      }
      // Called once the map view exists and before mapContainer and pinUser are checked. An
      // exception thrown inside ViewOrderedMapBinding.bind propagates as is.
      ViewOrderedMapBinding binding_selectAddressFromMapMap = ViewOrderedMapBinding.bind(selectAddressFromMapMap);

      id = R.id.selectAddressFromMap_mapContainer;
      TouchableWrapper selectAddressFromMapMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapMapContainer == null) {
        break missingId;
      }

      id = R.id.selectAddressFromMap_pinUser;
      PinUserView selectAddressFromMapPinUser = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressFromMapPinUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. rootView and rootLayout are passed as the
      // same object.
      return new ActivityAddressSelectFromMapBinding((ConstraintLayout) rootView, activityMapIvBack,
          rootLayout, selectAddressFromMapBottomSpace, selectAddressFromMapBtnSaveAddress,
          selectAddressFromMapIvGpsIcon, binding_selectAddressFromMapMap,
          selectAddressFromMapMapContainer, selectAddressFromMapPinUser);
    }
    // id holds the lookup that came back null, so the message names that resource, for example
    // "pl.valritia:id/selectAddressFromMap_pinUser".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
