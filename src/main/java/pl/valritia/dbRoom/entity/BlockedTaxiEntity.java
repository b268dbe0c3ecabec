package pl.valritia.dbRoom.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A taxi that the user with the given email and user type blocked at date (milliseconds), in
 * table blocked_taxi. blockedTaxiId is the taxi's id.
 */
@Entity(tableName = "blocked_taxi")
public class BlockedTaxiEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long uid;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "user_type")
    private String userType;
    @ColumnInfo(name = "id")
    private long blockedTaxiId;
    @ColumnInfo(name = "date")
    private long date;

    public BlockedTaxiEntity(String email, String userType, long date, long blockedTaxiId) {
        this.email = email;
        this.userType = userType;
        this.date = date;
        this.blockedTaxiId = blockedTaxiId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public long getBlockedTaxiId() {
        return blockedTaxiId;
    }

    public long getDate() {
        return date;
    }
}
