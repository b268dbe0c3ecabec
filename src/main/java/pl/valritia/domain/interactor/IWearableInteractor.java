/*
 * Declares wearable device handling on Huawei Wear Engine. Devices are listed through a
 * DeviceClient as DeviceData, and the selected Device is resolved as a Maybe. It also stores allow
 * and agreed flags and the selected device UUID.
 */
package pl.valritia.domain.interactor;

import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.device.DeviceClient;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import pl.valritia.data.DeviceData;

public interface IWearableInteractor {
    boolean canRunOrderService();
    boolean isWearableTurnedOn();

    Single<List<DeviceData>> getAvailableDevices(DeviceClient deviceClient);
    /**
     * Maybe, so it can complete empty when no device resolves.
     */
    Maybe<Device> getSelectedDevice(DeviceClient deviceClient);
    void setWearableAllow(boolean allowPressed);
    boolean isWearableAgreed();
    void setWearableAgreed(boolean agreed);
    boolean isWearableAllow();
    String getSelectedDeviceUuid();
    void setSelectedUuid(String uuid);
}
