/*
 * Runs the wearable-device settings screen. It binds views, forwards clicks and the back key to
 * DevicesPresenter, and carries out the view changes the presenter requests through DevicesUi.
 * When the presenter calls checkPermissions, the activity asks the wear engine's auth client for
 * the device-manager and notify permissions and requests whichever is missing, one at a time. Only
 * once both are held does it create a DeviceClient and pass it to presenter.initDevices. Wear
 * engine failures at either step go to presenter.onWearEngineException, and cancelling a
 * permission request closes the screen through presenter.close.
 */
package pl.valritia.ui.wearable;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.device.DeviceClient;

import java.util.List;

import pl.valritia.ExternalLinks;
import pl.valritia.R;
import pl.valritia.adapters.device.DevicesListAdapter;
import pl.valritia.data.DeviceData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseActivity;
import pl.valritia.ui.router.Router;

import timber.log.Timber;

public class DevicesActivity extends BaseActivity<DevicesPresenter> implements DevicesUi {

    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.activityDevices_rvList)
    RecyclerView rv;
    @BindView(R.id.activityDevices_tvError)
    View tvError;
    @BindView(R.id.activityDevices_ivError)
    View ivError;
    @BindView(R.id.activityDevices_tvDesc2)
    View desc;
    @BindView(R.id.activityDevices_scTurnOn)
    SwitchCompat scTurnOn;
    @BindView(R.id.activityDevices_tvTitle)
    View tvTitle;
    @BindView(R.id.activityDevices_tvDesc1)
    View tvDesc1;
    @BindView(R.id.activityDevices_tvRefresh)
    View tvRefresh;
    @BindView(R.id.activityDevices_loader)
    View loader;
    @BindString(R.string.activity_wearable_perm)
    String terms;

    /**
     * The lambda reads the presenter field when a row is chosen, not when the adapter is built.
     * Each choice passes the device uuid straight to the presenter, which stores it as the
     * selection.
     */
    private DevicesListAdapter adapter = new DevicesListAdapter(uuid -> presenter.onDeviceSelected(uuid));
    /**
     * Assigned only in checkCurrentConnectedDevice, after both permissions are held.
     */
    private DeviceClient deviceClient;

    @OnClick(R.id.activityDevices_ivBack)
    void onBackClicked(){
        presenter.close();
    }

    /**
     * The switch has already toggled when the click listener runs, so isChecked gives the new
     * state the user chose.
     */
    @OnClick(R.id.activityDevices_scTurnOn)
    void onSwitchClicked(){
        presenter.onTurnedOnSwitched(scTurnOn.isChecked());
    }

    @OnClick(R.id.activityDevices_tvRefresh)
    void onRefreshClicked(){
        presenter.onRefreshClicked();
    }

    @Override
    protected DevicesPresenter providePresenter(Router router, AppComponent appComponent) {
        return new DevicesPresenter(this, router, appComponent);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.activity_devices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(rootLayout);
        // The RecyclerView lays out no rows until it has a layout manager, so this is set before
        // the adapter.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public void showAgree(FullScreenAlert.DialogListener listener) {
        // The bound terms string is used as a String.format pattern, with the link as its only
        // argument.
        String termsLink = ExternalLinks.getTermsLink(getResources());
        new FullScreenAlert.Builder(this)
                .desc(String.format(terms, termsLink))
                .cancelLabel(R.string.common_cancel)
                .okLabel(R.string.activity_wearable_perm_ok)
                .listener(listener)
                .build()
                .show();
    }

    @Override
    public void checkPermissions() {
        // Both permissions are checked in one call; the code reads index 0 as DEVICE_MANAGER and
        // index 1 as NOTIFY, matching the order they are requested in.
        HiWear.getAuthClient(this).checkPermissions(new Permission[]
                        {Permission.DEVICE_MANAGER, Permission.NOTIFY})
                .addOnSuccessListener(result -> {
                    // A result of any other length is ignored, and the screen stays as it is.
                    if (result.length == 2) {
                        if (result[0]) {
                            checkNotifyPermission(result[1]);
                        } else {
                            // The NOTIFY flag from this first check is reused after DEVICE_MANAGER
                            // is granted, so NOTIFY is not queried again.
                            askPermission(Permission.DEVICE_MANAGER, () -> checkNotifyPermission(result[1]));
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    // Failures that are not WearEngineException are only logged, and the presenter
                    // is not told about them.
                    Timber.e(e);
                    if (e instanceof WearEngineException) {
                        WearEngineException we = (WearEngineException) e;
                        presenter.onWearEngineException(we);
                    }
                });
    }

    /**
     * Second permission step; both branches end in checkCurrentConnectedDevice, once NOTIFY is
     * held or has just been granted.
     */
    private void checkNotifyPermission(boolean hasNotifyPermission) {
        if (!hasNotifyPermission) {
            askPermission(Permission.NOTIFY, this::checkCurrentConnectedDevice);
        } else {
            checkCurrentConnectedDevice();
        }
    }

    /**
     * Reached only after both permissions are held. Each refresh creates a new DeviceClient that
     * replaces the previous one.
     */
    private void checkCurrentConnectedDevice() {
        deviceClient = HiWear.getDeviceClient(this);
        presenter.initDevices(deviceClient);
    }

    /**
     * successListener runs from onOk when the user grants the permission. onCancel closes the
     * screen through presenter.close, which also starts or stops the order service. Failures of
     * the request task are reported the same way as in checkPermissions.
     */
    private void askPermission(Permission permission, SuccessListener successListener) {
        HiWear.getAuthClient(this).requestPermission(new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                successListener.onSuccess();
            }

            @Override
            public void onCancel() {
                presenter.close();
            }
        }, permission)
                .addOnSuccessListener((Void result) -> {
                })
                .addOnFailureListener(e -> {
                    Timber.e(e);
                    if (e instanceof WearEngineException) {
                        presenter.onWearEngineException((WearEngineException) e);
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
    public void setErrorImageVisibility(int visibility) {
        ivError.setVisibility(visibility);
    }

    @Override
    public void setErrorVisibility(int visibility) {
        tvError.setVisibility(visibility);
    }

    @Override
    public void setDescVisibility(int visibility) {
        desc.setVisibility(visibility);
    }

    @Override
    public void setDevicesVisibility(int visibility) {
        rv.setVisibility(visibility);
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

    /**
     * The back key takes the same path as the on-screen back arrow, so close's service handling
     * runs here too. super is not called, so the default back handling does not happen.
     */
    @Override
    public void onBackPressed() {
        presenter.close();
    }

    /**
     * Continuation that askPermission runs after the requested permission is granted.
     */
    private interface SuccessListener{
        void onSuccess();
    }
}
