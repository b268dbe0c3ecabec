/*
 * Keeps the zones last loaded from the server, each paired with a ZoneRectangle built from its
 * border, and answers which zone contains a point. It also reads the private zones
 * SharedPreferences, keyed by zone id, to decide whether at least an hour has passed since a
 * welcome dialog date. Finally it holds the Disposable of the periodic zone refresh, so
 * ZonesInteractor can stop a running refresh before starting another.
 */
package pl.valritia.domain.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.data.GeoPoint;
import pl.valritia.data.ZoneRectangle;
import pl.valritia.domain.model.Zone;

import timber.log.Timber;

@Singleton
public class ZoneConfigStorage {

    /**
     * Marked volatile so that a map swapped in by initZones on one thread is seen by readers on
     * other threads.
     */
    private volatile Map<Zone, ZoneRectangle> availabelZones = new HashMap<>();
    private final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private SharedPreferences prefs;

    @Inject
    public ZoneConfigStorage(Context context) {
        prefs = context.getSharedPreferences("zones", Context.MODE_PRIVATE);
    }

    public void initZones(List<Zone> zones) {
        // A null list leaves the previous zones in place rather than clearing them.
        if (zones != null) {
            // A new map is built and swapped in whole, so readers never see the old one emptied.
            availabelZones = Stream.of(zones)
                    .collect(Collectors.toMap(z -> z, z -> new ZoneRectangle(z.getBorder())));
        }
    }

    public Maybe<Zone> getArea(GeoPoint coordinate) {
        return Maybe.create(emitter -> {

            if (coordinate != null) {

                // Takes the first zone, in the map's iteration order, whose rectangle contains the
                // point. A null point, or no containing zone, completes empty.
                Zone zone = Stream.of(availabelZones.keySet())
                        .filter(z -> isInArea(coordinate, z))
                        .findFirst()
                        .orElse(null);

                if (zone != null) {
                    emitter.onSuccess(zone);
                } else {
                    emitter.onComplete();
                }

            } else {
                emitter.onComplete();
            }
        });
    }

    public boolean isInArea(GeoPoint userCoordinate, Zone zone) {
        ZoneRectangle zoneRectangle = availabelZones.get(zone);

        if (zoneRectangle != null) {
            return zoneRectangle.insideZone(userCoordinate);
        } else {
            return false;
        }
    }

    public List<Zone> getZones() {
        return Stream.of(availabelZones.keySet())
                .toList();
    }

    public boolean canShowWelcomeDialog(Zone zone) {
        return isTimeToShowDialog(zone);
    }

    private boolean isTimeToShowDialog(Zone zone) {
        String id = Long.toString(zone.getId());
        String lastShowDate = prefs.getString(id, null);
        // With no stored date for this zone id, the dialog is allowed at once.
        return lastShowDate == null || isTimeToShowDialog(zone, lastShowDate);
    }

    private boolean isTimeToShowDialog(Zone zone, String lastShowDate) {
        try {
            return isOlderThanHour(dateParser.parse(lastShowDate));
        } catch (Exception err) {
            Timber.e(err, "Unable to parse provided date");
            String id = Long.toString(zone.getId());
            // An unparseable stored date is deleted, so the next check finds no date, and the
            // dialog is allowed.
            prefs.edit().remove(id).apply();
            return true;
        }
    }

    private boolean isOlderThanHour(Date lastUpdate) {
        Date presentTime = new Date();
        long diffTime = presentTime.getTime() - lastUpdate.getTime();
        // The conversion truncates toward zero, so 59 minutes gives 0 and returns false, while 61
        // minutes gives 1 and returns true. A stored date in the future gives a negative count and
        // false.
        long diffHour = TimeUnit.HOURS.convert(diffTime, TimeUnit.MILLISECONDS);
        return diffHour >= 1;
    }

    private Disposable zoneUpdating;
    public Disposable getZoneUpdating() {
        return zoneUpdating;
    }

    public void setZoneUpdating(Disposable zoneUpdating) {
        this.zoneUpdating = zoneUpdating;
    }
}
