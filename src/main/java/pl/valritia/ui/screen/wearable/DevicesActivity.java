/*
 * Android screen that lists wearable devices and toggles the wearable feature, acting as the
 * passive view for DevicesPresenter. Clicks and back presses go straight to the presenter, and the
 * presenter calls back through the DevicesUi methods to show dialogs, progress, visibility changes
 * and the device list. The presenter starts the Wear Engine permission chain with
 * checkPermissions. That chain asks for DEVICE_MANAGER and then NOTIFY, then hands a DeviceClient
 * to presenter.initDevices. A Wear Engine failure along the way is passed back to the presenter.
 */
package pl.valritia.ui.screen.wearable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.DeviceClient;

import java.util.List;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.data.DeviceData;
import pl.valritia.databinding.ActivityDevicesBinding;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.adapters.device.DevicesListAdapter;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BaseActivity;

import timber.log.Timber;

public class DevicesActivity extends BaseActivity<DevicesPresenter, ActivityDevicesBinding> implements DevicesUi {

    private View rootLayout;
    private RecyclerView rv;
    /**
     * The lambda reads presenter when a row is selected, not when this field is initialised, so it
     * works even though the presenter is provided later.
     */
    private DevicesListAdapter adapter = new DevicesListAdapter(s -> presenter.onDeviceSelected(s));
    private DeviceClient deviceClient;
    private View ivError;
    private View tvError;
    private View desc;
    private SwitchCompat scTurnOn;
    private View tvTitle;
    private View tvDesc1;
    private View tvRefresh;
    private View loader;
    private String terms;

    private View mActivitydevicesIvback;
    private View mActivitydevicesScturnon;
    private View mActivitydevicesTvrefresh;

    private void onBackClicked() {
        presenter.close();
    }

    private void onSwitchClicked() {
        presenter.onTurnedOnSwitched(scTurnOn.isChecked());
    }

    private void onRefreshClicked() {
        presenter.onRefreshClicked();
    }

    @Override
    protected ActivityDevicesBinding getViewBinding() {
        return ActivityDevicesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DevicesPresenter providePresenter(Router router, AppComponent component) {
        return new DevicesPresenter(this, router, component);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rootLayout and rv are filled by bindView, which runs from the overridden setContentView,
        // so they are only non-null once a content view has been set.
        setFullScreen(rootLayout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding right after the content view is set makes the view fields and terms available to
        // every later callback.
        bindView();
    }

    @Override
    public void showAgree(FullScreenAlert.DialogListener listener) {
        // terms is a format string loaded in bindView; the terms link fills its placeholder, so
        // this must not run before binding.
        new FullScreenAlert.Builder(this)
                .desc(String.format(terms, ExternalLinks.getTermsLink(getResources())))
                .cancelLabel(R.string.common_cancel)
                .okLabel(R.string.activity_wearable_perm_ok)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    public void checkPermissions() {
        // Both permissions are checked in one call, and the result array follows the request
        // order: index 0 is DEVICE_MANAGER, index 1 is NOTIFY.
        HiWear.getAuthClient(this).checkPermissions(new Permission[]{Permission.DEVICE_MANAGER, Permission.NOTIFY}).addOnSuccessListener(
                booleans -> {
                    // Any other array length ends the chain silently, and no device load starts.
                    if (booleans.length == 2) {
                        if (booleans[0]) {
                            checkNotifyPermission(booleans[1]);
                        } else {
                            // The NOTIFY result from the first check is reused after
                            // DEVICE_MANAGER is granted, so NOTIFY is not checked again.
                            askPermission(Permission.DEVICE_MANAGER, () -> checkNotifyPermission(booleans[1]));
                        }
                    }
                }).addOnFailureListener(e -> {
            // Only WearEngineException reaches the presenter; any other failure here is logged and
            // nothing else happens.
            Timber.e(e);
            if (e instanceof WearEngineException) {
                WearEngineException wee = (WearEngineException) e;
                presenter.onWearEngineException(wee);
            }
        });
    }

    /**
     * booleans is the granted state of NOTIFY; either branch ends in checkCurrentConnectedDevice,
     * which only runs once NOTIFY is granted or was already held.
     */
    private void checkNotifyPermission(boolean booleans) {
        if (!booleans) {
            askPermission(Permission.NOTIFY, this::checkCurrentConnectedDevice);
        } else {
            checkCurrentConnectedDevice();
        }
    }

    private void checkCurrentConnectedDevice() {
        // The client is kept in a field and also handed to the presenter, which starts the device
        // load on it.
        deviceClient = HiWear.getDeviceClient(this);
        presenter.initDevices(deviceClient);
    }

    /**
     * deviceManager is the permission being requested. AuthCallback drives the flow, and
     * declining closes the screen through the presenter. A failed request goes to the presenter
     * too.
     */
    private void askPermission(Permission deviceManager, SuccessListener successListener) {
        HiWear.getAuthClient(this).requestPermission(new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                successListener.onSuccess();
            }

            @Override
            public void onCancel() {
                presenter.close();
            }
        }, deviceManager)
                .addOnSuccessListener(aVoid -> {
                })
                .addOnFailureListener(throwable -> {
                    Timber.e(throwable);
                    if (throwable instanceof WearEngineException) {
                        presenter.onWearEngineException((WearEngineException) throwable);
                    } else {
                        // Unlike the failure branch in checkPermissions, a non-Wear Engine failure
                        // here closes the screen.
                        presenter.close();
                    }
                });
    }

    @Override
    public void setDevices(List<DeviceData> devices, DeviceData selected) {
        adapter.setDevices(devices, selected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setErrorImageVisibility(int visible) {
        ivError.setVisibility(visible);
    }

    @Override
    public void setErrorVisibility(int visible) {
        tvError.setVisibility(visible);
    }

    @Override
    public void setDescVisibility(int visible) {
        desc.setVisibility(visible);
    }

    @Override
    public void setDevicesVisibility(int visible) {
        rv.setVisibility(visible);
    }

    private void bindView() {
        rootLayout = binding.rootLayout;
        rv = binding.activityDevicesRvList;
        tvError = binding.activityDevicesTvError;
        ivError = binding.activityDevicesIvError;
        desc = binding.activityDevicesTvDesc2;
        scTurnOn = binding.activityDevicesScTurnOn;
        tvTitle = binding.activityDevicesTvTitle;
        tvDesc1 = binding.activityDevicesTvDesc1;
        tvRefresh = binding.activityDevicesTvRefresh;
        loader = binding.activityDevicesLoader;

        terms = getString(R.string.activity_wearable_perm);
        this.mActivitydevicesIvback = binding.activityDevicesIvBack;
        this.mActivitydevicesScturnon = binding.activityDevicesScTurnOn;
        this.mActivitydevicesTvrefresh = binding.activityDevicesTvRefresh;
        mActivitydevicesIvback.setOnClickListener(view -> onBackClicked());
        // The switch has already toggled when its click listener runs, so onSwitchClicked reads
        // the new checked state.
        mActivitydevicesScturnon.setOnClickListener(view -> onSwitchClicked());
        mActivitydevicesTvrefresh.setOnClickListener(view -> onRefreshClicked());
    }

    @Override
    public void showNoHealthApp(FullScreenAlert.DialogListener dialogListener) {
        new FullScreenAlert.Builder(this)
                .desc(R.string.activity_wearable_no_health)
                .okLabel(R.string.activity_wearable_dialok_goto)
                .cancelLabel(R.string.activity_wearable_dialok_cancel)
                .closeIconVisible(false)
                .listener(dialogListener)
                .build()
                .show();
    }

    @Override
    public void setTurnedOn(boolean turnedOn) {
        // setChecked does not fire the OnClickListener, so restoring the saved state does not send
        // presenter.onTurnedOnSwitched again.
        scTurnOn.setChecked(turnedOn);
    }

    @Override
    public void setTitleVisibility(int visibility) {
        tvTitle.setVisibility(visibility);
    }

    @Override
    public void setDesc1Visibility(int visibility) {
        tvDesc1.setVisibility(visibility);
    }

    @Override
    public void setRefreshVisibility(int visibility) {
        tvRefresh.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // Back presses go through presenter.close so its service start or stop logic runs before
        // the screen closes.
        presenter.close();
    }

    /**
     * Continuation run after a requested permission is granted, used to chain the next check.
     */
    private interface SuccessListener {
        void onSuccess();
    }
}
