/*
 * Launches other apps or system screens from an Activity: the dialer, a store page, an email
 * chooser, a browser, and the location and Wi-Fi settings. Each method builds an Intent and calls
 * startActivity. Failures are logged with Timber and, except for the dialer, shown as a long toast
 * with the error_open_market text.
 */
package pl.valritia.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import pl.valritia.R;

import timber.log.Timber;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A null number does nothing, and any exception is only logged.
     */
    public static void requestPhoneCall(Activity activity, String number) {
        Timber.v("requestPhoneCall(): phoneNumber[%s]", number);
        try {
            if (number != null) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + number));
                activity.startActivity(callIntent);
            }

        } catch (Exception e) {
            Timber.e(e, "requestPhoneCall()");
        }
    }

    public static void openAndroidMarket(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.example.rideapp"));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "error open google play marker");
            Toast.makeText(activity, activity.getString(R.string.error_open_market), Toast.LENGTH_LONG).show();
        }
    }

    public static void sendEmail(Activity activity, String topic, String text, String to) {
        try {
            // A mailto URI built with Uri.fromParts carries the recipient. The subject and body go
            // in extras, and the chooser lets the user pick the mail app.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", to, null));
            email.putExtra(Intent.EXTRA_SUBJECT, topic);
            email.putExtra(Intent.EXTRA_TEXT, text);

            activity.startActivity(
                Intent.createChooser(email, activity.getString(R.string.send_email_chooser)));
        } catch (Exception e) {
            Timber.e(e, "error show intent");
            Toast.makeText(activity, activity.getString(R.string.error_open_market), Toast.LENGTH_LONG).show();
        }
    }

    public static void showInBrowser(Activity activity, String url) {
        if (android.text.TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "error show intent");
            Toast.makeText(activity, activity.getString(R.string.error_open_market), Toast.LENGTH_LONG).show();
        }
    }

    public static void showLocationServices(Activity activity) {
        try {
            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it, and
            // NEW_DOCUMENT opens it as its own entry in recents.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            activity.startActivity(myIntent);
        } catch (Exception e) {
            Timber.e(e, "error show intent");
            Toast.makeText(activity, activity.getString(R.string.error_open_market), Toast.LENGTH_LONG).show();
        }
    }

    public static void showWifiSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "error move to settings");
            Toast.makeText(activity, activity.getString(R.string.error_open_market), Toast.LENGTH_LONG).show();
        }
    }
}
