/*
 * Hosts a map screen with a fixed address pin and acts as the view for
 * AddressSelectFromMapPresenter, which drives it through the AddressSelectFromMapUi methods.
 * BaseActivity.onCreate inflates the binding and calls setContentView, and the override here runs
 * bindView, so view fields and click handlers exist before this class's onCreate body uses them.
 * Intent extras are then handed to presenter.onNewData. Once the map is ready, the pin offset is
 * applied, and then presenter.onPinReady installs the drag listener and the first camera position.
 * The GPS, back and save buttons only forward to the presenter.
 */
package pl.valritia.ui.screen.address_select_from_map;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLngBounds;

import pl.valritia.R;
import pl.valritia.data.UserLocation;
import pl.valritia.databinding.ActivityAddressSelectFromMapBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.map.MapListener;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.map.BaseMapActivity;
import pl.valritia.ui.views.Button;
import pl.valritia.ui.views.PinUserView;
import pl.valritia.utils.PermissionUtils;

public class AddressSelectFromMapActivity extends BaseMapActivity<AddressSelectFromMapPresenter, ActivityAddressSelectFromMapBinding>
    implements AddressSelectFromMapUi {
  private View rootLayout;
  private View gpsView;
  private Space bottomSpace;
  private PinUserView pinUserView;
  private View mActivityMapIvback,mSelectaddressfrommapBtnsaveaddress;
  private View mSelectaddressfrommapIvgpsicon;
  private Button submit;
  /**
   * Pixel size of R.dimen.offset_small, read in bindView and added to the pin's bottom edge in
   * setMapListener.
   */
  private int dimSmall;

  @Override protected int getMapLayoutId() {
    return R.id.orderedMap;
  }

  private void onCenterClicked() {
    presenter.onGpsClicked();
  }

  private void onBackClicked() {
    presenter.onBackClicked();
  }

  private void onSaveClicked() {
    presenter.closeWithLocation();
  }

  @Override protected AddressSelectFromMapPresenter providePresenter(Router router,
      AppComponent component) {
    return new AddressSelectFromMapPresenter(this, router, component);
  }

  @Override protected ActivityAddressSelectFromMapBinding getViewBinding() {
    return ActivityAddressSelectFromMapBinding.inflate(getLayoutInflater());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // rootLayout is already bound here because super.onCreate called setContentView, which ran
    // bindView.
    setFullScreen(rootLayout);

    // bottomSpace is resized to the navigation bar inset only when the system reports a navigation
    // bar.
    if(hasNavigationBar(getResources()))
      correctBottomMargin(rootLayout, bottomSpace);

    boolean sourceAddress = getIntent().getBooleanExtra("arg_source_address", false);
    // May be null when the extra is absent; onPinReady then falls back to the last known device
    // location.
    UserLocation mapLocation = (UserLocation) getIntent().getSerializableExtra("arg_address_data");
    // getIntExtra gives -1 when the extra is missing, and the presenter treats -1 as no alert;
    // boxing a primitive means this value is never null.
    Integer alertRes = getIntent().getIntExtra("arg_address_alert_res", -1);
    presenter.onNewData(sourceAddress, mapLocation, alertRes);
  }

  @Override public void setContentView(View view) {
    super.setContentView(view);
    bindView();
  }

  @Override protected void onMapReady() {
    // post defers the work until the pin has been laid out, so getBottom returns its measured
    // position. The offset moves the map's center point from the middle of the map view down to
    // the pin's bottom edge: for example, a pin bottom of 900 px and a map height of 1600 px give
    // 900 - 800 = 100 px. onPinReady runs after the offset is set, so the first centering uses it.
    pinUserView.post(() -> {
      float pinBottom = pinUserView.getBottom();
      float yOffset = pinBottom - (map.getViewHeight() / 2f);
      map.setMapCenterOffset(0, (int) yOffset);
      presenter.onPinReady();
    });
  }

  @Override public void setMapListener(MapListener listener) {
    // The listener is registered together with the pin's bottom edge plus dimSmall, for example
    // 900 + 16 = 916 px.
    int yOffset = (pinUserView.getBottom() + dimSmall);
    map.setMapDragListener(listener, yOffset);
  }

  @Override public void zoomToLocation(UserLocation location) {
    map.centerCameraOnUserLocation(location);
  }

  @Override public void setAddress(String address) {
    pinUserView.setAddress(address);
  }

  @Override public void setGpsVisibility(int visibility) {
    gpsView.setVisibility(visibility);
  }

  @Override public void centerOnBounds(LatLngBounds bounds) {
    map.centerOnBounds(bounds);
  }

  @Override public void centerOnUserLocation(UserLocation location) {
    map.centerCameraOnUserLocation(location);
  }

  @Override public void checkGpsPermission() {
    String[] permissions = {
        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
    };
    // Either coarse or fine location is enough to go straight to the presenter; otherwise the
    // system permission dialog is shown and the answer arrives later.
    if (PermissionUtils.hasAnyPermissions(this, permissions)) {
      presenter.gpsPermissionGranted();
    } else {
      // Request code REQUEST_LOCALIZATION must match the check in BaseActivity.onRequestPermissionsResult, which
      // passes a grant on to the presenter.
      ActivityCompat.requestPermissions(this, permissions,
          PermissionUtils.REQUEST_LOCALIZATION);
    }
  }

  @Override
  public void setEmptyAddressLabel(@StringRes int resId) {
    pinUserView.setEmptyValue(resId);
  }

  @Override
  public void setSubmitLabel(@StringRes int resId) {
    submit.setText(resId);
  }

  @Override
  public void setButtonEnabled(boolean enabled) {
    submit.setEnabled(enabled);
  }

  @Override
  public void showAlert(@StringRes int resId) {
    // Title, icon and OK label are fixed; only the description comes from the caller's resource.
    FullScreenAlert alert = new FullScreenAlert.Builder(this)
            .okLabel(R.string.common_ok)
            .title(R.string.dialog_order_in_zone_title)
            .desc(resId)
            .icon(R.drawable.ic_exit_black)
            .build();
    alert.show();
  }

  /**
   * Runs from setContentView, before the presenter exists; the click lambdas read presenter only
   * when tapped, and by then BaseActivity.initPresenter has set it.
   */
  private void bindView() {
    rootLayout = binding.rootLayout;
    pinUserView = binding.selectAddressFromMapPinUser;
    gpsView = binding.selectAddressFromMapIvGpsIcon;
    bottomSpace = binding.selectAddressFromMapBottomSpace;
    submit = binding.selectAddressFromMapBtnSaveAddress;
    dimSmall = getResources().getDimensionPixelOffset(R.dimen.offset_small);
    mActivityMapIvback = binding.activityMapIvBack;

    // Handlers
    gpsView.setOnClickListener(v -> onCenterClicked());
    mActivityMapIvback.setOnClickListener(v->onBackClicked());
    submit.setOnClickListener(v -> onSaveClicked());
  }
}
