/*
 * Gives typed access to the views of the activity_charity_list layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass its root to bind, which
 * finds nine required children by id in order and then calls the private constructor. Fields are
 * final, so each instance refers to one view tree for its whole life. The first missing child
 * aborts binding with a NullPointerException that names its id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.CharityWidget;

public final class ActivityCharityListBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootLayout points at the same NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View activityCharityListBottomMargin;

  /**
   * Must be a CharityWidget; a view of another class under this id ends in ClassCastException, not
   * in the missing-view error.
   */
  @NonNull
  public final CharityWidget activityCharityListCharity;

  @NonNull
  public final Guideline activityCharityListEndGuide;

  /**
   * Only found here; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activityCharityListRvItems;

  @NonNull
  public final View activityCharityListSpaceHelper;

  @NonNull
  public final Guideline activityCharityListStartGuide;

  @NonNull
  public final TextView activityCharityListTvDesc;

  @NonNull
  public final TextView activityCharityListTvTitle;

  /**
   * Looked up by the id addPayment_ivClose, so the layout must carry that exact id even though the
   * other ids here use the activityCharityList prefix.
   */
  @NonNull
  public final ImageView addPaymentIvClose;

  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Private, so bind is the one path that creates an instance, and it passes only non-null views.
   */
  private ActivityCharityListBinding(@NonNull NestedScrollView rootView,
      @NonNull View activityCharityListBottomMargin,
      @NonNull CharityWidget activityCharityListCharity,
      @NonNull Guideline activityCharityListEndGuide,
      @NonNull RecyclerView activityCharityListRvItems,
      @NonNull View activityCharityListSpaceHelper,
      @NonNull Guideline activityCharityListStartGuide, @NonNull TextView activityCharityListTvDesc,
      @NonNull TextView activityCharityListTvTitle, @NonNull ImageView addPaymentIvClose,
      @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityCharityListBottomMargin = activityCharityListBottomMargin;
    this.activityCharityListCharity = activityCharityListCharity;
    this.activityCharityListEndGuide = activityCharityListEndGuide;
    this.activityCharityListRvItems = activityCharityListRvItems;
    this.activityCharityListSpaceHelper = activityCharityListSpaceHelper;
    this.activityCharityListStartGuide = activityCharityListStartGuide;
    this.activityCharityListTvDesc = activityCharityListTvDesc;
    this.activityCharityListTvTitle = activityCharityListTvTitle;
    this.addPaymentIvClose = addPaymentIvClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and attaching waits for the check below, so
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_charity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharityListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.activityCharityList_bottomMargin;
      // Descendants of rootView are searched, never rootView itself; lookups run in the listed
      // order and stop at the first null.
      View activityCharityListBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityCharityList_charity;
      CharityWidget activityCharityListCharity = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListCharity == null) {
        break missingId;
      }

      id = R.id.activityCharityList_endGuide;
      Guideline activityCharityListEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListEndGuide == null) {
        break missingId;
      }

      id = R.id.activityCharityList_rvItems;
      RecyclerView activityCharityListRvItems = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListRvItems == null) {
        break missingId;
      }

      id = R.id.activityCharityList_spaceHelper;
      View activityCharityListSpaceHelper = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListSpaceHelper == null) {
        break missingId;
      }

      id = R.id.activityCharityList_startGuide;
      Guideline activityCharityListStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListStartGuide == null) {
        break missingId;
      }

      id = R.id.activityCharityList_tvDesc;
      TextView activityCharityListTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListTvDesc == null) {
        break missingId;
      }

      id = R.id.activityCharityList_tvTitle;
      TextView activityCharityListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityListTvTitle == null) {
        break missingId;
      }

      id = R.id.addPayment_ivClose;
      ImageView addPaymentIvClose = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentIvClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, and that root becomes
      // rootLayout without any lookup.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      return new ActivityCharityListBinding((NestedScrollView) rootView,
          activityCharityListBottomMargin, activityCharityListCharity,
          activityCharityListEndGuide, activityCharityListRvItems,
          activityCharityListSpaceHelper, activityCharityListStartGuide, activityCharityListTvDesc,
          activityCharityListTvTitle, addPaymentIvClose, rootLayout);
    }
    // id still holds the failed lookup's value, and getResourceName renders it as
    // package:id/entry, for example package:id/addPayment_ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
