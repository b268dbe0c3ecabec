/*
 * Reports whether the device has an active, connected network, using the deprecated NetworkInfo
 * API.
 */
package pl.valritia.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

public class ConnectivityUtils {

    @SuppressWarnings("deprecation")
    public static boolean isOnline(final Activity context) {
        ConnectivityManager cm = null;

        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (final Exception e) {
            Timber.e(e, "isOnline(), getConnectivityManager error");
        }

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // true only when an active network exists and reports itself connected.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        }
        return false;
    }

}
