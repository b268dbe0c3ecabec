/*
 * Holds banner state for the session: the ids closed, collapsed and already counted as shown, plus
 * BannerConfig lists built from remote config for each user type. getBannerConfigs rebuilds all
 * three lists at most once a minute and returns the one for the current user's type. clear()
 * empties the session sets but keeps the cached configs and their load time.
 */
package pl.valritia.domain.interactor;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.BannerConfig;
import pl.valritia.data.BannerDataJson;
import pl.valritia.data.BannerDetailsJson;
import pl.valritia.mangers.UserManager;

@Singleton
public class BannerStorage implements ClearableStorage {
    /**
     * 60,000 ms.
     */
    private static final long MAX_CACHE_TIME = 1000L * 60;
    private Set<String> closedInSession = new HashSet<>();
    private Set<String> collapsedInSession = new HashSet<>();
    private Set<String> showedInSession = new HashSet<>();

    private long lastTimeLoaded;
    private List<BannerConfig> bannerConfigsForB2C = new ArrayList<>();
    private List<BannerConfig> bannerConfigsForB2B = new ArrayList<>();
    private List<BannerConfig> bannerConfigsForVouchers = new ArrayList<>();

    @Inject
    public BannerStorage() {
    }

    /**
     * A null id counts as not closed.
     */
    public boolean alreadyClosed(String bannerId) {
        if (bannerId != null)
            return closedInSession.contains(bannerId);
        return false;
    }

    public void addClosed(String id) {
        if (id != null)
            closedInSession.add(id);
    }

    public void updateCollapsed(String bannerData, boolean collapsed) {
        if (bannerData != null)
            if (collapsed)
                collapsedInSession.add(bannerData);
            else
                collapsedInSession.remove(bannerData);
    }

    /**
     * Returns true only when the id was not yet in the set. A null id always returns true, so each
     * call treats it as a new view.
     */
    public boolean addShowedInSession(String id) {
        return id != null ? showedInSession.add(id) : true;
    }

    public boolean isCollapsed(String bannerData) {
        if (bannerData != null)
            return collapsedInSession.contains(bannerData);
        return false;
    }

    public List<BannerConfig> getBannerConfigs() {
        // lastTimeLoaded starts at 0, so the first call rebuilds. If loaded at 1,000,000, a call
        // at 1,060,000 keeps the cache and one at 1,060,001 rebuilds.
        long currentTime = System.currentTimeMillis();
        // Rebuild the per-user-type configs once the cache has expired
        if (currentTime - MAX_CACHE_TIME > lastTimeLoaded) {
            // The timestamp is set before the remote config is read.
            lastTimeLoaded = currentTime;
            List<BannerDataJson> banners = ValritiaApplication.getFirebaseConfig().getBanners();
            // A banner with no details for a user type is left out of that type's list.
            bannerConfigsForB2C = Stream.of(banners).map(b -> createConfig(b, UserManager.UserType.PRIVATE))
                    .withoutNulls()
                    .toList();
            bannerConfigsForB2B = Stream.of(banners).map(b -> createConfig(b, UserManager.UserType.BUSINESS))
                    .withoutNulls()
                    .toList();
            bannerConfigsForVouchers = Stream.of(banners).map(b -> createConfig(b, UserManager.UserType.VOUCHER))
                    .withoutNulls()
                    .toList();
        }

        // Private is checked before business and voucher; a user of none of these types gets an
        // empty immutable list.
        if (ValritiaApplication.getUserManager().isPrivateUser()) {
            return bannerConfigsForB2C;
        } else if (ValritiaApplication.getUserManager().isBusinesUser()) {
            return bannerConfigsForB2B;
        } else if (ValritiaApplication.getUserManager().isVoucherUser()) {
            return bannerConfigsForVouchers;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns null when the banner has no details for the given type.
     */
    private BannerConfig createConfig(BannerDataJson banner, UserManager.UserType userType) {
        BannerDetailsJson bannerDetails = null;
        switch (userType) {
            case PRIVATE:
                bannerDetails = banner.getB2c();
                break;
            case BUSINESS:
                bannerDetails = banner.getB2b();
                break;
            case VOUCHER:
                bannerDetails = banner.getVoucher();
                break;
        }
        if (bannerDetails != null)
            return new BannerConfig(banner.getId(),
                    banner.getType(),
                    bannerDetails);
        return null;
    }

    @Override
    public void clear() {
        // The cached configs and lastTimeLoaded are left as they are, so the next getBannerConfigs
        // may return them without a rebuild.
        closedInSession.clear();
        collapsedInSession.clear();
        showedInSession.clear();
    }

}
