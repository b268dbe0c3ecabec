package com.huawei.agconnect.applinking.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Stand-in for an App Linking SDK internal class (not served) whose two package checks the
 * project's a_2 calls: whether a package is a system app, and the SHA-256 digest of its signing
 * certificate.
 */
class d {

    private d() {
    }

    /** True when the package is installed as a system app. */
    static boolean b(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package's first signing certificate as upper-case SHA-256 hex, or null. */
    @SuppressWarnings("deprecation")
    static String a(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            StringBuilder hex = new StringBuilder();
            for (byte value : MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format(Locale.ROOT, "%02X", value));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
