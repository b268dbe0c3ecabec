/*
 * Custom row for a home, work or custom address slot. Every constructor inflates the binding,
 * caches child views and colours, and applies any XML attributes; the type picks the icon and
 * labels. setLocation then switches the row between a filled state with name and formatted address
 * and an empty state with an add label and add icon, hiding the loading indicator either way.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import pl.valritia.R;
import pl.valritia.data.MyLocation;
import pl.valritia.databinding.ViewAddressItemBinding;
import pl.valritia.dbRoom.AddressType;

public class AddressItem extends ConstraintLayout {

    private TextView tvName, tvAddress;
    private ImageView ivIcon;
    /**
     * Must be set before updateIcon, the label methods or setLocation run, since a switch on a
     * null enum throws NullPointerException; the attribute constructors set it only when the XML
     * gives a type.
     */
    private AddressType type;
    private View progress, ivAdd, ivForward, container;
    private MyLocation location;
    private int blackColor, grayColor;
    private ViewAddressItemBinding binding;
    /**
     * Read only when setLocation or setType runs, so changing it leaves current visibility as it
     * is.
     */
    private boolean showForward;

    public AddressItem(Context context, AddressType type) {
        super(context);
        // init gets null attributes and never touches type, so type is assigned afterwards and the
        // icon refreshed by hand.
        init(null);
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
        // Inflating with attachToRoot true puts the layout inside this view; bindView and
        // confViews both need these children to exist.
        binding = ViewAddressItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        bindView();
        confViews(attrs);
    }

    private void confViews(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read as title, type, then show_forward, so setType still sees
            // showForward at its earlier value (false) when the type attribute is applied.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddressItem, 0, 0);
            try {
                if (a.hasValue(R.styleable.AddressItem_address_item_title)) {
                    tvName.setText(a.getString(R.styleable.AddressItem_address_item_title));
                }
                if (a.hasValue(R.styleable.AddressItem_address_item_type)) {
                    setType(a.getInt(R.styleable.AddressItem_address_item_type, 0));
                }
                if (a.hasValue(R.styleable.AddressItem_address_item_show_forward)) {
                    showForward = (a.getBoolean(R.styleable.AddressItem_address_item_show_forward, false));
                }
            } finally {
                a.recycle();
            }
        }
    }

    private void setType(int type) {
        // Maps the XML value 0, 1 or 2 to HOME, WORK or CUSTOM; any other value leaves type
        // unchanged.
        switch (type) {
            case 0: this.type = AddressType.HOME; break;
            case 1: this.type = AddressType.WORK; break;
            case 2: this.type = AddressType.CUSTOM; break;
        }

        // Only the layout editor preview gets the add label here; at runtime setLocation sets the
        // name text.
        if (this.isInEditMode()) {
            tvName.setText(getAddAddressLabel());
            if (showForward) ivForward.setVisibility(VISIBLE);
        }

        updateIcon();
    }

    private void updateIcon() {
        switch (type) {
            case HOME: ivIcon.setImageResource(R.drawable.ic_home); break;
            case WORK: ivIcon.setImageResource(R.drawable.ic_work); break;
            case CUSTOM: ivIcon.setImageResource(R.drawable.ic_address_pin); break;
        }
    }

    private int getAddAddressLabel() {
        int rString;

        switch (type) {
            case HOME: rString = R.string.item_address_add_home; break;
            case WORK: rString = R.string.item_address_add_work; break;
            // Any type other than HOME or WORK falls through to the custom label.
            case CUSTOM: default: rString = R.string.item_address_add_custom;
        }

        return rString;
    }

    public void setLocation(MyLocation location) {
        // The location is stored before updateColors, which reads the field to pick filled or
        // empty colours.
        progress.setVisibility(GONE);
        this.location = location;
        updateColors();
        if (location != null) {
            if (showForward) ivForward.setVisibility(VISIBLE);
            setFilledAddressName(location);
            tvAddress.setText(location.getFormattedAddress());
            tvName.setVisibility(VISIBLE);
            ivAdd.setVisibility(GONE);
            tvAddress.setVisibility(VISIBLE);
        } else {
            // The empty state hides the forward arrow whatever showForward says.
            ivForward.setVisibility(GONE);
            tvName.setText(getAddAddressLabel());
            tvName.setVisibility(VISIBLE);
            ivAdd.setVisibility(VISIBLE);
            tvAddress.setVisibility(GONE);
        }
    }

    private void setFilledAddressName(MyLocation location) {
        switch (type) {
            case HOME: tvName.setText(R.string.search_address_home); break;
            case WORK: tvName.setText(R.string.search_address_work); break;
            // Home and work rows show a fixed label, while custom rows show the location's own
            // name.
            case CUSTOM: tvName.setText(location.getName()); break;
        }
    }

    private void updateColors() {
        // Empty rows get gray text on a half-transparent gray background; filled rows get black
        // text on a transparent one.
        if (location == null) {
            tvName.setTextColor(grayColor);
            container.setBackgroundResource(R.color.gray_5_op50);
        } else {
            tvName.setTextColor(blackColor);
            container.setBackgroundResource(android.R.color.transparent);
        }
    }

    private void bindView() {
        tvName = binding.addressItemName;
        ivIcon = binding.addressItemIvIcon;
        progress = binding.addressItemProgress;
        ivAdd = binding.addressItemIvAdd;
        tvAddress = binding.addressItemTvAddress;
        container = binding.addressItemContainer;
        ivForward = binding.addressItemIvForward;

        // Colours are resolved once against the current theme and reused by updateColors.
        blackColor = ResourcesCompat.getColor(getResources(), R.color.black, getContext().getTheme());
        grayColor = ResourcesCompat.getColor(getResources(), R.color.gray_3, getContext().getTheme());
    }

    @Override
    public String toString() {
        return "AddressItem " + tvAddress.getText();
    }

    public View getIvForward() {
        return ivForward;
    }

    public MyLocation getLocation() {
        return location;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setShowForward(boolean showForward) {
        this.showForward = showForward;
    }
}
