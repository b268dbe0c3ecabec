/*
 * Inflates the plan-trip button layout into this frame. show switches between the full and the
 * small form by hiding or showing the label and its background. The icon and its background stay
 * visible either way.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import pl.valritia.databinding.VPlanTripBinding;

/**
 * The main map's "plan a trip" button: a clock icon with a label, the icon alone on small screens.
 */
public class PlanTrip extends FrameLayout {

    private VPlanTripBinding binding;

    public PlanTrip(Context context) {
        super(context);
        init();
    }

    public PlanTrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanTrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = VPlanTripBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * With small set to true only the clock icon and its background remain, and false shows the
     * label as well. Until show is first called, the layout's own visibilities apply.
     */
    public void show(boolean small) {
        int labelVisibility = small ? GONE : VISIBLE;
        binding.activityMapTvPlan.setVisibility(labelVisibility);
        binding.activityMapTvTimeBackground.setVisibility(labelVisibility);
        binding.activityMapIcPlan.setVisibility(VISIBLE);
        binding.activityMapIcTimeBackground.setVisibility(VISIBLE);
    }
}
