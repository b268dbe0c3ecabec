/*
 * Binds the rating screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_rate and hands its root to bind. bind looks up each required child by id,
 * wraps the loader child in a ViewLoaderBinding and passes everything to the private constructor.
 * Every field is final and set once, so an instance always holds the views it was built with. bind
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find, so callers never receive a partly filled object.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.EditTextWithFont;

/**
 * Holds one reference per required view of the rating layout plus the root; instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityRateBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is kept private and reached through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier activityRateBarrier;

  @NonNull
  public final Barrier activityRateBarrier2;

  @NonNull
  public final View activityRateBottomHeader;

  @NonNull
  public final TextView activityRateCarColor;

  @NonNull
  public final TextView activityRateCarModel;

  @NonNull
  public final TextView activityRateCarRegNum;

  @NonNull
  public final LinearLayoutCompat activityRateChips;

  @NonNull
  public final View activityRateCircle1;

  @NonNull
  public final View activityRateCircle2;

  @NonNull
  public final ImageView activityRateCircleBlack1;

  @NonNull
  public final ImageView activityRateCircleBlack2;

  @NonNull
  public final ImageView activityRateCircleBlack3;

  @NonNull
  public final View activityRateDriverDetailsBackground;

  @NonNull
  public final TextView activityRateDriverName;

  @NonNull
  public final Guideline activityRateEndGuide;

  @NonNull
  public final View activityRateHelper1;

  @NonNull
  public final ImageView activityRateIvIcon;

  @NonNull
  public final ImageView activityRateIvLogo;

  @NonNull
  public final ImageView activityRateIvProjectNext;

  @NonNull
  public final View activityRateMargin;

  @NonNull
  public final EditTextWithFont activityRateNote;

  /**
   * A nested binding rather than a raw view: bind finds the view with id activity_rate_progress
   * and passes it to ViewLoaderBinding.bind, so the loader's own children are reached through this
   * object.
   */
  @NonNull
  public final ViewLoaderBinding activityRateProgress;

  /**
   * Typed as the rating bar from the materialratingbar library, so the layout must use that class
   * for this id.
   */
  @NonNull
  public final MaterialRatingBar activityRateRatingBar;

  @NonNull
  public final ImageView activityRateSeparator1;

  @NonNull
  public final ImageView activityRateSeparator2;

  @NonNull
  public final Guideline activityRateStartGuide;

  /**
   * Typed as the app's own Button class from pl.valritia.ui.views, not android.widget.Button.
   */
  @NonNull
  public final Button activityRateSubmit;

  @NonNull
  public final TextView activityRateTvImproveTitle;

  @NonNull
  public final TextView activityRateTvProjectLabel;

  @NonNull
  public final TextView activityRateTvProjectName;

  @NonNull
  public final TextView activityRateTvRate;

  @NonNull
  public final TextView activityRateTvSkip;

  @NonNull
  public final TextView activityRateTvSuggestion;

  @NonNull
  public final TextView activityRateTvTitle;

  @NonNull
  public final View activityRateTvTopContainer;

  /**
   * Same object as the private rootView, since bind passes the same cast root for both, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  private ActivityRateBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier activityRateBarrier, @NonNull Barrier activityRateBarrier2,
      @NonNull View activityRateBottomHeader, @NonNull TextView activityRateCarColor,
      @NonNull TextView activityRateCarModel, @NonNull TextView activityRateCarRegNum,
      @NonNull LinearLayoutCompat activityRateChips, @NonNull View activityRateCircle1,
      @NonNull View activityRateCircle2, @NonNull ImageView activityRateCircleBlack1,
      @NonNull ImageView activityRateCircleBlack2, @NonNull ImageView activityRateCircleBlack3,
      @NonNull View activityRateDriverDetailsBackground, @NonNull TextView activityRateDriverName,
      @NonNull Guideline activityRateEndGuide, @NonNull View activityRateHelper1,
      @NonNull ImageView activityRateIvIcon, @NonNull ImageView activityRateIvLogo,
      @NonNull ImageView activityRateIvProjectNext, @NonNull View activityRateMargin,
      @NonNull EditTextWithFont activityRateNote, @NonNull ViewLoaderBinding activityRateProgress,
      @NonNull MaterialRatingBar activityRateRatingBar, @NonNull ImageView activityRateSeparator1,
      @NonNull ImageView activityRateSeparator2, @NonNull Guideline activityRateStartGuide,
      @NonNull Button activityRateSubmit, @NonNull TextView activityRateTvImproveTitle,
      @NonNull TextView activityRateTvProjectLabel, @NonNull TextView activityRateTvProjectName,
      @NonNull TextView activityRateTvRate, @NonNull TextView activityRateTvSkip,
      @NonNull TextView activityRateTvSuggestion, @NonNull TextView activityRateTvTitle,
      @NonNull View activityRateTvTopContainer, @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.activityRateBarrier = activityRateBarrier;
    this.activityRateBarrier2 = activityRateBarrier2;
    this.activityRateBottomHeader = activityRateBottomHeader;
    this.activityRateCarColor = activityRateCarColor;
    this.activityRateCarModel = activityRateCarModel;
    this.activityRateCarRegNum = activityRateCarRegNum;
    this.activityRateChips = activityRateChips;
    this.activityRateCircle1 = activityRateCircle1;
    this.activityRateCircle2 = activityRateCircle2;
    this.activityRateCircleBlack1 = activityRateCircleBlack1;
    this.activityRateCircleBlack2 = activityRateCircleBlack2;
    this.activityRateCircleBlack3 = activityRateCircleBlack3;
    this.activityRateDriverDetailsBackground = activityRateDriverDetailsBackground;
    this.activityRateDriverName = activityRateDriverName;
    this.activityRateEndGuide = activityRateEndGuide;
    this.activityRateHelper1 = activityRateHelper1;
    this.activityRateIvIcon = activityRateIvIcon;
    this.activityRateIvLogo = activityRateIvLogo;
    this.activityRateIvProjectNext = activityRateIvProjectNext;
    this.activityRateMargin = activityRateMargin;
    this.activityRateNote = activityRateNote;
    this.activityRateProgress = activityRateProgress;
    this.activityRateRatingBar = activityRateRatingBar;
    this.activityRateSeparator1 = activityRateSeparator1;
    this.activityRateSeparator2 = activityRateSeparator2;
    this.activityRateStartGuide = activityRateStartGuide;
    this.activityRateSubmit = activityRateSubmit;
    this.activityRateTvImproveTitle = activityRateTvImproveTitle;
    this.activityRateTvProjectLabel = activityRateTvProjectLabel;
    this.activityRateTvProjectName = activityRateTvProjectName;
    this.activityRateTvRate = activityRateTvRate;
    this.activityRateTvSkip = activityRateTvSkip;
    this.activityRateTvSuggestion = activityRateTvSuggestion;
    this.activityRateTvTitle = activityRateTvTitle;
    this.activityRateTvTopContainer = activityRateTvTopContainer;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the root stored at construction, with the concrete NestedScrollView type narrowing the
   * View declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the same as
   * calling the three-argument form with null and false.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that the root's layout params come from it, but always with attach
   * set to false. It then adds the root by hand only when attachToParent is true. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rate, parent, false);
    // Attaching after inflation keeps the returned view the inflated layout itself;
    // LayoutInflater.inflate with attach true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure here leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and, once all are found, builds the binding. The
   * tree passed in must contain every id below, and its root must be a NestedScrollView.
   */
  @NonNull
  public static ActivityRateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.activity_rate_barrier;
      // findChildViewById returns null when no view with this id is under rootView. The result is
      // cast to the declared type at this assignment, so a view of another class fails with a
      // ClassCastException rather than returning null. The same holds for every lookup below.
      Barrier activityRateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (activityRateBarrier == null) {
        break missingId;
      }

      id = R.id.activity_rate_barrier2;
      Barrier activityRateBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateBarrier2 == null) {
        break missingId;
      }

      id = R.id.activity_rate_bottomHeader;
      View activityRateBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRateBottomHeader == null) {
        break missingId;
      }

      // Example: if the layout lacks activity_rate_carColor, the first three lookups succeed. id
      // is left holding the carColor id when the break runs, and the exception after the block
      // names that resource.
      id = R.id.activity_rate_carColor;
      TextView activityRateCarColor = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCarColor == null) {
        break missingId;
      }

      id = R.id.activity_rate_carModel;
      TextView activityRateCarModel = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCarModel == null) {
        break missingId;
      }

      id = R.id.activity_rate_carRegNum;
      TextView activityRateCarRegNum = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCarRegNum == null) {
        break missingId;
      }

      id = R.id.activity_rate_chips;
      LinearLayoutCompat activityRateChips = ViewBindings.findChildViewById(rootView, id);
      if (activityRateChips == null) {
        break missingId;
      }

      id = R.id.activity_rate_circle1;
      View activityRateCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCircle1 == null) {
        break missingId;
      }

      id = R.id.activity_rate_circle2;
      View activityRateCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCircle2 == null) {
        break missingId;
      }

      id = R.id.activity_rate_circleBlack1;
      ImageView activityRateCircleBlack1 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCircleBlack1 == null) {
        break missingId;
      }

      id = R.id.activity_rate_circleBlack2;
      ImageView activityRateCircleBlack2 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCircleBlack2 == null) {
        break missingId;
      }

      id = R.id.activity_rate_circleBlack3;
      ImageView activityRateCircleBlack3 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateCircleBlack3 == null) {
        break missingId;
      }

      id = R.id.activity_rate_driverDetailsBackground;
      View activityRateDriverDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityRateDriverDetailsBackground == null) {
        break missingId;
      }

      id = R.id.activity_rate_driverName;
      TextView activityRateDriverName = ViewBindings.findChildViewById(rootView, id);
      if (activityRateDriverName == null) {
        break missingId;
      }

      id = R.id.activity_rate_endGuide;
      Guideline activityRateEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRateEndGuide == null) {
        break missingId;
      }

      id = R.id.activity_rate_helper1;
      View activityRateHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateHelper1 == null) {
        break missingId;
      }

      id = R.id.activity_rate_ivIcon;
      ImageView activityRateIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityRateIvIcon == null) {
        break missingId;
      }

      id = R.id.activity_rate_ivLogo;
      ImageView activityRateIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityRateIvLogo == null) {
        break missingId;
      }

      id = R.id.activity_rate_ivProjectNext;
      ImageView activityRateIvProjectNext = ViewBindings.findChildViewById(rootView, id);
      if (activityRateIvProjectNext == null) {
        break missingId;
      }

      id = R.id.activity_rate_margin;
      View activityRateMargin = ViewBindings.findChildViewById(rootView, id);
      if (activityRateMargin == null) {
        break missingId;
      }

      id = R.id.activity_rate_note;
      EditTextWithFont activityRateNote = ViewBindings.findChildViewById(rootView, id);
      if (activityRateNote == null) {
        break missingId;
      }

      id = R.id.activity_rate_progress;
      // Typed as a plain View because only its presence is checked here; the nested binding built
      // next does its own lookups inside it.
      View activityRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityRateProgress == null) {
        break missingId;
      }
      // Wrapping happens before the ratingBar lookup, so when the loader view is present
      // ViewLoaderBinding.bind runs even if a later required view turns out to be missing.
      ViewLoaderBinding binding_activityRateProgress = ViewLoaderBinding.bind(activityRateProgress);

      id = R.id.activity_rate_ratingBar;
      MaterialRatingBar activityRateRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (activityRateRatingBar == null) {
        break missingId;
      }

      id = R.id.activity_rate_separator1;
      ImageView activityRateSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateSeparator1 == null) {
        break missingId;
      }

      id = R.id.activity_rate_separator2;
      ImageView activityRateSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (activityRateSeparator2 == null) {
        break missingId;
      }

      id = R.id.activity_rate_startGuide;
      Guideline activityRateStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityRateStartGuide == null) {
        break missingId;
      }

      id = R.id.activity_rate_submit;
      Button activityRateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityRateSubmit == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvImproveTitle;
      TextView activityRateTvImproveTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvImproveTitle == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvProjectLabel;
      TextView activityRateTvProjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvProjectLabel == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvProjectName;
      TextView activityRateTvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvProjectName == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvRate;
      TextView activityRateTvRate = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvRate == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvSkip;
      TextView activityRateTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvSkip == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvSuggestion;
      TextView activityRateTvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvSuggestion == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvTitle;
      TextView activityRateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvTitle == null) {
        break missingId;
      }

      id = R.id.activity_rate_tvTopContainer;
      View activityRateTvTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRateTvTopContainer == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast throws a ClassCastException if the
      // root is not a NestedScrollView, and the same object is passed again as the first argument
      // below.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      // Arguments follow the constructor's parameter order; the loader slot takes the nested
      // binding, not the raw view found for it.
      return new ActivityRateBinding((NestedScrollView) rootView, activityRateBarrier,
          activityRateBarrier2, activityRateBottomHeader, activityRateCarColor, activityRateCarModel,
          activityRateCarRegNum, activityRateChips, activityRateCircle1, activityRateCircle2,
          activityRateCircleBlack1, activityRateCircleBlack2, activityRateCircleBlack3,
          activityRateDriverDetailsBackground, activityRateDriverName, activityRateEndGuide,
          activityRateHelper1, activityRateIvIcon, activityRateIvLogo, activityRateIvProjectNext,
          activityRateMargin, activityRateNote, binding_activityRateProgress, activityRateRatingBar,
          activityRateSeparator1, activityRateSeparator2, activityRateStartGuide,
          activityRateSubmit, activityRateTvImproveTitle, activityRateTvProjectLabel,
          activityRateTvProjectName, activityRateTvRate, activityRateTvSkip, activityRateTvSuggestion,
          activityRateTvTitle, activityRateTvTopContainer, rootLayout);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to catch it. It
    // carries only the first missing id, so fixing one view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
