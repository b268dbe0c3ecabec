/*
 * Keeps a per-user list of blocked taxis in a local store and in an application-level cache.
 * Entries are keyed by the current user's email and user-type name and stamped with the time they
 * were added. handleBlockedTaxies loads them and deletes any older than three minutes. Both that
 * path and addTaxiToBlocked then ask the application to refresh the cache that getBlockedTaxiList
 * reads.
 */
package pl.valritia.utils;

import java.util.ArrayList;
import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

public class BlockedTaxiUtils {

    //3 min =  180000
    private static final int BLOCKED_TAXIES_CACHE_MILISEC = 180000;
    public static void handleBlockedTaxies(){
        UserEntity user = ValritiaApplication.getUserManager().getUser();
        UserManager.UserType userType = ValritiaApplication.getUserManager().getUserType();

        // With no current user or user type nothing is loaded; load errors are ignored.
        if(user != null  && userType !=null){
            ValritiaApplication.getBlockedTaxiSourceImpl()
                    .getBlockedTaxiEntity(user.getEmail(), userType.name())
                    .subscribe(BlockedTaxiUtils::deleteBlockedTaxi, error -> { });
        }
    }

    private static void deleteBlockedTaxi(List<BlockedTaxiEntity> blockedTaxiEntityList){
        long date = System.currentTimeMillis();

        if(blockedTaxiEntityList != null) {
            for (BlockedTaxiEntity blockedTaxiEntity : blockedTaxiEntityList) {
                // The test is strictly greater: an entry 180000 ms old stays, one 180001 ms old is
                // deleted.
                if ((date - blockedTaxiEntity.getDate()) > BLOCKED_TAXIES_CACHE_MILISEC) {
                    ValritiaApplication.getBlockedTaxiSourceImpl().deleteBlockedTaxiEntity(blockedTaxiEntity.getBlockedTaxiId())
                            .subscribe(() -> { }, error -> { });
                }
            }
        }

        //refresh cache
        ValritiaApplication.getInstance().refreshBlockedTaxies();
    }

    public static void addTaxiToBlocked(long taxiId){

        UserEntity user = ValritiaApplication.getUserManager().getUser();
        UserManager.UserType userType = ValritiaApplication.getUserManager().getUserType();
        long currentTime = System.currentTimeMillis();
        if(user != null && userType !=null) {
            BlockedTaxiEntity blockedTaxiEntity = new BlockedTaxiEntity(user.getEmail(), userType.name(), currentTime, taxiId);
            ValritiaApplication.getBlockedTaxiSourceImpl().insertBlockedTaxiEntity(blockedTaxiEntity)
                    .subscribe(() -> {
                        // Runs only after a successful insert; on failure the error message is
                        // shown as a toast.
                        ValritiaApplication.getInstance().refreshBlockedTaxies();

                    }, error -> { ToastUtils.showToast(error.getMessage()); });

        }
    }

    /**
     * Reads the cached entries, not the store; returns an empty list when the cache is null and
     * keeps duplicate ids.
     */
    public static List<Long> getBlockedTaxiList(){
        List<Long> taxies = new ArrayList<>();
        List<BlockedTaxiEntity> blockedTaxie = ValritiaApplication.getInstance().getBlockedTaxiesEntity();
        if(blockedTaxie != null){
            for(BlockedTaxiEntity e : blockedTaxie){
                taxies.add(e.getBlockedTaxiId());
            }
        }
        return taxies;
    }
}
