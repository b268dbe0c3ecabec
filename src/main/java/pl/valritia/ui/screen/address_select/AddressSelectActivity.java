/*
 * Runs the address selection screen. It inflates a view binding, hands every user action to
 * AddressSelectPresenter, and exposes the AddressSelectUi methods the presenter calls back to
 * update fields, lists, dialogs and visibility. Setup order matters: setContentView triggers
 * bindView, which fills the view, drawable and resource fields. onCreate then passes any
 * SelectAddressData extra to the presenter before confViews wires the recent-addresses list and
 * asks the presenter to load user addresses and last locations. Results from the tariffs, pick-up
 * point, location and address editing screens come back through onActivityResult and go to the
 * presenter.
 */
package pl.valritia.ui.screen.address_select;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.TariffsResultData;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivitySelectAddressBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.AttributionItemDecoration;
import pl.valritia.ui.adapters.address.last.LastAddressesAdapter;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.ResultCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.AddressButton;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.EdittextWithCorners;
import pl.valritia.ui.views.FormElement;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.DeviceUtils;
import pl.valritia.utils.KeyboardUtils;

public class AddressSelectActivity extends BaseActivity<AddressSelectPresenter, ActivitySelectAddressBinding> implements AddressSelectUi {

    //views
    private RecyclerView lastAddresses;
    private EdittextWithCorners etPhrase;
    private View ivDateIcon, mSelectaddressIvclose;
    private EdittextWithCorners tvDate;
    private EdittextWithCorners tvAddressStart;
    private View loader, mSelectaddressHomeaddress;
    private View emptySearchResult;
    private View progress;
    /**
     * Refers to the same binding view as mSelectaddressBtnsubmit; this field is used for
     * visibility, enabled state and height, the other only for the click listener.
     */
    private Button btnSubmit;
    private TextView tvTitle;
    private AddressButton homeAddress;
    private AddressButton workAddress;

    // attribution
    private AttributionItemDecoration itemDecoration;

    //adapters
    private LastAddressesAdapter lastAddressesAdapter;

    // drawables
    private Drawable listDivider;
    /**
     * Painted by the item decoration under the list while attribution is switched on.
     */
    private Drawable attributionDrawable;

    //resources
    private String foNow;
    /**
     * Pixel offset handed to the item decoration together with the divider and attribution
     * drawables.
     */
    private int margin;
    /**
     * Same view as workAddress, kept only to attach its click listener in bindView.
     */
    private View mSelectaddressWorkaddress;

    private View mSelectaddressBtnsubmit;

    private View mSearchAddressFromMap;

    /**
     * Inflated without a parent; the inherited `binding` field this class reads holds the result.
     */
    @Override
    protected ActivitySelectAddressBinding getViewBinding() {
        return ActivitySelectAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is optional; without SelectAddressData the presenter gets no data before
        // confViews triggers the address load.
        SelectAddressData data = (SelectAddressData) getIntent().getSerializableExtra("arg_address_data");
        if (data != null) {
            presenter.onData(data);
        }
        // confViews reads fields that bindView fills, so the content view must already be set by
        // the time super.onCreate returns.
        confViews();
        setWhiteToolBar();
    }

    private void confViews() {
        // The date field cannot take focus, so it cannot be typed into; its text is only set
        // through setDate.
        tvDate.getEditText().setFocusable(false);
        setLastAddressesAdapter();
        // On small phones the map entry moves into both address fields as an icon, and the
        // separate map link is hidden.
        if (DeviceUtils.INSTANCE.isSmallAndNotTablet(this)) {
            binding.selectAddressTvStart.setShowMapIcon(true);
            binding.selectAddressTvStart.setHideClearOnUnFocus(true);
            binding.selectAddressPhrase.setShowMapIcon(true);
            binding.selectAddressPhrase.setHideClearOnUnFocus(true);
            binding.searchAddressFromMap.setVisibility(View.GONE);
        }

        lastAddresses.setAdapter(lastAddressesAdapter);
        lastAddresses.setLayoutManager(new LinearLayoutManager(this));
        // Kept in a field because showAttribution, hideAttribution and initBottomMargin change it
        // later.
        itemDecoration = new AttributionItemDecoration(listDivider, attributionDrawable, margin);
        lastAddresses.addItemDecoration(itemDecoration);
        // Called last, so the adapter is already attached when the presenter calls setLocations.
        presenter.getUserAddressesAndLastLocations();
    }

    private void setLastAddressesAdapter() {
        // Tapping a row passes its AddressSearchResult to closeWithLocation, which forwards it to
        // the presenter.
        this.lastAddressesAdapter = new LastAddressesAdapter(this::closeWithLocation);
    }

    @Override
    public void setLocations(List<AddressSearchResult> locations) {
        lastAddressesAdapter.setLocations(locations);
    }

    @Override
    public void showHints() {
        lastAddresses.setVisibility(View.VISIBLE);
    }

    private void closeWithLocation(AddressSearchResult lastBookingLocation) {
        presenter.closeWithLocation(lastBookingLocation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored for every request code, including result
        // RESULT_FO_EDIT_CANCEL on request REQUEST_TARIFFS.
        if (data != null) {
            switch (requestCode) {
                // On RESULT_OK both branches can act: tariffs data is stored, then a pick-up
                // point, if present, leads to goToTariffs. Result RESULT_FO_EDIT_CANCEL also continues into the
                // next case but stops at its RESULT_OK check.
                case RequestCodes.REQUEST_TARIFFS:
                    if (resultCode == RESULT_OK) {
                        TariffsResultData tariffsResultData = (TariffsResultData) data.getSerializableExtra("arg_result");
                        presenter.setTariffsResultData(tariffsResultData);
                    } else if (resultCode == ResultCodes.RESULT_FO_EDIT_CANCEL) {
                        presenter.onBackClicked();
                    }
                    // falls through to the pick-up point check
                case RequestCodes.REQUEST_PICKUPOINT:
                    if (resultCode == RESULT_OK && data.hasExtra("arg_pickuppoint_data")) {
                        UserLocation myLocation = (UserLocation) data.getSerializableExtra("arg_pickuppoint_data");
                        presenter.goToTariffs(myLocation);
                    }
                    break;
                // All three location screens share one handling: on RESULT_OK the "arg_location"
                // extra goes to onLocationFromMapSpecified, and other result codes do nothing;
                // request codes not listed fall out of the switch.
                case RequestCodes.REQUEST_LOCATION_ALERT:
                case RequestCodes.REQUEST_ADD_EDIT_ADDRESS:
                case RequestCodes.REQUEST_LOCATION:
                    if (resultCode == RESULT_OK) {
                        UserLocation location = (UserLocation) data.getSerializableExtra("arg_location");
                        presenter.onLocationFromMapSpecified(location);
                    }
                    break;
            }
        }
    }

    @Override
    public void showTheSameAddressError(boolean sourceAddress) {
        // The alert content is the same for either value of sourceAddress.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.common_ok)
                .title(R.string.destinaion_address_error_title2)
                .desc(R.string.destinaion_address_error_desc2)
                .icon(R.drawable.ic_exit_black)
                .build().show();
    }

    @Override
    public void showFetchProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFetchProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showAttribution() {
        itemDecoration.setShowAttribution(true);
        // Forces the list to redraw so the decoration paints, or stops painting, the attribution
        // with the new flag.
        lastAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideAttribution() {
        itemDecoration.setShowAttribution(false);
        lastAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDate(Date date) {
        // A null date means no time is chosen: the field shows the "now" string with no clear
        // action. A set date is formatted by DateUtils.getDate2 and gets the clear action.
        if (date != null) {
            String finalTvText = DateUtils.getDate2(this, date, false);
            tvDate.setText(finalTvText);
            tvDate.setShowClearAction(true);
        } else {
            tvDate.setText(foNow);
            tvDate.setShowClearAction(false);
        }
    }

    @Override
    public void setDateVisibility(int visibility) {
        tvDate.setVisibility(visibility);
    }

    @Override
    public void setDateIconVisibility(int visibility) {
        ivDateIcon.setVisibility(visibility);
    }

    @Override
    public void showKeyboardWithDest() {
        KeyboardUtils.showSoftKeyboard(this, etPhrase.getEditText());
    }

    @Override
    public void showKeyboardWithSource() {
        KeyboardUtils.showSoftKeyboard(this, tvAddressStart.getEditText());
    }

    @Override
    public void setStartAddress(String startAdr) {
        tvAddressStart.setText(startAdr);
    }

    @Override
    public void setEndAddress(String endAdr) {
        etPhrase.setText(endAdr);
    }

    @Override
    public void setHomeAddress(MyLocation basicLocation) {
        // Both branches make the button visible; a null location switches it to its
        // add-home-address state instead of showing a formatted address.
        if (basicLocation != null) {
            homeAddress.setVisibility(View.VISIBLE);
            homeAddress.setHomeAddress(basicLocation.getFormattedAddress());
        } else {
            homeAddress.setVisibility(View.VISIBLE);
            homeAddress.setAddHomeAddress();
        }
    }

    @Override
    public void setWorkAddress(MyLocation basicLocation) {
        // Same pattern as setHomeAddress: null puts the button into its add-work-address state.
        if (basicLocation != null) {
            workAddress.setVisibility(View.VISIBLE);
            workAddress.setWorkAddress(basicLocation.getFormattedAddress());
        } else {
            workAddress.setVisibility(View.VISIBLE);
            workAddress.setAddWorkAddress();
        }
    }

    @Override
    public void setAddCustomAddressVisibility(int visibility) {
        // The button is put into its add-custom-address state before its visibility is applied.
        binding.selectAddressAddCustomAddress.setAddCustomAddress();
        binding.selectAddressAddCustomAddress.setVisibility(visibility);

    }

    @Override
    public void setUserAddressVisibility(int homeAndWork, int custom) {
        // homeAndWork applies to both the home and work buttons, and custom to the
        // add-custom-address button; the values are View visibility constants.
        binding.selectAddressHomeAddress.setVisibility(homeAndWork);
        binding.selectAddressWorkAddress.setVisibility(homeAndWork);
        binding.selectAddressAddCustomAddress.setVisibility(custom);
    }

    @Override
    public void setDateElementListener(FormElement.FormListener listener) {
        tvDate.setListener(listener);
    }

    @Override
    public void showBottomSheetDialog(PickTimeData data) {
        // Builder options are copied from PickTimeData first. Listener, edit mode and OK label are
        // set on the built dialog before show, so they are in place when it appears.
        PickTimeBottomSheetDialog dialog = new PickTimeBottomSheetDialog.Builder(AddressSelectActivity.this)
                .setMinMinutesFromNow(data.getFoMinMinutes())
                .setMaxHoursFromNow(data.getFoMaxHours())
                .setCalendar(data.getSelected())
                .setIncludeNow(data.isIncludeNow())
                .selectFirstDate(data.isSelectFirstDate())
                .build();
        dialog.setListener(data.getListener());
        dialog.setEdit(data.isEdit());
        dialog.setOkLabel(data.getOkLabel());
        dialog.show();
    }

    @Override
    public void setEndAddressElementListener(FormElement.FormListener listener) {
        etPhrase.setListener(listener);
    }

    @Override
    public void setStartAddressElementListener(FormElement.FormListener listener) {
        tvAddressStart.setListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        // Controls the list's loader, which is separate from the fetch progress toggled by
        // showFetchProgress.
        loader.setVisibility(visibility);
    }

    @Override
    public void setEmptySearchResultVisibility(int visibility) {
        emptySearchResult.setVisibility(visibility);
    }

    @Override
    public void setSubmitVisibility(int visibility) {
        btnSubmit.setVisibility(visibility);
    }

    @Override
    public void setAddressesVisibility(int visibility) {
        lastAddresses.setVisibility(visibility);
    }


    @Override
    public void setButtonEnabled(boolean enabled) {
        // Changes only the enabled state; visibility is handled by setSubmitVisibility.
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void setTitleLabel(int titleLabelRes) {
        tvTitle.setText(titleLabelRes);
    }

    @Override
    public void showNoFoInZone() {
        // Informational alert with no listener, unlike showNoOrderInZone, which passes its
        // caller's listener.
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.dialog_fo_in_zone_submit)
                .title(R.string.dialog_fo_in_zone_title)
                .desc(R.string.dialog_fo_in_zone_desc)
                .icon(R.drawable.ic_no_car)
                .iconPadding(R.dimen.offset_xlarge)
                .build()
                .show();
    }

    @Override
    public void showNoOrderInZone(FullScreenAlert.DialogListener listener) {
        new FullScreenAlert.Builder(this)
                .okLabel(R.string.dialog_order_in_zone_submit)
                .title(R.string.dialog_order_in_zone_title)
                .desc(R.string.dialog_order_in_zone_desc)
                .icon(R.drawable.ic_no_car)
                .iconPadding(R.dimen.offset_xlarge)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    public void setTimeEnabled(boolean enabled) {
        tvDate.setEnabled(enabled);
    }


    /**
     * The private click handlers below are attached in bindView, and each only forwards to the
     * matching presenter method.
     */
    private void onSelectFromMapClicked() {
        presenter.onSelectFromMapClicked();
    }

    private void onSubmitCLicked() {
        presenter.onSubmitClicked();
    }

    private void onCloseClicked() {
        presenter.onCloseClicked();
    }

    private void onHomeAddressClicked() {
        presenter.onHomeAddressClicked();
    }

    private void onWorkAddressClicked() {
        presenter.onWorkAddressClicked();
    }

    private void onAddCustomAddressClicked() {
        presenter.onAddCustomAddressClicked();
    }

    /**
     * Caches views from the binding into fields and resolves drawables and dimensions with the
     * current resources and theme. The submit, home and work buttons each get two field
     * references: one for state updates and one only for the click listener. It runs from
     * setContentView, so it must finish before confViews reads these fields.
     */
    private void bindView() {

        //views
        lastAddresses = binding.lastAddressesList;
        etPhrase = binding.selectAddressPhrase;
        ivDateIcon = binding.selectAddressIvDate;
        tvDate = binding.selectAddressTvDate;
        tvAddressStart = binding.selectAddressTvStart;
        homeAddress = binding.selectAddressHomeAddress;
        workAddress = binding.selectAddressWorkAddress;
        progress = binding.selectAddressProgress;

        loader = binding.lastAddressesLoader;
        emptySearchResult = binding.lastAddressesEmpty;
        btnSubmit = binding.selectAddressBtnSubmit;
        tvTitle = binding.selectAddressTvTitle;
        //drawables
        listDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_list, getTheme());
        attributionDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.places_powered_by_google_light, getTheme());

        //resources
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_default);
        foNow = getResources().getString(R.string.fo_now);

        //Views
        mSearchAddressFromMap = binding.searchAddressFromMap;
        mSelectaddressBtnsubmit = binding.selectAddressBtnSubmit;
        mSelectaddressIvclose = binding.selectAddressIvClose;
        mSelectaddressHomeaddress = binding.selectAddressHomeAddress;
        mSelectaddressWorkaddress = binding.selectAddressWorkAddress;


        mSearchAddressFromMap.setOnClickListener(view -> onSelectFromMapClicked());

        mSelectaddressBtnsubmit.setOnClickListener(view -> onSubmitCLicked());

        mSelectaddressIvclose.setOnClickListener(view -> onCloseClicked());

        mSelectaddressHomeaddress.setOnClickListener(view -> onHomeAddressClicked());

        mSelectaddressWorkaddress.setOnClickListener(view -> onWorkAddressClicked());

        binding.selectAddressAddCustomAddress.setOnClickListener(view -> onAddCustomAddressClicked());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding here means the fields are filled whenever a content view is set, and each call
        // rebinds them from the current binding.
        bindView();
    }

    @Override
    protected AddressSelectPresenter providePresenter(Router router, AppComponent appComponent) {
        // The presenter gets this activity as its AddressSelectUi, along with the router and the
        // dependency component.
        return new AddressSelectPresenter(this, router, appComponent);
    }

    @Override
    public void initBottomMargin() {
        // Posting defers reading the height until the queued runnable runs after the button is
        // laid out, so the list's bottom margin matches the submit button's real height rather
        // than a not-yet-measured zero.
        btnSubmit.post(() -> itemDecoration.setBottomMargin(btnSubmit.getHeight()));
    }
}
