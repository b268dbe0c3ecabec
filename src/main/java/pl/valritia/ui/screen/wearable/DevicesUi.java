/*
 * Lists the view operations DevicesPresenter calls on its screen: progress, per-element
 * visibility, dialogs, the switch state, the device list, and starting the permission check.
 */
package pl.valritia.ui.screen.wearable;

import java.util.List;

import pl.valritia.data.DeviceData;
import pl.valritia.ui.dialogs.FullScreenAlert;
import pl.valritia.ui.screen.base.BaseUi;

public interface DevicesUi extends BaseUi {
    void showProgress();

    void hideProgress();

    void setErrorImageVisibility(int visibility);

    void setErrorVisibility(int visibility);

    void setDescVisibility(int visibility);

    void setDevicesVisibility(int visibility);

    void showAgree(FullScreenAlert.DialogListener listener);

    /**
     * Starts the permission chain whose success ends in the presenter's initDevices.
     */
    void checkPermissions();

    void showNoHealthApp(FullScreenAlert.DialogListener dialogListener);

    void setTurnedOn(boolean turnedOn);

    void setDevices(List<DeviceData> availableDevices, DeviceData selected);

    void setTitleVisibility(int visible);

    void setDesc1Visibility(int visible);

    void setRefreshVisibility(int visible);
}
