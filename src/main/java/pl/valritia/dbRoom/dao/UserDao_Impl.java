/*
 * Stores and loads UserEntity objects as rows of the SQLite table user through Room, implementing
 * UserDao against the RoomDatabase passed to the constructor. Writes (insertUser, updateUsers,
 * clearPasswords, deleteUser) run synchronously, and each is wrapped in its own transaction using
 * adapters and shared statements built once in the constructor. Reads bind their arguments when
 * the method is called but run the query only when the returned RxJava Maybe or Single is
 * subscribed, filling each UserEntity column by column from the cursor. Every path shares
 * authTypeConverter to turn the auth type into its stored string and back, and booleans are kept
 * as 1 or 0.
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

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pl.valritia.dbRoom.AuthTypeConverter;
import pl.valritia.dbRoom.entity.UserEntity;

/**
 * Besides its constructor argument the class keeps only the converter and the four prepared
 * helpers, all final and set once, and every method call reuses them rather than building new
 * statements.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * One converter instance serves both bind methods, which write auth_type through toString, and
   * all four entity readers, which rebuild the value through fromString. When toString returns
   * null, the column is stored as SQL NULL.
   */
  private final AuthTypeConverter authTypeConverter = new AuthTypeConverter();

  /**
   * Database that every statement runs against. The write methods also use it for the transaction
   * calls that bracket their work: beginTransaction, setTransactionSuccessful and endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement used by insertUser and binds a whole UserEntity into its
   * 27 placeholders.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Used by updateUsers. It binds the same 27 columns as the insert, plus the key again at
   * position 28 for the WHERE clause, because the SET list also rewrites _id.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * Shared statement for clearPasswords. It is acquired before use and released afterwards so that
   * the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPasswords;

  /**
   * Shared DELETE for deleteUser. Both of its placeholders are bound on every call, so values from
   * an earlier call are always overwritten before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Only builds the adapters and shared statements. Each supplies its SQL through createQuery and
   * its values through bind, and Room calls these when a statement is actually used, not here.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind positions below: position n in bind must be the
        // n-th column listed. nullif(?, 0) turns a uid of 0 into NULL, so an entity whose uid is
        // still 0 is inserted without an explicit key and the database assigns one. A uid of 7 is
        // kept as is, and because of OR REPLACE it overwrites any row that already has key 7
        // instead of failing.
        return "INSERT OR REPLACE INTO `user` (`_id`,`name`,`last_name`,`email`,`phone`,`pass`,`user_type`,`payment_type`,`payment_id`,`session`,`automatic_pay`,`card_added`,`vip_showed`,`card_default`,`silent`,`prefer_electric`,`eco`,`cookies`,`login_timestamp`,`remeber`,`type_message`,`title_message`,`message`,`add_card_show_count`,`auth_type`,`project_id`,`project_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 27 in the order of the column list above. Reference-typed fields are
      // checked for null first, so SQL NULL is stored and bindString or bindLong is never handed a
      // null.
      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // uid is a primitive long and is always bound. The nullif in the SQL, not this code,
        // decides whether 0 means "give me a new key".
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        // The password is stored exactly as the entity holds it. clearPasswords later sets this
        // column to NULL on every row, and getAllRememberedUsersWithPassword reads back only rows
        // where it is non-empty.
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserType());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentType());
        }
        // The payment fields and session are optional strings. Each becomes NULL when unset, so
        // readers get null back rather than an empty string.
        if (value.getPaymentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentId());
        }
        if (value.getSession() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSession());
        }
        // Each primitive boolean becomes 1 or 0; for example, automatic pay set to true is stored
        // as 1. The readers turn any nonzero value back into true, so this encoding round-trips.
        final int _tmp;
        _tmp = value.isAutomaticPay() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCardAdded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVipShowed() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCardDefault() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSilent() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPreferElectric() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        // eco is a nullable Boolean, so all three states are kept: null becomes NULL, true becomes
        // 1 and false becomes 0. The readers rebuild null from NULL instead of defaulting to
        // false; cookies below follows the same rule.
        final Integer _tmp_6;
        if (value.getEco() == null) {
          _tmp_6 = null;
        } else {
          // getEco is called again here after the null check and unboxed inside the ternary. This
          // is reached only when the first call returned non-null.
          _tmp_6 = value.getEco() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getCookies() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCookies() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        // The login timestamp is stored as a string. getLastRememberedUser and
        // getLastRememberedUsers sort on this column in descending order, so the stored text
        // decides which user counts as the latest login.
        if (value.getLoginTimestamp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoginTimestamp());
        }
        // This is the remeber column that the remembered-user queries filter on with remeber = 1.
        // Storing true here is what makes a row visible to them, and false hides it from both.
        final int _tmp_8;
        _tmp_8 = value.isRemember() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (value.getTypeMessage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTypeMessage());
        }
        if (value.getTitleMessage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitleMessage());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMessage());
        }
        // add_card_show_count is a nullable Integer and project_id at 26 is a nullable Long. Both
        // go through bindLong when present and NULL otherwise, so a missing count is not stored as
        // 0.
        if (value.getAddCardShowCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getAddCardShowCount());
        }
        // The conversion runs before the null check, so whatever authTypeConverter.toString
        // returns, including null, decides between storing a string and storing NULL.
        final String _tmp_9 = authTypeConverter.toString(value.getAuthType());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProjectName());
        }
      }
    };
    // updateUsers passes each entity here. handle binds and executes this statement once and
    // returns the number of changed rows, which updateUsers does not use.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation fails this statement, undoes its own changes and
        // raises an exception out of updateUsers. A WHERE that matches no row is not an error and
        // changes nothing. The _id in SET receives the same getUid value as the WHERE key at 28,
        // so the key itself never changes.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`name` = ?,`last_name` = ?,`email` = ?,`phone` = ?,`pass` = ?,`user_type` = ?,`payment_type` = ?,`payment_id` = ?,`session` = ?,`automatic_pay` = ?,`card_added` = ?,`vip_showed` = ?,`card_default` = ?,`silent` = ?,`prefer_electric` = ?,`eco` = ?,`cookies` = ?,`login_timestamp` = ?,`remeber` = ?,`type_message` = ?,`title_message` = ?,`message` = ?,`add_card_show_count` = ?,`auth_type` = ?,`project_id` = ?,`project_name` = ? WHERE `_id` = ?";
      }

      // Positions 1 to 27 match the insert binding exactly. A column added to the entity therefore
      // has to go into both bind methods and both SQL strings, at the same position.
      @Override
      protected void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserType());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaymentType());
        }
        if (value.getPaymentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaymentId());
        }
        if (value.getSession() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSession());
        }
        // The flags use the same 1/0 encoding as the insert, so rows written by an update and by
        // an insert read back identically through the boolean mapping.
        final int _tmp;
        _tmp = value.isAutomaticPay() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCardAdded() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVipShowed() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCardDefault() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSilent() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPreferElectric() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final Integer _tmp_6;
        if (value.getEco() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getEco() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getCookies() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCookies() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_7);
        }
        if (value.getLoginTimestamp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLoginTimestamp());
        }
        final int _tmp_8;
        _tmp_8 = value.isRemember() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        if (value.getTypeMessage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTypeMessage());
        }
        if (value.getTitleMessage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitleMessage());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMessage());
        }
        if (value.getAddCardShowCount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getAddCardShowCount());
        }
        // Same converter call as in the insert, so updated rows can be read back through the same
        // fromString as inserted ones.
        final String _tmp_9 = authTypeConverter.toString(value.getAuthType());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getProjectId());
        }
        if (value.getProjectName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProjectName());
        }
        // Position 28 is the WHERE key. For example, an entity with uid 5 changes only rows whose
        // _id is 5. An entity with uid 0 matches only a row stored with key 0, which the insert's
        // nullif never writes from this DAO.
        stmt.bindLong(28, value.getUid());
      }
    };
    // Shared statement with no parameters and no WHERE clause, so a single run clears pass on
    // every stored user at once.
    this.__preparedStmtOfClearPasswords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting the column to NULL rather than to an empty string is enough for the IS NOT NULL
        // test in getAllRememberedUsersWithPassword to exclude these rows.
        final String _query = "UPDATE user SET pass=null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If either placeholder is bound to NULL, its = comparison is unknown rather than true. So
        // deleteUser called with a null userType or a null email deletes no row.
        final String _query = "DELETE FROM user WHERE user_type = ? AND email= ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction and returns the rowid that insertAndReturnId
   * reports for the new or replacing row. If bind or execute throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, leaving the table as before.
   */
  @Override
  public long insertUser(UserEntity users) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction.
    // It runs before any transaction is opened here, so nothing needs to be undone when it fails.
    __db.assertNotSuspendingTransaction();
    // The 0 only satisfies definite assignment. The return inside try is the only exit that yields
    // a value, and it is skipped when an exception escapes.
    long _result = 0;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfUserEntity.insertAndReturnId(users);
      // Marking success before returning is what makes endTransaction in finally commit. Without
      // it, the insert would be rolled back even though an id had already been handed back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the rows whose _id equals the entity's uid, all fields at once, in one transaction.
   * The number of rows changed is not returned, so a caller cannot tell from this method whether a
   * row existed.
   */
  @Override
  public void updateUsers(UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and executes the statement inside the
      // transaction opened just above.
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row count that executeUpdateDelete reports. Because the UPDATE has no WHERE, every
   * stored row is counted, including rows whose pass was already NULL; with three users stored,
   * the result is 3.
   */
  @Override
  public int clearPasswords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the outer try, so the release in the outer finally only ever pairs with a
    // successful acquire. The transaction is nested inside, so it is closed before the statement
    // is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPasswords.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the UPDATE inside the transaction. Success is marked only after it returns, so a
        // failure here rolls back every row it touched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearPasswords.release(_stmt);
    }
  }

  /**
   * Removes every row whose user_type and email both equal the arguments, inside a transaction.
   * The number of deleted rows is discarded.
   */
  @Override
  public void deleteUser(String userType, String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    // Positions follow the DELETE's placeholders: 1 is user_type and 2 is email, so swapping the
    // arguments would match different rows.
    int _argIndex = 1;
    if (userType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userType);
    }
    _argIndex = 2;
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored. A call that matches nothing still marks success
        // and commits an empty change without reporting it.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Binds userType immediately but queries only when the Maybe is subscribed. Each subscription
   * reruns the same bound query, so it sees the table as it is at subscription time.
   */
  @Override
  public Maybe<UserEntity> getLastRememberedUser(final String userType) {
    // Only rows stored with remember true (1) qualify. SQLite sorts NULL lowest, so in descending
    // order rows whose login_timestamp is NULL come after every row that has one.
    final String _sql = "SELECT * FROM user WHERE user_type = ? AND remeber = 1 ORDER BY login_timestamp DESC";
    // Taken from Room's query pool with one argument slot. It goes back to the pool only in
    // finalize below, once the callable holding it is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    // Maybe.fromCallable completes without a value when call returns null. So when no user
    // matches, the subscriber sees plain completion, not an error.
    return Maybe.fromCallable(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor into memory, so rows are read from
        // the live cursor that the finally block closes. The null means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the column order produced by SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw, and the Maybe
          // then fails with that error.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfAutomaticPay = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_pay");
          final int _cursorIndexOfCardAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "card_added");
          final int _cursorIndexOfVipShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_showed");
          final int _cursorIndexOfCardDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "card_default");
          final int _cursorIndexOfIsSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfPreferElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer_electric");
          final int _cursorIndexOfEco = CursorUtil.getColumnIndexOrThrow(_cursor, "eco");
          final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
          final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "login_timestamp");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remeber");
          final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "type_message");
          final int _cursorIndexOfTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_message");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAddCardShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_card_show_count");
          final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final UserEntity _result;
          // moveToFirst takes only the top row of the descending order, the greatest
          // login_timestamp for this user type. Any further matching rows are never read.
          if (_cursor.moveToFirst()) {
            _result = new UserEntity();
            final long _tmpUid;
            // _id is read without a null check because the entity's uid is a primitive long.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _result.setLastname(_tmpLastname);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.setPassword(_tmpPassword);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _result.setUserType(_tmpUserType);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _result.setPaymentType(_tmpPaymentType);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            _result.setPaymentId(_tmpPaymentId);
            final String _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getString(_cursorIndexOfSession);
            }
            _result.setSession(_tmpSession);
            final boolean _tmpIsAutomaticPay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutomaticPay);
            // Any nonzero stored value counts as true; for example, a stored 2 reads back as true.
            // The adapters only ever write 1 or 0.
            _tmpIsAutomaticPay = _tmp != 0;
            _result.setIsAutomaticPay(_tmpIsAutomaticPay);
            final boolean _tmpIsCardAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardAdded);
            _tmpIsCardAdded = _tmp_1 != 0;
            _result.setCardAdded(_tmpIsCardAdded);
            final boolean _tmpIsVipShowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVipShowed);
            _tmpIsVipShowed = _tmp_2 != 0;
            _result.setVipShowed(_tmpIsVipShowed);
            final boolean _tmpIsCardDefault;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCardDefault);
            _tmpIsCardDefault = _tmp_3 != 0;
            _result.setCardDefault(_tmpIsCardDefault);
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            _result.setSilent(_tmpIsSilent);
            final boolean _tmpIsPreferElectric;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPreferElectric);
            _tmpIsPreferElectric = _tmp_5 != 0;
            _result.setPreferElectric(_tmpIsPreferElectric);
            final Boolean _tmpEco;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEco)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEco);
            }
            // NULL is read back as null and any other value as nonzero-is-true, so the third state
            // of eco survives the round trip. The cookies column below follows the same rule.
            _tmpEco = _tmp_6 == null ? null : _tmp_6 != 0;
            _result.setEco(_tmpEco);
            final Boolean _tmpCookies;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCookies)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCookies);
            }
            _tmpCookies = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setCookies(_tmpCookies);
            final String _tmpLoginTimestamp;
            if (_cursor.isNull(_cursorIndexOfLoginTimestamp)) {
              _tmpLoginTimestamp = null;
            } else {
              _tmpLoginTimestamp = _cursor.getString(_cursorIndexOfLoginTimestamp);
            }
            _result.setLoginTimestamp(_tmpLoginTimestamp);
            final boolean _tmpIsRemember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp_8 != 0;
            _result.setRemember(_tmpIsRemember);
            final String _tmpTypeMessage;
            if (_cursor.isNull(_cursorIndexOfTypeMessage)) {
              _tmpTypeMessage = null;
            } else {
              _tmpTypeMessage = _cursor.getString(_cursorIndexOfTypeMessage);
            }
            _result.setTypeMessage(_tmpTypeMessage);
            final String _tmpTitleMessage;
            if (_cursor.isNull(_cursorIndexOfTitleMessage)) {
              _tmpTitleMessage = null;
            } else {
              _tmpTitleMessage = _cursor.getString(_cursorIndexOfTitleMessage);
            }
            _result.setTitleMessage(_tmpTitleMessage);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final Integer _tmpAddCardShowCount;
            if (_cursor.isNull(_cursorIndexOfAddCardShowCount)) {
              _tmpAddCardShowCount = null;
            } else {
              _tmpAddCardShowCount = _cursor.getInt(_cursorIndexOfAddCardShowCount);
            }
            _result.setAddCardShowCount(_tmpAddCardShowCount);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAuthType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAuthType);
            }
            // The string, possibly null, is handed to authTypeConverter.fromString. What a null or
            // unknown string turns into is decided by that converter, not here.
            _result.setAuthType(authTypeConverter.fromString(_tmp_9));
            final Long _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              // getLong keeps the full 64-bit project id. A NULL column gives a null Long rather
              // than 0, so "no project" and project 0 stay distinct.
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
          } else {
            // A null here reaches the subscriber as an empty Maybe, through fromCallable.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or a converter call
          // throws partway through the row.
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery only when the garbage collector finalizes this
      // callable. Until then the statement stays bound, so the Maybe can be subscribed any number
      // of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same filter and order as getLastRememberedUser, but keeps up to three rows in a list. When
   * nothing matches, the list is empty rather than the Single failing.
   */
  @Override
  public Single<List<UserEntity>> getLastRememberedUsers(final String userType) {
    // LIMIT 3 caps the result. With five remembered users of one type, the three with the greatest
    // login_timestamp values come back first to third, and the other two are dropped.
    final String _sql = "SELECT * FROM user WHERE user_type = ? AND remeber = 1 ORDER BY login_timestamp DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    // RxRoom.createSingle runs call on each subscription and emits the list it returns. The list
    // built below is never null, so the Single fails only if the query or the mapping throws.
    return RxRoom.createSingle(new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfAutomaticPay = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_pay");
          final int _cursorIndexOfCardAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "card_added");
          final int _cursorIndexOfVipShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_showed");
          final int _cursorIndexOfCardDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "card_default");
          final int _cursorIndexOfIsSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfPreferElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer_electric");
          final int _cursorIndexOfEco = CursorUtil.getColumnIndexOrThrow(_cursor, "eco");
          final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
          final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "login_timestamp");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remeber");
          final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "type_message");
          final int _cursorIndexOfTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_message");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAddCardShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_card_show_count");
          final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          // The capacity comes from getCount, which the LIMIT keeps at 3 or fewer here, so the
          // list never needs to grow.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once in
          // cursor order, and the list keeps the SQL ordering.
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            _item = new UserEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _item.setLastname(_tmpLastname);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _item.setUserType(_tmpUserType);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            _item.setPaymentId(_tmpPaymentId);
            final String _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getString(_cursorIndexOfSession);
            }
            _item.setSession(_tmpSession);
            final boolean _tmpIsAutomaticPay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutomaticPay);
            // Same 1/0-to-boolean rule as the single-row reader. Each row fills its own new
            // UserEntity, so list items never share an instance.
            _tmpIsAutomaticPay = _tmp != 0;
            _item.setIsAutomaticPay(_tmpIsAutomaticPay);
            final boolean _tmpIsCardAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardAdded);
            _tmpIsCardAdded = _tmp_1 != 0;
            _item.setCardAdded(_tmpIsCardAdded);
            final boolean _tmpIsVipShowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVipShowed);
            _tmpIsVipShowed = _tmp_2 != 0;
            _item.setVipShowed(_tmpIsVipShowed);
            final boolean _tmpIsCardDefault;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCardDefault);
            _tmpIsCardDefault = _tmp_3 != 0;
            _item.setCardDefault(_tmpIsCardDefault);
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            _item.setSilent(_tmpIsSilent);
            final boolean _tmpIsPreferElectric;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPreferElectric);
            _tmpIsPreferElectric = _tmp_5 != 0;
            _item.setPreferElectric(_tmpIsPreferElectric);
            final Boolean _tmpEco;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEco)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEco);
            }
            _tmpEco = _tmp_6 == null ? null : _tmp_6 != 0;
            _item.setEco(_tmpEco);
            final Boolean _tmpCookies;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCookies)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCookies);
            }
            _tmpCookies = _tmp_7 == null ? null : _tmp_7 != 0;
            _item.setCookies(_tmpCookies);
            final String _tmpLoginTimestamp;
            if (_cursor.isNull(_cursorIndexOfLoginTimestamp)) {
              _tmpLoginTimestamp = null;
            } else {
              _tmpLoginTimestamp = _cursor.getString(_cursorIndexOfLoginTimestamp);
            }
            _item.setLoginTimestamp(_tmpLoginTimestamp);
            final boolean _tmpIsRemember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp_8 != 0;
            _item.setRemember(_tmpIsRemember);
            final String _tmpTypeMessage;
            if (_cursor.isNull(_cursorIndexOfTypeMessage)) {
              _tmpTypeMessage = null;
            } else {
              _tmpTypeMessage = _cursor.getString(_cursorIndexOfTypeMessage);
            }
            _item.setTypeMessage(_tmpTypeMessage);
            final String _tmpTitleMessage;
            if (_cursor.isNull(_cursorIndexOfTitleMessage)) {
              _tmpTitleMessage = null;
            } else {
              _tmpTitleMessage = _cursor.getString(_cursorIndexOfTitleMessage);
            }
            _item.setTitleMessage(_tmpTitleMessage);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final Integer _tmpAddCardShowCount;
            if (_cursor.isNull(_cursorIndexOfAddCardShowCount)) {
              _tmpAddCardShowCount = null;
            } else {
              _tmpAddCardShowCount = _cursor.getInt(_cursorIndexOfAddCardShowCount);
            }
            _item.setAddCardShowCount(_tmpAddCardShowCount);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAuthType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAuthType);
            }
            // Every row passes through the shared authTypeConverter. If the converter throws on
            // any row, the whole Single fails and none of the rows are emitted.
            _item.setAuthType(authTypeConverter.fromString(_tmp_9));
            final Long _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            // An item is added only after all 27 columns are set, and any exception before this
            // point fails the whole call, so a partly filled entity never reaches the caller.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each call of getLastRememberedUsers acquires its own pooled query, so each returned Single
      // releases its own statement here, independently of the others.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every stored user whose password is non-empty, with no filter on user_type or remeber
   * and no ORDER BY, so the list order is whatever SQLite produces. Right after clearPasswords it
   * returns an empty list.
   */
  @Override
  public Single<List<UserEntity>> getAllRememberedUsersWithPassword() {
    // A row whose pass is NULL fails both tests, and a row with an empty string fails the second,
    // so only non-empty password strings are selected.
    final String _sql = "SELECT * FROM user WHERE pass IS NOT NULL AND pass <> '' ";
    // Zero argument slots, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserEntity>>() {
      @Override
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfAutomaticPay = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_pay");
          final int _cursorIndexOfCardAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "card_added");
          final int _cursorIndexOfVipShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_showed");
          final int _cursorIndexOfCardDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "card_default");
          final int _cursorIndexOfIsSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfPreferElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer_electric");
          final int _cursorIndexOfEco = CursorUtil.getColumnIndexOrThrow(_cursor, "eco");
          final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
          final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "login_timestamp");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remeber");
          final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "type_message");
          final int _cursorIndexOfTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_message");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAddCardShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_card_show_count");
          final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          // With no LIMIT here, getCount is the full number of users that have a password, and the
          // list is sized to match.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            _item = new UserEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _item.setLastname(_tmpLastname);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            // The value is copied as read. Because of the WHERE clause, every returned item
            // carries a non-null, non-empty password.
            _item.setPassword(_tmpPassword);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _item.setUserType(_tmpUserType);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            _item.setPaymentId(_tmpPaymentId);
            final String _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getString(_cursorIndexOfSession);
            }
            _item.setSession(_tmpSession);
            final boolean _tmpIsAutomaticPay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutomaticPay);
            _tmpIsAutomaticPay = _tmp != 0;
            _item.setIsAutomaticPay(_tmpIsAutomaticPay);
            final boolean _tmpIsCardAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardAdded);
            _tmpIsCardAdded = _tmp_1 != 0;
            _item.setCardAdded(_tmpIsCardAdded);
            final boolean _tmpIsVipShowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVipShowed);
            _tmpIsVipShowed = _tmp_2 != 0;
            _item.setVipShowed(_tmpIsVipShowed);
            final boolean _tmpIsCardDefault;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCardDefault);
            _tmpIsCardDefault = _tmp_3 != 0;
            _item.setCardDefault(_tmpIsCardDefault);
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            _item.setSilent(_tmpIsSilent);
            final boolean _tmpIsPreferElectric;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPreferElectric);
            _tmpIsPreferElectric = _tmp_5 != 0;
            _item.setPreferElectric(_tmpIsPreferElectric);
            final Boolean _tmpEco;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEco)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEco);
            }
            _tmpEco = _tmp_6 == null ? null : _tmp_6 != 0;
            _item.setEco(_tmpEco);
            final Boolean _tmpCookies;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCookies)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCookies);
            }
            _tmpCookies = _tmp_7 == null ? null : _tmp_7 != 0;
            _item.setCookies(_tmpCookies);
            final String _tmpLoginTimestamp;
            if (_cursor.isNull(_cursorIndexOfLoginTimestamp)) {
              _tmpLoginTimestamp = null;
            } else {
              _tmpLoginTimestamp = _cursor.getString(_cursorIndexOfLoginTimestamp);
            }
            _item.setLoginTimestamp(_tmpLoginTimestamp);
            final boolean _tmpIsRemember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp_8 != 0;
            _item.setRemember(_tmpIsRemember);
            final String _tmpTypeMessage;
            if (_cursor.isNull(_cursorIndexOfTypeMessage)) {
              _tmpTypeMessage = null;
            } else {
              _tmpTypeMessage = _cursor.getString(_cursorIndexOfTypeMessage);
            }
            _item.setTypeMessage(_tmpTypeMessage);
            final String _tmpTitleMessage;
            if (_cursor.isNull(_cursorIndexOfTitleMessage)) {
              _tmpTitleMessage = null;
            } else {
              _tmpTitleMessage = _cursor.getString(_cursorIndexOfTitleMessage);
            }
            _item.setTitleMessage(_tmpTitleMessage);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final Integer _tmpAddCardShowCount;
            if (_cursor.isNull(_cursorIndexOfAddCardShowCount)) {
              _tmpAddCardShowCount = null;
            } else {
              _tmpAddCardShowCount = _cursor.getInt(_cursorIndexOfAddCardShowCount);
            }
            _item.setAddCardShowCount(_tmpAddCardShowCount);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAuthType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAuthType);
            }
            _item.setAuthType(authTypeConverter.fromString(_tmp_9));
            final Long _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _item.setProjectName(_tmpProjectName);
            _result.add(_item);
          }
          // The returned list may be empty but is never null, so the Single always emits a value
          // unless an exception occurs.
          return _result;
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
   * Looks up a user by the pair of user type and email. With no ORDER BY, if several rows share
   * that pair, SQL does not define which one comes first, and only that one is returned.
   */
  @Override
  public Maybe<UserEntity> getUserEntity(final String userType, final String email) {
    // Under SQLite's default BINARY collation these = comparisons are case-sensitive, so an email
    // that differs only in letter case does not match.
    final String _sql = "SELECT * FROM user WHERE user_type = ? AND email = ?";
    // Two argument slots, bound below in the same order as the placeholders: user_type, then
    // email.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return Maybe.fromCallable(new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The query runs at subscription time, so a row inserted after getUserEntity was called
        // but before the Maybe was subscribed is still found.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final int _cursorIndexOfAutomaticPay = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_pay");
          final int _cursorIndexOfCardAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "card_added");
          final int _cursorIndexOfVipShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_showed");
          final int _cursorIndexOfCardDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "card_default");
          final int _cursorIndexOfIsSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfPreferElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "prefer_electric");
          final int _cursorIndexOfEco = CursorUtil.getColumnIndexOrThrow(_cursor, "eco");
          final int _cursorIndexOfCookies = CursorUtil.getColumnIndexOrThrow(_cursor, "cookies");
          final int _cursorIndexOfLoginTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "login_timestamp");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remeber");
          final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "type_message");
          final int _cursorIndexOfTitleMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "title_message");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfAddCardShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_card_show_count");
          final int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
          final UserEntity _result;
          // When no user matches, moveToFirst is false, _result is set to null, and the Maybe
          // completes without a value.
          if (_cursor.moveToFirst()) {
            _result = new UserEntity();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _result.setLastname(_tmpLastname);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            // After clearPasswords has run, this reads NULL and the entity's password is null.
            _result.setPassword(_tmpPassword);
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _result.setUserType(_tmpUserType);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _result.setPaymentType(_tmpPaymentType);
            final String _tmpPaymentId;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPaymentId = null;
            } else {
              _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
            }
            _result.setPaymentId(_tmpPaymentId);
            final String _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getString(_cursorIndexOfSession);
            }
            _result.setSession(_tmpSession);
            final boolean _tmpIsAutomaticPay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutomaticPay);
            _tmpIsAutomaticPay = _tmp != 0;
            _result.setIsAutomaticPay(_tmpIsAutomaticPay);
            final boolean _tmpIsCardAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCardAdded);
            _tmpIsCardAdded = _tmp_1 != 0;
            _result.setCardAdded(_tmpIsCardAdded);
            final boolean _tmpIsVipShowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVipShowed);
            _tmpIsVipShowed = _tmp_2 != 0;
            _result.setVipShowed(_tmpIsVipShowed);
            final boolean _tmpIsCardDefault;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCardDefault);
            _tmpIsCardDefault = _tmp_3 != 0;
            _result.setCardDefault(_tmpIsCardDefault);
            final boolean _tmpIsSilent;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSilent);
            _tmpIsSilent = _tmp_4 != 0;
            _result.setSilent(_tmpIsSilent);
            final boolean _tmpIsPreferElectric;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPreferElectric);
            _tmpIsPreferElectric = _tmp_5 != 0;
            _result.setPreferElectric(_tmpIsPreferElectric);
            final Boolean _tmpEco;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEco)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEco);
            }
            _tmpEco = _tmp_6 == null ? null : _tmp_6 != 0;
            _result.setEco(_tmpEco);
            final Boolean _tmpCookies;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCookies)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfCookies);
            }
            _tmpCookies = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setCookies(_tmpCookies);
            final String _tmpLoginTimestamp;
            if (_cursor.isNull(_cursorIndexOfLoginTimestamp)) {
              _tmpLoginTimestamp = null;
            } else {
              _tmpLoginTimestamp = _cursor.getString(_cursorIndexOfLoginTimestamp);
            }
            _result.setLoginTimestamp(_tmpLoginTimestamp);
            final boolean _tmpIsRemember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp_8 != 0;
            _result.setRemember(_tmpIsRemember);
            final String _tmpTypeMessage;
            if (_cursor.isNull(_cursorIndexOfTypeMessage)) {
              _tmpTypeMessage = null;
            } else {
              _tmpTypeMessage = _cursor.getString(_cursorIndexOfTypeMessage);
            }
            _result.setTypeMessage(_tmpTypeMessage);
            final String _tmpTitleMessage;
            if (_cursor.isNull(_cursorIndexOfTitleMessage)) {
              _tmpTitleMessage = null;
            } else {
              _tmpTitleMessage = _cursor.getString(_cursorIndexOfTitleMessage);
            }
            _result.setTitleMessage(_tmpTitleMessage);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final Integer _tmpAddCardShowCount;
            if (_cursor.isNull(_cursorIndexOfAddCardShowCount)) {
              _tmpAddCardShowCount = null;
            } else {
              _tmpAddCardShowCount = _cursor.getInt(_cursorIndexOfAddCardShowCount);
            }
            _result.setAddCardShowCount(_tmpAddCardShowCount);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAuthType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfAuthType);
            }
            _result.setAuthType(authTypeConverter.fromString(_tmp_9));
            final Long _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpProjectName;
            if (_cursor.isNull(_cursorIndexOfProjectName)) {
              _tmpProjectName = null;
            } else {
              _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
            }
            _result.setProjectName(_tmpProjectName);
          } else {
            _result = null;
          }
          return _result;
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
   * Yields the _id of a user with this type and email, or completes empty when there is none. Only
   * the key column is read, so no UserEntity is built.
   */
  @Override
  public Maybe<Long> checkExist(final String userType, final String email) {
    // Selecting just _id makes it column 0. That is why the reader below uses index 0 instead of
    // looking the column up by name.
    final String _sql = "SELECT _id FROM user WHERE user_type = ? AND email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userType);
    }
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            // A NULL _id on a matching row is also mapped to null, which the Maybe treats as empty
            // too, so an empty result does not tell "no row" apart from "row with a NULL key".
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getLong is boxed into a Long; for example, an _id of 12 is emitted as 12 to the
              // subscriber.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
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
   * Returns an empty list: authTypeConverter is constructed directly in its field above, so no
   * converter instance has to be supplied to this DAO from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
