/*
 * Declares the stored-account queries: an insert that replaces on conflict, an update, password
 * clearing, a delete, and lookups by user type and email.
 */
package pl.valritia.dbRoom.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;
import pl.valritia.dbRoom.entity.UserEntity;

/**
 * The stored accounts, one row per user type and email.
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertUser(UserEntity users);

    @Update
    void updateUsers(UserEntity user);

    /**
     * Clears pass in every row, whatever the user type, and returns how many rows changed.
     */
    @Query("UPDATE user SET pass=null")
    int clearPasswords();

    @Query("DELETE FROM user WHERE user_type = ? AND email= ?")
    void deleteUser(String userType, String email);

    /**
     * login_timestamp is TEXT, so DESC orders by string comparison: '9' sorts above '10'. The
     * Maybe keeps only the first row.
     */
    @Query("SELECT * FROM user WHERE user_type = ? AND remeber = 1 ORDER BY login_timestamp DESC")
    Maybe<UserEntity> getLastRememberedUser(String userType);

    @Query("SELECT * FROM user WHERE user_type = ? AND remeber = 1 ORDER BY login_timestamp DESC LIMIT 3")
    Single<List<UserEntity>> getLastRememberedUsers(String userType);

    /**
     * Selects each row with a non-empty password, without checking remeber.
     */
    @Query("SELECT * FROM user WHERE pass IS NOT NULL AND pass <> '' ")
    Single<List<UserEntity>> getAllRememberedUsersWithPassword();

    @Query("SELECT * FROM user WHERE user_type = ? AND email = ?")
    Maybe<UserEntity> getUserEntity(String userType, String email);

    @Query("SELECT _id FROM user WHERE user_type = ? AND email = ?")
    Maybe<Long> checkExist(String userType, String email);
}
