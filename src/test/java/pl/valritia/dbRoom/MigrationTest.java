/*
 * Writes a database file by hand with the raw SQLiteDatabase API, in the old schema and at the old
 * user version, closes it, and then reads through the same sources the app uses, so the app's
 * first open of the file must upgrade it. The file name has to match the name the app's database
 * opens; otherwise the app would create a new empty file and the reads would find nothing.
 */
package pl.valritia.dbRoom;

import static org.junit.Assert.assertEquals;
import static pl.valritia.RxTestUtils.await;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.valritia.ValritiaApplication;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

/** A database left by version 21 of the app is carried to 34 by AppDatabase's migrations and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void upgradesAVersion21DatabaseKeepingTheUserAndTheirAddresses() throws Exception {
        // getDatabasePath resolves the name inside the app's databases directory, which is where
        // the app's database is looked up by name.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("valriTia.db"), null);
        // These tables mirror the old schema column for column, because the migrations alter them
        // in place and need the old columns to be present.
        old.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, last_name TEXT, email TEXT, phone TEXT, pass TEXT,"
                + " user_type TEXT, payment_type TEXT, automatic_pay INTEGER NOT NULL DEFAULT 0, payment_id TEXT, silent INTEGER DEFAULT 0 NOT NULL,"
                + " prefer_electric INTEGER NOT NULL DEFAULT 0, login_timestamp TEXT, remeber INTEGER NOT NULL DEFAULT 1, session TEXT,"
                + " card_added INTEGER DEFAULT 0, card_default INTEGER DEFAULT 0, type_message TEXT, title_message TEXT, message TEXT)");
        old.execSQL("CREATE TABLE location (_id INTEGER PRIMARY KEY AUTOINCREMENT, email TEXT, city TEXT, street TEXT, street_number TEXT,"
                + " postal_code TEXT, country TEXT, lat REAL, lon REAL, finished_drive INTEGER DEFAULT 0, hint TEXT, poi_name TEXT, date INTEGER)");
        old.execSQL("CREATE TABLE promotion_code (_id INTEGER PRIMARY KEY AUTOINCREMENT, promotion_email TEXT, user_type TEXT, promotion_cost TEXT,"
                + " promotion_usage TEXT, promotion_validate_data TEXT, promotion_message TEXT, promotion_correct INTEGER, promotion_code TEXT,"
                + " promotion_code_type TEXT DEFAULT 'ALL', promotion_description TEXT)");
        old.execSQL("CREATE TABLE future_order (_id INTEGER PRIMARY KEY AUTOINCREMENT, foid INTEGER, email TEXT, city TEXT, street TEXT,"
                + " street_number TEXT, postal_code TEXT, country TEXT, lat REAL, lon REAL, date INTEGER)");
        old.execSQL("CREATE TABLE blocked_taxi (_id INTEGER PRIMARY KEY AUTOINCREMENT, email TEXT, user_type TEXT, id INTEGER, date INTEGER)");
        // Only name, email, user type and session are set; the other columns take their defaults
        // or null.
        old.execSQL("INSERT INTO user (name, email, user_type, session) VALUES ('Ala', 'ala@example.com', 'PRIVATE', 's1')");
        old.execSQL("INSERT INTO location (email, city, street, street_number, lat, lon, date) VALUES ('ala@example.com', 'Town', 'Main', '5', 52.2, 21.0, 1)");
        // setVersion writes SQLite's user_version, which the app's opener compares with its own
        // version to choose the migrations to run.
        old.setVersion(21);
        // Closing releases this handle so the app's own open sees the written tables and version.
        old.close();

        // assertNoErrors runs before get(0), so a failed migration reports its error instead of
        // failing on an empty list.
        UserEntity user = await(ValritiaApplication.getUserSourceImpl().getUserEntity(UserManager.UserType.PRIVATE, "ala@example.com").test())
                .assertNoErrors().values().get(0);
        assertEquals("Ala", user.getName());
        // The session column existed in the old table and must keep its value across the upgrade.
        assertEquals("s1", user.getSession());
        assertEquals("Main", await(ValritiaApplication.getLocationSourceImpl().getLocationEntity("ala@example.com").test()).values().get(0).get(0).getStreet());
    }
}
