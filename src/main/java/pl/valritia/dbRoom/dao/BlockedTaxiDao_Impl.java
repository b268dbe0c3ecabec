/*
 * Implements BlockedTaxiDao over one RoomDatabase. The insert adapter and the shared delete
 * statement are built once in the constructor and reused by each call. Every write opens, marks
 * and ends its own transaction on the caller's thread. The list query binds email and user type
 * when called, and builds BlockedTaxiEntity objects only when the returned Single is subscribed.
 */
package pl.valritia.dbRoom.dao;

import android.database.Cursor;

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

import pl.valritia.dbRoom.entity.BlockedTaxiEntity;

/**
 * BlockedTaxiDao over the `blocked_taxi` table. Writes run in their own transaction on the
 * calling thread; reads query when subscribed.
 */
public final class BlockedTaxiDao_Impl implements BlockedTaxiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockedTaxiEntity> __insertionAdapterOfBlockedTaxiEntity;

  /**
   * One compiled DELETE is reused across calls. Each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockedTaxiEntity;

  public BlockedTaxiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockedTaxiEntity = new EntityInsertionAdapter<BlockedTaxiEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `blocked_taxi` (`_id`,`email`,`user_type`,`id`,`date`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BlockedTaxiEntity value) {
        // A null uid binds NULL into the AUTOINCREMENT key, so SQLite assigns the row id.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserType());
        }
        // Taxi id and date are bound as plain longs with no null branch, so an inserted row never
        // holds NULL in these two columns.
        stmt.bindLong(4, value.getBlockedTaxiId());
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteBlockedTaxiEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM blocked_taxi WHERE id = ?";
      }
    };
  }

  @Override
  public void insertBlockedTaxiEntity(final BlockedTaxiEntity blockedTaxiEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedTaxiEntity.insert(blockedTaxiEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlockedTaxiEntity(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. The outer finally returns it to the
    // shared slot even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlockedTaxiEntity.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        // Removes zero, one or many rows; the row count this returns is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBlockedTaxiEntity.release(_stmt);
    }
  }

  @Override
  public Single<List<BlockedTaxiEntity>> getBlockedTaxiEntity(final String email, final String userType) {
    final String _sql = "SELECT * FROM blocked_taxi WHERE email = ? AND user_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null email or user type binds NULL, and `= NULL` matches no row, so the list comes back
    // empty.
    if (email == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, email);
    }
    if (userType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userType);
    }
    return RxRoom.createSingle(new Callable<List<BlockedTaxiEntity>>() {
      @Override
      public List<BlockedTaxiEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          // The `id` column holds the blocked taxi's id and is kept apart from the `_id` row key.
          final int _cursorIndexOfBlockedTaxiId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<BlockedTaxiEntity> _result = new ArrayList<BlockedTaxiEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor takes email, user type, date, then taxi id, which is not the column
            // order. uid is set after construction. Taxi id and date are read with getLong and no
            // isNull check, which fits the plain longs the insert binds.
            final BlockedTaxiEntity _item = new BlockedTaxiEntity(
                _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
                _cursor.isNull(_cursorIndexOfUserType) ? null : _cursor.getString(_cursorIndexOfUserType),
                _cursor.getLong(_cursorIndexOfDate),
                _cursor.getLong(_cursorIndexOfBlockedTaxiId));
            _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getLong(_cursorIndexOfUid));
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
