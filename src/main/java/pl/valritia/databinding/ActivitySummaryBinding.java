/*
 * Holds typed references to the views of the activity_summary layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate methods
 * or hands an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id, wraps the map section in its own ViewOrderedMapBinding and passes all references to
 * the private constructor. Because the constructor is reached only from bind after every lookup
 * succeeded, each field of a returned instance refers to a found view. If an id is missing, bind
 * throws instead of returning a partial binding.
 */
package pl.valritia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.valritia.R;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.Loader;
import pl.valritia.ui.views.SliderRange;
import pl.valritia.ui.views.TextViewWithFont;

/**
 * Implements ViewBinding so code that handles any binding can call getRoot; all other views are
 * exposed as public final fields, set once and read directly by callers.
 */
public final class ActivitySummaryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object as rootLayout, since
     * bind fills both from the one view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below matches one id looked up in bind, with the type declared there;
     * changing a field's type needs the same change in the constructor parameter and in the local
     * variable in bind, or the assignment fails to compile or the cast fails at run time.
     */
    @NonNull
    public final View activitySummaryBottomSpace2;

    @NonNull
    public final ConstraintLayout activitySummaryClContainer;

    @NonNull
    public final View activitySummaryDivider;

    @NonNull
    public final Guideline activitySummaryEndGuide;

    @NonNull
    public final ImageView activitySummaryIvBlueDot;

    @NonNull
    public final ImageView activitySummaryIvInfo;

    @NonNull
    public final ImageView activitySummaryIvYellowDot;

    /**
     * Typed as a plain FrameLayout, unlike activitySummaryPaymentLoader, which uses the app's
     * Loader view class.
     */
    @NonNull
    public final FrameLayout activitySummaryLoader;

    @NonNull
    public final NestedScrollView activitySummaryMainContainer;

    /**
     * Holds the binding of the map section rather than the view itself; its root is the view found
     * under activity_summary_map, and its own fields give access to the views inside that section.
     */
    @NonNull
    public final ViewOrderedMapBinding activitySummaryMap;

    @NonNull
    public final CardView activitySummaryMapContainer;

    /**
     * The layout must declare the app's Loader class under this id, because bind assigns the found
     * view to this type.
     */
    @NonNull
    public final Loader activitySummaryPaymentLoader;

    @NonNull
    public final ImageView activitySummaryShaddow1;

    @NonNull
    public final SliderRange activitySummarySlider;

    @NonNull
    public final Guideline activitySummaryStartGuide;

    /**
     * Button here is pl.valritia.ui.views.Button from the imports, not android.widget.Button, so a
     * view of another Button class under this id would not fit this field.
     */
    @NonNull
    public final Button activitySummarySubmit;

    @NonNull
    public final View activitySummaryTransparentImage;

    @NonNull
    public final TextView activitySummaryTvDate;

    @NonNull
    public final TextViewWithFont activitySummaryTvFrom;

    @NonNull
    public final TextView activitySummaryTvNote;

    @NonNull
    public final TextView activitySummaryTvPaymentName;

    @NonNull
    public final TextView activitySummaryTvPrice;

    @NonNull
    public final TextView activitySummaryTvPriceLabel;

    @NonNull
    public final TextView activitySummaryTvTipLabel;

    @NonNull
    public final TextView activitySummaryTvTitle;

    @NonNull
    public final TextViewWithFont activitySummaryTvTo;

    @NonNull
    public final TextView activitySummaryTvVoucherCharge;

    @NonNull
    public final TextView activitySummaryTvVoucherLabel;

    @NonNull
    public final View activitySummaryVBlueLine;

    @NonNull
    public final View activitySummaryVHelperView;

    /**
     * Same object as rootView, offered under a public field name; no separate lookup produces it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Private so instances come only from bind, which calls it after every lookup returned a
     * non-null view; arguments follow the field order and are stored without further checks.
     */
    private ActivitySummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull View activitySummaryBottomSpace2,
            @NonNull ConstraintLayout activitySummaryClContainer, @NonNull View activitySummaryDivider,
            @NonNull Guideline activitySummaryEndGuide, @NonNull ImageView activitySummaryIvBlueDot,
            @NonNull ImageView activitySummaryIvInfo, @NonNull ImageView activitySummaryIvYellowDot,
            @NonNull FrameLayout activitySummaryLoader,
            @NonNull NestedScrollView activitySummaryMainContainer,
            @NonNull ViewOrderedMapBinding activitySummaryMap,
            @NonNull CardView activitySummaryMapContainer,
            @NonNull Loader activitySummaryPaymentLoader, @NonNull ImageView activitySummaryShaddow1,
            @NonNull SliderRange activitySummarySlider, @NonNull Guideline activitySummaryStartGuide,
            @NonNull Button activitySummarySubmit,
            @NonNull View activitySummaryTransparentImage, @NonNull TextView activitySummaryTvDate,
            @NonNull TextViewWithFont activitySummaryTvFrom,
            @NonNull TextView activitySummaryTvNote,
            @NonNull TextView activitySummaryTvPaymentName, @NonNull TextView activitySummaryTvPrice,
            @NonNull TextView activitySummaryTvPriceLabel, @NonNull TextView activitySummaryTvTipLabel,
            @NonNull TextView activitySummaryTvTitle, @NonNull TextViewWithFont activitySummaryTvTo,
            @NonNull TextView activitySummaryTvVoucherCharge,
            @NonNull TextView activitySummaryTvVoucherLabel,
            @NonNull View activitySummaryVBlueLine, @NonNull View activitySummaryVHelperView,
            @NonNull ConstraintLayout rootLayout) {
        // Each field is final, so these references stay fixed for the whole life of the binding.
        this.rootView = rootView;
        this.activitySummaryBottomSpace2 = activitySummaryBottomSpace2;
        this.activitySummaryClContainer = activitySummaryClContainer;
        this.activitySummaryDivider = activitySummaryDivider;
        this.activitySummaryEndGuide = activitySummaryEndGuide;
        this.activitySummaryIvBlueDot = activitySummaryIvBlueDot;
        this.activitySummaryIvInfo = activitySummaryIvInfo;
        this.activitySummaryIvYellowDot = activitySummaryIvYellowDot;
        this.activitySummaryLoader = activitySummaryLoader;
        this.activitySummaryMainContainer = activitySummaryMainContainer;
        this.activitySummaryMap = activitySummaryMap;
        this.activitySummaryMapContainer = activitySummaryMapContainer;
        this.activitySummaryPaymentLoader = activitySummaryPaymentLoader;
        this.activitySummaryShaddow1 = activitySummaryShaddow1;
        this.activitySummarySlider = activitySummarySlider;
        this.activitySummaryStartGuide = activitySummaryStartGuide;
        this.activitySummarySubmit = activitySummarySubmit;
        this.activitySummaryTransparentImage = activitySummaryTransparentImage;
        this.activitySummaryTvDate = activitySummaryTvDate;
        this.activitySummaryTvFrom = activitySummaryTvFrom;
        this.activitySummaryTvNote = activitySummaryTvNote;
        this.activitySummaryTvPaymentName = activitySummaryTvPaymentName;
        this.activitySummaryTvPrice = activitySummaryTvPrice;
        this.activitySummaryTvPriceLabel = activitySummaryTvPriceLabel;
        this.activitySummaryTvTipLabel = activitySummaryTvTipLabel;
        this.activitySummaryTvTitle = activitySummaryTvTitle;
        this.activitySummaryTvTo = activitySummaryTvTo;
        this.activitySummaryTvVoucherCharge = activitySummaryTvVoucherCharge;
        this.activitySummaryTvVoucherLabel = activitySummaryTvVoucherLabel;
        this.activitySummaryVBlueLine = activitySummaryVBlueLine;
        this.activitySummaryVHelperView = activitySummaryVHelperView;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the view that bind received, already typed as ConstraintLayout by the cast in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is left unattached
     * for the caller to place.
     */
    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false even when attachToParent is true makes LayoutInflater return the layout's
        // own root, which bind needs; with true it would return the parent instead. A non-null
        // parent still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a required id is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySummaryBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so after a break it still names the view that was
        // not found; the code after the block reads it for the message.
        int id;
        // Any lookup that returns null breaks out of this labeled block; the block otherwise ends
        // in return, so reaching the code after it always means a required view was absent.
        // Lookups run in the fixed order below and only the first missing id is reported. Example:
        // if tvDate and tvFrom are both absent, the break at tvDate fires first and the message
        // names tvDate.
        missingId: {
            id = R.id.activity_summary_bottomSpace2;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing matches. Its generic return type means a view
            // of the wrong class fails with ClassCastException at this assignment rather than
            // giving null.
            View activitySummaryBottomSpace2 = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryBottomSpace2 == null) {
                break missingId;
            }

            id = R.id.activity_summary_clContainer;
            // Views placed inside this container are still found by the later lookups, because
            // each child of the root is searched through its whole subtree.
            ConstraintLayout activitySummaryClContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryClContainer == null) {
                break missingId;
            }

            id = R.id.activity_summary_divider;
            View activitySummaryDivider = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryDivider == null) {
                break missingId;
            }

            id = R.id.activity_summary_endGuide;
            Guideline activitySummaryEndGuide = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryEndGuide == null) {
                break missingId;
            }

            id = R.id.activity_summary_ivBlueDot;
            ImageView activitySummaryIvBlueDot = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryIvBlueDot == null) {
                break missingId;
            }

            id = R.id.activity_summary_ivInfo;
            ImageView activitySummaryIvInfo = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryIvInfo == null) {
                break missingId;
            }

            id = R.id.activity_summary_ivYellowDot;
            ImageView activitySummaryIvYellowDot = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryIvYellowDot == null) {
                break missingId;
            }

            id = R.id.activity_summary_loader;
            FrameLayout activitySummaryLoader = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryLoader == null) {
                break missingId;
            }

            id = R.id.activity_summary_mainContainer;
            NestedScrollView activitySummaryMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryMainContainer == null) {
                break missingId;
            }

            id = R.id.activity_summary_map;
            // Found as a plain View because it is the root of a section with its own binding
            // class; the next step turns it into a ViewOrderedMapBinding.
            View activitySummaryMap = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryMap == null) {
                break missingId;
            }
            // The field stores this nested binding instead of the view. Binding happens at this
            // point in the sequence, so ViewOrderedMapBinding.bind runs before the ids that follow
            // are checked.
            ViewOrderedMapBinding binding_activitySummaryMap = ViewOrderedMapBinding.bind(activitySummaryMap);

            id = R.id.activity_summary_mapContainer;
            CardView activitySummaryMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryMapContainer == null) {
                break missingId;
            }

            id = R.id.activity_summary_paymentLoader;
            Loader activitySummaryPaymentLoader = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryPaymentLoader == null) {
                break missingId;
            }

            id = R.id.activity_summary_shaddow1;
            ImageView activitySummaryShaddow1 = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryShaddow1 == null) {
                break missingId;
            }

            id = R.id.activity_summary_slider;
            SliderRange activitySummarySlider = ViewBindings.findChildViewById(rootView, id);
            if (activitySummarySlider == null) {
                break missingId;
            }

            id = R.id.activity_summary_startGuide;
            Guideline activitySummaryStartGuide = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryStartGuide == null) {
                break missingId;
            }

            id = R.id.activity_summary_submit;
            Button activitySummarySubmit = ViewBindings.findChildViewById(rootView, id);
            if (activitySummarySubmit == null) {
                break missingId;
            }

            id = R.id.activity_summary_transparent_image;
            View activitySummaryTransparentImage = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTransparentImage == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvDate;
            TextView activitySummaryTvDate = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvDate == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvFrom;
            TextViewWithFont activitySummaryTvFrom = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvFrom == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvNote;
            TextView activitySummaryTvNote = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvNote == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvPaymentName;
            TextView activitySummaryTvPaymentName = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvPaymentName == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvPrice;
            TextView activitySummaryTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvPrice == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvPriceLabel;
            TextView activitySummaryTvPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvPriceLabel == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvTipLabel;
            TextView activitySummaryTvTipLabel = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvTipLabel == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvTitle;
            TextView activitySummaryTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvTitle == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvTo;
            TextViewWithFont activitySummaryTvTo = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvTo == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvVoucherCharge;
            TextView activitySummaryTvVoucherCharge = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvVoucherCharge == null) {
                break missingId;
            }

            id = R.id.activity_summary_tvVoucherLabel;
            TextView activitySummaryTvVoucherLabel = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryTvVoucherLabel == null) {
                break missingId;
            }

            id = R.id.activity_summary_vBlueLine;
            View activitySummaryVBlueLine = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryVBlueLine == null) {
                break missingId;
            }

            id = R.id.activity_summary_vHelperView;
            View activitySummaryVHelperView = ViewBindings.findChildViewById(rootView, id);
            if (activitySummaryVHelperView == null) {
                break missingId;
            }

            // No lookup is done for the root, because findChildViewById never matches rootView
            // itself; rootLayout is the root cast to ConstraintLayout. If the layout's root is
            // another class, this cast throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The same cast root is passed as both rootView and rootLayout, so getRoot and the
            // rootLayout field return one object.
            return new ActivitySummaryBinding((ConstraintLayout) rootView,
                    activitySummaryBottomSpace2, activitySummaryClContainer, activitySummaryDivider,
                    activitySummaryEndGuide, activitySummaryIvBlueDot, activitySummaryIvInfo,
                    activitySummaryIvYellowDot, activitySummaryLoader, activitySummaryMainContainer,
                    binding_activitySummaryMap, activitySummaryMapContainer,
                    activitySummaryPaymentLoader, activitySummaryShaddow1, activitySummarySlider,
                    activitySummaryStartGuide, activitySummarySubmit,
                    activitySummaryTransparentImage, activitySummaryTvDate, activitySummaryTvFrom,
                    activitySummaryTvNote, activitySummaryTvPaymentName, activitySummaryTvPrice,
                    activitySummaryTvPriceLabel, activitySummaryTvTipLabel, activitySummaryTvTitle,
                    activitySummaryTvTo, activitySummaryTvVoucherCharge,
                    activitySummaryTvVoucherLabel, activitySummaryVBlueLine,
                    activitySummaryVHelperView, rootLayout);
        }
        // getResourceName gives the full name in package:type/entry form. For example, it yields
        // pl.valritia:id/activity_summary_tvDate when the date view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break from the block above; the absent view is reported as a
        // NullPointerException carrying the resource name from the preceding line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
