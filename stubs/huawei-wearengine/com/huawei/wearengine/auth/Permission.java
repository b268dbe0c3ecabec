package com.huawei.wearengine.auth;

/**
 * Stand-in for Huawei Wear Engine's Permission (not served): the permissions the app asks for.
 */
public enum Permission {
    DEVICE_MANAGER,
    NOTIFY
}
