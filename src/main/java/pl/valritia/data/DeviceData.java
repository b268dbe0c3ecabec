/*
 * Identifies a wearable device by name and uuid, taken from a wearengine Device or given directly.
 * The boolean constructor instead marks that there is no device. equals and hashCode use all three
 * fields, so two instances match only when name, uuid and the noDevice flag are all equal.
 */
package pl.valritia.data;

import com.huawei.wearengine.device.Device;

import java.util.Objects;

public class DeviceData {
    private String name;
    private String uuid;
    private boolean noDevice;

    public DeviceData(Device device) {
        this.name = device.getName();
        this.uuid = device.getUuid();
    }

    /**
     * Leaves name and uuid null, so new DeviceData(true) equals any other instance built the same
     * way.
     */
    public DeviceData(boolean noDevice) {
        this.noDevice = noDevice;
    }

    public DeviceData(String name, String uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceData that = (DeviceData) o;
        return noDevice == that.noDevice &&
                Objects.equals(name, that.name) &&
                Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, uuid, noDevice);
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isNoDevice() {
        return noDevice;
    }
}
