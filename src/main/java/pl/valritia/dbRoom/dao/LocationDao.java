/*
 * Declares the saved-address queries for one email: insert, update and delete by row id, a
 * newest-first list, and marking all of an email's rows as finished drives.
 */
package pl.valritia.dbRoom.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Single;
import pl.valritia.dbRoom.entity.LocationEntity;

/**
 * The last used addresses of a user, newest first.
 */
@Dao
public interface LocationDao {

    @Insert
    void insertLocationEntity(LocationEntity locationEntity);

    /**
     * SQLite sorts NULL below every value, so rows with no date come last.
     */
    @Query("SELECT * FROM location WHERE email = ? ORDER BY date DESC")
    Single<List<LocationEntity>> getLocationEntity(String email);

    @Update
    void updateLocationEntity(LocationEntity locationEntity);

    @Delete
    void deleteLocation(LocationEntity locationEntity);

    @Query("UPDATE location SET finished_drive = 1 WHERE email = ?")
    void setFinishedLastUserLocations(String email);
}
