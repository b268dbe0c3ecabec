/*
 * Implements LocationDao over one RoomDatabase. Three entity adapters and one shared UPDATE
 * statement are built in the constructor and reused on each call. Insert and update both fill the
 * thirteen columns through bindLocation, whose parameter order must track the column lists in
 * their SQL; update and delete then find the row by _id alone. Each write runs in its own
 * transaction on the calling thread. The list query runs only when its Single is subscribed, and
 * maps every row to a LocationEntity.
 */
package pl.valritia.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.valritia.dbRoom.entity.LocationEntity;

/**
 * LocationDao over the `location` table. Writes run in their own transaction on the calling
 * thread; reads query when subscribed.
 */
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  /**
   * Deletes by _id alone, so only the entity's id matters; its other fields may differ from the
   * stored row.
   */
  private final EntityDeletionOrUpdateAdapter<LocationEntity> __deletionAdapterOfLocationEntity;

  private final EntityDeletionOrUpdateAdapter<LocationEntity> __updateAdapterOfLocationEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetFinishedLastUserLocations;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Under OR ABORT a constraint failure throws out of insertLocationEntity, and its transaction
    // rolls back.
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `location` (`_id`,`email`,`city`,`street`,`street_number`,`postal_code`,`country`,`lat`,`lon`,`finished_drive`,`hint`,`poi_name`,`date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        bindLocation(stmt, value);
      }
    };
    this.__deletionAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `location` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        // A null location id binds NULL, and `_id = NULL` matches no row, so such an entity is not
        // deleted and no error is raised.
        bindLong(stmt, 1, value.getLocationId());
      }
    };
    this.__updateAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `location` SET `_id` = ?,`email` = ?,`city` = ?,`street` = ?,`street_number` = ?,`postal_code` = ?,`country` = ?,`lat` = ?,`lon` = ?,`finished_drive` = ?,`hint` = ?,`poi_name` = ?,`date` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        bindLocation(stmt, value);
        // Parameter 14 is the WHERE _id placeholder that follows the thirteen SET values. The same
        // id goes into both, so the row keeps its key.
        bindLong(stmt, 14, value.getLocationId());
      }
    };
    // Marks every location row of the email as finished in one statement, whatever each row held
    // before.
    this.__preparedStmtOfSetFinishedLastUserLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE location SET finished_drive = 1 WHERE email = ?";
      }
    };
  }

  /**
   * Takes Number so Integer and Long getters share one null check; the value is widened with
   * longValue.
   */
  private static void bindLong(SupportSQLiteStatement stmt, int index, Number value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.longValue());
    }
  }

  /**
   * The coordinate is unboxed only after the null check, so a missing lat or lon is stored as
   * NULL, not 0.0.
   */
  private static void bindDouble(SupportSQLiteStatement stmt, int index, Double value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Indexes 1 to 13 follow the INSERT column list and the UPDATE SET list, in that order.
   */
  private static void bindLocation(SupportSQLiteStatement stmt, LocationEntity value) {
    // On insert, a null id lets SQLite assign the next AUTOINCREMENT key.
    bindLong(stmt, 1, value.getLocationId());
    bindString(stmt, 2, value.getEmail());
    bindString(stmt, 3, value.getCity());
    bindString(stmt, 4, value.getStreet());
    bindString(stmt, 5, value.getStreetNumber());
    bindString(stmt, 6, value.getPostalCode());
    bindString(stmt, 7, value.getCountry());
    bindDouble(stmt, 8, value.getLat());
    bindDouble(stmt, 9, value.getLon());
    // finished_drive has DEFAULT 0, but in SQLite an explicit NULL overrides a default, so a null
    // value is stored as NULL.
    bindLong(stmt, 10, value.getFinishedDrive());
    bindString(stmt, 11, value.getHint());
    bindString(stmt, 12, value.getPoiName());
    bindLong(stmt, 13, value.getDate());
  }

  @Override
  public void insertLocationEntity(final LocationEntity locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so the new row id is not reported back to the
      // caller.
      __insertionAdapterOfLocationEntity.insert(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLocationEntity(final LocationEntity locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity. An _id with no matching row changes nothing and
      // raises nothing.
      __updateAdapterOfLocationEntity.handle(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocation(final LocationEntity locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationEntity.handle(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setFinishedLastUserLocations(final String email) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction. The outer finally releases the shared statement even when the
    // update or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFinishedLastUserLocations.acquire();
    bindString(_stmt, 1, email);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFinishedLastUserLocations.release(_stmt);
    }
  }

  @Override
  public Single<List<LocationEntity>> getLocationEntity(final String email) {
    final String _sql = "SELECT * FROM location WHERE email = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null email binds NULL, which matches no row, so the list comes back empty.
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    return RxRoom.createSingle(new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "street_number");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postal_code");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfFinishedDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_drive");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Constructor arguments follow column order from email to date. Every nullable column
            // goes through isNull, so a NULL reaches the entity as null rather than 0 or 0.0.
            final LocationEntity _item = new LocationEntity(
                _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
                _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity),
                _cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet),
                _cursor.isNull(_cursorIndexOfStreetNumber) ? null : _cursor.getString(_cursorIndexOfStreetNumber),
                _cursor.isNull(_cursorIndexOfPostalCode) ? null : _cursor.getString(_cursorIndexOfPostalCode),
                _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry),
                _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat),
                _cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getDouble(_cursorIndexOfLon),
                _cursor.isNull(_cursorIndexOfFinishedDrive) ? null : _cursor.getInt(_cursorIndexOfFinishedDrive),
                _cursor.isNull(_cursorIndexOfHint) ? null : _cursor.getString(_cursorIndexOfHint),
                _cursor.isNull(_cursorIndexOfPoiName) ? null : _cursor.getString(_cursorIndexOfPoiName),
                _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate));
            // The id is read as an int and set after construction, since the constructor takes no
            // id.
            _item.setLocationId(_cursor.isNull(_cursorIndexOfLocationId) ? null : _cursor.getInt(_cursorIndexOfLocationId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query statement once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converter classes are needed; AppDatabase_Impl gathers this list for each DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
