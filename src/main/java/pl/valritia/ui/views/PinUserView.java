/*
 * A map pin label that shows an address, an optional travel time in minutes and a dot marker. The
 * minutes are stored in minTime, and refreshLayout uses it to pick the address box background: the
 * "part" shape when a time is shown and the "full" one when not. setAddress falls back to the
 * emptyValue string resource when the address is empty. setStyle restyles the dot and the time
 * badge for start or destination pins. init inflates the layout, binds the views and resource
 * values, then reads the optional pinEmptyDrawable attribute.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.databinding.ViewPinUserBinding;
import pl.valritia.utils.TextUtils;

public class PinUserView extends ConstraintLayout {

    /**
     * DEFAULT has no case in setStyle, so choosing it leaves the view unchanged.
     */
    public enum PinStyle {
        DEFAULT,
        START,
        DEST
    }

    private TextView pinTime;
    private ImageView ivDot;
    private TextView tvAddress;
    private TextView tvAddressDesc;
    private View tvAddressContainer;
    private ViewPinUserBinding binding;

    /*Time */
    private Integer minTime;
    private String minString;

    private View yellowShaddowMargin;
    private View yellowShaddow;

    /**
     * Text shown when the address is null or empty. It can be replaced by the pinEmptyDrawable
     * attribute or by setEmptyValue().
     */
    private int emptyValue = R.string.activityMainMap_pickup;
    private String address;
    private View ivGoTo;

    private int mediumDotDimen;

    private int whiteColor;

    private View line;

    public PinUserView(Context context) {
        super(context);
        init(null);
    }

    public PinUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        // Load attributes
        binding = ViewPinUserBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray dstAttr = getContext().obtainStyledAttributes(attrs, R.styleable.PinUserView, 0, 0);
            try {
                if (dstAttr.hasValue(R.styleable.PinUserView_pinEmptyDrawable)) {
                    // The value is stored as the empty-address text resource. setAddress(null)
                    // shows it at once and also sets the full background, since minTime is still
                    // null.
                    emptyValue = dstAttr.getResourceId(R.styleable.PinUserView_pinEmptyDrawable, 0);
                    setAddress(null);
                }
            } finally {
                dstAttr.recycle();
            }
        }
    }

    /**
     * Each case only adds changes and never undoes another style's changes. Calling setStyle twice
     * on one view therefore keeps the effects of both calls.
     */
    public void setStyle(PinStyle style) {

        switch (style) {
            case START:
                ivDot.setImageResource(R.drawable.blue_dot);
                // The cast requires ivDot's parent to be a ConstraintLayout. The size is changed
                // in place to the offset_medium_small dimension.
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) ivDot.getLayoutParams();
                layoutParams.width = mediumDotDimen;
                layoutParams.height = mediumDotDimen;

                ivGoTo.setVisibility(View.VISIBLE);

                break;
            case DEST:
                pinTime.setBackgroundResource(R.drawable.pin_user_gray_part);
                pinTime.setTextColor(whiteColor);
                ivDot.setImageResource(R.drawable.yellow_dot);

                ivGoTo.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * A count of 0 hides the time even when minTime is given. For example, setTime(5, 0) hides the
     * badge and both shadows, while setTime(5, 2) shows "5" followed by the min_unit string.
     */
    public void setTime(Integer minTime, int count) {
        if (count == 0) minTime = null;
        this.minTime = minTime;

        if (minTime == null) {
            pinTime.setVisibility(View.GONE);
            yellowShaddow.setVisibility(View.GONE);
            yellowShaddowMargin.setVisibility(View.GONE);
        } else {
            // Passes the number's text as the fragment handed to boldFragment.
            Spanned time = TextUtils.boldFragment(String.format("%d %s", minTime, minString), String.valueOf(minTime));

            pinTime.setText(time);
            pinTime.setVisibility(View.VISIBLE);
            yellowShaddow.setVisibility(View.VISIBLE);
            yellowShaddowMargin.setVisibility(View.VISIBLE);
        }

        refreshLayout();
    }


    /**
     * Leaves minTime unchanged and ignores null. The background set here lasts only until the next
     * refreshLayout, which decides from minTime alone.
     */
    public void setTime(Spanned time) {
        if (time != null) {
            pinTime.setText(time);
            pinTime.setVisibility(View.VISIBLE);
            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_part);
        }
    }

    public void setAddress(String address) {
        this.address = address;

        // Treats both null and "" as empty and shows the emptyValue string.
        if (android.text.TextUtils.isEmpty(address)) {
            tvAddress.setText(emptyValue);
        } else {
            tvAddress.setText(address);
        }

        refreshLayout();
    }

    private void refreshLayout() {
        /*Conf View background */
        updateBackgrounds();

    }

    private void updateBackgrounds() {
        if (minTime != null)
            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_part);
        else
            tvAddressContainer.setBackgroundResource(R.drawable.pin_user_black_full);

    }

    /**
     * addressDesc must be a string resource id.
     */
    public void setAddressDesc(int addressDesc) {
        tvAddressDesc.setText(addressDesc);
        tvAddressDesc.setVisibility(View.VISIBLE);
    }

    public void hideAddressDesc() {
        tvAddressDesc.setVisibility(View.GONE);
    }

    /**
     * Bind views and initialize colors, strings and dimensions
     */
    private void bindView() {
        pinTime = binding.pinTime;

        yellowShaddowMargin = binding.pinYellowShaddowMargin;
        yellowShaddow = binding.pinYellowShaddow;
        line = binding.pinLine;
        tvAddressContainer = binding.pinAddressContainer;
        tvAddress = binding.pinAddress;
        ivDot = binding.pinSmallDot;
        tvAddressDesc = binding.pinAddressDesc;
        ivGoTo = binding.pinAddressGoto;
        // The color, unit string and dot size are read once at bind time and reused by setTime and
        // setStyle.
        whiteColor = ResourcesCompat.getColor(getResources(), R.color.white, getContext().getTheme());
        minString = getContext().getString(R.string.min_unit);
        mediumDotDimen = getResources().getDimensionPixelOffset(R.dimen.offset_medium_small);
    }

    public View getIvDot() {
        return ivDot;
    }

    public Integer getMinTime() {
        return minTime;
    }

    /**
     * Only stores the new resource. The shown text does not change until the next setAddress call.
     */
    public void setEmptyValue(int value) {
        emptyValue = value;
    }
}
