/*
 * Binds the v_plan_trip layout, exposing an icon, a text view and two ShapeableImageView views as
 * typed fields on a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the four children in a fixed order and returns a binding only when each is
 * present; otherwise it throws with the first absent one's resource name. Callers that already
 * hold the inflated root can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import pl.valritia.R;

public final class VPlanTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityMapIcPlan;

  /**
   * One of two ShapeableImageView fields with similar names. bind fills them from different IDs:
   * activity_map_icTimeBackground here and activity_map_tvTimeBackground for the other.
   */
  @NonNull
  public final ShapeableImageView activityMapIcTimeBackground;

  @NonNull
  public final TextView activityMapTvPlan;

  @NonNull
  public final ShapeableImageView activityMapTvTimeBackground;

  private VPlanTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityMapIcPlan,
      @NonNull ShapeableImageView activityMapIcTimeBackground,
      @NonNull TextView activityMapTvPlan,
      @NonNull ShapeableImageView activityMapTvTimeBackground) {
    this.rootView = rootView;
    this.activityMapIcPlan = activityMapIcPlan;
    this.activityMapIcTimeBackground = activityMapIcTimeBackground;
    this.activityMapTvPlan = activityMapTvPlan;
    this.activityMapTvTimeBackground = activityMapTvTimeBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlanTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlanTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for that
    // parent. Adding the view afterwards only when asked keeps detached use possible, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.v_plan_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlanTripBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so a break leaves id on the failing one. For
    // example, if activity_map_tvPlan is absent, the message names it and
    // activity_map_tvTimeBackground is never searched.
    missingId: {
      id = R.id.activity_map_icPlan;
      ImageView activityMapIcPlan = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIcPlan == null) {
        break missingId;
      }

      id = R.id.activity_map_icTimeBackground;
      ShapeableImageView activityMapIcTimeBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityMapIcTimeBackground == null) {
        break missingId;
      }

      id = R.id.activity_map_tvPlan;
      TextView activityMapTvPlan = ViewBindings.findChildViewById(rootView, id);
      if (activityMapTvPlan == null) {
        break missingId;
      }

      id = R.id.activity_map_tvTimeBackground;
      ShapeableImageView activityMapTvTimeBackground = ViewBindings.findChildViewById(rootView, id);
      if (activityMapTvTimeBackground == null) {
        break missingId;
      }

      return new VPlanTripBinding((ConstraintLayout) rootView, activityMapIcPlan,
          activityMapIcTimeBackground, activityMapTvPlan, activityMapTvTimeBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
