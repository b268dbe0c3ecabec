/*
 * Drives the address selection screen: start and destination fields, an optional date field, home
 * and work shortcuts, and a list of recent addresses with an attribution decoration. onCreate
 * reads a SelectAddressData extra and hands it to the presenter before confViews builds the list.
 * The presenter therefore has its data when confViews asks it to refresh saved addresses and load
 * recent ones. Most other methods are callbacks the presenter uses to set text, focus, visibility
 * and listeners. Picks from the list, and locations returned by other screens, go back through the
 * presenter's closeWithLocation overloads.
 */
package pl.valritia.ui.address_select;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.Date;
import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.AttributionItemDecoration;
import pl.valritia.adapters.address.last.LastAddressesAdapter;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.MyLocation;
import pl.valritia.data.SelectAddressData;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.DestinationAddressIncorrectDialog;
import pl.valritia.dialogs.PickTimeBottomSheetDialog;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.DateUtils;
import pl.valritia.utils.KeyboardUtils;
import pl.valritia.views.AddressItem;
import pl.valritia.views.Button;
import pl.valritia.views.FormElement;

public class AddressSelectActivity extends BaseActivity<AddressSelectPresenter> implements AddressSelectUi {

    @BindView(R.id.selectAddress_tvDate)
    FormElement tvDate;
    @BindView(R.id.selectAddress_ivDate)
    View ivDateIcon;
    @BindView(R.id.selectAddress_separator1)
    View addressSeparator;
    @BindView(R.id.selectAddress_separator2)
    View addressSeparator2;
    @BindView(R.id.selectAddress_tvStart)
    FormElement tvAddressStart;
    @BindView(R.id.selectAddress_phrase)
    FormElement etPhrase;
    @BindView(R.id.selectAddress_addressContainer)
    View addressContainer;
    @BindView(R.id.selectAddress_vGreyLine)
    View vDateLine;
    @BindView(R.id.selectAddress_btnSubmit)
    Button btnSubmit;
    @BindView(R.id.selectAddress_homeAddress)
    AddressItem homeAddress;
    @BindView(R.id.selectAddress_workAddress)
    AddressItem workAddress;
    @BindView(R.id.selectAddress_progress)
    View progress;
    /**
     * loader and emptySearchResult belong to the recent-addresses list, separate from progress,
     * which showFetchProgress and hideFetchProgress toggle.
     */
    @BindView(R.id.lastAddresses_loader)
    View loader;
    @BindView(R.id.lastAddresses_empty)
    View emptySearchResult;
    @BindDrawable(R.drawable.places_powered_by_google_light)
    Drawable attributionDrawable;
    @BindDrawable(R.drawable.divider_list)
    Drawable listDivider;
    @BindDimen(R.dimen.offset_default)
    int margin;
    @BindView(R.id.lastAddressesList)
    RecyclerView lastAddresses;
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.selectAddress_background)
    View background;
    @BindView(R.id.selectAddress_tvTitle)
    TextView tvTitle;

    /**
     * Both are created in confViews and are null before it, so setLocations and the attribution
     * toggles depend on confViews having run.
     */
    private LastAddressesAdapter lastAddressesAdapter;
    private AttributionItemDecoration itemDecoration;

    @OnClick(R.id.selectAddress_btnSubmit)
    void onSubmitCLicked() {
        presenter.onSubmitClicked();
    }

    @OnClick(R.id.selectAddress_homeAddress)
    void onHomeAddressClicked() {
        presenter.onHomeAddressClicked();
    }

    @OnClick(R.id.selectAddress_workAddress)
    void onWorkAddressClicked() {
        presenter.onWorkAddressClicked();
    }

    @OnClick(R.id.selectAddress_selectFromMap)
    void onSelectFromMapClicked() {
        presenter.onSelectFromMapClicked();
    }

    @OnClick(R.id.selectAddress_ivClose)
    void onCloseClicked() {
        presenter.onCloseClicked();
    }

    @Override
    protected AddressSelectPresenter providePresenter(Router router, AppComponent component) {
        return new AddressSelectPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "arg_address_data" must match the one the launching code uses; without the
        // extra, onData is not called.
        SelectAddressData addressData = (SelectAddressData) getIntent().getSerializableExtra("arg_address_data");
        if (addressData != null) {
            presenter.onData(addressData);
        }
        confViews();
        setWhiteToolBar();
    }

    @Override
    public void initBottomMargin() {
        // Posting defers reading the height until after layout, when the button has been measured.
        // Reading it right away could give 0. The lambda reads itemDecoration only when the posted
        // task runs.
        btnSubmit.post(() -> itemDecoration.setBottomMargin(btnSubmit.getHeight()));
    }

    // region VIEWS

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_select_address;
    }

    private void confViews() {
        // The date text view is made non-focusable so it cannot take typed input; its text comes
        // from setDate.
        tvDate.getTvValue()
              .setFocusable(false);
        // The adapter must exist before setAdapter; its click callback passes a chosen address to
        // closeWithLocation.
        setLastAddressesAdapter();
        lastAddresses.setAdapter(lastAddressesAdapter);
        lastAddresses.setLayoutManager(new LinearLayoutManager(this));
        // The decoration gets the list divider, the attribution drawable and the default offset;
        // showAttribution and hideAttribution switch the attribution later.
        itemDecoration = new AttributionItemDecoration(listDivider, attributionDrawable, margin);
        lastAddresses.addItemDecoration(itemDecoration);
        // Loads are requested only after the adapter and the decoration exist, because the
        // callbacks they trigger use both.
        presenter.refreshAddresses();
        presenter.loadLastAddresses();
    }

    private void setLastAddressesAdapter() {
        // The method reference resolves to whichever closeWithLocation overload matches the
        // adapter listener's parameter type.
        lastAddressesAdapter = new LastAddressesAdapter(this::closeWithLocation);
    }
    // endregion

    // region INTERFACE
    @Override
    public void setLocations(List<AddressSearchResult> lastAddressList) {
        lastAddressesAdapter.setLocations(lastAddressList);
    }

    @Override
    public void showHints() {
        lastAddresses.setVisibility(View.VISIBLE);
    }

    /**
     * Two overloads let list picks and locations returned by other screens leave through the same
     * presenter call.
     */
    private void closeWithLocation(AddressSearchResult location) {
        presenter.closeWithLocation(location);
    }

    private void closeWithLocation(UserLocation location) {
        presenter.closeWithLocation(location);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either the add/edit address screen or the location screen may return a location; both
        // are read from "arg_location" and cast to UserLocation, and an absent extra passes null
        // on. Results other than RESULT_OK are ignored.
        if ((RequestCodes.REQUEST_ADD_EDIT_ADDRESS == requestCode || RequestCodes.REQUEST_LOCATION == requestCode)
            && resultCode == RESULT_OK) {
            closeWithLocation((UserLocation) data.getSerializableExtra("arg_location"));
        }
    }

    @Override
    public void showTheSameAddressError(boolean sourceAddress) {
        DestinationAddressIncorrectDialog dialog = new DestinationAddressIncorrectDialog(this);
        // The dialog's default texts cover the destination case; only when sourceAddress is true
        // are the title and description swapped for the second pair of strings.
        if (sourceAddress) {
            dialog.setTitle(R.string.destinaion_address_error_title2);
            dialog.setDescription(R.string.destinaion_address_error_desc2);
        }
        dialog.show();
        // Sent after show so accessibility services are told the dialog has focus.
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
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
        // notifyDataSetChanged rebinds and redraws the list so the changed decoration setting
        // becomes visible.
        lastAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideAttribution() {
        itemDecoration.setShowAttribution(false);
        lastAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDate(Date date) {
        // A null date clears the field instead of leaving old text; other dates are formatted by
        // DateUtils.getDate2 with the flag false.
        if (date != null) {
            String dateString = DateUtils.getDate2(this, date, false);
            tvDate.setText(dateString);
        } else {
            tvDate.setText("");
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
    public void setDateLineVisibility(int visibility) {
        vDateLine.setVisibility(visibility);
    }

    @Override
    public void startAnimation() {
        // The animation is loaded with the application context and played on the address container
        // only.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_in);
        addressContainer.startAnimation(anim);
    }

    @Override
    public void showKeyboardWithDest() {
        // The soft keyboard is aimed at the destination field's text view; showKeyboardWithSource
        // does the same for the start field.
        KeyboardUtils.showSoftKeyboard(this, etPhrase.getTvValue());
    }

    @Override
    public void showKeyboardWithSource() {
        KeyboardUtils.showSoftKeyboard(this, tvAddressStart.getTvValue());
    }

    @Override
    public void setStartAddress(String startAddress) {
        tvAddressStart.setText(startAddress);
    }

    @Override
    public void setEndAddress(String endAddress) {
        etPhrase.setText(endAddress);
    }

    @Override
    public void setHomeAddress(MyLocation location) {
        homeAddress.setLocation(location);
    }

    @Override
    public void setWorkAddress(MyLocation location) {
        workAddress.setLocation(location);
    }

    @Override
    public void setHomeAddressVisibility(int visibility) {
        homeAddress.setVisibility(visibility);
    }

    @Override
    public void setWorkAddressVisibility(int visibility) {
        workAddress.setVisibility(visibility);
    }

    @Override
    public void setAddressSeparatorVisibility(int visibility) {
        addressSeparator.setVisibility(visibility);
    }

    @Override
    public void setDateElementListener(FormElement.FormListener listener) {
        tvDate.setListener(listener);
    }

    @Override
    public void showBottomSheetDialog(PickTimeData data) {
        // PickTimeData supplies the minimum minutes, maximum hours and the selected value for the
        // constructor, then the listener, edit flag and OK label are set on the dialog before
        // show.
        PickTimeBottomSheetDialog dialog = new PickTimeBottomSheetDialog(this, data.getFoMinMinutes(), data.getFoMaxHours(),
                                                                         data.getSelected());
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
    public void setAddressSeparator2Visibility(int visibility) {
        addressSeparator2.setVisibility(visibility);
    }

    @Override
    public void setBackground(int resId) {
        // Takes a resource id and replaces the background view's drawable with it.
        background.setBackgroundResource(resId);
    }

    @Override
    public void setLoadingVisibility(int visibility) {
        loader.setVisibility(visibility);
    }

    @Override
    public void setTimeFocus(boolean focus) {
        tvDate.showFocus(focus);
    }

    @Override
    public void setStartFocus(boolean focus) {
        tvAddressStart.showFocus(focus);
    }

    @Override
    public void setEndFocus(boolean focus) {
        etPhrase.showFocus(focus);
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
        // Enabled state is set apart from visibility, so a visible button can still be disabled.
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void setTitleLabel(int resId) {
        tvTitle.setText(resId);
    }
    // endregion

}
