/*
 * Screen where the user types an address, picks a suggestion from a list, or opens a map picker,
 * with AddressSearchPresenter doing the work. Text changes flow from the input's watcher to the
 * presenter, which calls back through AddressSearchUi to fill the list, toggle the attribution row
 * and show the search loader or the fetch progress. Intent extras seed the presenter with the
 * current location, address type and a save-on-exit flag, and a map result comes back through
 * onActivityResult.
 */
package pl.valritia.ui.address_add_edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

import pl.valritia.R;
import pl.valritia.ui.adapters.AttributionItemDecoration;
import pl.valritia.adapters.address.last.LastAddressesAdapter;
import pl.valritia.adapters.address.last.OnAddressClickListener;
import pl.valritia.data.AddressSearchResult;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.RequestCodes;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.KeyboardUtils;
import pl.valritia.views.FormElement;

public class AddressSearchActivity extends BaseActivity<AddressSearchPresenter> implements AddressSearchUi {
    /**
     * Created in initData; setLocations and the attribution toggles use it, so they need initData
     * to have run first.
     */
    private LastAddressesAdapter mUserLocationsAdapter;
    @BindView(R.id.activityAddressSearch_etPhrase)
    FormElement address;
    @BindView(R.id.activityAddressSearch_rvAddressList)
    RecyclerView tips;
    @BindView(R.id.activityAddressSearch_ivIcon)
    ImageView ivIcon;

    /**
     * Shown while a picked suggestion is being resolved and saved, unlike loader, which the
     * presenter shows during a typed search.
     */
    @BindView(R.id.activityAddressSearch_progress)
    View progress;

    @BindView(R.id.activityAddressSearch_loader)
    View loader;


    @BindDimen(R.dimen.offset_default)
    int margin;

    /**
     * Built in initData from the divider and attribution drawables; its attribution flag is set by
     * showAttribution and hideAttribution.
     */
    private AttributionItemDecoration itemDecoration;

    @BindDrawable(R.drawable.divider_list)
    Drawable listDivider;

    @BindDrawable(R.drawable.places_powered_by_google_light)
    Drawable attributionDrawable;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The whole current text is forwarded on every change; the presenter decides whether it is
        // long enough to search.
        @Override
        public void afterTextChanged(Editable s) {
            presenter.afterTextChanged(s.toString());
        }
    };

    private final OnAddressClickListener addressListener = result -> {
        presenter.onAddressCLicked(result);
    };

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_address_search;
    }

    @Override
    protected AddressSearchPresenter providePresenter(Router router, AppComponent appComponent) {
        return new AddressSearchPresenter(this, router, appComponent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // confView and initData run before presenter.onData, since onData may call setAddress, and
        // the watcher, adapter and decoration must exist before any text reaches the presenter.
        super.onCreate(savedInstanceState);
        confView();
        initData();
        // Missing extras give null for the location and the type, and false for saveOnExit.
        UserLocation location = (UserLocation) getIntent().getSerializableExtra("arg_my_address");
        AddressType addressType = (AddressType) getIntent().getSerializableExtra("arg_address_type");
        boolean saveOnExit = getIntent().getBooleanExtra("arg_save_on_exit", false);
        presenter.onData(location, addressType, saveOnExit);
        setWhiteToolBar();

        KeyboardUtils.setFocus(address);

    }

    private void initData() {
        mUserLocationsAdapter = new LastAddressesAdapter(addressListener);
        tips.setAdapter(mUserLocationsAdapter);
        tips.setLayoutManager(new LinearLayoutManager(this));
        itemDecoration = new AttributionItemDecoration(listDivider, attributionDrawable, margin);
        tips.addItemDecoration(itemDecoration);
    }

    @Override
    public void setAddress(String title) {
        address.setText(title);

    }

    private void confView() {
        address.getTvValue().addTextChangedListener(textWatcher);
    }


    @OnClick(R.id.activityAddressSearch_tvSelectFromMap)
    void onSelectFromMapClicked() {
        presenter.onSelectFromMapClicked();
    }

    @OnClick(R.id.activityAddressSearch_close)
    void onCloseCLicked() {
        onBackPressed();
    }


    @Override
    public void setLocations(List<AddressSearchResult> locations) {
        mUserLocationsAdapter.setLocations(locations);
    }

    @Override
    public void showError(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrors(final List<Integer> errors) {
        // Each integer is read as a string resource id, and the texts are joined with line breaks
        // into one long toast.
        Toast.makeText(this, Stream.of(errors).map(this::getString).collect(Collectors.joining("\n")), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideAttribution() {
        itemDecoration.setShowAttribution(false);
        // Rebinds the whole list so the decoration is drawn again with the new flag.
        mUserLocationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAttribution() {
        itemDecoration.setShowAttribution(true);
        mUserLocationsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIcon(final int icon) {
        // icon is a drawable resource id chosen by the presenter.
        this.ivIcon.setImageResource(icon);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null when nothing is returned. Only request code REQUEST_LOCATION with RESULT_OK is
        // acted on, and the presenter ignores a null location.
        if (data != null) {
            if (RequestCodes.REQUEST_LOCATION == requestCode && resultCode == Activity.RESULT_OK) {
                UserLocation location = (UserLocation) data.getSerializableExtra("arg_location");
                presenter.onAddressSelected(location);

            }
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    @Override
    public void setLoaderVisibility(int visibility) {
        loader.setVisibility(visibility);
    }

}
