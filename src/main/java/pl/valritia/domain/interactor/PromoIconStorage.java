/*
 * Holds the promotional icon map keyed by icon URL, the time of the last server check, and a flag
 * that lets only one load run at a time. A write replaces the whole map under a lock on the map,
 * then prefetches each non-empty URL with Picasso so markers can show from cache. A lookup returns
 * the first URL whose icon type suits the current user type and whose driver list contains the
 * given id.
 */
package pl.valritia.domain.interactor;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.PromotionalIcon;
import pl.valritia.mangers.UserManager;

@Singleton
public class PromoIconStorage {

    private final HashMap<String, PromotionalIcon> iconFromServer = new HashMap<>();
    /**
     * Starts at construction time rather than 0, so an interval check made right after creation
     * sees almost no elapsed time.
     */
    private long lastTimeIconChecked  = System.currentTimeMillis() ;
    private AtomicBoolean loading = new AtomicBoolean(false);

    @Inject
    public PromoIconStorage() {
    }

    public void setIconFromServer(HashMap<String, PromotionalIcon> map) {
        synchronized (iconFromServer) {
            iconFromServer.clear();
            iconFromServer.putAll(map);

        }

        // The prefetch runs over the caller's map outside the lock; fetch() only warms Picasso's
        // cache and loads nothing into a view.
        Stream.of(map.keySet()). forEach(url -> {
            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url).fetch();
            }
        });
    }


    public void setLastTimeIconChecked(Long lastTime) {
        this.lastTimeIconChecked = lastTime;
    }

    public String getMarkerUrl(Long id) {
        UserManager.UserType userType = ValritiaApplication.getUserManager().getUserType();
        synchronized (iconFromServer) {
            // HashMap order is unspecified, so when several icons match one driver the URL
            // returned is not fixed; null means no icon matches.
            return Stream.of(iconFromServer.entrySet()).filter(promotionalIconEntry -> {
                PromotionalIcon promotionalIcon = promotionalIconEntry.getValue();
                return checkUserType(userType, promotionalIcon.getIconType())
                        && promotionalIcon.getDriversIds().contains(id);
            }).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }

    private boolean checkUserType(UserManager.UserType userType, String iconType) {
        // "ALL" matches any user type, and guests are served "PRIVATE" icons. Any user type
        // without a case here matches only "ALL".
        if ("ALL".equalsIgnoreCase(iconType)) {
            return true;
        }
        switch (userType) {
            case BUSINESS:
                if ("BUSINESS".equalsIgnoreCase(iconType)) {
                    return true;
                }
                break;
            case PRIVATE:
            case GUEST:
                if ("PRIVATE".equalsIgnoreCase(iconType)) {
                    return true;
                }
                break;
        }
        return false;
    }

    public long getLastTimeIconChecked() {
        return lastTimeIconChecked;
    }

    public AtomicBoolean getLoading() {
        return loading;
    }
}
