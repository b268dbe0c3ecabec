package com.huawei.wearengine.device;

/**
 * Stand-in for Huawei Wear Engine's Device (not served): a wearable bonded with the phone.
 */
public class Device {

    private final String name;
    private final String uuid;
    private final boolean connected;

    Device(String name, String uuid, boolean connected) {
        this.name = name;
        this.uuid = uuid;
        this.connected = connected;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isConnected() {
        return connected;
    }
}
