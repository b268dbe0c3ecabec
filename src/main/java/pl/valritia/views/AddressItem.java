/*
 * Shows one saved address slot of type HOME, WORK or CUSTOM as an icon plus either a filled
 * address or an "add address" prompt. Every constructor inflates view_address_item into this
 * layout and binds its child views and colors with ButterKnife. When XML attributes are given, the
 * constructor also reads name, type and showForward from them. The type, set by the constructor or
 * the XML attribute, picks the icon and the labels. setLocation then switches between the filled
 * state (name, formatted address, optional forward arrow) and the empty state (add label and add
 * icon) and recolors to match.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.dbRoom.AddressType;

public class AddressItem extends ConstraintLayout {

    @BindView(R.id.address_item_name)
    TextView tvName;
    @BindView(R.id.address_item_ivIcon)
    ImageView ivIcon;
    @BindView(R.id.address_item_progress)
    View progress;
    @BindView(R.id.address_item_ivAdd)
    View ivAdd;
    @BindView(R.id.address_item_tvAddress)
    TextView tvAddress;
    @BindView(R.id.address_item_container)
    View container;
    @BindView(R.id.address_item_ivForward)
    View ivForward;

    @BindColor(R.color.black)
    int blackColor;
    @BindColor(R.color.gray_3)
    int grayColor;

    /**
     * Null means the slot is empty; updateColors reads this field.
     */
    private MyLocation location;
    /**
     * Decides the icon, the add label and how the filled name is chosen.
     */
    private AddressType type;
    /**
     * Only controls whether the forward arrow is made visible; it doesn't hide it.
     */
    private boolean showForward;

    public AddressItem(Context context, AddressType type) {
        super(context);
        init(null);
        // Set after init because init(null) reads no attributes; updateIcon then shows this type's
        // icon.
        this.type = type;
        updateIcon();
    }

    public AddressItem(Context context) {
        super(context);
        init(null);
    }

    public AddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AddressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AddressItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout must be inflated before bind can find child views by id, and confViews needs
        // those bound views.
        inflate(getContext(), R.layout.view_address_item, this);
        ButterKnife.bind(this);
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            // Read with no default style, so only values from the XML and theme apply.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddressItem, 0, 0);
            try {
                // styleable indices: 0 = name, 1 = type, 2 = showForward
                if (a.hasValue(0)) {
                    tvName.setText(a.getString(0));
                }

                if (a.hasValue(1)) {
                    int typeInt = a.getInt(1, 0);
                    setType(typeInt);
                }
                if (a.hasValue(2)) {
                    showForward = a.getBoolean(2, false);
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading throws.
                a.recycle();
            }
        }
    }

    /**
     * Takes effect at the next setLocation or setType and doesn't change the arrow now.
     */
    public void setShowForward(boolean showForward) {
        this.showForward = showForward;
    }

    private void setType(int typeInt) {
        // Maps 0/1/2 to HOME/WORK/CUSTOM; any other int leaves type unchanged.
        switch (typeInt) {
            case 0:
                type = AddressType.HOME;
                break;
            case 1:
                type = AddressType.WORK;
                break;
            case 2:
                type = AddressType.CUSTOM;
                break;

        }

        // In the layout editor preview no location is set, so the empty-state label is shown
        // there.
        if (isInEditMode()) {
            tvName.setText(getAddAddressLabel());
            if (showForward) {
                ivForward.setVisibility(VISIBLE);
            }
        }


        updateIcon();
    }

    private void updateIcon() {
        switch (type) {
            case HOME:
                ivIcon.setImageResource(R.drawable.ic_home);
                break;
            case WORK:
                ivIcon.setImageResource(R.drawable.ic_work);
                break;
            case CUSTOM:
                ivIcon.setImageResource(R.drawable.ic_address_pin);
                break;
        }
    }

    /**
     * Returns a string resource id for TextView.setText(int); CUSTOM and any other type fall back
     * to the custom label.
     */
    private int getAddAddressLabel() {
        switch (type) {
            case HOME:
                return R.string.item_address_add_home;
            case WORK:
                return R.string.item_address_add_work;
            case CUSTOM:
            default:
                return R.string.item_address_add_custom;
        }
    }

    public void setLocation(MyLocation location) {
        // The progress view is hidden in both branches, so a result of either kind ends loading.
        progress.setVisibility(GONE);
        this.location = location;
        // Runs after the field is stored because it picks colors from that field.
        updateColors();
        if (location != null) {
            if (showForward) {
                ivForward.setVisibility(VISIBLE);
            }
            // For example, a WORK slot shows the work label as the name and the formatted address
            // below it, with the add icon gone.
            setFilledAddressName(location);
            tvAddress.setText(location.getFormattedAddress());
            tvName.setVisibility(VISIBLE);
            ivAdd.setVisibility(GONE);
            tvAddress.setVisibility(VISIBLE);
        } else {
            // The empty state always hides the arrow, whatever showForward says.
            ivForward.setVisibility(GONE);
            tvName.setText(getAddAddressLabel());
            tvName.setVisibility(VISIBLE);
            ivAdd.setVisibility(VISIBLE);
            tvAddress.setVisibility(GONE);
        }
    }

    /**
     * HOME and WORK use fixed labels, while CUSTOM shows the location's own name.
     */
    private void setFilledAddressName(MyLocation location) {
        switch (type) {
            case HOME:
                tvName.setText(R.string.search_address_home);
                break;
            case WORK:
                tvName.setText(R.string.search_address_work);
                break;
            case CUSTOM:
                tvName.setText(location.getName());
                break;
        }
    }

    /**
     * An empty slot gets gray text on a semi-transparent gray background; a filled slot gets black
     * text on a transparent one.
     */
    private void updateColors() {
        if (location == null) {
            tvName.setTextColor(grayColor);
            container.setBackgroundResource(R.color.gray_5_op50);
        } else {
            tvName.setTextColor(blackColor);
            container.setBackgroundResource(android.R.color.transparent);
        }
    }

    public View getIvForward() {
        return ivForward;
    }

    public MyLocation getLocation() {
        return location;
    }
}
