package com.huawei.agconnect.applinking;

import android.net.Uri;

/**
 * Stand-in for AppGallery Connect App Linking's ResolvedLinkData (not served): the deep link a
 * resolved App Linking link points to.
 */
public class ResolvedLinkData {

    private final Uri deepLink;

    ResolvedLinkData(Uri deepLink) {
        this.deepLink = deepLink;
    }

    public Uri getDeepLink() {
        return deepLink;
    }
}
