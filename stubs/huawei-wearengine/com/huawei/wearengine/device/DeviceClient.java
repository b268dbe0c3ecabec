package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei Wear Engine's DeviceClient (not served), a plain stand-in: no wearable can
 * be bonded with this machine, so the bonded list holds only the connected wearables that the
 * setting wearengine.bondedDevices names ("name=uuid" pairs, comma-separated; none by default).
 */
public class DeviceClient {

    public Task<List<Device>> getBondedDevices() {
        return Tasks.call(() -> {
            List<Device> devices = new ArrayList<>();
            for (String pair : System.getProperty("wearengine.bondedDevices", "").split(",")) {
                String[] nameAndUuid = pair.split("=", 2);
                if (nameAndUuid.length == 2) {
                    devices.add(new Device(nameAndUuid[0], nameAndUuid[1], true));
                }
            }
            return devices;
        });
    }
}
