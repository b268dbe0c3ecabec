/*
 * Shows and edits the pickup and destination addresses of a ride order in an inflated layout, and
 * tells an AddressChanged listener when either address is accepted. Addresses come from the
 * caller, from saved home and work shortcuts, from the last known GPS position, or from reverse
 * geocoding a point. The UserLocation setters check a new value against the other stored side
 * through DestinationAddressValidator when that side is set, and a rejected pair shows an error
 * dialog instead of updating. The String setters only change what is displayed. Rx subscriptions
 * share one CompositeDisposable that is cleared on detach.
 */
package pl.valritia.views;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.data.GeoPoint;
import pl.valritia.data.MyLocation;
import pl.valritia.data.UserLocation;
import pl.valritia.dialogs.DestinationAddressIncorrectDialog;
import pl.valritia.domain.interactor.IAnalyticsInteractor;
import pl.valritia.domain.interactor.ILocationInteractor;
import pl.valritia.domain.interactor.INavigationInteractor;
import pl.valritia.domain.interactor.IPassengerAddressInteractor;
import pl.valritia.mangers.UserManager;
import pl.valritia.utils.AnalyticsUtils;
import pl.valritia.utils.PermissionUtils;
import pl.valritia.utils.ToastUtils;
import pl.valritia.validators.DestinationAddressValidator;

public class OrderDetailsView extends FrameLayout {

    private IAnalyticsInteractor firebaseAnalyticsInteractor;

    /**
     * Fields marked BindView, BindColor and BindString are filled by ButterKnife.bind in
     * findViews, so they stay null until init has inflated the layout.
     */
    @BindView(R.id.confirmLocation)
    TextWithIconOnRightView tvOriginAddress;

    @BindView(R.id.targetLocation)
    TextWithIconOnRightView tvDestinationAddress;

    @BindView(R.id.confirmAddressIconHome)
    ImageView ivHomeAddressIcon;

    @BindView(R.id.confirmAddressIconWork)
    ImageView icWorkAddressIcon;

    @BindView(R.id.confirmAddressIconGps)
    ImageView confirmAddressIconGps;

    @BindView(R.id.selectAddress_targetIcons)
    LinearLayout homeAndWorkContainer;

    @BindView(R.id.fragMapFromAddressTitle)
    TextView fragMapFromAddressTitle;

    @BindView(R.id.fragMapToAddressTitle)
    TextView fragMapToAddressTitle;

    @BindColor(R.color.dark_red)
    int redColor;

    @BindColor(R.color.black)
    int blackColor;

    @BindString(R.string.accessability_destination_address)
    String accessabilityDestinationAddress;

    @BindString(R.string.taxi_orderred_no_address)
    String taxiOrderredNoAddress;

    @BindString(R.string.accessability_pickup_address)
    String accessabilityPickupAddress;

    @BindString(R.string.confirmation_pickup_address)
    String confirmationPickupAddress;

    private ILocationInteractor locationInteractor;

    /**
     * A callback fires only after validation passes and before the matching stored field is
     * updated; a null argument means the address was cleared.
     */
    public interface AddressChanged {
        void sourceAddressChanged(UserLocation location);

        void targetAddressChanged(UserLocation location);
    }

    /**
     * Last accepted destination, used as the other side when a new origin is validated; while it
     * is null, origin changes skip validation.
     */
    private UserLocation destinationAddress;

    /**
     * Last accepted or reverse-geocoded pickup; setEmptyPickupPoint and a failed geocode set it to
     * null, so the next destination change skips validation.
     */
    private UserLocation sourceAddress;

    private AddressChanged addressChangedListener;

    /**
     * Read once from the viewOnly XML attribute in confView; when true, init hides the home and
     * work icons and never installs the GPS click listener.
     */
    private boolean viewOnly;

    @BindView(R.id.targetLocationRemove)
    View targetAddressRemove;

    private INavigationInteractor navigationInteractor;

    private IPassengerAddressInteractor addressInteractor;

    private CompositeDisposable disposables = new CompositeDisposable();

    public OrderDetailsView(Context context) {
        super(context);
        init(null);
    }

    public OrderDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OrderDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * User type flags, filled by setUserTypeValue at the start of init; voucher and guest users
     * never load saved home and work shortcuts.
     */
    boolean isVoucher;
    boolean isGuest;
    boolean isPrivate;
    boolean isBusiness;

    /**
     * Order matters: the layout must be inflated and bound before confView reads viewOnly, and
     * viewOnly must be known before init chooses between view-only mode and wiring the shortcut
     * and GPS icons. In the layout editor (isInEditMode) the address and navigation interactors
     * are not fetched and saved addresses are not loaded.
     */
    private void init(AttributeSet attrs) {
        setUserTypeValue();
        if (!isInEditMode()) {
            addressInteractor = ValritiaApplication.getComponent(getContext()).passengerAddress();
            navigationInteractor = ValritiaApplication.getComponent(getContext()).navigationInteractor();
        }
        findViews();
        confView(attrs);
        if (viewOnly) {
            setViewOnlyMode();
        } else {
            if (!isInEditMode()) {
                showHidePredefinedAddressesIcons();
            }
            setGpsListener();
        }

        // These two interactors are assigned after the click listeners are installed; the
        // listeners read them only when tapped, after init has returned.
        firebaseAnalyticsInteractor = ValritiaApplication.getComponent(getContext()).firebaseAntalytics();
        locationInteractor = ValritiaApplication.getComponent(getContext()).locationInteractor();
    }

    /**
     * Each flag compares the current user type with one constant, so at most one flag is true; an
     * unmatched type leaves all four false.
     */
    private void setUserTypeValue() {
        isVoucher = UserManager.UserType.VOUCHER.equals(ValritiaApplication.getUserManager().getUserType());
        isGuest = UserManager.UserType.GUEST.equals(ValritiaApplication.getUserManager().getUserType());
        isPrivate = UserManager.UserType.PRIVATE.equals(ValritiaApplication.getUserManager().getUserType());
        isBusiness = UserManager.UserType.BUSINESS.equals(ValritiaApplication.getUserManager().getUserType());
    }

    /**
     * Clearing still goes through setDestinationAddress, so when a pickup is stored the validator
     * is asked about a null destination and can show the dialog instead.
     */
    @OnClick(R.id.targetLocationRemove)
    void onRemoveTargetAddressClicked() {
        setDestinationAddress((UserLocation) null);
    }

    private void confView(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.OrderDetailsView, 0, 0);
        try {
            // The view-only flag defaults to false when the attribute is absent.
            viewOnly = array.getBoolean(R.styleable.OrderDetailsView_viewOnly, false);
        } finally {
            // Recycling in finally returns the TypedArray to the framework even if reading the
            // attribute throws.
            array.recycle();
        }
    }

    /**
     * Loads saved home and work addresses and shows their shortcut icons
     */
    public void showHidePredefinedAddressesIcons() {
        // Voucher and guest users skip the lookup, so their icons keep the visibility the layout
        // gives them; a load error shows a toast and leaves the icons unchanged.
        if (!isVoucher && !isGuest) {
            disposables.add(addressInteractor
                    .getAll()
                    .subscribe(userLocationPack -> {
                        setUpHomeLocationButton(userLocationPack.getHome());
                        setUpWorkLocationButton(userLocationPack.getWork());
                    }, ToastUtils::showToastFromException));
        }
    }

    /**
     * INVISIBLE keeps the icons' space in the row, whereas hideHomeWorkGpsContainer uses GONE.
     */
    public void hidePredefinedAddressesIcons() {
        ivHomeAddressIcon.setVisibility(View.INVISIBLE);
        icWorkAddressIcon.setVisibility(View.INVISIBLE);
    }

    public void hideHomeWorkGpsContainer() {
        homeAndWorkContainer.setVisibility(GONE);
        confirmAddressIconGps.setVisibility(GONE);
    }

    /**
     * Removes the GPS shortcut and the origin field's right icon; the origin can still be changed
     * through the setters.
     */
    public void setSourceAddressNotEditable() {
        confirmAddressIconGps.setVisibility(GONE);
        tvOriginAddress.hideIcon();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the pending lookups but keeps the composite usable, so subscriptions
        // added after the view is attached again still work.
        disposables.clear();
    }

    /**
     * A null saved home hides the icon; otherwise a tap logs the analytics event and proposes home
     * as the destination, which is still validated against the pickup.
     */
    private void setUpHomeLocationButton(final MyLocation home) {
        if (home != null) {
            ivHomeAddressIcon.setVisibility(VISIBLE);
            ivHomeAddressIcon.setOnClickListener(v -> {
                AnalyticsUtils.setHomeBeforeOrder(firebaseAnalyticsInteractor);
                setDestinationAddress(home.toUserLocation());
            });
        } else {
            ivHomeAddressIcon.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same pattern as the home button: null hides the icon, otherwise a tap logs the work event
     * and proposes the work address as the destination.
     */
    private void setUpWorkLocationButton(final MyLocation work) {
        if (work != null) {
            icWorkAddressIcon.setVisibility(View.VISIBLE);
            icWorkAddressIcon.setOnClickListener(v -> {
                AnalyticsUtils.setFirebaseWorkEvent(firebaseAnalyticsInteractor);
                setDestinationAddress(work.toUserLocation());
            });
        } else {
            icWorkAddressIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void setGpsListener() {
        confirmAddressIconGps.setOnClickListener(v -> requestMyPosition());
    }

    private void findViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_details, this);
        ButterKnife.bind(this);
    }

    public TextWithIconOnRightView getOriginView() {
        return tvOriginAddress;
    }

    public TextWithIconOnRightView getDestinationView() {
        return tvDestinationAddress;
    }

    /**
     * Only setDestinationAddress(String) with a non-null address resets this to black; clearing
     * the destination keeps it red.
     */
    public void markTargetAddressRed() {
        tvDestinationAddress.setTextColor(redColor);
    }

    /**
     * The red color stays until setOriginAddress(UserLocation) with a non-null value or
     * setPickupPoint resets it; setOriginAddress(String) and setNoOriginAddress leave it red.
     */
    public void markAddressRed() {
        tvOriginAddress.setTextColor(redColor);
    }

    public void setAddressChangedListener(AddressChanged addressChangedListener) {
        this.addressChangedListener = addressChangedListener;
    }

    /**
     * Validation runs only when a destination is stored. A rejected pair shows the source-specific
     * dialog and leaves the text, the stored pickup and the listener untouched. Example: with no
     * destination stored, any ul, including null, is accepted.
     */
    public void setOriginAddress(UserLocation ul) {

        if (destinationAddress == null || validate(ul, destinationAddress, true)) {

            if (ul != null) {
                tvOriginAddress.setText(ul.getFormattedAddress());
                tvOriginAddress.setContentDescription(accessabilityPickupAddress + " " + ul.getFormattedAddress());
                tvOriginAddress.setTextColor(blackColor);
            } else {
                // Null clears the text but keeps the current color, and screen readers hear the
                // no-address string.
                tvOriginAddress.setText("");
                tvOriginAddress.setContentDescription(taxiOrderredNoAddress);
            }
            if (addressChangedListener != null) {
                addressChangedListener.sourceAddressChanged(ul);
            }
            sourceAddress = ul;
        }

    }

    public interface AddressLoadedListener {
        void addressLoaded(UserLocation ul);
    }

    /**
     * ul must be non-null because its coordinates are read directly; the zero GeoPoint is
     * overwritten with them before delegating.
     */
    public void loadAddress(UserLocation ul, final AddressLoadedListener addressLoadedListener) {
        GeoPoint gp = new GeoPoint(0, 0);
        gp.setLat(ul.getLatitude());
        gp.setLon(ul.getLongitude());
        loadAddress(gp, addressLoadedListener);
    }

    /**
     * Clears the origin text while the lookup runs; results are observed on the Android main
     * thread because the callbacks update views.
     */
    public void loadAddress(final GeoPoint gp, final AddressLoadedListener addressLoadedListener) {
        tvOriginAddress.setText("");
        disposables.add(navigationInteractor.revgeocodePoint(gp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pickupAddress -> {
                    if (pickupAddress != null) {
                        // An unknown address is rebuilt through UserLocation.Builder with the
                        // requested latitude and longitude, so the stored pickup keeps the point
                        // that was asked for.
                        if (pickupAddress.isUnknownAddress()) {
                            pickupAddress = (new UserLocation.Builder(pickupAddress, gp.getLat(), gp.getLon())).build();
                        }
                        // Uses the String setter, so no validation runs and the AddressChanged
                        // listener is not told; only the caller's AddressLoadedListener hears
                        // about the result.
                        setOriginAddress(pickupAddress.getFormattedAddress());
                    }
                    sourceAddress = pickupAddress;
                    if (addressLoadedListener != null) {
                        addressLoadedListener.addressLoaded(pickupAddress);
                    }
                }, e -> {
                    // On failure the origin shows the prompt text, the stored pickup is cleared,
                    // and the AddressLoadedListener is not called.
                    setNoOriginAddress();
                    sourceAddress = null;
                }));
    }

    /**
     * Mirrors setOriginAddress: validation runs only when a pickup is stored, with isSource false,
     * so the dialog keeps its default texts. Example: after setEmptyPickupPoint clears the pickup,
     * any destination is accepted.
     */
    public void setDestinationAddress(UserLocation ul) {
        if (sourceAddress == null || validate(sourceAddress, ul, false)) {
            if (ul != null) {
                setDestinationAddress(ul.getFormattedAddress());
            } else {
                setDestinationAddress((String) null);
            }
            if (addressChangedListener != null) {
                addressChangedListener.targetAddressChanged(ul);
            }
            destinationAddress = ul;
        }
    }

    /**
     * Returns the validator's verdict and, on rejection, shows the dialog as a side effect, so
     * callers skip their update when it returns false.
     */
    private boolean validate(UserLocation src, UserLocation dest, boolean isSource) {
        if (DestinationAddressValidator.validateAddresses(src, dest)) {
            return true;
        } else {
            showErrorDialog(isSource);
            return false;
        }
    }

    /**
     * Disable and hide not important fields
     */
    public void setViewOnlyMode() {
        // GONE frees the icons' space. Only the displayed destination is reset; the stored
        // destinationAddress and the listener are untouched.
        icWorkAddressIcon.setVisibility(GONE);
        ivHomeAddressIcon.setVisibility(GONE);
        setDestinationAddress((String) null);
    }

    /**
     * Display only: sourceAddress and the listener are not touched, and the text color is left as
     * it is.
     */
    public void setOriginAddress(String address) {
        tvOriginAddress.showIcon();
        tvOriginAddress.setText(address);
        tvOriginAddress.setContentDescription(accessabilityPickupAddress + " " + address);
    }

    public void setNoOriginAddress() {
        tvOriginAddress.showIcon();
        tvOriginAddress.setText(confirmationPickupAddress);
        tvOriginAddress.setContentDescription(accessabilityPickupAddress + " " + confirmationPickupAddress);
    }

    /**
     * A non-null address shows the remove button and resets the color to black; null shows the
     * no-address string and hides the remove button, keeping the color.
     */
    public void setDestinationAddress(String address) {
        if (address != null) {
            tvDestinationAddress.setText(address);
            tvDestinationAddress.setContentDescription(accessabilityDestinationAddress + " " + address);
            targetAddressRemove.setVisibility(VISIBLE);
            tvDestinationAddress.setTextColor(blackColor);
        } else {
            tvDestinationAddress.setText(R.string.taxi_orderred_no_address);
            tvDestinationAddress.setContentDescription(accessabilityDestinationAddress + " " + taxiOrderredNoAddress);
            targetAddressRemove.setVisibility(GONE);
        }
    }

    /**
     * Marks the pickup as missing in red and clears the stored pickup, so later destination
     * changes skip validation.
     */
    public void setEmptyPickupPoint() {
        tvOriginAddress.setText(R.string.taxi_orderred_no_pickuppoint);
        tvOriginAddress.setContentDescription(accessabilityPickupAddress + " " + getContext().getString(R.string.taxi_orderred_no_pickuppoint));
        tvOriginAddress.setTextColor(redColor);
        sourceAddress = null;
    }

    /**
     * Display only, like setOriginAddress(String), but it also resets the color to black.
     */
    public void setPickupPoint(String pp) {
        tvOriginAddress.setText(pp);
        tvOriginAddress.setContentDescription(accessabilityPickupAddress + " " + pp);
        tvOriginAddress.setTextColor(blackColor);
    }

    public void setEmptyDestinationAddress(String placeholder) {
        tvDestinationAddress.setText(placeholder);
        tvDestinationAddress.setContentDescription(accessabilityDestinationAddress + " " + placeholder);
    }

    /**
     * Returns the view, not the stored UserLocation, the same as getDestinationView.
     */
    public TextWithIconOnRightView getDestinationAddress() {
        return tvDestinationAddress;
    }

    /**
     * Does nothing without fine location permission or when no last known location exists.
     * Otherwise the position is first checked against the stored destination, even a null one. It
     * is then shown as text and passed to setOriginAddress(UserLocation), which checks it again
     * when a destination is set, stores it and notifies the listener.
     */
    private void requestMyPosition() {
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationInteractor.setSystemLocation();
            UserLocation ul = locationInteractor.getLastKnowLocation();
            if (ul != null) {
                if (DestinationAddressValidator.validateAddresses(ul, destinationAddress)) {
                    setOriginAddress(ul.getFormattedAddress());
                    setOriginAddress(ul);
                } else {
                    showErrorDialog(true);
                }
            }
        }
    }

    /**
     * For non-source errors the dialog keeps its default title and description; the focus event is
     * sent after show, once the dialog is on screen.
     */
    public void showErrorDialog(boolean isSource) {
        DestinationAddressIncorrectDialog dialog = new DestinationAddressIncorrectDialog(getContext());
        if (isSource) {
            dialog.setTitle(R.string.destinaion_address_error_title2);
            dialog.setDescription(R.string.destinaion_address_error_desc2);
        }
        dialog.show();
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * Takes the address fields, titles, shortcut row and remove button out of accessibility
     * traversal; setContainerFocusable sets the same six views back to
     * IMPORTANT_FOR_ACCESSIBILITY_YES.
     */
    public void setContainerNotFocusable() {
        tvOriginAddress.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        tvDestinationAddress.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        homeAndWorkContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        fragMapFromAddressTitle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        fragMapToAddressTitle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        targetAddressRemove.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void setContainerFocusable() {
        tvOriginAddress.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        tvDestinationAddress.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        homeAndWorkContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        fragMapFromAddressTitle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        fragMapToAddressTitle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        targetAddressRemove.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
}
