/*
 * A map pin for a user location, showing an optional travel time above an address box. setTime
 * stores the minutes in minTime and toggles the time label and its two yellow shadow views.
 * setAddress writes the address, or a fallback caption when it is empty. Both then call
 * refreshLayout, which picks pin_user_black_part as the address box background when minTime is set
 * and pin_user_black_full when it is not. setStyle changes the dot, time label and go-to view for
 * start and destination pins.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.utils.TextUtils;

public class PinUserView extends ConstraintLayout {

    /**
     * DEFAULT has no case in setStyle, so a DEFAULT pin keeps the look it was inflated with.
     */
    public enum PinStyle {
        DEFAULT,
        START,
        DEST
    }

    @BindView(R.id.pin_time)
    TextView pinTime;

    @BindView(R.id.pin_yellow_shaddow_margin)
    View yellowShaddowMargin;
    @BindView(R.id.pin_yellow_shaddow)
    View yellowShaddow;

    @BindView(R.id.pin_line)
    View line;

    @BindView(R.id.pin_address_container)
    View tvAddressContainer;
    @BindView(R.id.pin_address)
    TextView tvAddress;

    @BindView(R.id.pin_small_dot)
    ImageView ivDot;

    @BindView(R.id.pin_address_desc)
    TextView tvAddressDesc;

    @BindView(R.id.pin_address_goto)
    View ivGoTo;

    @BindColor(R.color.white)
    int whiteColor;
    @BindDimen(R.dimen.offset_medium_small)
    int smallDot;
    @BindString(R.string.min_unit)
    String minString;


    /**
     * When null, no time is shown, and updateBackgrounds picks the full address background.
     */
    private Integer minTime; // time in minutes
    private String address;
    /**
     * A string resource id shown when the address is empty; the pinEmptyDrawable attribute can
     * replace it.
     */
    private int emptyValue = R.string.activityMainMap_pickup;

    public PinUserView(Context context) {
        super(context);
        init(null);
    }

    public PinUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_pin_user, this);
        ButterKnife.bind(this);
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PinUserView, 0, 0);
            try {
                // caption shown when the address is empty
                if (ta.hasValue(R.styleable.PinUserView_pinEmptyDrawable)) {
                    // The id is later passed to TextView.setText(int), so it must name a string
                    // resource. setAddress(null) shows it at once and, with minTime still null,
                    // sets the full background. Without the attribute, the layout's own text stays
                    // until setAddress is called.
                    emptyValue = ta.getResourceId(R.styleable.PinUserView_pinEmptyDrawable, 0);
                    setAddress(null);
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading it throws.
                ta.recycle();
            }
        }
    }

    /**
     * The changes are never undone: calling START after DEST keeps the gray time label and the
     * visible go-to view, and only the dot is changed.
     */
    public void setStyle(PinStyle style) {
        switch (style) {
            case START:
                ivDot.setImageResource(R.drawable.blue_dot);
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivDot.getLayoutParams();
                // Width and height both become offset_medium_small pixels.
                layoutParams.width = smallDot;
                layoutParams.height = smallDot;
                break;
            case DEST:
                pinTime.setBackgroundResource(R.drawable.pin_user_gray_part);
                pinTime.setTextColor(whiteColor);

                ivDot.setImageResource(R.drawable.yellow_dot);
                ivGoTo.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Example: setTime(12, 3) builds "12 " plus min_unit, passes 12 to TextUtils.boldFragment as
     * the fragment, and shows the label and shadows. setTime(12, 0) and setTime(null, 5) both hide
     * all three views and leave minTime null.
     */
    public void setTime(Integer minutes, int resultsCount) {
        // no results, so no time to show
        if (resultsCount == 0) {
            minutes = null;
        }

        minTime = minutes;
        if (minutes == null) {
            pinTime.setVisibility(GONE);
            yellowShaddow.setVisibility(GONE);
            yellowShaddowMargin.setVisibility(GONE);
        } else {
            final Spanned spanned = TextUtils.boldFragment(String.format("%d %s", minutes, minString), String.valueOf(minutes));
            pinTime.setText(spanned);
            pinTime.setVisibility(VISIBLE);
            yellowShaddow.setVisibility(VISIBLE);
            yellowShaddowMargin.setVisibility(VISIBLE);
        }
        refreshLayout();
    }

    /**
     * Unlike the other overload, this leaves minTime and the shadow views alone, and a null
     * argument changes nothing. A later setAddress or setTime(Integer, int) recomputes the
     * background from minTime and can replace the black_part set here.
     */
    public void setTime(Spanned spanned) {
        if (spanned != null) {
            pinTime.setText(spanned);
            pinTime.setVisibility(VISIBLE);

            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_part);
        }
    }

    public void setAddress(String address) {
        this.address = address;
        // This is the platform TextUtils, not the app's own TextUtils imported above, so both null
        // and "" fall back to emptyValue.
        if (android.text.TextUtils.isEmpty(address)) {
            tvAddress.setText(emptyValue);
        } else {
            tvAddress.setText(address);
        }
        refreshLayout();
    }


    private void refreshLayout() {
        updateBackgrounds();
    }

    private void updateBackgrounds() {
        if (minTime != null) {
            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_part);
        } else {
            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_full);
        }
    }

    /**
     * Takes a string resource id and makes the description visible; hideAddressDesc only hides the
     * view and leaves the text in place.
     */
    public void setAddressDesc(@StringRes int desc) {
        tvAddressDesc.setText(desc);
        tvAddressDesc.setVisibility(VISIBLE);
    }

    public void hideAddressDesc() {
        tvAddressDesc.setVisibility(GONE);
    }

    public View getIvDot() {
        return ivDot;
    }

    public Integer getMinTime() {
        return minTime;
    }

}
