/*
 * Gives typed access to the views of the activity_marketing_agreement layout, whose root is a
 * NestedScrollView. Both inflate methods create the layout and pass its root to bind. bind checks
 * every required child in a fixed order, binds the included loader layout through
 * ViewLoaderBinding, and builds an instance only when nothing is missing. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Unlike a layout whose root is a
 * ConstraintLayout, here the ConstraintLayout is a separate child found by id.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks. Instances never change after construction.
 */
public final class ActivityMarketingAgreementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View activityAgreementDivider;

  @NonNull
  public final View activityAgreementDivider2;

  @NonNull
  public final View activityAgreementDivider3;

  @NonNull
  public final Guideline activityAgreementEndGuide;

  @NonNull
  public final ImageView activityAgreementIvBack;

  /**
   * This field holds the binding of the included loader layout rather than a view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final ViewLoaderBinding activityAgreementProgress;

  @NonNull
  public final TextView activityAgreementRodo2;

  @NonNull
  public final SwitchCompat activityAgreementRodo2Switch;

  @NonNull
  public final TextView activityAgreementRodo3;

  @NonNull
  public final SwitchCompat activityAgreementRodo3Switch;

  @NonNull
  public final TextView activityAgreementRodo4;

  @NonNull
  public final TextView activityAgreementRodo4Full;

  @NonNull
  public final SwitchCompat activityAgreementRodo4Switch;

  @NonNull
  public final TextView activityAgreementRodo4Toogle;

  @NonNull
  public final Guideline activityAgreementStartGuide;

  @NonNull
  public final TextView activityAgreementTvDelete;

  @NonNull
  public final TextView activityAgreementTvSave;

  @NonNull
  public final TextView activityAgreementTvTitle;

  /**
   * This is the inner ConstraintLayout below the scroll view, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bind calls this constructor, after it has found every argument; the constructor only
   * stores the values.
   */
  private ActivityMarketingAgreementBinding(@NonNull NestedScrollView rootView,
      @NonNull View activityAgreementDivider, @NonNull View activityAgreementDivider2,
      @NonNull View activityAgreementDivider3, @NonNull Guideline activityAgreementEndGuide,
      @NonNull ImageView activityAgreementIvBack,
      @NonNull ViewLoaderBinding activityAgreementProgress, @NonNull TextView activityAgreementRodo2,
      @NonNull SwitchCompat activityAgreementRodo2Switch, @NonNull TextView activityAgreementRodo3,
      @NonNull SwitchCompat activityAgreementRodo3Switch, @NonNull TextView activityAgreementRodo4,
      @NonNull TextView activityAgreementRodo4Full,
      @NonNull SwitchCompat activityAgreementRodo4Switch,
      @NonNull TextView activityAgreementRodo4Toogle,
      @NonNull Guideline activityAgreementStartGuide, @NonNull TextView activityAgreementTvDelete,
      @NonNull TextView activityAgreementTvSave, @NonNull TextView activityAgreementTvTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityAgreementDivider = activityAgreementDivider;
    this.activityAgreementDivider2 = activityAgreementDivider2;
    this.activityAgreementDivider3 = activityAgreementDivider3;
    this.activityAgreementEndGuide = activityAgreementEndGuide;
    this.activityAgreementIvBack = activityAgreementIvBack;
    this.activityAgreementProgress = activityAgreementProgress;
    this.activityAgreementRodo2 = activityAgreementRodo2;
    this.activityAgreementRodo2Switch = activityAgreementRodo2Switch;
    this.activityAgreementRodo3 = activityAgreementRodo3;
    this.activityAgreementRodo3Switch = activityAgreementRodo3Switch;
    this.activityAgreementRodo4 = activityAgreementRodo4;
    this.activityAgreementRodo4Full = activityAgreementRodo4Full;
    this.activityAgreementRodo4Switch = activityAgreementRodo4Switch;
    this.activityAgreementRodo4Toogle = activityAgreementRodo4Toogle;
    this.activityAgreementStartGuide = activityAgreementStartGuide;
    this.activityAgreementTvDelete = activityAgreementTvDelete;
    this.activityAgreementTvSave = activityAgreementTvSave;
    this.activityAgreementTvTitle = activityAgreementTvTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. Attaching is
    // left to the explicit addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_marketing_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in the parent before bind checks its
    // children, so a missing view throws after the attach.
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each miss stores its id and jumps past the return. For example, if
    // activity_agreement_divider2 and rootLayout were both absent, id would hold
    // activity_agreement_divider2, since it is checked first.
    missingId: {
      // findChildViewById searches the views below the root and gives null when nothing matches,
      // so each result is checked before the next lookup.
      View activityAgreementDivider = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_divider);
      if (activityAgreementDivider == null) {
        id = R.id.activity_agreement_divider;
        break missingId;
      }

      View activityAgreementDivider2 = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_divider2);
      if (activityAgreementDivider2 == null) {
        id = R.id.activity_agreement_divider2;
        break missingId;
      }

      View activityAgreementDivider3 = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_divider3);
      if (activityAgreementDivider3 == null) {
        id = R.id.activity_agreement_divider3;
        break missingId;
      }

      Guideline activityAgreementEndGuide = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_endGuide);
      if (activityAgreementEndGuide == null) {
        id = R.id.activity_agreement_endGuide;
        break missingId;
      }

      ImageView activityAgreementIvBack = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_ivBack);
      if (activityAgreementIvBack == null) {
        id = R.id.activity_agreement_ivBack;
        break missingId;
      }

      View activityAgreementProgress = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_progress);
      if (activityAgreementProgress == null) {
        id = R.id.activity_agreement_progress;
        break missingId;
      }
      // Binding the included layout right after its own check means any failure inside it is
      // raised by ViewLoaderBinding.bind before the lookups that follow.
      ViewLoaderBinding binding_activityAgreementProgress = ViewLoaderBinding.bind(activityAgreementProgress);

      TextView activityAgreementRodo2 = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo2);
      if (activityAgreementRodo2 == null) {
        id = R.id.activity_agreement_rodo2;
        break missingId;
      }

      SwitchCompat activityAgreementRodo2Switch = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo2Switch);
      if (activityAgreementRodo2Switch == null) {
        id = R.id.activity_agreement_rodo2Switch;
        break missingId;
      }

      TextView activityAgreementRodo3 = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo3);
      if (activityAgreementRodo3 == null) {
        id = R.id.activity_agreement_rodo3;
        break missingId;
      }

      SwitchCompat activityAgreementRodo3Switch = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo3Switch);
      if (activityAgreementRodo3Switch == null) {
        id = R.id.activity_agreement_rodo3Switch;
        break missingId;
      }

      TextView activityAgreementRodo4 = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo4);
      if (activityAgreementRodo4 == null) {
        id = R.id.activity_agreement_rodo4;
        break missingId;
      }

      TextView activityAgreementRodo4Full = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo4_full);
      if (activityAgreementRodo4Full == null) {
        id = R.id.activity_agreement_rodo4_full;
        break missingId;
      }

      SwitchCompat activityAgreementRodo4Switch = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo4Switch);
      if (activityAgreementRodo4Switch == null) {
        id = R.id.activity_agreement_rodo4Switch;
        break missingId;
      }

      TextView activityAgreementRodo4Toogle = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_rodo4_toogle);
      if (activityAgreementRodo4Toogle == null) {
        id = R.id.activity_agreement_rodo4_toogle;
        break missingId;
      }

      Guideline activityAgreementStartGuide = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_startGuide);
      if (activityAgreementStartGuide == null) {
        id = R.id.activity_agreement_startGuide;
        break missingId;
      }

      TextView activityAgreementTvDelete = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_tvDelete);
      if (activityAgreementTvDelete == null) {
        id = R.id.activity_agreement_tvDelete;
        break missingId;
      }

      TextView activityAgreementTvSave = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_tvSave);
      if (activityAgreementTvSave == null) {
        id = R.id.activity_agreement_tvSave;
        break missingId;
      }

      TextView activityAgreementTvTitle = ViewBindings.findChildViewById(rootView, R.id.activity_agreement_tvTitle);
      if (activityAgreementTvTitle == null) {
        id = R.id.activity_agreement_tvTitle;
        break missingId;
      }

      // This is found by id, unlike a layout whose root is itself the ConstraintLayout, because
      // here it sits below the NestedScrollView that findChildViewById searches from.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      if (rootLayout == null) {
        id = R.id.rootLayout;
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a NestedScrollView
      // throws ClassCastException only once every child has been found.
      return new ActivityMarketingAgreementBinding((NestedScrollView) rootView,
          activityAgreementDivider, activityAgreementDivider2, activityAgreementDivider3,
          activityAgreementEndGuide, activityAgreementIvBack, binding_activityAgreementProgress,
          activityAgreementRodo2, activityAgreementRodo2Switch, activityAgreementRodo3,
          activityAgreementRodo3Switch, activityAgreementRodo4, activityAgreementRodo4Full,
          activityAgreementRodo4Switch, activityAgreementRodo4Toogle, activityAgreementStartGuide,
          activityAgreementTvDelete, activityAgreementTvSave, activityAgreementTvTitle,
          rootLayout);
    }
    // The numeric id from the failed check is turned into its package:id/entry name through the
    // root's resources, which gives the exception message a name to look for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
