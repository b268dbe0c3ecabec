/*
 * Lists the view operations DevicesPresenter calls on its screen. These are visibility setters for
 * each section, which take View visibility constants, plus the dialogs, the progress indicator,
 * the switch state, and the permission check that ends in a device load.
 */
package pl.valritia.ui.wearable;

import java.util.List;

import pl.valritia.data.DeviceData;
import pl.valritia.dialogs.FullScreenAlert;
import pl.valritia.ui.base.BaseUi;

public interface DevicesUi extends BaseUi {

    void setDevices(List<DeviceData> devices, DeviceData selected);

    void checkPermissions();

    void hideProgress();

    void showProgress();

    void setErrorVisibility(int visibility);

    void setErrorImageVisibility(int visibility);

    void setDescVisibility(int visibility);

    void setDevicesVisibility(int visibility);

    void showNoHealthApp(FullScreenAlert.DialogListener dialogListener);

    void setTurnedOn(boolean turnedOn);

    void showAgree(FullScreenAlert.DialogListener listener);

    void setTitleVisibility(int visibility);

    void setDesc1Visibility(int visibility);

    void setRefreshVisibility(int visibility);
}
