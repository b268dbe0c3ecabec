/*
 * Keeps the saved locations on the current user from UserManager. A null list means not yet
 * synced, and the list is created lazily when the first location is added.
 */
package pl.valritia.domain.legacy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.MyLocation;
import pl.valritia.mangers.UserManager;

public class MyLocationCache {

    private final UserManager userManager;

    /**
     * UserManager is captured once here, while getUser is called again on every operation.
     */
    @Inject
    public MyLocationCache() {
        this.userManager = ValritiaApplication.getUserManager();
    }

    public void setMyLocations(List<MyLocation> locations) {
        userManager.getUser().setMyLocations(locations);
    }

    /**
     * Entries equal to the new one are removed first, so re-adding a location moves it to the end
     * instead of duplicating it.
     */
    public void addMyLocation(MyLocation myLocation) {
        ensureCurrentLocationsNonNull();

        List<MyLocation> myLocations = userManager.getUser().getMyLocations();
        myLocations.removeAll(Collections.singleton(myLocation));
        myLocations.add(myLocation);
    }

    public void removeMyLocation(MyLocation myLocation) {
        List<MyLocation> myLocations = getMyLocations();

        if (myLocations == null) {
            return;
        }

        myLocations.remove(myLocation);
    }

    public List<MyLocation> getMyLocations() {
        List<MyLocation> myLocations = userManager.getUser().getMyLocations();
        return myLocations != null ? myLocations : Collections.emptyList();
    }

    /**
     * An empty list still counts as synced; only null means the addresses were never set.
     */
    public boolean areAddressesSynced() {
        return null != userManager.getUser().getMyLocations();
    }

    private void ensureCurrentLocationsNonNull() {
        if (userManager.getUser().getMyLocations() == null) {
            userManager.getUser().setMyLocations(new ArrayList<MyLocation>());
        }
    }
}
