/*
 * Checks the app's database sources as reached through ValritiaApplication's static getters: each
 * test writes through one source and reads back through the same source, keyed by the shared
 * EMAIL. Every call returns an Rx type whose test observer is passed to await before its values
 * are read, so each write has completed before the read that checks it. The tests cover a save
 * that updates a row, promotion codes looked up by user type and email, last addresses listed
 * newest first and deleted one at a time, banner views counted, and taxis blocked and unblocked.
 */
package pl.valritia.dbRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.valritia.RxTestUtils.await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.valritia.ValritiaApplication;
import pl.valritia.data.UserLocation;
import pl.valritia.dbRoom.entity.Banner;
import pl.valritia.dbRoom.entity.BlockedTaxiEntity;
import pl.valritia.dbRoom.entity.LocationEntity;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.dbRoom.entity.UserEntity;
import pl.valritia.mangers.UserManager;

/** The app's database as the application opens it, through the sources the screens use. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Owner key for every row these tests write; the reads filter by it, so writes and reads must
     * use the same value.
     */
    private static final String EMAIL = "ala@example.com";

    @Test
    public void storesAUserAndUpdatesTheSameRowOnTheNextSave() throws Exception {
        UserEntity user = new UserEntity();
        user.setEmail(EMAIL);
        user.setUserType(UserManager.UserType.PRIVATE.name());
        user.setName("Ala");
        // Both saves use the same email and user type, so the second save must change the stored
        // row's name from Ala to Ola.
        await(ValritiaApplication.getUserSourceImpl().addOrUpdate(user).test()).assertComplete();
        user.setName("Ola");
        await(ValritiaApplication.getUserSourceImpl().addOrUpdate(user).test()).assertComplete();

        // values().get(0) is the single emission of the lookup; reading "Ola" shows the second
        // save replaced the first.
        UserEntity stored = await(ValritiaApplication.getUserSourceImpl().getUserEntity(UserManager.UserType.PRIVATE, EMAIL).test()).values().get(0);
        assertEquals("Ola", stored.getName());
    }

    @Test
    public void storesAPromotionCodePerUser() throws Exception {
        PromotionCodeEntity code = new PromotionCodeEntity();
        code.setUserType(UserManager.UserType.PRIVATE.name());
        code.setPromotionEmail(EMAIL);
        code.setPromotionCode("TAXI10");
        code.setShortDesc("10% off");
        await(ValritiaApplication.getPromotionSourceImpl().addOrUpdate(code).test()).assertComplete();

        // This source takes the user type as its enum name string, while the user source above
        // takes the enum itself.
        PromotionCodeEntity stored = await(ValritiaApplication.getPromotionSourceImpl().getPromotionCodeEntity(UserManager.UserType.PRIVATE.name(), EMAIL).test()).values().get(0);
        assertEquals("TAXI10", stored.getPromotionCode());
        assertEquals("10% off", stored.getShortDesc());
        // The same email under BUSINESS emits nothing, so the lookup matches the user type as well
        // as the email.
        await(ValritiaApplication.getPromotionSourceImpl().getPromotionCodeEntity(UserManager.UserType.BUSINESS.name(), EMAIL).test()).assertNoValues();
    }

    @Test
    public void keepsLastAddressesNewestFirstAndDeletesByRow() throws Exception {
        UserLocation older = new UserLocation.Builder(52.23, 21.01).city("Town").street("Main").streetNumber("5").build();
        UserLocation newer = new UserLocation.Builder(52.24, 21.02).city("Town").street("Long").streetNumber("7").build();
        await(ValritiaApplication.getLocationSourceImpl().insertLocationEntity(older, EMAIL).test()).assertComplete();
        // Pauses so that any clock time recorded for the second insert is later than the first's,
        // and the order checked below cannot rest on a tie.
        Thread.sleep(5);
        await(ValritiaApplication.getLocationSourceImpl().insertLocationEntity(newer, EMAIL).test()).assertComplete();

        // One emission holds the whole list for EMAIL; index 0 must be the later insert, Long
        // street at latitude 52.24.
        List<LocationEntity> stored = await(ValritiaApplication.getLocationSourceImpl().getLocationEntity(EMAIL).test()).values().get(0);
        assertEquals("Long", stored.get(0).getStreet());
        // The row is turned back into a UserLocation, because deleteMyLocation at the next call
        // takes that form together with the email.
        UserLocation first = stored.get(0).getUserLocation();
        assertEquals(52.24, first.getLatitude(), 1e-9);

        await(ValritiaApplication.getLocationSourceImpl().deleteMyLocation(first, EMAIL).test()).assertComplete();
        stored = await(ValritiaApplication.getLocationSourceImpl().getLocationEntity(EMAIL).test()).values().get(0);
        // Deleting the newer address leaves exactly one row, the older Main street.
        assertEquals(1, stored.size());
        assertEquals("Main", stored.get(0).getStreet());
    }

    @Test
    public void countsBannerViewsInOneRow() throws Exception {
        // The same banner name, email and user type are incremented twice.
        await(ValritiaApplication.getBannerSourceImpl().incrementShowed("winter", EMAIL, "PRIVATE").test()).assertComplete();
        await(ValritiaApplication.getBannerSourceImpl().incrementShowed("winter", EMAIL, "PRIVATE").test()).assertComplete();

        List<Banner> banners = await(ValritiaApplication.getBannerSourceImpl().getBanners(EMAIL, "PRIVATE").test()).values().get(0);
        // Both increments land in one row: one banner with a count of 2, not two banners.
        assertEquals(1, banners.size());
        assertEquals(2, banners.get(0).getViewedCount());
    }

    @Test
    public void blocksAndUnblocksATaxi() throws Exception {
        // Arguments are email, user type, the current time and the taxi id 42, which
        // getBlockedTaxiId reads back below.
        await(ValritiaApplication.getBlockedTaxiSourceImpl().insertBlockedTaxiEntity(new BlockedTaxiEntity(EMAIL, "PRIVATE", System.currentTimeMillis(), 42)).test()).assertComplete();
        List<BlockedTaxiEntity> blocked = await(ValritiaApplication.getBlockedTaxiSourceImpl().getBlockedTaxiEntity(EMAIL, "PRIVATE").test()).values().get(0);
        assertEquals(42, blocked.get(0).getBlockedTaxiId());

        // Unblocking takes only the taxi id, with no email or user type.
        await(ValritiaApplication.getBlockedTaxiSourceImpl().deleteBlockedTaxiEntity(42).test()).assertComplete();
        // After the delete the lookup still emits, but an empty list rather than no value.
        assertTrue(await(ValritiaApplication.getBlockedTaxiSourceImpl().getBlockedTaxiEntity(EMAIL, "PRIVATE").test()).values().get(0).isEmpty());
    }
}
