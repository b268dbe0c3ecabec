/*
 * Reports whether Google Play services are usable, treating any status other than
 * ConnectionResult.SUCCESS as unavailable.
 */
package pl.valritia.utils;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleApiUtils {
    public static boolean isPlayServicesAvailable(Activity context) {
        int result = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }
}
