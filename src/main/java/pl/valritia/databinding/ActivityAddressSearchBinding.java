/*
 * Gathers the views of R.layout.activity_address_search into one object with a typed final field
 * for each. The root itself is exposed twice, as getRoot() and as relativeLayout4. inflate always
 * delegates to bind. bind runs fourteen id lookups in a fixed order and wraps the included
 * progress view in a ViewLoaderBinding partway through. It casts the root just before the last two
 * lookups and builds the binding only when nothing is missing. A missing id breaks out of the
 * lookup block and ends in a NullPointerException naming the first id that failed.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.FormElement;

public final class ActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityAddressSearchClose;

  /**
   * Typed only as View, so callers get no subtype-specific methods without casting it themselves.
   */
  @NonNull
  public final View activityAddressSearchContainer;

  @NonNull
  public final Guideline activityAddressSearchEndGuide;

  @NonNull
  public final FormElement activityAddressSearchEtPhrase;

  @NonNull
  public final ImageView activityAddressSearchIvIcon;

  @NonNull
  public final FrameLayout activityAddressSearchLoader;

  /**
   * A nested binding over the view at R.id.activityAddressSearch_progress rather than the raw
   * view.
   */
  @NonNull
  public final ViewLoaderBinding activityAddressSearchProgress;

  @NonNull
  public final RecyclerView activityAddressSearchRvAddressList;

  @NonNull
  public final Space activityAddressSearchSpace;

  @NonNull
  public final Guideline activityAddressSearchStartGuide;

  @NonNull
  public final FrameLayout activityAddressSearchTvSelectFromMap;

  @NonNull
  public final TextView activityAddressSearchTvTitle;

  /**
   * Not a child found by id: bind fills it with the root cast to ConstraintLayout, so it is the
   * same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final View view;

  /**
   * view and view4 are both plain View fields and are both required: either one missing makes bind
   * throw.
   */
  @NonNull
  public final View view4;

  private ActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityAddressSearchClose,
      @NonNull View activityAddressSearchContainer,
      @NonNull Guideline activityAddressSearchEndGuide,
      @NonNull FormElement activityAddressSearchEtPhrase,
      @NonNull ImageView activityAddressSearchIvIcon,
      @NonNull FrameLayout activityAddressSearchLoader,
      @NonNull ViewLoaderBinding activityAddressSearchProgress,
      @NonNull RecyclerView activityAddressSearchRvAddressList,
      @NonNull Space activityAddressSearchSpace,
      @NonNull Guideline activityAddressSearchStartGuide,
      @NonNull FrameLayout activityAddressSearchTvSelectFromMap,
      @NonNull TextView activityAddressSearchTvTitle,
      @NonNull ConstraintLayout relativeLayout4, @NonNull View view, @NonNull View view4) {
    this.rootView = rootView;
    this.activityAddressSearchClose = activityAddressSearchClose;
    this.activityAddressSearchContainer = activityAddressSearchContainer;
    this.activityAddressSearchEndGuide = activityAddressSearchEndGuide;
    this.activityAddressSearchEtPhrase = activityAddressSearchEtPhrase;
    this.activityAddressSearchIvIcon = activityAddressSearchIvIcon;
    this.activityAddressSearchLoader = activityAddressSearchLoader;
    this.activityAddressSearchProgress = activityAddressSearchProgress;
    this.activityAddressSearchRvAddressList = activityAddressSearchRvAddressList;
    this.activityAddressSearchSpace = activityAddressSearchSpace;
    this.activityAddressSearchStartGuide = activityAddressSearchStartGuide;
    this.activityAddressSearchTvSelectFromMap = activityAddressSearchTvSelectFromMap;
    this.activityAddressSearchTvTitle = activityAddressSearchTvTitle;
    this.relativeLayout4 = relativeLayout4;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, the same object as relativeLayout4.
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is not added anywhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself even when a parent is
    // given, so bind always receives the root of this layout.
    View root = inflater.inflate(R.layout.activity_address_search, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; the view is added before any lookup,
      // so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this exact order. id always holds the id being searched, which is what the
      // message after the block reports.
      id = R.id.activityAddressSearch_close;
      ImageView activityAddressSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchClose == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_container;
      View activityAddressSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchContainer == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_endGuide;
      Guideline activityAddressSearchEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchEndGuide == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_etPhrase;
      // The generic lookup result is assigned straight to FormElement, so a view with this id of
      // another class fails here with ClassCastException instead of breaking out.
      FormElement activityAddressSearchEtPhrase = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchEtPhrase == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_ivIcon;
      ImageView activityAddressSearchIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchIvIcon == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_loader;
      FrameLayout activityAddressSearchLoader = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchLoader == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_progress;
      View activityAddressSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchProgress == null) {
        break missingId;
      }
      // Runs as soon as the progress view is found, before rvAddressList and the rest are checked,
      // so it has already run even when a later view turns out to be missing.
      ViewLoaderBinding binding_activityAddressSearchProgress = ViewLoaderBinding.bind(activityAddressSearchProgress);

      id = R.id.activityAddressSearch_rvAddressList;
      RecyclerView activityAddressSearchRvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchRvAddressList == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_space;
      Space activityAddressSearchSpace = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchSpace == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_startGuide;
      Guideline activityAddressSearchStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchStartGuide == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_tvSelectFromMap;
      FrameLayout activityAddressSearchTvSelectFromMap = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchTvSelectFromMap == null) {
        break missingId;
      }

      id = R.id.activityAddressSearch_tvTitle;
      TextView activityAddressSearchTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityAddressSearchTvTitle == null) {
        break missingId;
      }

      // No lookup here, so id keeps the tvTitle id that was just found. A root that is not a
      // ConstraintLayout fails on this cast with ClassCastException before view and view4 are
      // checked.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. rootView and relativeLayout4 are passed
      // as the same object.
      return new ActivityAddressSearchBinding((ConstraintLayout) rootView, activityAddressSearchClose,
          activityAddressSearchContainer, activityAddressSearchEndGuide,
          activityAddressSearchEtPhrase, activityAddressSearchIvIcon, activityAddressSearchLoader,
          binding_activityAddressSearchProgress, activityAddressSearchRvAddressList,
          activityAddressSearchSpace, activityAddressSearchStartGuide,
          activityAddressSearchTvSelectFromMap, activityAddressSearchTvTitle, relativeLayout4,
          view, view4);
    }
    // id still holds the failed lookup: if every view up to view exists but view4 does not, the
    // message ends in "id/view4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
