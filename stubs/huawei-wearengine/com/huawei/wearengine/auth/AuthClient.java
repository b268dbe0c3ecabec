package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Huawei Wear Engine's AuthClient (not served), a plain stand-in: there is no Huawei
 * Health app here to ask the user, so a requested permission is granted at once and kept for the
 * life of the process; checkPermissions answers, in the order asked, which are granted.
 */
public class AuthClient {

    private static final Set<Permission> GRANTED = EnumSet.noneOf(Permission.class);

    public Task<Boolean[]> checkPermissions(Permission[] permissions) {
        return Tasks.call(() -> {
            Boolean[] granted = new Boolean[permissions.length];
            synchronized (GRANTED) {
                for (int i = 0; i < permissions.length; i++) {
                    granted[i] = GRANTED.contains(permissions[i]);
                }
            }
            return granted;
        });
    }

    public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
        return Tasks.<Void>call(() -> {
            synchronized (GRANTED) {
                GRANTED.addAll(Arrays.asList(permissions));
            }
            return null;
        }).addOnSuccessListener(granted -> callback.onOk(permissions));
    }
}
