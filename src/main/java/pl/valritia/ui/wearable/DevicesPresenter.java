/*
 * Drives the wearable-device screen. It reads and writes the stored agreement, on/off flag and
 * selected device uuid through IWearableInteractor, and tells DevicesUi what to show. onCreate
 * first requires the terms agreement. handleUiVisibility then either shows the device section or,
 * when no device list is cached, asks the view to check permissions, which leads back to
 * initDevices with a DeviceClient. initDevices loads devices off the UI thread, keeps the stored
 * selection if that device is still present, and otherwise picks the first one. close starts or
 * stops the order service before leaving the screen.
 */
package pl.valritia.ui.wearable;

import android.view.View;

import com.annimon.stream.Stream;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.DeviceClient;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Objects;

import pl.valritia.R;
import pl.valritia.data.DeviceData;
import pl.valritia.dependency.AppComponent;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;

public class DevicesPresenter extends BasePresenter<DevicesUi> {

    private IWearableInteractor wearableInteractor;
    /**
     * Null until a non-empty device list arrives, and reset to null when an empty one does.
     * handleUiVisibility treats null as a sign that a permission check and load are needed.
     */
    private List<DeviceData> availableDevices;
    private DeviceData selected;
    /**
     * Holds the device-loading subscriptions so onDestroy can cancel them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private IOrderInteractor orderInteractor;

    public DevicesPresenter(DevicesUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
        this.wearableInteractor = appComponent.wearableInteractor();
        this.orderInteractor = appComponent.order();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag read here is the one the agreement dialog's OK handler later applies.
        boolean turnedOn = wearableInteractor.isWearableAllow();
        ui().setTurnedOn(turnedOn);
        // Until the user agrees, no part of the device section is shown. Cancel calls
        // getRouter().close() directly, which skips the service start/stop done in close().
        if (!wearableInteractor.isWearableAgreed()) {
            ui().showAgree(new FullScreenAlert.DialogListener() {
                @Override
                public void onOkCLicked() {
                    wearableInteractor.setWearableAgreed(true);
                    handleUiVisibility(turnedOn);
                }

                @Override
                public void onCancelCLicked() {
                    getRouter().close();
                }
            });
        } else {
            handleUiVisibility(turnedOn);
        }
    }

    public void onWearEngineException(WearEngineException exception) {
        showNoDevices();
        // Only error code 2 opens the dialog that offers the health app's market listing; any
        // other code shows a generic error toast. The device list is hidden in both cases.
        if (2 == exception.getErrorCode()) {
            ui().showNoHealthApp(new FullScreenAlert.DialogListener() {
                @Override
                public void onOkCLicked() {
                    getRouter().launchMarket("com.huawei.health");
                }

                @Override
                public void onCancelCLicked() {
                    getRouter().close();
                }
            });
        } else {
            ui().showAlertToast(R.string.activity_wearable_error);
        }
    }

    public void onRefreshClicked() {
        ui().checkPermissions();
    }

    public void initDevices(DeviceClient deviceClient) {
        if (deviceClient != null) {
            // Completable.complete on the UI scheduler shows the loader first. andThen subscribes
            // to the device query only after that, on the io scheduler, and the result comes back
            // on the UI scheduler.
            compositeDisposable.add(Completable.complete()
                    .observeOn(schedulerInteractor.ui())
                    .doOnComplete(() -> ui().showProgress())
                    .andThen(wearableInteractor.getAvailableDevices(deviceClient)
                            .subscribeOn(schedulerInteractor.io())
                            .observeOn(schedulerInteractor.ui()))
                    .subscribe(availableDevices -> {
                                ui().hideProgress();
                                // An empty list clears the stored uuid and availableDevices.
                                if (availableDevices.isEmpty()) {
                                    this.availableDevices = null;
                                    selected = null;
                                    onDeviceSelected(null);
                                    showNoDevices();
                                } else {
                                    this.availableDevices = availableDevices;
                                    String selectedDeviceUuid = wearableInteractor.getSelectedDeviceUuid();
                                    // Example: with stored uuid "b" and devices a, b, c, the code
                                    // selects b. With stored uuid "z", or none, it selects a and
                                    // overwrites the stored uuid with a's.
                                    DeviceData toSelect = availableDevices.get(0);
                                    this.selected = Stream.of(availableDevices)
                                            .filter(d -> Objects.equals(d.getUuid(), selectedDeviceUuid))
                                            .findFirst()
                                            .orElse(toSelect);
                                    wearableInteractor.setSelectedUuid(selected.getUuid());
                                    ui().setDevices(availableDevices, selected);
                                    ui().setDevicesVisibility(View.VISIBLE);
                                    ui().setDescVisibility(View.VISIBLE);
                                    ui().setErrorImageVisibility(View.GONE);
                                    ui().setErrorVisibility(View.GONE);
                                }
                            },
                            e -> {
                                // On error, the cached list and selection are left unchanged.
                                ui().hideProgress();
                                showNoDevices();
                            }));
        }
    }

    /**
     * Receives a device uuid and stores it as the selection. The adapter passes the chosen row's
     * uuid; initDevices passes null to clear it.
     */
    public void onDeviceSelected(String deviceData) {
        wearableInteractor.setSelectedUuid(deviceData);
    }

    private void showNoDevices() {
        ui().setDevicesVisibility(View.GONE);
        ui().setDescVisibility(View.GONE);
        ui().setErrorImageVisibility(View.VISIBLE);
        ui().setErrorVisibility(View.VISIBLE);
    }

    /**
     * If the interactor allows the order service, it is started only when there is a current
     * order; otherwise it is stopped. The screen closes in every case.
     */
    public void close() {
        if (wearableInteractor.canRunOrderService()) {
            if (orderInteractor.isActualOrder()) {
                getRouter().startService();
            }
        } else {
            getRouter().stopService();
        }
        getRouter().close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending device loads from calling ui() after the screen is gone.
        compositeDisposable.dispose();
    }

    /**
     * The flag is saved before the view is updated, so switching on with no cached list triggers
     * checkPermissions and a fresh load.
     */
    public void onTurnedOnSwitched(boolean turnedOn) {
        wearableInteractor.setWearableAllow(turnedOn);
        handleUiVisibility(turnedOn);
    }

    /**
     * Off hides every section, errors included. On shows the title, both texts and the refresh
     * label, then either reveals the cached list or starts a new load.
     */
    private void handleUiVisibility(boolean turnedOn) {
        if (turnedOn) {
            ui().setTitleVisibility(View.VISIBLE);
            ui().setDesc1Visibility(View.VISIBLE);
            ui().setDescVisibility(View.VISIBLE);
            ui().setRefreshVisibility(View.VISIBLE);
            if (availableDevices != null) {
                ui().setDevicesVisibility(View.VISIBLE);
                ui().setErrorVisibility(View.GONE);
                ui().setErrorImageVisibility(View.GONE);
            } else {
                ui().checkPermissions();
            }
        } else {
            ui().setTitleVisibility(View.GONE);
            ui().setDesc1Visibility(View.GONE);
            ui().setDescVisibility(View.GONE);
            ui().setErrorVisibility(View.GONE);
            ui().setDevicesVisibility(View.GONE);
            ui().setErrorImageVisibility(View.GONE);
            ui().setRefreshVisibility(View.GONE);
        }
    }
}
