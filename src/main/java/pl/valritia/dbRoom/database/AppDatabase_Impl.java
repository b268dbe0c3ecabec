/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out its five DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create or drop the five tables,
 * pass lifecycle events on to the registered callbacks, and validate an opened database table by
 * table. The helper itself comes from the configured factory. createInvalidationTracker and
 * clearAllTables name the same five tables, so a new table must be added to both, as well as to
 * the create, drop and validate steps. Each DAO accessor builds its implementation on first use
 * and returns that same instance afterwards.
 */
package pl.valritia.dbRoom.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.valritia.dbRoom.dao.BannerDao;
import pl.valritia.dbRoom.dao.BannerDao_Impl;
import pl.valritia.dbRoom.dao.BlockedTaxiDao;
import pl.valritia.dbRoom.dao.BlockedTaxiDao_Impl;
import pl.valritia.dbRoom.dao.LocationDao;
import pl.valritia.dbRoom.dao.LocationDao_Impl;
import pl.valritia.dbRoom.dao.PromotionDao;
import pl.valritia.dbRoom.dao.PromotionDao_Impl;
import pl.valritia.dbRoom.dao.UserDao;
import pl.valritia.dbRoom.dao.UserDao_Impl;

/**
 * AppDatabase at version 34. A new database gets the tables below; an older one reaches the same
 * tables through the migrations in AppDatabase, and onValidateSchema checks each table's columns
 * (name, affinity, NOT NULL, primary key) against these, so the two must be changed together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked first read in userDao see a fully built instance once another
   * thread has set it under the lock. The other four DAO fields follow the same rule.
   */
  private volatile UserDao _userDao;

  private volatile PromotionDao _promotionDao;

  private volatile LocationDao _locationDao;

  private volatile BlockedTaxiDao _blockedTaxiDao;

  private volatile BannerDao _bannerDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares this version with the one stored in the file to decide whether
    // migrations run. The version must change together with the table definitions and with the
    // identity hash passed below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // user is the only table whose _id is declared NOT NULL. The validator marks that column
        // notNull true, while the other four tables declare their _id nullable, and both sides
        // must agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `last_name` TEXT, `email` TEXT, `phone` TEXT, `pass` TEXT, `user_type` TEXT, `remeber` INTEGER NOT NULL DEFAULT 1, `payment_type` TEXT, `automatic_pay` INTEGER NOT NULL DEFAULT 0, `payment_id` TEXT, `login_timestamp` TEXT, `session` TEXT, `card_added` INTEGER NOT NULL DEFAULT 0, `silent` INTEGER NOT NULL DEFAULT 0, `card_default` INTEGER NOT NULL DEFAULT 0, `prefer_electric` INTEGER NOT NULL DEFAULT 0, `type_message` TEXT, `title_message` TEXT, `message` TEXT, `add_card_show_count` INTEGER DEFAULT 0, `vip_showed` INTEGER NOT NULL DEFAULT 0, `eco` INTEGER, `cookies` INTEGER, `auth_type` TEXT, `project_id` INTEGER, `project_name` TEXT)");
        // promotion_code_type defaults to 'ALL' and most filter flags default to 0; these defaults
        // apply only to inserts that leave the column out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_code` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `promotion_email` TEXT, `user_type` TEXT, `promotion_cost` TEXT, `promotion_usage` TEXT, `promotion_validate_data` TEXT, `promotion_message` TEXT, `promotion_correct` INTEGER, `promotion_code` TEXT, `promotion_code_type` TEXT DEFAULT 'ALL', `promotion_description` TEXT, `short_desc` TEXT, `voucher_value` TEXT, `max_voucher_amount` TEXT, `already_used` INTEGER, `server_synced` INTEGER NOT NULL DEFAULT 0, `use_type` TEXT, `special` INTEGER DEFAULT 0, `filters_amex_payment` INTEGER DEFAULT 0, `filters_card_payment` INTEGER DEFAULT 0, `filters_credit_card_payment` INTEGER DEFAULT 0, `filters_animals` INTEGER DEFAULT 0, `filters_child_seat` INTEGER DEFAULT 0, `filters_bus` INTEGER DEFAULT 0, `filters_comfort` INTEGER DEFAULT 0, `filters_estate` INTEGER DEFAULT 0, `filters_air_conditioning` INTEGER DEFAULT 0, `filters_wifi` INTEGER DEFAULT 0, `filters_car_classes` TEXT, `filters_order_pizza` INTEGER DEFAULT 0, `filters_hybrid` INTEGER DEFAULT 0, `filters_lang_de` INTEGER DEFAULT 0, `order_type` TEXT, `address_street` TEXT, `address_building_number` TEXT, `address_lat` TEXT, `address_lon` TEXT, `address_radius` INTEGER, `address_city` TEXT, `target` INTEGER DEFAULT 0)");
        // finished_drive falls back to 0 only when an insert omits it. LocationDao_Impl always
        // lists the column, so the stored value comes from the entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `email` TEXT, `city` TEXT, `street` TEXT, `street_number` TEXT, `postal_code` TEXT, `country` TEXT, `lat` REAL, `lon` REAL, `finished_drive` INTEGER DEFAULT 0, `hint` TEXT, `poi_name` TEXT, `date` INTEGER)");
        // The `id` column holds the taxi id and is separate from the `_id` row key; the DAO
        // deletes by `id`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_taxi` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `email` TEXT, `user_type` TEXT, `id` INTEGER, `date` INTEGER)");
        // Apart from the key, viewed_count is the only NOT NULL column here, which fits the plain
        // count the banner DAO binds and reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `banner_id` TEXT, `email` TEXT, `user_type` TEXT, `viewed_count` INTEGER NOT NULL, `last_viewed` INTEGER)");
        // Room keeps a single fixed-id row that holds the schema identity hash. On later opens it
        // reads this row and compares it with the hash given to RoomOpenHelper; a mismatch stops
        // the open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one hash row, even if this runs on a database that
        // already has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9bcef3ffa51b132599c46ed27d0a42e4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the five entity tables. room_master_table stays, and createAllTables rewrites
        // its row when the database is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_code`");
        db.execSQL("DROP TABLE IF EXISTS `location`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_taxi`");
        db.execSQL("DROP TABLE IF EXISTS `banners`");
        // Callbacks hear of the destructive rebuild after the tables are dropped and before
        // createAllTables makes them again. mCallbacks is null when no callback was registered,
        // hence the check.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a database created from scratch, after createAllTables, and passes the event
      // to each registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set before any callback runs, so
        // a callback that queries through the DAOs on open finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS synchronization triggers before migrations run. No FTS table is created
        // here, which is also why the shadow table map below is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // The migrated schema is checked by onValidateSchema; nothing extra runs at this step.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the tables one at a time, in the order user, promotion_code, location,
      // blocked_taxi, banners. The first difference ends the check, so problems in later tables go
      // unreported until it is fixed.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 27 equals the user column count. Each Column gives name, affinity, notNull,
        // primary key position (1 for _id, 0 for the rest), a null default and its origin.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(27);
        _columnsUser.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pass", new TableInfo.Column("pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This name must match createAllTables and UserDao's queries letter for letter.
        _columnsUser.put("remeber", new TableInfo.Column("remeber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("automatic_pay", new TableInfo.Column("automatic_pay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("login_timestamp", new TableInfo.Column("login_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("session", new TableInfo.Column("session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("card_added", new TableInfo.Column("card_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("silent", new TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("card_default", new TableInfo.Column("card_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("prefer_electric", new TableInfo.Column("prefer_electric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("type_message", new TableInfo.Column("type_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("title_message", new TableInfo.Column("title_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // add_card_show_count has a DEFAULT but no NOT NULL, so unlike the other user flags it is
        // expected to be nullable.
        _columnsUser.put("add_card_show_count", new TableInfo.Column("add_card_show_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("vip_showed", new TableInfo.Column("vip_showed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("eco", new TableInfo.Column("eco", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("cookies", new TableInfo.Column("cookies", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("auth_type", new TableInfo.Column("auth_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("project_id", new TableInfo.Column("project_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the schema declares no foreign keys and no indexes for any
        // table.
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the live table's columns, foreign keys and indexes. A missing
        // table reads as having no columns, which fails the comparison.
        final TableInfo _infoUserExisting = TableInfo.read(db, "user");
        // On a mismatch, validation stops here and returns false with the expected and found
        // descriptions, and RoomOpenHelper throws with that message. A migration that leaves one
        // column's affinity, nullability or key position different therefore fails at this point.
        if (!_infoUser.equals(_infoUserExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "user(pl.valritia.dbRoom.entity.UserEntity).\n Expected:\n" + _infoUser + "\n Found:\n" + _infoUserExisting);
        }
        // Capacity 40 matches the promotion_code column count. Only server_synced is marked
        // notNull, and _id is a nullable primary key, as in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPromotionCode = new HashMap<String, TableInfo.Column>(40);
        _columnsPromotionCode.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_email", new TableInfo.Column("promotion_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_cost", new TableInfo.Column("promotion_cost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_usage", new TableInfo.Column("promotion_usage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_validate_data", new TableInfo.Column("promotion_validate_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_message", new TableInfo.Column("promotion_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_correct", new TableInfo.Column("promotion_correct", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_code", new TableInfo.Column("promotion_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is null here, and Room compares default values only when the
        // expected one is set, so changing a DEFAULT alone, such as 'ALL', does not fail
        // validation.
        _columnsPromotionCode.put("promotion_code_type", new TableInfo.Column("promotion_code_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("promotion_description", new TableInfo.Column("promotion_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("short_desc", new TableInfo.Column("short_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("voucher_value", new TableInfo.Column("voucher_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("max_voucher_amount", new TableInfo.Column("max_voucher_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("already_used", new TableInfo.Column("already_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("server_synced", new TableInfo.Column("server_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("use_type", new TableInfo.Column("use_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("special", new TableInfo.Column("special", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_amex_payment", new TableInfo.Column("filters_amex_payment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_card_payment", new TableInfo.Column("filters_card_payment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_credit_card_payment", new TableInfo.Column("filters_credit_card_payment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_animals", new TableInfo.Column("filters_animals", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_child_seat", new TableInfo.Column("filters_child_seat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_bus", new TableInfo.Column("filters_bus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_comfort", new TableInfo.Column("filters_comfort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_estate", new TableInfo.Column("filters_estate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_air_conditioning", new TableInfo.Column("filters_air_conditioning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_wifi", new TableInfo.Column("filters_wifi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_car_classes", new TableInfo.Column("filters_car_classes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_order_pizza", new TableInfo.Column("filters_order_pizza", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_hybrid", new TableInfo.Column("filters_hybrid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("filters_lang_de", new TableInfo.Column("filters_lang_de", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("order_type", new TableInfo.Column("order_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_street", new TableInfo.Column("address_street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_building_number", new TableInfo.Column("address_building_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_lat", new TableInfo.Column("address_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_lon", new TableInfo.Column("address_lon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_radius", new TableInfo.Column("address_radius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromotionCode.put("target", new TableInfo.Column("target", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPromotionCode = new TableInfo("promotion_code", _columnsPromotionCode, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoPromotionCodeExisting = TableInfo.read(db, "promotion_code");
        if (!_infoPromotionCode.equals(_infoPromotionCodeExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "promotion_code(pl.valritia.dbRoom.entity.PromotionCodeEntity).\n Expected:\n" + _infoPromotionCode + "\n Found:\n" + _infoPromotionCodeExisting);
        }
        // Capacity 13 matches the location columns. lat and lon are expected with REAL affinity,
        // so a migration that recreates them as TEXT fails here.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(13);
        _columnsLocation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("street_number", new TableInfo.Column("street_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("postal_code", new TableInfo.Column("postal_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("finished_drive", new TableInfo.Column("finished_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("poi_name", new TableInfo.Column("poi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoLocationExisting = TableInfo.read(db, "location");
        if (!_infoLocation.equals(_infoLocationExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "location(pl.valritia.dbRoom.entity.LocationEntity).\n Expected:\n" + _infoLocation + "\n Found:\n" + _infoLocationExisting);
        }
        // Five columns. The taxi id column `id` and `date` are expected nullable, although the DAO
        // always binds values for them.
        final HashMap<String, TableInfo.Column> _columnsBlockedTaxi = new HashMap<String, TableInfo.Column>(5);
        _columnsBlockedTaxi.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedTaxi.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedTaxi.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedTaxi.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedTaxi.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBlockedTaxi = new TableInfo("blocked_taxi", _columnsBlockedTaxi, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoBlockedTaxiExisting = TableInfo.read(db, "blocked_taxi");
        if (!_infoBlockedTaxi.equals(_infoBlockedTaxiExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_taxi(pl.valritia.dbRoom.entity.BlockedTaxiEntity).\n Expected:\n" + _infoBlockedTaxi + "\n Found:\n" + _infoBlockedTaxiExisting);
        }
        // In banners, viewed_count is the only non-key column required NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(6);
        _columnsBanners.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("banner_id", new TableInfo.Column("banner_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("viewed_count", new TableInfo.Column("viewed_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("last_viewed", new TableInfo.Column("last_viewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _infoBannersExisting = TableInfo.read(db, "banners");
        if (!_infoBanners.equals(_infoBannersExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(pl.valritia.dbRoom.entity.Banner).\n Expected:\n" + _infoBanners + "\n Found:\n" + _infoBannersExisting);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9bcef3ffa51b132599c46ed27d0a42e4", "9bcef3ffa51b132599c46ed27d0a42e4");
    // The SQLite helper gets the context, the database name and the RoomOpenHelper callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory only builds the helper. The file is opened later, when a connection is first
    // requested, and that open is what triggers the delegate callbacks above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
    // only the five listed tables, and any new table must be added here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "promotion_code", "location", "blocked_taxi", "banners");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear that there are no foreign keys to defer. The rows of all five
    // tables are deleted, while the tables themselves stay.
    performClear(false, "user", "promotion_code", "location", "blocked_taxi", "banners");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // these against the converter instances supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDao.class, PromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockedTaxiDao.class, BlockedTaxiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and no auto-migrations: changes between versions come only from the
    // Migration objects supplied to the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation. The fast path skips the lock once the field is set, and the
   * second null check under the lock keeps two racing threads from building two UserDao_Impl
   * instances.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // All five accessors lock on this database object, so first calls to different DAOs briefly
      // wait on each other.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returning inside the lock reads the field after any assignment made there, so the caller
        // never gets null.
        return _userDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern; the PromotionDao lives as long as this database object.
   */
  @Override
  public PromotionDao promotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public BlockedTaxiDao blockedTaxiDao() {
    if (_blockedTaxiDao != null) {
      return _blockedTaxiDao;
    } else {
      synchronized(this) {
        if(_blockedTaxiDao == null) {
          _blockedTaxiDao = new BlockedTaxiDao_Impl(this);
        }
        return _blockedTaxiDao;
      }
    }
  }

  /**
   * Each DAO is created once per database instance and then reused, so its adapters and shared
   * statements serve every caller.
   */
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

}
