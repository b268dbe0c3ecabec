/*
 * Holds typed references to the views of the activity_select_address layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, and callers that already have
 * an inflated root can call bind directly. bind resolves every required id under the root in a
 * fixed order and only then calls the private constructor, so a returned binding never has a null
 * field. The object has no state beyond these final references, which are set once.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import pl.valritia.ui.views.AddressButton;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.EdittextWithCorners;

public final class ActivitySelectAddressBinding implements ViewBinding {
  /**
   * Same instance as rootLayout. It is kept private and exposed through getRoot so the ViewBinding
   * interface has a single root accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fragmentRateEndGuide;

  @NonNull
  public final Guideline fragmentRateStartGuide;

  @NonNull
  public final Guideline fragmentRateStartGuide2;

  @NonNull
  public final LinearLayout lastAddressesEmpty;

  @NonNull
  public final RecyclerView lastAddressesList;

  @NonNull
  public final FrameLayout lastAddressesLoader;

  /**
   * Not found by id: bind casts the root view itself to ConstraintLayout, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout searchAddressFromMap;

  @NonNull
  public final AddressButton selectAddressAddCustomAddress;

  @NonNull
  public final ConstraintLayout selectAddressAddressContainer;

  @NonNull
  public final Button selectAddressBtnSubmit;

  @NonNull
  public final Guideline selectAddressEndGuide;

  @NonNull
  public final AddressButton selectAddressHomeAddress;

  @NonNull
  public final ImageView selectAddressIvBlueDot;

  @NonNull
  public final ImageView selectAddressIvClose;

  @NonNull
  public final ImageView selectAddressIvDate;

  @NonNull
  public final ImageView selectAddressIvYellowDot;

  @NonNull
  public final EdittextWithCorners selectAddressPhrase;

  @NonNull
  public final FrameLayout selectAddressProgress;

  @NonNull
  public final Space selectAddressSpace;

  @NonNull
  public final Guideline selectAddressStartGuide;

  @NonNull
  public final EdittextWithCorners selectAddressTvDate;

  @NonNull
  public final EdittextWithCorners selectAddressTvStart;

  @NonNull
  public final TextView selectAddressTvTitle;

  @NonNull
  public final AddressButton selectAddressWorkAddress;

  /**
   * Only bind calls this. Many parameters share a type (four Guidelines, four ImageViews, three
   * AddressButtons, three EdittextWithCorners), so swapping two arguments of the same type would
   * still compile but assign the wrong views. Argument order must match bind's final call.
   */
  private ActivitySelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fragmentRateEndGuide, @NonNull Guideline fragmentRateStartGuide,
      @NonNull Guideline fragmentRateStartGuide2, @NonNull LinearLayout lastAddressesEmpty,
      @NonNull RecyclerView lastAddressesList, @NonNull FrameLayout lastAddressesLoader,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout searchAddressFromMap,
      @NonNull AddressButton selectAddressAddCustomAddress,
      @NonNull ConstraintLayout selectAddressAddressContainer, @NonNull Button selectAddressBtnSubmit,
      @NonNull Guideline selectAddressEndGuide, @NonNull AddressButton selectAddressHomeAddress,
      @NonNull ImageView selectAddressIvBlueDot, @NonNull ImageView selectAddressIvClose,
      @NonNull ImageView selectAddressIvDate, @NonNull ImageView selectAddressIvYellowDot,
      @NonNull EdittextWithCorners selectAddressPhrase, @NonNull FrameLayout selectAddressProgress,
      @NonNull Space selectAddressSpace, @NonNull Guideline selectAddressStartGuide,
      @NonNull EdittextWithCorners selectAddressTvDate,
      @NonNull EdittextWithCorners selectAddressTvStart, @NonNull TextView selectAddressTvTitle,
      @NonNull AddressButton selectAddressWorkAddress) {
    // Only assigns fields and touches no view, so once bind has found every view, construction
    // cannot fail.
    this.rootView = rootView;
    this.fragmentRateEndGuide = fragmentRateEndGuide;
    this.fragmentRateStartGuide = fragmentRateStartGuide;
    this.fragmentRateStartGuide2 = fragmentRateStartGuide2;
    this.lastAddressesEmpty = lastAddressesEmpty;
    this.lastAddressesList = lastAddressesList;
    this.lastAddressesLoader = lastAddressesLoader;
    this.rootLayout = rootLayout;
    this.searchAddressFromMap = searchAddressFromMap;
    this.selectAddressAddCustomAddress = selectAddressAddCustomAddress;
    this.selectAddressAddressContainer = selectAddressAddressContainer;
    this.selectAddressBtnSubmit = selectAddressBtnSubmit;
    this.selectAddressEndGuide = selectAddressEndGuide;
    this.selectAddressHomeAddress = selectAddressHomeAddress;
    this.selectAddressIvBlueDot = selectAddressIvBlueDot;
    this.selectAddressIvClose = selectAddressIvClose;
    this.selectAddressIvDate = selectAddressIvDate;
    this.selectAddressIvYellowDot = selectAddressIvYellowDot;
    this.selectAddressPhrase = selectAddressPhrase;
    this.selectAddressProgress = selectAddressProgress;
    this.selectAddressSpace = selectAddressSpace;
    this.selectAddressStartGuide = selectAddressStartGuide;
    this.selectAddressTvDate = selectAddressTvDate;
    this.selectAddressTvStart = selectAddressTvStart;
    this.selectAddressTvTitle = selectAddressTvTitle;
    this.selectAddressWorkAddress = selectAddressWorkAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. The inflater still uses parent
    // to generate the root's layout params, but it returns the layout's own root rather than
    // parent. The explicit addView below does the attaching, and bind receives the correct root.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Reaching
    // the return inside means every required view was found.
    missingId: {
      id = R.id.fragmentRate_endGuide;
      // findChildViewById searches only the children of rootView and their descendants, and it
      // returns null when nothing has the id. The result is cast to the declared type at this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // being reported as missing.
      Guideline fragmentRateEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateEndGuide == null) {
        break missingId;
      }

      id = R.id.fragmentRate_startGuide;
      Guideline fragmentRateStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateStartGuide == null) {
        break missingId;
      }

      id = R.id.fragmentRate_startGuide2;
      Guideline fragmentRateStartGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRateStartGuide2 == null) {
        break missingId;
      }

      id = R.id.lastAddresses_empty;
      LinearLayout lastAddressesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lastAddressesEmpty == null) {
        break missingId;
      }

      id = R.id.lastAddressesList;
      RecyclerView lastAddressesList = ViewBindings.findChildViewById(rootView, id);
      if (lastAddressesList == null) {
        break missingId;
      }

      id = R.id.lastAddresses_loader;
      FrameLayout lastAddressesLoader = ViewBindings.findChildViewById(rootView, id);
      if (lastAddressesLoader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the root
      // view itself. Because this cast comes after the loader lookup, a missing earlier id is
      // reported before a root of the wrong type would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchAddressFromMap;
      FrameLayout searchAddressFromMap = ViewBindings.findChildViewById(rootView, id);
      if (searchAddressFromMap == null) {
        break missingId;
      }

      id = R.id.selectAddress_addCustomAddress;
      AddressButton selectAddressAddCustomAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressAddCustomAddress == null) {
        break missingId;
      }

      id = R.id.selectAddress_addressContainer;
      ConstraintLayout selectAddressAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressAddressContainer == null) {
        break missingId;
      }

      id = R.id.selectAddress_btnSubmit;
      Button selectAddressBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBtnSubmit == null) {
        break missingId;
      }

      id = R.id.selectAddress_endGuide;
      Guideline selectAddressEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressEndGuide == null) {
        break missingId;
      }

      id = R.id.selectAddress_homeAddress;
      AddressButton selectAddressHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressHomeAddress == null) {
        break missingId;
      }

      id = R.id.selectAddress_ivBlueDot;
      ImageView selectAddressIvBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIvBlueDot == null) {
        break missingId;
      }

      id = R.id.selectAddress_ivClose;
      ImageView selectAddressIvClose = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIvClose == null) {
        break missingId;
      }

      id = R.id.selectAddress_ivDate;
      ImageView selectAddressIvDate = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIvDate == null) {
        break missingId;
      }

      id = R.id.selectAddress_ivYellowDot;
      ImageView selectAddressIvYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressIvYellowDot == null) {
        break missingId;
      }

      id = R.id.selectAddress_phrase;
      EdittextWithCorners selectAddressPhrase = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressPhrase == null) {
        break missingId;
      }

      id = R.id.selectAddress_progress;
      FrameLayout selectAddressProgress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressProgress == null) {
        break missingId;
      }

      id = R.id.selectAddress_space;
      Space selectAddressSpace = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressSpace == null) {
        break missingId;
      }

      id = R.id.selectAddress_startGuide;
      Guideline selectAddressStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressStartGuide == null) {
        break missingId;
      }

      id = R.id.selectAddress_tvDate;
      EdittextWithCorners selectAddressTvDate = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressTvDate == null) {
        break missingId;
      }

      id = R.id.selectAddress_tvStart;
      EdittextWithCorners selectAddressTvStart = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressTvStart == null) {
        break missingId;
      }

      id = R.id.selectAddress_tvTitle;
      TextView selectAddressTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressTvTitle == null) {
        break missingId;
      }

      id = R.id.selectAddress_workAddress;
      AddressButton selectAddressWorkAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressWorkAddress == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot and rootLayout hold the same instance.
      return new ActivitySelectAddressBinding((ConstraintLayout) rootView, fragmentRateEndGuide,
          fragmentRateStartGuide, fragmentRateStartGuide2, lastAddressesEmpty, lastAddressesList,
          lastAddressesLoader, rootLayout, searchAddressFromMap, selectAddressAddCustomAddress,
          selectAddressAddressContainer, selectAddressBtnSubmit, selectAddressEndGuide,
          selectAddressHomeAddress, selectAddressIvBlueDot, selectAddressIvClose,
          selectAddressIvDate, selectAddressIvYellowDot, selectAddressPhrase, selectAddressProgress,
          selectAddressSpace, selectAddressStartGuide, selectAddressTvDate, selectAddressTvStart,
          selectAddressTvTitle, selectAddressWorkAddress);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. For
    // example, if both lastAddressesList and selectAddress_phrase are absent, the search stops at
    // lastAddressesList, and only that name, in package:type/entry form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout that lacks any required view ends here with an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
