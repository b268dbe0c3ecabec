package com.huawei.wearengine.auth;

/**
 * Stand-in for Huawei Wear Engine's AuthCallback (not served): the answer to a permission request.
 */
public interface AuthCallback {

    void onOk(Permission[] permissions);

    void onCancel();
}
