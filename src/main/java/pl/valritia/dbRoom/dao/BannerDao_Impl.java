/*
 * Implements BannerDao over one RoomDatabase, turning Banner objects into statement parameters and
 * cursor rows back into Banner objects. Both write paths share bindBanner, which fills the six
 * columns in the order the insert and update SQL list them; the update adapter then adds the row
 * id for its WHERE clause. Reads bind their arguments when the method is called, but touch the
 * database only once the returned Single or Maybe is subscribed.
 */
package pl.valritia.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.valritia.dbRoom.entity.Banner;

/**
 * BannerDao over the `banners` table. Writes run in their own transaction on the calling thread;
 * reads query when subscribed.
 */
public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  /**
   * Compiled once. Under OR ABORT a constraint failure throws, so insertBanner never marks its
   * transaction successful and endTransaction rolls it back.
   */
  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  private final EntityDeletionOrUpdateAdapter<Banner> __updateAdapterOfBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `banners` (`_id`,`banner_id`,`email`,`user_type`,`viewed_count`,`last_viewed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Banner value) {
        bindBanner(stmt, value);
      }
    };
    // Matches rows by _id only. A Banner whose id is null binds NULL as the seventh parameter, and
    // `_id = NULL` is never true, so the update changes no row and raises no error.
    this.__updateAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `banners` SET `_id` = ?,`banner_id` = ?,`email` = ?,`user_type` = ?,`viewed_count` = ?,`last_viewed` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Banner value) {
        bindBanner(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * Indexes 1 to 6 follow the column list of both SQL strings, so moving a column in one place but
   * not here writes values into the wrong columns. On insert, a null id binds NULL into the
   * AUTOINCREMENT key and SQLite assigns the next id.
   */
  private static void bindBanner(SupportSQLiteStatement stmt, Banner value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getBannerId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBannerId());
    }
    if (value.getEmail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getEmail());
    }
    if (value.getUserType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUserType());
    }
    // viewed_count is NOT NULL in the schema, so it is bound with no null branch.
    stmt.bindLong(5, value.getViewedCount());
    if (value.getLastViewedDate() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getLastViewedDate());
    }
  }

  @Override
  public Long insertBanner(final Banner banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gave the new row. With a null id and 6 as the highest id the
      // table has ever used, the result is 7.
      final Long _result = __insertionAdapterOfBanner.insertAndReturnId(banner);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBanner(final Banner banner) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBanner.handle(banner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Banner>> getBanners(final String email, final String userType) {
    final String _sql = "SELECT * FROM banners WHERE email = ? AND user_type = ?";
    // The statement comes from Room's pool and is bound now, so the arguments are fixed at call
    // time even though the query waits for subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bind(_statement, 1, email);
    bind(_statement, 2, userType);
    return RxRoom.createSingle(new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readBanner(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement to Room only when the callable is garbage collected, not
      // after each query, so a kept Single can be subscribed again with the same arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Banner> getBannerEntity(final String userType, final String email, final String bannerId) {
    final String _sql = "SELECT * FROM banners WHERE user_type = ? AND email = ? AND banner_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    bind(_statement, 1, userType);
    bind(_statement, 2, email);
    bind(_statement, 3, bannerId);
    // Maybe.fromCallable completes empty when call returns null, so a missing row gives an empty
    // Maybe rather than an error. If several rows match, only the first is returned.
    return Maybe.fromCallable(new Callable<Banner>() {
      @Override
      public Banner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readBanner(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A null argument binds SQL NULL, and `column = NULL` never matches, so a null email, user type
   * or banner id returns no rows.
   */
  private static void bind(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Finds each column by name, so the result does not depend on the table's column order. A
   * missing column makes getColumnIndexOrThrow throw.
   */
  private static Banner readBanner(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_id");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
    final int _cursorIndexOfViewedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_count");
    final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_viewed");
    final Banner _item = new Banner(
        _cursor.isNull(_cursorIndexOfBannerId) ? null : _cursor.getString(_cursorIndexOfBannerId),
        _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
        _cursor.isNull(_cursorIndexOfUserType) ? null : _cursor.getString(_cursorIndexOfUserType),
        _cursor.getInt(_cursorIndexOfViewedCount),
        _cursor.isNull(_cursorIndexOfLastViewed) ? null : _cursor.getLong(_cursorIndexOfLastViewed));
    // The constructor takes no id, so it is set afterwards; a NULL _id stays null.
    _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
    return _item;
  }

  /**
   * This DAO needs no converter classes; AppDatabase_Impl collects this list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
