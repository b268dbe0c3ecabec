package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Huawei Wear Engine's DeviceClient (not served), a plain stand-in: no wearable is
 * bonded with this machine, so the bonded list is empty.
 */
public class DeviceClient {

    public Task<List<Device>> getBondedDevices() {
        return Tasks.call(ArrayList::new);
    }
}
