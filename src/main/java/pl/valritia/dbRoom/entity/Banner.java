/*
 * Room entity for one row of the banners table. Room builds it through the constructor, whose
 * parameter names match the fields, and fills in the generated id afterwards through setId. Only
 * the view count and the last-view time have setters, so an existing row can change in just those
 * two values.
 */
package pl.valritia.dbRoom.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How often and when a banner was last shown to the user with the given email and user type, in
 * table banners.
 */
@Entity(tableName = "banners")
public class Banner {

    /**
     * Boxed, so a new object carries null here, which Room's autoGenerate takes as the signal to
     * assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private Long id;
    @ColumnInfo(name = "banner_id")
    private String bannerId;
    @ColumnInfo(name = "email")
    private String email;
    @ColumnInfo(name = "user_type")
    private String userType;
    @ColumnInfo(name = "viewed_count")
    private int viewedCount;
    /**
     * A nullable Long, unlike viewedCount, so a row can hold no view time at all.
     */
    @ColumnInfo(name = "last_viewed")
    private Long lastViewedDate;

    public Banner(String bannerId, String email, String userType, int viewedCount, Long lastViewedDate) {
        this.bannerId = bannerId;
        this.email = email;
        this.userType = userType;
        this.viewedCount = viewedCount;
        this.lastViewedDate = lastViewedDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public Long getLastViewedDate() {
        return lastViewedDate;
    }

    public void setLastViewedDate(Long lastViewedDate) {
        this.lastViewedDate = lastViewedDate;
    }
}
