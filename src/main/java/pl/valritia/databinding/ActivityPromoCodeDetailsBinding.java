/*
 * Connects the promo code details layout to typed fields so callers can reach its views without
 * looking each one up again. Callers either inflate the layout with one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds every required
 * child by id and then builds the instance through the private constructor. If a child is missing,
 * bind stops at the first missing id and throws with that id's resource name, so an instance
 * exists only when all its views were found.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.TextViewShadowed;

/**
 * Only bind creates instances, because the constructor is private, and every field is final, so a
 * binding's views never change after creation.
 */
public final class ActivityPromoCodeDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout; it stays private and is returned by getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View activityPromoCodeDetailsDivider;

  /**
   * Guidelines draw nothing; they are exposed so callers can read or move the start and end guide
   * positions.
   */
  @NonNull
  public final Guideline activityPromoCodeDetailsEndGuide;

  @NonNull
  public final ImageView activityPromoCodeDetailsIvClose;

  /**
   * Assigned from a generic lookup, so bind throws ClassCastException if the view under this id is
   * not a Loader.
   */
  @NonNull
  public final Loader activityPromoCodeDetailsLoader;

  @NonNull
  public final ProgressBar activityPromoCodeDetailsPbUsed;

  @NonNull
  public final Guideline activityPromoCodeDetailsStartGuide;

  /**
   * Same typing rule as the loader: the view under this id must be a TextViewShadowed.
   */
  @NonNull
  public final TextViewShadowed activityPromoCodeDetailsTvDelete;

  @NonNull
  public final TextView activityPromoCodeDetailsTvDetails;

  @NonNull
  public final TextView activityPromoCodeDetailsTvInfo;

  @NonNull
  public final TextView activityPromoCodeDetailsTvMax;

  @NonNull
  public final TextView activityPromoCodeDetailsTvPromoAddress;

  @NonNull
  public final TextView activityPromoCodeDetailsTvPromoOrderType;

  @NonNull
  public final TextView activityPromoCodeDetailsTvSubTitle;

  @NonNull
  public final TextView activityPromoCodeDetailsTvTitle;

  @NonNull
  public final TextView activityPromoCodeDetailsTvUsed;

  /**
   * Refers to the same view as rootView, cast from it in bind, so both fields always name one
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Stores the views exactly as bind found them; nothing is checked or looked up here.
   */
  private ActivityPromoCodeDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View activityPromoCodeDetailsDivider, @NonNull Guideline activityPromoCodeDetailsEndGuide,
      @NonNull ImageView activityPromoCodeDetailsIvClose, @NonNull Loader activityPromoCodeDetailsLoader,
      @NonNull ProgressBar activityPromoCodeDetailsPbUsed,
      @NonNull Guideline activityPromoCodeDetailsStartGuide,
      @NonNull TextViewShadowed activityPromoCodeDetailsTvDelete,
      @NonNull TextView activityPromoCodeDetailsTvDetails, @NonNull TextView activityPromoCodeDetailsTvInfo,
      @NonNull TextView activityPromoCodeDetailsTvMax,
      @NonNull TextView activityPromoCodeDetailsTvPromoAddress,
      @NonNull TextView activityPromoCodeDetailsTvPromoOrderType,
      @NonNull TextView activityPromoCodeDetailsTvSubTitle,
      @NonNull TextView activityPromoCodeDetailsTvTitle, @NonNull TextView activityPromoCodeDetailsTvUsed,
      @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityPromoCodeDetailsDivider = activityPromoCodeDetailsDivider;
    this.activityPromoCodeDetailsEndGuide = activityPromoCodeDetailsEndGuide;
    this.activityPromoCodeDetailsIvClose = activityPromoCodeDetailsIvClose;
    this.activityPromoCodeDetailsLoader = activityPromoCodeDetailsLoader;
    this.activityPromoCodeDetailsPbUsed = activityPromoCodeDetailsPbUsed;
    this.activityPromoCodeDetailsStartGuide = activityPromoCodeDetailsStartGuide;
    this.activityPromoCodeDetailsTvDelete = activityPromoCodeDetailsTvDelete;
    this.activityPromoCodeDetailsTvDetails = activityPromoCodeDetailsTvDetails;
    this.activityPromoCodeDetailsTvInfo = activityPromoCodeDetailsTvInfo;
    this.activityPromoCodeDetailsTvMax = activityPromoCodeDetailsTvMax;
    this.activityPromoCodeDetailsTvPromoAddress = activityPromoCodeDetailsTvPromoAddress;
    this.activityPromoCodeDetailsTvPromoOrderType = activityPromoCodeDetailsTvPromoOrderType;
    this.activityPromoCodeDetailsTvSubTitle = activityPromoCodeDetailsTvSubTitle;
    this.activityPromoCodeDetailsTvTitle = activityPromoCodeDetailsTvTitle;
    this.activityPromoCodeDetailsTvUsed = activityPromoCodeDetailsTvUsed;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the layout root that was inflated or passed to bind, not any parent it was attached
    // to.
    return rootView;
  }

  @NonNull
  public static ActivityPromoCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return the parent
    // instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_promo_code_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Every break leaves this block and skips the return, landing on the throw below. Falling
    // through to the end of the block only happens once all fourteen child lookups have succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If both the divider and tvMax
      // were absent, only the divider's id would be reported.
      id = R.id.activityPromoCodeDetails_divider;
      View activityPromoCodeDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsDivider == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_endGuide;
      Guideline activityPromoCodeDetailsEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsEndGuide == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_ivClose;
      ImageView activityPromoCodeDetailsIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsIvClose == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_loader;
      Loader activityPromoCodeDetailsLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsLoader == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_pbUsed;
      ProgressBar activityPromoCodeDetailsPbUsed = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsPbUsed == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_startGuide;
      Guideline activityPromoCodeDetailsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsStartGuide == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvDelete;
      TextViewShadowed activityPromoCodeDetailsTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvDelete == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvDetails;
      TextView activityPromoCodeDetailsTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvDetails == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvInfo;
      TextView activityPromoCodeDetailsTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvInfo == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvMax;
      TextView activityPromoCodeDetailsTvMax = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvMax == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvPromoAddress;
      TextView activityPromoCodeDetailsTvPromoAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvPromoAddress == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvPromoOrderType;
      TextView activityPromoCodeDetailsTvPromoOrderType = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvPromoOrderType == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvSubTitle;
      TextView activityPromoCodeDetailsTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvSubTitle == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvTitle;
      TextView activityPromoCodeDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.activityPromoCodeDetails_tvUsed;
      TextView activityPromoCodeDetailsTvUsed = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeDetailsTvUsed == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly. A layout whose root is not a
      // NestedScrollView therefore fails here with ClassCastException, after all children were
      // found.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      // The same root is passed twice, once as rootView and once as rootLayout.
      return new ActivityPromoCodeDetailsBinding((NestedScrollView) rootView,
          activityPromoCodeDetailsDivider, activityPromoCodeDetailsEndGuide,
          activityPromoCodeDetailsIvClose, activityPromoCodeDetailsLoader,
          activityPromoCodeDetailsPbUsed, activityPromoCodeDetailsStartGuide,
          activityPromoCodeDetailsTvDelete, activityPromoCodeDetailsTvDetails,
          activityPromoCodeDetailsTvInfo, activityPromoCodeDetailsTvMax,
          activityPromoCodeDetailsTvPromoAddress, activityPromoCodeDetailsTvPromoOrderType,
          activityPromoCodeDetailsTvSubTitle, activityPromoCodeDetailsTvTitle,
          activityPromoCodeDetailsTvUsed, rootLayout);
    }
    // Reached only through a break. id still holds the failed lookup's value; for example, after a
    // tvMax miss it resolves to that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing layout view as a NullPointerException whose message names the view, rather
    // than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
