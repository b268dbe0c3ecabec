package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.device.DeviceClient;

/**
 * Stand-in for Huawei Wear Engine's entry point (not served), a plain stand-in for a device
 * service: see AuthClient and DeviceClient.
 */
public final class HiWear {

    private HiWear() {
    }

    public static AuthClient getAuthClient(Context context) {
        return new AuthClient();
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }
}
