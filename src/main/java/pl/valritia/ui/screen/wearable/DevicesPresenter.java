/*
 * Drives the wearable devices screen. On create it reads the saved on/off flag and, if the user
 * has not agreed yet, shows the agreement dialog before anything else. When the feature is on but
 * no device list is loaded, it asks the UI to check permissions. That path comes back through
 * initDevices, which loads devices off the UI thread and stores the chosen device UUID. close
 * decides whether the order service is started or stopped before the screen closes.
 */
package pl.valritia.ui.screen.wearable;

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
import pl.valritia.domain.interactor.IOrderInteractor;
import pl.valritia.domain.interactor.IWearableInteractor;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;

public class DevicesPresenter extends BasePresenter<DevicesUi> {

    private IWearableInteractor wearableInteractor;
    private IOrderInteractor orderInteractor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Stays null until a non-empty device list loads.
     */
    private DeviceData selected;
    /**
     * Also null after an empty result, so handleUiVisibility asks the UI to check permissions
     * again.
     */
    private List<DeviceData> availableDevices;


    public DevicesPresenter(DevicesUi ui, Router router, AppComponent component) {
        super(ui, router, component);
        this.wearableInteractor = component.wearableInteractor();
        this.orderInteractor = component.order();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This value is read once; the agreement dialog's OK callback uses it, not the switch's
        // later state.
        boolean turnedOn = wearableInteractor.isWearableAllow();

        ui().setTurnedOn(turnedOn);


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

    public void onWearEngineException(WearEngineException wee) {
        showNoDevices();
        // Error code 2 shows the dialog built by showNoHealthApp, whose OK opens the market page
        // for com.huawei.health. Any other code shows a generic error toast.
        if (2 == wee.getErrorCode()) {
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
        // With a null client nothing happens, and progress is never shown.
        if (deviceClient != null) {
            // The empty Completable observed on the UI scheduler makes showProgress run on the UI
            // thread before andThen subscribes to the device fetch on the io scheduler.
            compositeDisposable.add(Completable.complete()
                    .observeOn(schedulerInteractor.ui())
                    .doOnComplete(() -> ui().showProgress())
                    .andThen(wearableInteractor
                            .getAvailableDevices(deviceClient)
                            .subscribeOn(schedulerInteractor.io())
                            .observeOn(schedulerInteractor.ui()))
                    .subscribe(availableDevices -> {
                        ui().hideProgress();
                        if (availableDevices.isEmpty()) {
                            // An empty list clears the stored selection by setting it to null,
                            // and the loaded list.
                            this.availableDevices = null;
                            selected = null;
                            onDeviceSelected(null);
                            showNoDevices();
                        } else {
                            this.availableDevices = availableDevices;
                            String uuid = wearableInteractor.getSelectedDeviceUuid();
                            DeviceData first = availableDevices.get(0);
                            // Keeps the stored UUID when it is still in the list, otherwise falls
                            // back to the first device. For example, stored "b" in [a, b] selects
                            // b; stored "c" selects a, and the next line overwrites the stored
                            // UUID with a's.
                            selected = Stream.of(availableDevices).filter(deviceData -> Objects.equals(deviceData.getUuid(), uuid)).findFirst().orElse(first);
                            wearableInteractor.setSelectedUuid(selected.getUuid());
                            ui().setDevices(availableDevices, selected);
                            ui().setDevicesVisibility(View.VISIBLE);
                            ui().setDescVisibility(View.VISIBLE);
                            ui().setErrorImageVisibility(View.GONE);
                            ui().setErrorVisibility(View.GONE);
                        }
                    }, (throwable) -> {
                        ui().hideProgress();
                        // A failed load leaves availableDevices and selected as they were, and
                        // only switches the UI to the error state.
                        showNoDevices();
                    }));
        }
    }

    public void onDeviceSelected(String id) {
        // id may be null, which is how an empty device list clears the stored UUID.
        wearableInteractor.setSelectedUuid(id);
    }

    private void showNoDevices() {
        ui().setDevicesVisibility(View.GONE);
        ui().setDescVisibility(View.GONE);
        ui().setErrorImageVisibility(View.VISIBLE);
        ui().setErrorVisibility(View.VISIBLE);
    }

    public void close() {
        // Three outcomes: allowed with an actual order starts the service, allowed without one
        // leaves it alone, and not allowed stops it. The screen closes in every case.
        if (wearableInteractor.canRunOrderService()) {
            if(orderInteractor.isActualOrder()) {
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
        // Disposing cancels a device load still running, so its callbacks do not touch the UI
        // after destroy.
        compositeDisposable.dispose();
    }

    public void onTurnedOnSwitched(boolean checked) {
        // The choice is stored before the UI updates, so turning on with no loaded list starts a
        // fresh permission check and load.
        wearableInteractor.setWearableAllow(checked);
        handleUiVisibility(checked);
    }

    private void handleUiVisibility(boolean turnedOn) {
        if (turnedOn) {
            ui().setTitleVisibility(View.VISIBLE);
            ui().setDesc1Visibility(View.VISIBLE);
            ui().setDescVisibility(View.VISIBLE);
            ui().setRefreshVisibility(View.VISIBLE);
            if(availableDevices!=null) {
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
