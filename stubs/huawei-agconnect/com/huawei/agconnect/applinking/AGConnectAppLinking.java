package com.huawei.agconnect.applinking;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Stand-in for AppGallery Connect App Linking (not served), a plain stand-in for a link service:
 * there is no AppGallery here to hand over a deferred link, so every lookup resolves to null,
 * which the app reads as "no link".
 */
public class AGConnectAppLinking {

    private static final AGConnectAppLinking INSTANCE = new AGConnectAppLinking();

    public static AGConnectAppLinking getInstance() {
        return INSTANCE;
    }

    public Task<ResolvedLinkData> getAppLinking(Activity activity) {
        return Tasks.call(() -> null);
    }
}
