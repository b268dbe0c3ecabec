/*
 * Defines the app's single Room database over the user, promotion code, location, blocked taxi and
 * banner tables, and upgrades older database files to schema version 34. getAppDatabase lazily
 * builds one shared instance and registers every Migration constant. Room chains those migrations
 * in version order from whatever version the file holds, so a version-20 file runs 20→21, then
 * 21→22, and so on up to 33→34. Each migration issues raw SQL on the connection Room passes in.
 * Many guard their ALTER statements with existsColumnInTable, and a few rebuild a table by copying
 * it through a temporary table, which lets them set column types, order and constraints that
 * SQLite's ALTER TABLE cannot change.
 */
package pl.valritia.dbRoom.database;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

import pl.valritia.data.PaymentType;
import pl.valritia.dbRoom.AddressType;
import pl.valritia.dbRoom.dao.BannerDao;
import pl.valritia.dbRoom.dao.BlockedTaxiDao;
import pl.valritia.dbRoom.dao.LocationDao;
import pl.valritia.dbRoom.dao.PromotionDao;
import pl.valritia.dbRoom.dao.UserDao;
import pl.valritia.dbRoom.entity.Banner;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;
import pl.valritia.dbRoom.entity.LocationEntity;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;

import timber.log.Timber;

/**
 * The version number must equal the end point of the last registered migration. Room compares the
 * version stored in the file with this number and picks the migration chain between them. After
 * migrating, it checks the resulting tables against these five entity classes and refuses to open
 * the database if columns or constraints differ.
 */
@Database(
        entities = {
                UserEntity.class,
                PromotionCodeEntity.class,
                LocationEntity.class,
                BlockedTaxiEntity.class,
                Banner.class,
        },
        version = 34
)
public abstract class AppDatabase extends RoomDatabase {
    // Shared singleton, null until the first getAppDatabase call. It is only read and written
    // inside that synchronized method, so concurrent first callers cannot build two instances.
    private static AppDatabase INSTANCE;
    // Name of the on-disk file. Changing it makes Room create a new empty file instead of
    // migrating the existing one.
    private static final String DATABASE_NAME = "valriTia.db";
    // The DAO getters are implemented by the subclass Room generates for this abstract class, and
    // each DAO works on the same underlying connection pool.
    public abstract UserDao userDao();

    public abstract PromotionDao promotionDao();

    public abstract LocationDao locationDao();

    public abstract BlockedTaxiDao blockedTaxiDao();

    public abstract BannerDao bannerDao();

    // Returns the process-wide database, creating it on the first call. Later calls ignore the
    // passed context and return the cached instance.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // Using the application context keeps the singleton from holding an Activity or other
            // short-lived context. build() does not open the file; the migrations below run later,
            // when the database is first accessed. Every step from 1→2 through 33→34 must be
            // listed, because Room needs an unbroken chain from the stored version to 34.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                            MIGRATION_4_5,
                            MIGRATION_5_6,
                            MIGRATION_6_7,
                            MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_11_12,
                            MIGRATION_12_13,
                            MIGRATION_13_14,
                            MIGRATION_14_15,
                            MIGRATION_15_16,
                            MIGRATION_16_17,
                            MIGRATION_17_18,
                            MIGRATION_18_19,
                            MIGRATION_19_20,
                            MIGRATION_20_21,
                            MIGRATION_21_22,
                            MIGRATION_22_23,
                            MIGRATION_23_24,
                            MIGRATION_24_25,
                            MIGRATION_25_26,
                            MIGRATION_26_27,
                            MIGRATION_27_28,
                            MIGRATION_28_29,
                            MIGRATION_29_30,
                            MIGRATION_30_31,
                            MIGRATION_31_32,
                            MIGRATION_32_33,
                            MIGRATION_33_34
                    )
                    .build();
        }
        return INSTANCE;
    }

    // First upgrade adds the payment fields to user. The ALTER statements here have no existence
    // checks, so this step relies on the table not already having these columns.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_1_2, alter column");
            // The default is built from the enum constant's name, so existing rows get the text of
            // PaymentType.CASH.name(). Renaming that constant would change what this migration
            // writes, but not values already stored.
            database.execSQL("ALTER TABLE user ADD COLUMN payment_type TEXT DEFAULT '"+ PaymentType.CASH.name() +"'");

            // Existing rows get an empty string for payment_id and 0 for automatic_pay in the next
            // statement.
            database.execSQL("ALTER TABLE user ADD COLUMN payment_id TEXT DEFAULT ''");

            database.execSQL("ALTER TABLE user ADD COLUMN automatic_pay INTEGER DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_2_3, alter column");
            // SQLite gives a DATETIME declaration numeric affinity. Later rebuilds of user declare
            // login_timestamp as TEXT instead.
            database.execSQL("ALTER TABLE user ADD COLUMN login_timestamp DATETIME DEFAULT NULL");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_3_4, create promotion_code table");
            // IF NOT EXISTS makes this a no-op when promotion_code is already present, so its
            // column set then stays whatever it was.
            database.execSQL("CREATE TABLE IF NOT EXISTS promotion_code" +
                    " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "promotion_email TEXT," +
                    "user_type TEXT," +//PUSESR, PFIRM
                    "promotion_cost TEXT," +//100
                    "promotion_usage TEXT," +//unlimited, one per day czy subscribed
                    "promotion_validate_data TEXT," +
                    "promotion_message TEXT," +
                    "promotion_correct INTEGER," +
                    "promotion_code TEXT," +
                    "promotion_code_type TEXT," +
                    "promotion_description TEXT" +
                    ");");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_4_5, remove bad column");
            // Rebuilds user through a backup table; see clearCustomerTable.
            clearCustomerTable(database);
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Only bumps the version; the schema is left unchanged.
            Timber.d("MIGRATION_5_6");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_6_7, recreate promotion code table");
            // Runs its own transaction around the rebuild. An exception is caught and logged
            // rather than rethrown, and because setTransactionSuccessful is then skipped,
            // endTransaction does not commit the partial rebuild.
            database.beginTransaction();
            try {
                recreateNewPromotionCodeTable(database);

                database.setTransactionSuccessful();
            } catch (Exception exception) {
                Timber.e(exception,"error recreate promotion code table");
            } finally {
                database.endTransaction();
            }
        }
    };

    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_7_8, alter column");
            // The column check keeps this step from failing on a promotion_code table that already
            // has promotion_code_type, as the one created by 3→4 does. In that case nothing runs.
            String columnToAdd = "promotion_code_type";
            String tableName = "promotion_code";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                Timber.d("onUpgrade(), add column: %s", columnToAdd);
                // DEFAULT 'ALL' fills the new column with 'ALL' in every existing row.
                database.execSQL(
                        "ALTER TABLE "+tableName+" ADD COLUMN "+columnToAdd+" TEXT DEFAULT 'ALL'"
                );
            }
        }
    };

    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_8_9), add session column");
            // Adds user.session only when missing; see addSessionColumnIfNotExist.
            addSessionColumnIfNotExist(database);
        }
    };

    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_9_10, add finished column");
            String columnToAdd = "finished_drive";
            String tableName = "location";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                // New rows default to 0. The following UPDATE then marks every row that existed
                // before the upgrade as finished (1). Both statements run only when the column was
                // just added, so a rerun never resets values.
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnToAdd + " INTEGER DEFAULT 0 "
                );
                database.execSQL(
                        "UPDATE " + tableName + " SET " + columnToAdd + " =1 "
                );
            }

        }
    };

    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_10_11), create my_location table");

            // Creates my_location with poi_name already present, which is why the guarded add in
            // 16→17 skips this table. The table is dropped again in 20→21.
            database.execSQL("CREATE TABLE IF NOT EXISTS my_location" +
                    " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "email TEXT," +
                    "city TEXT," +
                    "street TEXT," +
                    "street_number TEXT," +
                    "postal_code TEXT," +
                    "country TEXT," +
                    "lat REAL," +
                    "lon REAL," +
                    "finished_drive INTEGER DEFAULT 0," +
                    "hint TEXT," +
                    "poi_name TEXT," +
                    "date INTEGER" +
                    ");");
        }
    };

    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_11_12, create future_order table");


            // Created here and removed by the unguarded DROP in 24→25, which depends on this table
            // existing.
            database.execSQL("CREATE TABLE IF NOT EXISTS future_order" +
                    " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "foid INTEGER," +
                    "email TEXT," +
                    "city TEXT," +
                    "street TEXT," +
                    "street_number TEXT," +
                    "postal_code TEXT," +
                    "country TEXT," +
                    "lat REAL," +
                    "lon REAL," +
                    "date INTEGER" +
                    ");");
        }
    };


    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_12_13, alter column");
            // Each of the two columns is checked and added on its own, so a table that already has
            // card_added still gets card_default. Both default to 0 in existing rows.
            String columnToAdd = "card_added";
            String tableName = "user";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnToAdd + " INTEGER DEFAULT 0 "
                );
            }
            columnToAdd = "card_default";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnToAdd + " INTEGER DEFAULT 0 "
                );
            }

        }
    };

    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_13_14, alter column");
            // Added without a default, so hint is NULL in every existing location row.
            String columnToAdd = "hint";
            String tableName = "location";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnToAdd + " TEXT "
                );
            }
        }
    };

    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_13_14, create blocked_taxi table");
            // IF NOT EXISTS keeps this from failing if blocked_taxi is already there. The plain id
            // column sits alongside the autoincrement _id key.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS blocked_taxi " +
                            "(" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "email TEXT," +
                            "user_type TEXT," +
                            "id INTEGER," +
                            "date INTEGER" +
                            ");"
            );
        }
    };

    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_15_16, alter column");
            // address_type is first added as NULL, then the UPDATE stamps every existing row with
            // the name of AddressType.CUSTOM. The update only happens when the column was just
            // added.
            String columnName = "address_type";
            String tableName = "my_location";
            if (!existsColumnInTable(database, tableName, columnName)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " TEXT "
                );
                database.execSQL("UPDATE " + tableName + " SET " + columnName + " = '" + AddressType.CUSTOM.name() + "'");

            }
            // user_type is added with no default and left NULL for existing rows.
            columnName = "user_type";
            if (!existsColumnInTable(database, tableName, columnName)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " TEXT "
                );
            }
        }
    };

    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_16_17, alter column");
            // The same column name is checked separately in two tables. On a my_location created
            // by 10→11 the first check finds poi_name and skips, while location still gets the
            // column.
            String columnName = "poi_name";
            String tableName = "my_location";
            if (!existsColumnInTable(database, tableName, columnName)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " TEXT ");

            }
            tableName = "location";
            if (!existsColumnInTable(database, tableName, columnName)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " TEXT ");

            }
        }
    };

    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_17_18, alter column");
            // The column check means a user table that already has silent is left untouched.
            // Otherwise existing rows get 0.
            String columnToAdd = "silent";
            String tableName = "user";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " " +
                                "ADD COLUMN " + columnToAdd + " INTEGER DEFAULT 0 " +
                                " "
                );
            }
        }
    };

    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_18_19, alter column");
            // Same guarded pattern as the previous step; existing rows get prefer_electric 0.
            String columnToAdd = "prefer_electric";
            String tableName = "user";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " " +
                                "ADD COLUMN " + columnToAdd + " INTEGER DEFAULT 0 " +
                                " "
                );
            }
        }
    };

    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_19_20, alter column");
            // Three nullable message columns are added one at a time, each behind its own check,
            // so any subset already present is skipped.
            String columnToAdd = "type_message";
            String tableName = "user";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " " +
                                "ADD COLUMN " + columnToAdd + " TEXT" +
                                " "
                );
            }
            columnToAdd = "title_message";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " " +
                                "ADD COLUMN " + columnToAdd + " TEXT" +
                                " "
                );
            }
            columnToAdd = "message";
            if (!existsColumnInTable(database, tableName, columnToAdd)) {
                database.execSQL(
                        "ALTER TABLE " + tableName + " " +
                                "ADD COLUMN " + columnToAdd + " TEXT" +
                                " "
                );
            }
        }
    };

    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_20_21, alter column");
            // Removes my_location together with all its rows. IF EXISTS makes this succeed even if
            // the table was never created.
            String tableName = "my_location";
            database.execSQL(
                    "DROP TABLE IF EXISTS " + tableName + ""
            );
        }
    };

    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            Timber.d("MIGRATION_21_22, alter column");
            // The order is: rebuild user, rebuild location, then remove any user_backup table left
            // behind. IF EXISTS on the last drop tolerates the usual case where clearCustomerTable
            // already removed it.
            recreateUserTable(database);

            changeLocationIdColumnName(database);
            String tableName = "user_backup";
            database.execSQL(
                    "DROP TABLE IF EXISTS " + tableName + ""
            );
        }
    };


    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Unguarded add; this step fails if add_card_show_count already exists. The UPDATE
            // then explicitly sets the counter to 0 in every row.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN add_card_show_count INTEGER DEFAULT 0 "
            );
            database.execSQL(
                    "UPDATE user SET add_card_show_count = 0"
            );
        }
    };


    public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so
            // DEFAULT 0 is required here, and it gives every existing row 0.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN vip_showed INTEGER NOT NULL DEFAULT 0"
            );
            database.execSQL(
                    "UPDATE user SET vip_showed = 0"
            );
        }
    };


    public static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // No IF EXISTS, so this needs future_order to exist, which 11→12 provides on the
            // upgrade path.
            database.execSQL(
                    "DROP TABLE future_order"
            );
        }
    };


    public static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Nullable, with no default, so eco is NULL in existing rows.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN eco INTEGER"
            );
        }
    };


    public static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // viewed_count is NOT NULL without a default, so every insert into banners has to
            // supply it.
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS banners (" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "banner_id TEXT, " +
                            "email TEXT, " +
                            "user_type TEXT, " +
                            "viewed_count INTEGER NOT NULL, " +
                            "last_viewed INTEGER" +
                            ")"
            );
        }
    };


    public static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Existing promotion codes get NULL for short_desc.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN short_desc TEXT"
            );
        }
    };


    public static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // The three columns added first are nullable and stay NULL for existing rows.
            // server_synced is NOT NULL, so it needs the default, and the UPDATE sets it to 0
            // everywhere.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN voucher_value TEXT"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN max_voucher_amount TEXT"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN already_used INTEGER"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN server_synced INTEGER NOT NULL DEFAULT 0"
            );
            database.execSQL(
                    "UPDATE promotion_code SET server_synced = 0"
            );
        }
    };

    public static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Existing rows get NULL for use_type.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN use_type TEXT"
            );
        }
    };


    public static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Nullable cookies column, NULL for existing users.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN cookies INTEGER"
            );
        }
    };

    public static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Nullable auth_type, NULL for existing users.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN auth_type TEXT"
            );
        }
    };

    public static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Both project columns start as NULL in every existing user row.
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN project_id INTEGER default null"
            );
            database.execSQL(
                    "ALTER TABLE user ADD COLUMN project_name TEXT default null"
            );
        }
    };

    public static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            // Each flag column defaults to 0 for existing codes. The text and address columns
            // further down default to NULL. None of these statements are guarded, so each column
            // must be absent before this step runs.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN special INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_amex_payment INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_card_payment INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_credit_card_payment INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_animals INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_child_seat INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_bus INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_comfort INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_estate INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_air_conditioning INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_wifi INTEGER default 0"
            );
            // Unlike the boolean-like flags around it, car classes are stored as nullable text.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_car_classes TEXT default null"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_order_pizza INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_hybrid INTEGER default 0"
            );
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN filters_lang_de INTEGER default 0"
            );

            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN order_type TEXT default null"
            );

            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_street TEXT default null"
            );

            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_building_number TEXT default null"
            );

            // Coordinates are stored as TEXT here, unlike the REAL lat and lon columns of
            // location.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_lat TEXT default null"
            );

            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_lon TEXT default null"
            );

            // The radius is an integer that stays NULL until set.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_radius INTEGER default null"
            );

            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN address_city TEXT default null"
            );

            // target defaults to 0 like the filter flags.
            database.execSQL(
                    "ALTER TABLE promotion_code ADD COLUMN target INTEGER default 0"
            );

        }
    };


    // Rebuilds user by copying it into user_backup, dropping it, recreating it, and copying the
    // rows back. The recreated table lists silent and prefer_electric before login_timestamp, so
    // both copies name their columns explicitly and the values land in the right places. The
    // SELECT needs all 14 listed columns to exist in user. Any other column user had is not
    // carried over.
    private static void clearCustomerTable(SupportSQLiteDatabase database) {
        String backupTableName = "user_backup";
        String queryCreateBackupTable = "CREATE TABLE "
                + backupTableName + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT,"
                + "last_name TEXT,"
                + "email TEXT,"
                + "phone TEXT,"
                + "pass TEXT,"
                + "user_type TEXT,"
                + "payment_type TEXT,"
                + "automatic_pay INTEGER NOT NULL DEFAULT 0,"
                + "payment_id TEXT,"
                + "login_timestamp TEXT,"
                + "silent INTEGER DEFAULT 0 NOT NULL,"
                + "prefer_electric INTEGER NOT NULL DEFAULT 0,"
                + "remeber INTEGER NOT NULL DEFAULT 1"
                + ");";

        Timber.d(queryCreateBackupTable);
        // Plain CREATE TABLE, so a leftover user_backup from an earlier run makes this statement
        // fail.
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO user_backup SELECT _id,name,last_name,email,phone,pass,user_type,payment_type,automatic_pay,payment_id,login_timestamp,silent,prefer_electric,remeber FROM user;");
        database.execSQL("INSERT INTO user_backup SELECT _id,name,last_name,email,phone,pass,user_type,payment_type,automatic_pay,payment_id,login_timestamp,silent,prefer_electric,remeber FROM user;");

        Timber.d("DROP TABLE user;");
        // Dropping user before recreating it is what allows the new column order and constraints.
        // Rows survive only through user_backup.
        database.execSQL("DROP TABLE user;");

        queryCreateBackupTable = "CREATE TABLE user"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT,"
                + "last_name TEXT,"
                + "email TEXT,"
                + "phone TEXT,"
                + "pass TEXT,"
                + "user_type TEXT,"
                + "payment_type TEXT,"
                + "automatic_pay INTEGER NOT NULL DEFAULT 0,"
                + "payment_id TEXT,"
                + "silent INTEGER DEFAULT 0 NOT NULL,"
                + "prefer_electric INTEGER NOT NULL DEFAULT 0,"
                + "login_timestamp TEXT,"
                + "remeber INTEGER NOT NULL DEFAULT 1"
                + ");";
        Timber.d(queryCreateBackupTable);
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO user SELECT _id,name,last_name,email,phone,pass,user_type,payment_type,automatic_pay,payment_id,silent,prefer_electric,login_timestamp,remeber FROM user_backup;");
        // The SELECT lists columns in the new table's order: silent and prefer_electric come
        // before login_timestamp. For example, a row's silent value goes into the 11th column both
        // times.
        database.execSQL("INSERT INTO user SELECT _id,name,last_name,email,phone,pass,user_type,payment_type,automatic_pay,payment_id,silent,prefer_electric,login_timestamp,remeber FROM user_backup;");

        Timber.d("DROP TABLE user_backup;");
        database.execSQL("DROP TABLE user_backup;");
    }

    // Makes sure promotion_description exists, then rebuilds promotion_code in two copies. The
    // first copy goes into a temp table whose promotion_cost is INTEGER. The second copies back
    // into a fresh promotion_code whose promotion_cost is TEXT, casting the value. A stored '100'
    // becomes integer 100 in the temp table and comes back as the text '100'. Text that is not a
    // number, such as 'abc', is kept as text under INTEGER affinity and survives unchanged.
    private static void recreateNewPromotionCodeTable(SupportSQLiteDatabase database) {
        String backupTableName = "promotion_code";
        String columnToAdd = "promotion_description";

        // The column is added first because both INSERT ... SELECT statements below read
        // promotion_description from the source table.
        if (!existsColumnInTable(database, backupTableName, columnToAdd)) {
            String queryAdd = "ALTER TABLE "+backupTableName+" ADD COLUMN "+columnToAdd+" TEXT DEFAULT NULL;";
            Timber.d(queryAdd);
            database.execSQL(queryAdd);
        }


        backupTableName = "promotion_code_temp";
        String queryCreateBackupTable = "CREATE TABLE "
                + backupTableName + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "promotion_email TEXT,"
                + "user_type TEXT,"
                + "promotion_cost INTEGER,"
                + "promotion_usage TEXT,"
                + "promotion_validate_data TEXT,"
                + "promotion_message TEXT,"
                + "promotion_correct INTEGER,"
                + "promotion_code TEXT,"
                + "promotion_code_type TEXT DEFAULT 'ALL',"
                + "promotion_description TEXT"
                + ");";

        Timber.d(queryCreateBackupTable);
        // promotion_code_type DEFAULT 'ALL' only affects later inserts; the copy supplies the
        // existing values.
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO promotion_code_temp SELECT _id,promotion_email,user_type,promotion_cost,promotion_usage,promotion_validate_data,promotion_message,promotion_correct,promotion_code,promotion_code_type,promotion_description FROM promotion_code;");
        database.execSQL("INSERT INTO promotion_code_temp SELECT _id,promotion_email,user_type,promotion_cost,promotion_usage,promotion_validate_data,promotion_message,promotion_correct,promotion_code,promotion_code_type,promotion_description FROM promotion_code;");

        Timber.d("DROP TABLE promotion_code;");
        // The old table has to be dropped before a table with the same name can be created with
        // the new layout.
        database.execSQL("DROP TABLE promotion_code;");

        backupTableName = "promotion_code";
        queryCreateBackupTable = "CREATE TABLE "
                + backupTableName + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "promotion_email TEXT,"
                + "user_type TEXT,"
                + "promotion_cost TEXT,"
                + "promotion_usage TEXT,"
                + "promotion_validate_data TEXT,"
                + "promotion_message TEXT,"
                + "promotion_correct INTEGER,"
                + "promotion_code TEXT,"
                + "promotion_code_type TEXT DEFAULT 'ALL',"
                + "promotion_description TEXT"
                + ");";

        Timber.d(queryCreateBackupTable);
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO promotion_code SELECT _id,promotion_email,user_type, cast (promotion_cost AS TEXT) promotion_cost ,promotion_usage,promotion_validate_data,promotion_message,promotion_correct,promotion_code,promotion_code_type ,promotion_description FROM promotion_code_temp;");
        // The CAST turns the integer-affinity cost back into text before it lands in the TEXT
        // column of the final table.
        database.execSQL("INSERT INTO promotion_code SELECT _id,promotion_email,user_type, cast (promotion_cost AS TEXT) promotion_cost ,promotion_usage,promotion_validate_data,promotion_message,promotion_correct,promotion_code,promotion_code_type ,promotion_description FROM promotion_code_temp;");

        Timber.d("DROP TABLE promotion_code_temp;");
        database.execSQL("DROP TABLE promotion_code_temp;");
    }

    // Rebuilds user with a fixed 20-column layout, marking _id NOT NULL. It copies rows out to
    // user_backup2 and back, with an identical column list in both directions. Every listed column
    // must exist in user, and any column not listed is dropped. user_backup2 is removed at the
    // end.
    private static void recreateUserTable(SupportSQLiteDatabase database) {
        String backupTableName = "user_backup2";
        String queryCreateBackupTable = "CREATE TABLE "
                + backupTableName + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "name TEXT,"
                + "last_name TEXT,"
                + "email TEXT,"
                + "phone TEXT,"
                + "pass TEXT,"
                + "user_type TEXT,"
                + "remeber INTEGER NOT NULL DEFAULT 1,"
                + "payment_type TEXT,"
                + "automatic_pay INTEGER NOT NULL DEFAULT 0,"
                + "payment_id TEXT,"
                + "login_timestamp TEXT,"
                + "session TEXT,"
                + "card_added INTEGER NOT NULL DEFAULT 0,"
                + "silent INTEGER NOT NULL DEFAULT 0,"
                + "card_default INTEGER NOT NULL DEFAULT 0,"
                + "prefer_electric INTEGER NOT NULL DEFAULT 0,"
                + "type_message TEXT,"
                + "title_message TEXT,"
                + "message TEXT"
                + ");";
        Timber.d(queryCreateBackupTable);
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO user_backup2 SELECT _id,name,last_name,email,phone,pass,user_type,remeber,payment_type,automatic_pay,payment_id,login_timestamp,session,card_added,silent,card_default,prefer_electric,type_message,title_message,message FROM user;");
        // Copies the columns by name, so the old table's physical column order does not matter.
        database.execSQL("INSERT INTO user_backup2 SELECT _id,name,last_name,email,phone,pass,user_type,remeber,payment_type,automatic_pay,payment_id,login_timestamp,session,card_added,silent,card_default,prefer_electric,type_message,title_message,message FROM user;");

        Timber.d("DROP TABLE user;");
        database.execSQL("DROP TABLE user;");

        queryCreateBackupTable = "CREATE TABLE user"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "name TEXT,"
                + "last_name TEXT,"
                + "email TEXT,"
                + "phone TEXT,"
                + "pass TEXT,"
                + "user_type TEXT,"
                + "remeber INTEGER NOT NULL DEFAULT 1,"
                + "payment_type TEXT,"
                + "automatic_pay INTEGER NOT NULL DEFAULT 0,"
                + "payment_id TEXT,"
                + "login_timestamp TEXT,"
                + "session TEXT,"
                + "card_added INTEGER NOT NULL DEFAULT 0,"
                + "silent INTEGER NOT NULL DEFAULT 0,"
                + "card_default INTEGER NOT NULL DEFAULT 0,"
                + "prefer_electric INTEGER NOT NULL DEFAULT 0,"
                + "type_message TEXT,"
                + "title_message TEXT,"
                + "message TEXT"
                + ");";
        Timber.d(queryCreateBackupTable);
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO user SELECT _id,name,last_name,email,phone,pass,user_type,remeber,payment_type,automatic_pay,payment_id,login_timestamp,session,card_added,silent,card_default,prefer_electric,type_message,title_message,message FROM user_backup2;");
        // Both tables share one layout, so the same column order is used for the copy back.
        database.execSQL("INSERT INTO user SELECT _id,name,last_name,email,phone,pass,user_type,remeber,payment_type,automatic_pay,payment_id,login_timestamp,session,card_added,silent,card_default,prefer_electric,type_message,title_message,message FROM user_backup2;");

        Timber.d("DROP TABLE user_backup2;");
        database.execSQL("DROP TABLE user_backup2;");
    }

    // Tells whether a table has a column. It reads the column layout from a query that returns no
    // rows and checks the cursor's column names. For example, after 8→9, checking user for session
    // returns true. Any exception, such as a missing table, is logged and reported as false. The
    // table name is concatenated into the SQL, and every caller passes one of this class's
    // constant names.
    private static boolean existsColumnInTable(SupportSQLiteDatabase database, String inTable, String columnToCheck) {
        try {
            //Query no rows, only the column layout
            Cursor mCursor = database.query("SELECT * FROM " + inTable + " LIMIT 0", null);

            try {
                //getColumnIndex gives us the index (0 to ...) of the column - otherwise we get a -1
                return mCursor.getColumnIndex(columnToCheck) != -1;
            } finally {
                // Closing in finally releases the cursor even when getColumnIndex throws.
                mCursor.close();
            }
        } catch (Exception Exp) {
            Timber.d(Exp, "existsColumnInTable(), When checking whether a column exists in the table, an error occurred");
            return false;
        }
    }

    // Adds user.session as nullable TEXT only when the column check reports it missing, so running
    // it on an upgraded table does nothing.
    private static void addSessionColumnIfNotExist(SupportSQLiteDatabase database) {
        Timber.d("addSessionColumnIfNotExist()");
        String columnName = "session";
        String tableName = "user";
        if (!existsColumnInTable(database, tableName, columnName)) {
            Timber.d("addSessionColumnIfNotExist(), column did not exist, adding");
            database.execSQL(
                    "ALTER TABLE " + tableName + " ADD COLUMN " + columnName + " TEXT DEFAULT NULL"
            );
        }
    }

    // Rebuilds location with the 13 declared columns in a fixed order and an autoincrement _id
    // key. It renames the old table, creates the new one, copies rows by explicit column list, and
    // drops the renamed copy. The copy reads _id and the other 12 columns from location_orig, so
    // they must all exist there.
    private static void changeLocationIdColumnName(SupportSQLiteDatabase database) {
        //Rename the current table to location_orig
        database.execSQL("ALTER TABLE location RENAME TO location_orig");

        String queryCreateBackupTable = "CREATE TABLE location"
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "email TEXT,"
                + "city TEXT,"
                + "street TEXT,"
                + "street_number TEXT,"
                + "postal_code TEXT,"
                + "country TEXT,"
                + "lat REAL,"
                + "lon REAL,"
                + "finished_drive INTEGER DEFAULT 0,"
                + "hint TEXT,"
                + "poi_name TEXT,"
                + "date INTEGER" +
                ");";
        Timber.d(queryCreateBackupTable);
        // Plain CREATE TABLE works because the rename above freed the name location.
        database.execSQL(queryCreateBackupTable);

        Timber.d("INSERT INTO location SELECT _id,email,city,street,street_number,postal_code,country,lat,lon,finished_drive,hint,poi_name,date FROM location_orig;");
        // Keeps each row's _id, so the autoincrement counter continues from the copied ids.
        database.execSQL("INSERT INTO location SELECT _id,email,city,street,street_number,postal_code,country,lat,lon,finished_drive,hint,poi_name,date FROM location_orig;");

        Timber.d("DROP TABLE location_orig;");
        // Removes the renamed original; its rows now live in the new location table.
        database.execSQL("DROP TABLE location_orig;");
    }
}
