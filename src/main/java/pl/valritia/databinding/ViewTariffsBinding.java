/*
 * Binds the tariffs bottom-sheet layout, whose ConstraintLayout root also fills the
 * activityTariffsBottomSheet field. It also exposes a time container, a header image, a swipe
 * panel image, a list, a guideline and two text views. inflate creates the tree and calls bind.
 * bind casts the root first, then checks seven children in a fixed order, and either builds the
 * instance or throws naming the first missing id. Instances only hold references and do not change
 * after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class ViewTariffsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout activityTariffsBottomSheet;

  @NonNull
  public final LinearLayout activityTariffsBottomSheetTimeContainer;

  @NonNull
  public final ShapeableImageView activityTariffsBottomSheetTop;

  @NonNull
  public final TextView activityTariffsBottomSheetTvTime;

  @NonNull
  public final ImageView activityTariffsIvSwipePanel;

  /**
   * bind only locates this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView activityTariffsRv;

  @NonNull
  public final Guideline activityTariffsStartGuide;

  @NonNull
  public final TextView activityTarrifsBottomSheetTvTimeInfo;

  private ViewTariffsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityTariffsBottomSheet,
      @NonNull LinearLayout activityTariffsBottomSheetTimeContainer,
      @NonNull ShapeableImageView activityTariffsBottomSheetTop,
      @NonNull TextView activityTariffsBottomSheetTvTime,
      @NonNull ImageView activityTariffsIvSwipePanel, @NonNull RecyclerView activityTariffsRv,
      @NonNull Guideline activityTariffsStartGuide,
      @NonNull TextView activityTarrifsBottomSheetTvTimeInfo) {
    this.rootView = rootView;
    this.activityTariffsBottomSheet = activityTariffsBottomSheet;
    this.activityTariffsBottomSheetTimeContainer = activityTariffsBottomSheetTimeContainer;
    this.activityTariffsBottomSheetTop = activityTariffsBottomSheetTop;
    this.activityTariffsBottomSheetTvTime = activityTariffsBottomSheetTvTime;
    this.activityTariffsIvSwipePanel = activityTariffsIvSwipePanel;
    this.activityTariffsRv = activityTariffsRv;
    this.activityTariffsStartGuide = activityTariffsStartGuide;
    this.activityTarrifsBottomSheetTvTimeInfo = activityTarrifsBottomSheetTvTimeInfo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the layout's own view. The parent, if
    // given, only supplies layout params until the addView call below, which needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.view_tariffs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before any
      // missing-view check runs.
      ConstraintLayout activityTariffsBottomSheet = (ConstraintLayout) rootView;

      id = R.id.activity_tariffs_bottom_sheet_timeContainer;
      // The generic return is cast to LinearLayout at this assignment. A view of another type
      // under this id throws ClassCastException rather than being reported missing.
      LinearLayout activityTariffsBottomSheetTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetTimeContainer == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_bottom_sheet_top;
      ShapeableImageView activityTariffsBottomSheetTop = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetTop == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_bottom_sheet_tvTime;
      TextView activityTariffsBottomSheetTvTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsBottomSheetTvTime == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_ivSwipePanel;
      ImageView activityTariffsIvSwipePanel = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsIvSwipePanel == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_rv;
      RecyclerView activityTariffsRv = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsRv == null) {
        break missingId;
      }

      id = R.id.activity_tariffs_startGuide;
      Guideline activityTariffsStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (activityTariffsStartGuide == null) {
        break missingId;
      }

      id = R.id.activity_tarrifs_bottom_sheet_tvTimeInfo;
      TextView activityTarrifsBottomSheetTvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityTarrifsBottomSheetTvTimeInfo == null) {
        break missingId;
      }

      return new ViewTariffsBinding((ConstraintLayout) rootView, activityTariffsBottomSheet,
          activityTariffsBottomSheetTimeContainer, activityTariffsBottomSheetTop,
          activityTariffsBottomSheetTvTime, activityTariffsIvSwipePanel, activityTariffsRv,
          activityTariffsStartGuide, activityTarrifsBottomSheetTvTimeInfo);
    }
    // id still holds the lookup that failed; for example, a missing RecyclerView gives a message
    // ending in id/activity_tariffs_rv. getResourceName throws Resources.NotFoundException if the
    // id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
