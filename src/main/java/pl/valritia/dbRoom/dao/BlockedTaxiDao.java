/*
 * Declares the blocked-taxi queries: insert, a list by email and user type, and delete by taxi id.
 */
package pl.valritia.dbRoom.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;

/**
 * The taxis blocked by a user, per email and user type.
 */
@Dao
public interface BlockedTaxiDao {

    @Insert
    void insertBlockedTaxiEntity(BlockedTaxiEntity blockedTaxiEntity);

    @Query("SELECT * FROM blocked_taxi WHERE email = ? AND user_type = ?")
    Single<List<BlockedTaxiEntity>> getBlockedTaxiEntity(String email, String userType);

    /**
     * Matches the taxi id column, not _id, so it removes that taxi for every email and user type.
     */
    @Query("DELETE FROM blocked_taxi WHERE id = ?")
    void deleteBlockedTaxiEntity(long id);
}
