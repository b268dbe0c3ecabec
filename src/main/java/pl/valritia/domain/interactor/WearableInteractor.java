/*
 * Reads and writes the wearable settings kept in PrefsStorage, turns WearEngine's callback-based
 * bonded-device query into RxJava streams, and combines the stored flags with a remote config flag
 * to decide whether the order service may run. The selected device is remembered only as a UUID
 * string. getSelectedDevice resolves it against the bonded devices on each subscription, so a
 * device no longer bonded gives an empty result.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.device.DeviceClient;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.DeviceData;
import pl.valritia.domain.FirebaseConfigWrapper;
import pl.valritia.utils.TextUtils;

public class WearableInteractor implements IWearableInteractor {


    private final PrefsStorage prefsStorage;
    private final FirebaseConfigWrapper configWrapper;

    @Inject
    public WearableInteractor(PrefsStorage prefsStorage) {
        this.prefsStorage = prefsStorage;
        // The config wrapper is fetched once from the application here, so the application's
        // Firebase config must already be available when this interactor is constructed.
        this.configWrapper = ValritiaApplication.getFirebaseConfig();
    }

    @Override
    public Single<List<DeviceData>> getAvailableDevices(final DeviceClient deviceClient) {
        // Nothing is queried until subscription, and tryOnError drops a failure that arrives after
        // disposal instead of sending it to RxJava's global error handler. Only devices reporting
        // isConnected are kept, so bonded but disconnected watches are left out.
        return Single.create(emitter -> {
            deviceClient.getBondedDevices()
                    .addOnSuccessListener(devices -> {
                        List<DeviceData> deviceDatas = Stream.of(devices)
                                .filter(device -> device.isConnected())
                                .map(DeviceData::new)
                                .toList();
                        emitter.onSuccess(deviceDatas);
                    }).addOnFailureListener(emitter::tryOnError);
        });
    }

    @Override
    public String getSelectedDeviceUuid() {
        return prefsStorage.getDeviceUUid();
    }


    @Override
    public void setSelectedUuid(String uuid) {
        prefsStorage.setDeviceUUid(uuid);
    }

    private Single<List<Device>> getDevices(DeviceClient deviceClient) {
        return Single.create(emitter -> {
            deviceClient.getBondedDevices()
                    .addOnSuccessListener(emitter::onSuccess)
                    .addOnFailureListener(emitter::tryOnError);
        });
    }

    @Override
    public Maybe<Device> getSelectedDevice(DeviceClient deviceClient) {
        // When the stored UUID fails TextUtils.isNotEmpty, the Maybe completes empty without
        // touching the device client.
        return Maybe.<String>create(emitter -> {
            String selectedDeviceUuid = getSelectedDeviceUuid();
            if (TextUtils.isNotEmpty(selectedDeviceUuid)) {
                emitter.onSuccess(selectedDeviceUuid);
            } else {
                emitter.onComplete();
            }
        }).flatMap(uuid -> {
            // Unlike getAvailableDevices, this searches every bonded device, connected or not, and
            // takes the first whose UUID equals the stored one; no match gives an empty Maybe.
            return getDevices(deviceClient).flatMapMaybe(devices -> {
                Device device = Stream.of(devices)
                        .filter(dev -> uuid.equals(dev.getUuid()))
                        .findFirst()
                        .orElse(null);

                if (device != null) {
                    return Maybe.just(device);
                } else {
                    return Maybe.empty();
                }
            });
        });
    }

    @Override
    public boolean isWearableAgreed() {
        return prefsStorage.isWearableAgree();
    }

    @Override
    public void setWearableAgreed(boolean agreed) {
        prefsStorage.setPrefsWearableAgree(agreed);
    }

    @Override
    public boolean isWearableAllow() {
        return prefsStorage.isWearableAllow();
    }

    @Override
    public void setWearableAllow(boolean allow) {
        prefsStorage.setPrefsWearableAllow(allow);
    }

    @Override
    public boolean isWearableTurnedOn() {
        return configWrapper.isShowWearable();
    }

    @Override
    public boolean canRunOrderService() {
        // All four conditions must hold. They are checked in this order with short-circuiting, so
        // when the remote flag is off the preferences are not read.
        return isWearableTurnedOn()
                && isWearableAgreed()
                && isWearableAllow()
                && getSelectedDeviceUuid() != null;
    }
}
