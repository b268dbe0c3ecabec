/*
 * Screen where the user picks an address by moving a map under a fixed pin. onCreate reads the
 * "arg_source_address" and "arg_address_data" extras and passes them to the presenter. Once the
 * map is ready and the pin has been laid out, the map center is offset to the pin's bottom edge,
 * and only then is the presenter told the pin is ready. The presenter then attaches the drag
 * listener and positions the camera. Clicks on the GPS icon, back arrow and save button go to the
 * presenter, which drives this screen back through the AddressSelectFromMapUi methods.
 */
package pl.valritia.ui.address_select_from_map;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.core.app.ActivityCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLngBounds;

import pl.valritia.R;
import pl.valritia.data.UserLocation;
import pl.valritia.dependency.AppComponent;
import pl.valritia.map.MapListener;
import pl.valritia.ui.base.map.BaseMapActivity;
import pl.valritia.ui.router.Router;
import pl.valritia.utils.PermissionUtils;
import pl.valritia.views.Button;
import pl.valritia.views.PinUserView;

public class AddressSelectFromMapActivity extends BaseMapActivity<AddressSelectFromMapPresenter> implements AddressSelectFromMapUi {

    @BindView(R.id.rootLayout)
    View rootLayout;

    @BindView(R.id.selectAddressFromMap_pinUser)
    PinUserView pinUserView;

    @BindView(R.id.selectAddressFromMap_ivGpsIcon)
    View gpsView;

    @BindView(R.id.selectAddressFromMap_bottomSpace)
    Space bottomSpace;

    @BindView(R.id.selectAddressFromMap_btnSaveAddress)
    Button submit;

    /**
     * Small offset in whole pixels, added below the pin's bottom edge when the drag listener is
     * registered.
     */
    @BindDimen(R.dimen.offset_small)
    int dimSmall;


    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_address_select_from_map;
    }

    @Override
    protected AddressSelectFromMapPresenter providePresenter(Router router, AppComponent appComponent) {
        return new AddressSelectFromMapPresenter(this, router, appComponent);
    }

    @Override
    protected int getMapLayoutId() {
        return R.id.orderedMap;
    }

    @OnClick({R.id.selectAddressFromMap_ivGpsIcon})
    void onCenterClicked() {
        presenter.onGpsClicked();
    }

    @OnClick(R.id.activity_map_ivBack)
    void onBackClicked() {
        presenter.onBackClicked();
    }

    @OnClick(R.id.selectAddressFromMap_btnSaveAddress)
    void onSaveClicked() {
        presenter.closeWithLocation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        // The bottom margin is corrected only when hasNavigationBar reports true for these
        // resources.
        if (hasNavigationBar(getResources())) {
            correctBottomMargin(rootLayout, bottomSpace);
        }

        // Missing extras fall back to false and null. With a null location, the presenter later
        // starts from the last known location, or from the country bounds if that is also null.
        boolean startAddress = getIntent().getBooleanExtra("arg_source_address", false);
        UserLocation userLocation = (UserLocation) getIntent().getSerializableExtra("arg_address_data");
        presenter.onNewData(startAddress, userLocation);
    }

    @Override
    protected void onMapReady() {
        // post delays the measurement until after layout, when getBottom returns the pin's real
        // position. The offset is the pin's bottom edge minus half the map height. For example, a
        // pin bottom at 900 px on a 1600 px map gives a middle of 800 and an offset of 100.
        // onPinReady runs after the offset is set, so the presenter's first centering already uses
        // it.
        pinUserView.post(() -> {
            float center = pinUserView.getBottom();
            float middle = map.getViewHeight() / 2f;
            int offset = (int) (center - middle);
            map.setMapCenterOffset(0, offset);
            presenter.onPinReady();
        });
    }

    @Override
    public void setMapListener(MapListener listener) {
        // Relies on getBottom being measured. That holds because the presenter calls this from
        // onPinReady, which runs inside the posted block above.
        int offset = pinUserView.getBottom() + dimSmall;
        map.setMapDragListener(listener, offset);
    }

    @Override
    public void zoomToLocation(UserLocation location) {
        map.centerCameraOnUserLocation(location);
    }

    @Override
    public void setAddress(String address) {
        pinUserView.setAddress(address);
    }

    @Override
    public void setGpsVisibility(int visibility) {
        gpsView.setVisibility(visibility);
    }

    @Override
    public void centerOnBounds(LatLngBounds bounds) {
        map.centerOnBounds(bounds);
    }

    @Override
    public void centerOnUserLocation(UserLocation location) {
        map.centerCameraOnUserLocation(location);
    }

    @Override
    public void checkGpsPermission() {
        // If the permission is already granted, the presenter continues at once. Otherwise it
        // waits for the result of request code REQUEST_LOCALIZATION.
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.gpsPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PermissionUtils.REQUEST_LOCALIZATION);
        }
    }

    @Override
    public void setSubmitLabel(int labelRes) {
        // labelRes is a string resource id; the presenter picks the source or destination label.
        submit.setText(labelRes);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        submit.setEnabled(enabled);
    }
}
