/*
 * Gives typed access to the views of the menu_header layout, so callers do not look views up by ID
 * themselves. Either inflate overload creates the layout and passes its root to bind. bind finds
 * each required child by ID in a fixed order, stops at the first absent one and throws with that
 * ID's resource name. Otherwise it hands every view to the private constructor. The resulting
 * object holds only final references, read through its public fields and getRoot, and those
 * references never change after construction.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;
import pl.valritia.ui.views.UserSwitchText;

/**
 * Each public field holds one view found by its matching ID in bind. None is null once an instance
 * exists, because bind throws before construction if any lookup fails.
 */
public final class MenuHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot, which declares LinearLayout
   * so callers get the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline fields and the Barrier are ConstraintLayout helpers, but they are bound like any
   * other view, so the layout must contain them or bind fails.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * menuFuture, menuPayments and menuProfileBottom are typed as plain View, so any view class with
   * these IDs satisfies the lookup, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View menuFuture;

  @NonNull
  public final Barrier menuItemBarier;

  @NonNull
  public final ImageView menuIvFuture;

  @NonNull
  public final ImageView menuIvFutureDot;

  @NonNull
  public final ImageView menuIvHistory;

  @NonNull
  public final ImageView menuIvInfo;

  @NonNull
  public final ImageView menuIvLocations;

  @NonNull
  public final ImageView menuIvPayments;

  @NonNull
  public final ImageView menuIvPaymentsDot;

  @NonNull
  public final ImageView menuIvProfile;

  @NonNull
  public final ImageView menuIvProjects;

  @NonNull
  public final ImageView menuIvPromo;

  @NonNull
  public final View menuPayments;

  @NonNull
  public final ShapeableImageView menuProfileBackground;

  @NonNull
  public final View menuProfileBottom;

  @NonNull
  public final TextView menuProfileHi;

  /**
   * UserSwitchText is a view type of this app. bind assigns the lookup result to this type, so the
   * element with this ID must be a UserSwitchText or a subclass.
   */
  @NonNull
  public final UserSwitchText menuProfileLoginSwitch;

  @NonNull
  public final ImageView menuProfileLogo;

  @NonNull
  public final ConstraintLayout menuProfileModeContainer;

  @NonNull
  public final TextView menuProfileName;

  @NonNull
  public final TextView menuProfileVip;

  @NonNull
  public final Space menuSpace;

  @NonNull
  public final TextView menuTvFuture;

  @NonNull
  public final TextView menuTvHistory;

  @NonNull
  public final TextView menuTvInfo;

  @NonNull
  public final TextView menuTvLocations;

  @NonNull
  public final TextView menuTvPayments;

  @NonNull
  public final TextView menuTvProfile;

  @NonNull
  public final TextView menuTvProjects;

  @NonNull
  public final TextView menuTvPromo;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The assignments below do no further checks.
   */
  private MenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull View menuFuture, @NonNull Barrier menuItemBarier,
      @NonNull ImageView menuIvFuture, @NonNull ImageView menuIvFutureDot,
      @NonNull ImageView menuIvHistory, @NonNull ImageView menuIvInfo,
      @NonNull ImageView menuIvLocations, @NonNull ImageView menuIvPayments,
      @NonNull ImageView menuIvPaymentsDot, @NonNull ImageView menuIvProfile,
      @NonNull ImageView menuIvProjects, @NonNull ImageView menuIvPromo,
      @NonNull View menuPayments, @NonNull ShapeableImageView menuProfileBackground,
      @NonNull View menuProfileBottom, @NonNull TextView menuProfileHi,
      @NonNull UserSwitchText menuProfileLoginSwitch, @NonNull ImageView menuProfileLogo,
      @NonNull ConstraintLayout menuProfileModeContainer, @NonNull TextView menuProfileName,
      @NonNull TextView menuProfileVip, @NonNull Space menuSpace, @NonNull TextView menuTvFuture,
      @NonNull TextView menuTvHistory, @NonNull TextView menuTvInfo,
      @NonNull TextView menuTvLocations, @NonNull TextView menuTvPayments,
      @NonNull TextView menuTvProfile, @NonNull TextView menuTvProjects,
      @NonNull TextView menuTvPromo) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.menuFuture = menuFuture;
    this.menuItemBarier = menuItemBarier;
    this.menuIvFuture = menuIvFuture;
    this.menuIvFutureDot = menuIvFutureDot;
    this.menuIvHistory = menuIvHistory;
    this.menuIvInfo = menuIvInfo;
    this.menuIvLocations = menuIvLocations;
    this.menuIvPayments = menuIvPayments;
    this.menuIvPaymentsDot = menuIvPaymentsDot;
    this.menuIvProfile = menuIvProfile;
    this.menuIvProjects = menuIvProjects;
    this.menuIvPromo = menuIvPromo;
    this.menuPayments = menuPayments;
    this.menuProfileBackground = menuProfileBackground;
    this.menuProfileBottom = menuProfileBottom;
    this.menuProfileHi = menuProfileHi;
    this.menuProfileLoginSwitch = menuProfileLoginSwitch;
    this.menuProfileLogo = menuProfileLogo;
    this.menuProfileModeContainer = menuProfileModeContainer;
    this.menuProfileName = menuProfileName;
    this.menuProfileVip = menuProfileVip;
    this.menuSpace = menuSpace;
    this.menuTvFuture = menuTvFuture;
    this.menuTvHistory = menuTvHistory;
    this.menuTvInfo = menuTvInfo;
    this.menuTvLocations = menuTvLocations;
    this.menuTvPayments = menuTvPayments;
    this.menuTvProfile = menuTvProfile;
    this.menuTvProjects = menuTvProjects;
    this.menuTvPromo = menuTvPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root is
   * neither attached nor given layout params from a parent.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // params for the root here. Attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.menu_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails in bind, root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the views inside a labeled block. Each miss breaks out with id still holding the ID
   * that failed, and reaching the return means every lookup succeeded.
   */
  @NonNull
  public static MenuHeaderBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Example: if menu_ivHistory is absent, the six views found before it are dropped, id holds
    // R.id.menu_ivHistory, and the exception message ends with that ID's resource name.
    missingId: {
      id = R.id.guideline2;
      // If a view is found under the ID but has another class, the implicit cast on assignment
      // throws ClassCastException before the null check is reached.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.menu_future;
      View menuFuture = ViewBindings.findChildViewById(rootView, id);
      if (menuFuture == null) {
        break missingId;
      }

      id = R.id.menu_item_barier;
      Barrier menuItemBarier = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBarier == null) {
        break missingId;
      }

      id = R.id.menu_ivFuture;
      ImageView menuIvFuture = ViewBindings.findChildViewById(rootView, id);
      if (menuIvFuture == null) {
        break missingId;
      }

      id = R.id.menu_ivFutureDot;
      ImageView menuIvFutureDot = ViewBindings.findChildViewById(rootView, id);
      if (menuIvFutureDot == null) {
        break missingId;
      }

      id = R.id.menu_ivHistory;
      ImageView menuIvHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuIvHistory == null) {
        break missingId;
      }

      id = R.id.menu_ivInfo;
      ImageView menuIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuIvInfo == null) {
        break missingId;
      }

      id = R.id.menu_ivLocations;
      ImageView menuIvLocations = ViewBindings.findChildViewById(rootView, id);
      if (menuIvLocations == null) {
        break missingId;
      }

      id = R.id.menu_ivPayments;
      ImageView menuIvPayments = ViewBindings.findChildViewById(rootView, id);
      if (menuIvPayments == null) {
        break missingId;
      }

      id = R.id.menu_ivPaymentsDot;
      ImageView menuIvPaymentsDot = ViewBindings.findChildViewById(rootView, id);
      if (menuIvPaymentsDot == null) {
        break missingId;
      }

      id = R.id.menu_ivProfile;
      ImageView menuIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuIvProfile == null) {
        break missingId;
      }

      id = R.id.menu_ivProjects;
      ImageView menuIvProjects = ViewBindings.findChildViewById(rootView, id);
      if (menuIvProjects == null) {
        break missingId;
      }

      id = R.id.menu_ivPromo;
      ImageView menuIvPromo = ViewBindings.findChildViewById(rootView, id);
      if (menuIvPromo == null) {
        break missingId;
      }

      id = R.id.menu_payments;
      View menuPayments = ViewBindings.findChildViewById(rootView, id);
      if (menuPayments == null) {
        break missingId;
      }

      id = R.id.menuProfile_background;
      ShapeableImageView menuProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileBackground == null) {
        break missingId;
      }

      id = R.id.menuProfile_bottom;
      View menuProfileBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileBottom == null) {
        break missingId;
      }

      id = R.id.menuProfileHi;
      TextView menuProfileHi = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileHi == null) {
        break missingId;
      }

      id = R.id.menuProfile_loginSwitch;
      UserSwitchText menuProfileLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileLoginSwitch == null) {
        break missingId;
      }

      id = R.id.menuProfile_logo;
      ImageView menuProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileLogo == null) {
        break missingId;
      }

      id = R.id.menuProfileModeContainer;
      ConstraintLayout menuProfileModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileModeContainer == null) {
        break missingId;
      }

      id = R.id.menuProfileName;
      TextView menuProfileName = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileName == null) {
        break missingId;
      }

      id = R.id.menuProfileVip;
      TextView menuProfileVip = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileVip == null) {
        break missingId;
      }

      id = R.id.menu_space;
      Space menuSpace = ViewBindings.findChildViewById(rootView, id);
      if (menuSpace == null) {
        break missingId;
      }

      id = R.id.menu_tvFuture;
      TextView menuTvFuture = ViewBindings.findChildViewById(rootView, id);
      if (menuTvFuture == null) {
        break missingId;
      }

      id = R.id.menu_tvHistory;
      TextView menuTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuTvHistory == null) {
        break missingId;
      }

      id = R.id.menu_tvInfo;
      TextView menuTvInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuTvInfo == null) {
        break missingId;
      }

      id = R.id.menu_tvLocations;
      TextView menuTvLocations = ViewBindings.findChildViewById(rootView, id);
      if (menuTvLocations == null) {
        break missingId;
      }

      id = R.id.menu_tvPayments;
      TextView menuTvPayments = ViewBindings.findChildViewById(rootView, id);
      if (menuTvPayments == null) {
        break missingId;
      }

      id = R.id.menu_tvProfile;
      TextView menuTvProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuTvProfile == null) {
        break missingId;
      }

      id = R.id.menu_tvProjects;
      TextView menuTvProjects = ViewBindings.findChildViewById(rootView, id);
      if (menuTvProjects == null) {
        break missingId;
      }

      id = R.id.menu_tvPromo;
      TextView menuTvPromo = ViewBindings.findChildViewById(rootView, id);
      if (menuTvPromo == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new MenuHeaderBinding((LinearLayout) rootView, guideline2, guideline3, menuFuture,
          menuItemBarier, menuIvFuture, menuIvFutureDot, menuIvHistory, menuIvInfo, menuIvLocations,
          menuIvPayments, menuIvPaymentsDot, menuIvProfile, menuIvProjects, menuIvPromo,
          menuPayments, menuProfileBackground, menuProfileBottom, menuProfileHi,
          menuProfileLoginSwitch, menuProfileLogo, menuProfileModeContainer, menuProfileName,
          menuProfileVip, menuSpace, menuTvFuture, menuTvHistory, menuTvInfo, menuTvLocations,
          menuTvPayments, menuTvProfile, menuTvProjects, menuTvPromo);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
