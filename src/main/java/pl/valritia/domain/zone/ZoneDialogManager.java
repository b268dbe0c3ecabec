/*
 * Shows a zone's welcome message in an AlertDialog no more than once per hour per zone, counted
 * from when the dialog was last dismissed. The dismissal time is stored as formatted text in the
 * private "zones" SharedPreferences file, keyed by zone id. Callers use showWelcomeDialogIfNeeded,
 * which checks that the activity is alive, then the stored time, and then builds the dialog and
 * records a tracking event. The isShowing flag belongs to this instance and stops a second dialog
 * from opening while one is still up.
 */
package pl.valritia.domain.zone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.analytics.firebase.FirebaseTracker;
import pl.valritia.domain.interactor.ZonesInteractor;
import pl.valritia.domain.model.Zone;
import pl.valritia.ui.dialogs.ZoneExplanationDialog;

import timber.log.Timber;

public class ZoneDialogManager {

    private boolean isShowing = false;
    private boolean orderInfoShowed = false;
    /**
     * One instance formats on dismissal and parses on the next check, so both sides use the same
     * pattern and device locale.
     */
    private final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private SharedPreferences prefs;
    private FirebaseTracker tracker;
    private ZonesInteractor zonesInteractor;

    public ZoneDialogManager(Context context) {
        prefs = context.getSharedPreferences("zones", Context.MODE_PRIVATE);
        tracker = new FirebaseTracker(context);
        zonesInteractor = ValritiaApplication.getComponent(context).zones();
    }

    public void showWelcomeDialogIfNeeded(Activity activity, Zone currentZone) {
        // A destroyed or finishing activity cannot host a dialog, so the call is ignored in that
        // case and nothing is stored.
        if (currentZone != null && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (isTimeToShowDialog(currentZone)) {
                showWelcomeDialog(currentZone, activity);
            }
        }
    }

    // The last showing time of each zone's dialog is stored under the zone id
    private boolean isTimeToShowDialog(Zone zone) {
        String key = Long.toString(zone.getId());
        String dateString = prefs.getString(key, null);
        // With no stored time, the zone's dialog has never been dismissed, or its entry was
        // removed after a failed parse.
        if (dateString == null) {
            return true;
        } else {
            return isTimeToShowDialog(zone, dateString);
        }
    }

    private boolean isTimeToShowDialog(Zone zone, String dateString) {
        try {
            Date date = dateParser.parse(dateString);
            return isOlderThanHour(date);
        } catch (Exception e) {
            Timber.e(e, "Unable to parse provided date");
            String key = Long.toString(zone.getId());
            prefs.edit().remove(key).apply();
            return true;
        }
    }

    private boolean isOlderThanHour(Date date) {
        long difference = new Date().getTime() - date.getTime();
        // convert truncates, so a gap of 59 minutes 59 seconds gives 0 hours and no dialog, and 60
        // minutes gives 1 hour and shows it; a stored time in the future gives a negative gap and
        // also no dialog.
        long differenceHours = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
        return differenceHours >= 1;
    }

    private void showWelcomeDialog(Zone zone, Activity activity) {
        if (isShowing) return;
        // Set before the dialog is built, so a repeat call while it is visible returns early; only
        // the dismiss listener clears it.
        isShowing = true;
        tracker.trackWelcomeMessage(zone);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(zone.getWelcomeMessage())
                .setPositiveButton(R.string.common_zone_positiveButton, null)
                .setOnDismissListener(di -> {
                    // The dismiss listener runs however the dialog closes, whether from either
                    // button or otherwise, so the hour always starts at dismissal, not at display.
                    isShowing = false;
                    updateDialogShowingTime(zone);
                });
        // The learn-more button is added only when the zone has explanation text to pass to
        // ZoneExplanationDialog.
        if (zone.getLearnMoreMessage() != null) {
            builder.setNeutralButton(R.string.common_zone_learnMoreButton, (di, i) -> showExplanationDialog(zone, activity));
        }
        builder.show();
    }

    private void showExplanationDialog(Zone zone, Activity activity) {
        new ZoneExplanationDialog(activity, zone.getLearnMoreMessage()).show();
    }

    private void updateDialogShowingTime(Zone zone) {
        String date = dateParser.format(new Date());
        prefs.edit().putString(Long.toString(zone.getId()), date).apply();
    }

}
