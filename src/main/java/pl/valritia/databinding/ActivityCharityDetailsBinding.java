/*
 * Collects typed references to the views of the activity_charity_details layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * resolves fifteen children by id in a fixed order, turns the progress subtree into a
 * ViewLoaderBinding, and only then calls the private constructor. The instance does not change
 * after construction, and getRoot exposes the same ConstraintLayout that rootLayout holds. If any
 * required view is absent, no binding is returned and a NullPointerException carries that view's
 * resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.HtmlTextView;

public final class ActivityCharityDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives both this and rootLayout from the same cast of
   * one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like bottomMargin and helper1, this is typed as a plain View, so any view class placed under
   * this id passes the lookup.
   */
  @NonNull
  public final View activityCharityDetailsBackground;

  @NonNull
  public final View activityCharityDetailsBottomMargin;

  @NonNull
  public final Guideline activityCharityDetailsEndGuide;

  @NonNull
  public final View activityCharityDetailsHelper1;

  @NonNull
  public final ImageView activityCharityDetailsIvClose;

  @NonNull
  public final RecyclerView activityCharityDetailsOptions;

  /**
   * A nested binding for the included progress layout, built by ViewLoaderBinding.bind from the
   * view found under activityCharityDetails_progress.
   */
  @NonNull
  public final ViewLoaderBinding activityCharityDetailsProgress;

  @NonNull
  public final Guideline activityCharityDetailsStartGuide;

  /**
   * The app's own Button class; a stock android.widget.Button under this id is not an instance of
   * it and would fail the cast.
   */
  @NonNull
  public final Button activityCharityDetailsSubmit;

  @NonNull
  public final TextView activityCharityDetailsTvDesc1;

  /**
   * Requires the HtmlTextView class here, not just any TextView.
   */
  @NonNull
  public final HtmlTextView activityCharityDetailsTvDesc2;

  @NonNull
  public final TextView activityCharityDetailsTvName;

  @NonNull
  public final TextView activityCharityDetailsTvResign;

  @NonNull
  public final TextView activityCharityDetailsTvTitle;

  /**
   * Found under the id nestedScrollView, which lacks the activityCharityDetails prefix; renaming
   * that id in the layout breaks this lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Reached only from bind once all lookups succeed; each field is assigned here once and never
   * reassigned.
   */
  private ActivityCharityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityCharityDetailsBackground,
      @NonNull View activityCharityDetailsBottomMargin,
      @NonNull Guideline activityCharityDetailsEndGuide,
      @NonNull View activityCharityDetailsHelper1,
      @NonNull ImageView activityCharityDetailsIvClose,
      @NonNull RecyclerView activityCharityDetailsOptions,
      @NonNull ViewLoaderBinding activityCharityDetailsProgress,
      @NonNull Guideline activityCharityDetailsStartGuide,
      @NonNull Button activityCharityDetailsSubmit, @NonNull TextView activityCharityDetailsTvDesc1,
      @NonNull HtmlTextView activityCharityDetailsTvDesc2,
      @NonNull TextView activityCharityDetailsTvName,
      @NonNull TextView activityCharityDetailsTvResign,
      @NonNull TextView activityCharityDetailsTvTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.activityCharityDetailsBackground = activityCharityDetailsBackground;
    this.activityCharityDetailsBottomMargin = activityCharityDetailsBottomMargin;
    this.activityCharityDetailsEndGuide = activityCharityDetailsEndGuide;
    this.activityCharityDetailsHelper1 = activityCharityDetailsHelper1;
    this.activityCharityDetailsIvClose = activityCharityDetailsIvClose;
    this.activityCharityDetailsOptions = activityCharityDetailsOptions;
    this.activityCharityDetailsProgress = activityCharityDetailsProgress;
    this.activityCharityDetailsStartGuide = activityCharityDetailsStartGuide;
    this.activityCharityDetailsSubmit = activityCharityDetailsSubmit;
    this.activityCharityDetailsTvDesc1 = activityCharityDetailsTvDesc1;
    this.activityCharityDetailsTvDesc2 = activityCharityDetailsTvDesc2;
    this.activityCharityDetailsTvName = activityCharityDetailsTvName;
    this.activityCharityDetailsTvResign = activityCharityDetailsTvResign;
    this.activityCharityDetailsTvTitle = activityCharityDetailsTvTitle;
    this.nestedScrollView = nestedScrollView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is inflated detached, with parent
    // only supplying layout params. The root is added to parent afterwards when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is a ConstraintLayout holding
   * every required id below it.
   */
  @NonNull
  public static ActivityCharityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.activityCharityDetails_background;
      // Only the root's descendants are searched; a match of the wrong class throws
      // ClassCastException instead of taking the missing-view path.
      View activityCharityDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsBackground == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_bottomMargin;
      View activityCharityDetailsBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsBottomMargin == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_endGuide;
      Guideline activityCharityDetailsEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsEndGuide == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_helper1;
      View activityCharityDetailsHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsHelper1 == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_ivClose;
      ImageView activityCharityDetailsIvClose = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsIvClose == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_options;
      RecyclerView activityCharityDetailsOptions = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsOptions == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_progress;
      View activityCharityDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsProgress == null) {
        break missingId;
      }
      // Reached only when the progress view exists, so the nested bind never sees null.
      ViewLoaderBinding binding_activityCharityDetailsProgress = ViewLoaderBinding.bind(activityCharityDetailsProgress);

      id = R.id.activityCharityDetails_startGuide;
      Guideline activityCharityDetailsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsStartGuide == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_submit;
      Button activityCharityDetailsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsSubmit == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_tvDesc1;
      TextView activityCharityDetailsTvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsTvDesc1 == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_tvDesc2;
      HtmlTextView activityCharityDetailsTvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsTvDesc2 == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_tvName;
      TextView activityCharityDetailsTvName = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsTvName == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_tvResign;
      TextView activityCharityDetailsTvResign = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsTvResign == null) {
        break missingId;
      }

      id = R.id.activityCharityDetails_tvTitle;
      TextView activityCharityDetailsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCharityDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // rootLayout is the root itself, obtained by a cast, because the child lookups never examine
      // the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityCharityDetailsBinding((ConstraintLayout) rootView,
          activityCharityDetailsBackground, activityCharityDetailsBottomMargin,
          activityCharityDetailsEndGuide, activityCharityDetailsHelper1,
          activityCharityDetailsIvClose, activityCharityDetailsOptions,
          binding_activityCharityDetailsProgress, activityCharityDetailsStartGuide,
          activityCharityDetailsSubmit, activityCharityDetailsTvDesc1, activityCharityDetailsTvDesc2,
          activityCharityDetailsTvName, activityCharityDetailsTvResign,
          activityCharityDetailsTvTitle, nestedScrollView, rootLayout);
    }
    // Reached only after a break, when id still holds the failed lookup. getResourceName turns it
    // into a readable name of the form package:id/nestedScrollView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
