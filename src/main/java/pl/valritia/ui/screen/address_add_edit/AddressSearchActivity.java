/*
 * Shows an address search screen: typed text goes to AddressSearchPresenter, which answers through
 * the AddressSearchUi methods by filling the result list, toggling the attribution footer and
 * showing two separate indicators. onCreate must first bind the views, then attach the text
 * watcher and set up the list, and only then hand the Intent extras to the presenter, because the
 * presenter at once calls setIcon and setAddress on those views. Results from the map picker come
 * back through onActivityResult and go to the presenter, which closes the screen with the chosen
 * location.
 */
package pl.valritia.ui.screen.address_add_edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.R;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityAddressSearchBinding;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.AttributionItemDecoration;
import pl.valritia.ui.adapters.address.last.LastAddressesAdapter;
import pl.valritia.ui.adapters.address.last.OnAddressClickListener;
import pl.valritia.ui.router.BundleKeys;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.views.FormElement;
import pl.valritia.utils.KeyboardUtils;

public class AddressSearchActivity extends BaseActivity<AddressSearchPresenter, ActivityAddressSearchBinding> implements AddressSearchUi {
    private RecyclerView tips;
    private LastAddressesAdapter mUserLocationsAdapter;
    private FormElement address;
    private AttributionItemDecoration itemDecoration;
    private Drawable listDivider;
    private int margin;
    private Drawable attributionDrawable;
    private ImageView ivIcon;
    private View progress;
    private View loader;


    /**
     * Held only to attach click listeners in bindView; one click goes to the presenter and the
     * other to back navigation.
     */
    private View mActivityaddresssearchTvselectfrommap;
    private View mActivityaddresssearchClose;

    private void onSelectFromMapClicked() {
        presenter.onSelectFromMapClicked();
    }

    private void onCloseCLicked() {
        onBackPressed();
    }

    /**
     * Only afterTextChanged does work: it passes the whole current text on every edit, and the
     * presenter decides from its length whether to search or to clear the list.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            presenter.afterTextChanged(s.toString());
        }
    };

    /**
     * Given to the list adapter; a tapped row's AddressSearchResult goes to the presenter, which
     * resolves it to a full location.
     */
    private final OnAddressClickListener addressListener = result -> presenter.onAddressCLicked(result);

    @Override
    protected AddressSearchPresenter providePresenter(Router router, AppComponent component) {
        return new AddressSearchPresenter(this, router, component);
    }

    @Override
    protected ActivityAddressSearchBinding getViewBinding() {
        return ActivityAddressSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView();
        confView();
        initData();
        // Each extra is optional: a missing serializable reads as null, which the presenter
        // handles, and a missing flag reads as false.
        UserLocation myAddress = (UserLocation) getIntent().getSerializableExtra(BundleKeys.ARG_MY_ADDRESS);
        AddressType type = (AddressType) getIntent().getSerializableExtra(BundleKeys.ARG_ADDRESS_TYPE);
        boolean saveOnExit = getIntent().getBooleanExtra(BundleKeys.ARG_SAVE_ON_EXIT, false);
        presenter.onData(myAddress, type, saveOnExit);
        setWhiteToolBar();
        KeyboardUtils.setFocus(address);
    }

    private void initData() {
        mUserLocationsAdapter = new LastAddressesAdapter(addressListener);
        tips.setAdapter(mUserLocationsAdapter);
        tips.setLayoutManager(new LinearLayoutManager(this));
        // The divider, the attribution drawable and the margin are set in bindView, which must run
        // before this; showAttribution and hideAttribution later switch the attribution on this
        // decoration.
        itemDecoration = new AttributionItemDecoration(listDivider, attributionDrawable, margin);
        tips.addItemDecoration(itemDecoration);
    }

    @Override
    public void setAddress(String address) {
        this.address.setText(address);
    }

    private void confView() {
        this.address.getTvValue().addTextChangedListener(textWatcher);
    }

    @Override
    public void setLocations(List<AddressSearchResult> locations) {
        mUserLocationsAdapter.setLocations(locations);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrors(List<Integer> errors) {
        // Resolves each string resource id to text and joins the results with newlines into one
        // long toast; for example, two ids give a two-line message, and an empty list gives an
        // empty one.
        Toast.makeText(this, Stream.of(errors).map(this::getString).collect(Collectors.joining("\n")), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideAttribution() {
        // Changing the flag alone does not redraw the list; notifyDataSetChanged makes
        // RecyclerView lay out and draw again, so the decoration applies the new value.
        itemDecoration.setShowAttribution(false);
        mUserLocationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAttribution() {
        itemDecoration.setShowAttribution(true);
        mUserLocationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIcon(@DrawableRes int icon) {
        ivIcon.setImageResource(icon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with data from one of the two location requests is handled; a
        // cancel or any other request code is ignored, and the screen stays open.
        if (data != null && (RequestCodes.REQUEST_LOCATION == requestCode || RequestCodes.REQUEST_LOCATION_ALERT == requestCode) && resultCode == Activity.RESULT_OK) {
            UserLocation location = (UserLocation) data.getSerializableExtra(BundleKeys.ARG_LOCATION);
            presenter.onAddressSelected(location);
        }
    }

    /**
     * progress covers resolving and saving a tapped result, while the separate loader
     * (setLoaderVisibility) shows during a typed search; the presenter drives the two
     * independently.
     */
    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void setLoaderVisibility(int value){loader.setVisibility(value);}

    private void bindView() {
        tips = binding.activityAddressSearchRvAddressList;
        address = binding.activityAddressSearchEtPhrase;
        ivIcon = binding.activityAddressSearchIvIcon;
        progress = binding.activityAddressSearchProgress.getRoot();
        loader = binding.activityAddressSearchLoader;


        // Resolved against the current theme here so that initData can build the list decoration
        // from them.
        listDivider = ResourcesCompat.getDrawable(getResources(), R.drawable.divider_list, getTheme());
        attributionDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.places_powered_by_google_light, getTheme());
        margin = getResources().getDimensionPixelOffset(R.dimen.offset_default);


        mActivityaddresssearchTvselectfrommap = binding.activityAddressSearchTvSelectFromMap;
        mActivityaddresssearchClose = binding.activityAddressSearchClose;

        mActivityaddresssearchTvselectfrommap.setOnClickListener(view -> AddressSearchActivity.this.onSelectFromMapClicked());
        mActivityaddresssearchClose.setOnClickListener(view -> AddressSearchActivity.this.onCloseCLicked());
    }
}
