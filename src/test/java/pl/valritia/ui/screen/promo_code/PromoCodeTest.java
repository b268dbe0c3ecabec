/*
 * Drives the promo code screens on top of the AccountTestBase helpers (logIn, open, waitFor,
 * click, await, component). Each test logs in a private passenger, then either stores a code
 * through store (backend check, then save) or types one on the add screen. It then reads what the
 * list, add and details screens show, and reads the stored code back through stored. Frames stay
 * paused for every test, so any step that depends on loaded data waits with waitFor instead of
 * asserting at once. The last test opens the details screen straight from a PromoCodeDto extra,
 * with no login and no stored code.
 */
package pl.valritia.ui.screen.promo_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import pl.valritia.R;
import pl.valritia.data.PromoCodeDto;
import pl.valritia.dbRoom.entity.PromotionCodeEntity;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.promo_code.add.AddPromoCodeActivity;
import pl.valritia.ui.screen.promo_code.details.PromoCodeDetailsActivity;
import pl.valritia.ui.screen.promo_code.main.MainPromoCodeActivity;
import pl.valritia.ui.views.CustomFormElement;

/** The passenger's promo code: listed, added (an unknown one refused) and its details opened. */
public class PromoCodeTest extends AccountTestBase {

    /** The screens' loader restarts its dot animation forever: frames run only as time is advanced. */
    @Before
    public void pauseFrames() {
        // Runs before each test, so every screen opened later in the test starts with frames
        // already paused.
        ShadowChoreographer.setPaused(true);
    }

    /** A code checked by the backend and stored, as the add screen does it. */
    private static void store(String code) {
        // Only the code text is set here; the check below returns the entity the backend fills in,
        // and the list and details screens later read that.
        PromotionCodeEntity entered = new PromotionCodeEntity();
        entered.setPromotionCode(code);
        // The phone number goes along with the check. await blocks until the Single yields the
        // checked entity, which is then used in place of the one entered.
        PromotionCodeEntity checked = await(component().promoCodes().checkPromoCode(entered, "+48500100200"));
        // The flag is set before saving, so the stored row matches one the add screen would keep.
        checked.setServerSynced(true);
        // savePromoCode gives a Completable; toSingleDefault(true) turns it into a Single so the
        // same await helper can block on it.
        await(component().promoCodes().savePromoCode(checked).toSingleDefault(true));
    }

    /**
     * The list counts as loaded once the "no code" text is gone, so callers can read the code's
     * row as soon as this returns.
     */
    private static MainPromoCodeActivity openList() {
        MainPromoCodeActivity list = open(MainPromoCodeActivity.class);
        waitFor(() -> list.findViewById(R.id.activityMainPromoCode_tvNoCode).getVisibility() == View.GONE);
        return list;
    }

    /**
     * Trimmed, so leading or trailing whitespace or line breaks in the layout text don't break
     * exact comparisons.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static String stored() {
        // Reads the code kept for the current user rather than what a screen shows, so the
        // assertions prove it was saved.
        return await(component().userInteractor().getPromotionCode().toSingle()).getPromotionCode();
    }

    @Test
    public void listShowsTheStoredCode() {
        logIn(UserManager.UserType.PRIVATE);
        store("WELCOME10");
        MainPromoCodeActivity list = openList();
        // The description comes from the backend's check in store, not from anything typed on a
        // screen.
        assertEquals("-10% off each ride", text(list, R.id.view_promo_tvDesc));
        // startsWith leaves room for further text after the validity line.
        assertTrue(text(list, R.id.view_promo_tvDate).startsWith("Valid until 31.12.2027"));
        // While a code is stored, the list hides its entry for adding a new one.
        assertEquals(View.GONE, list.findViewById(R.id.activityMainPromoCode_tvAddNewCode).getVisibility());
    }

    @Test
    public void addingWelcome10SavesItAndAnUnknownCodeShowsTheRefusal() {
        logIn(UserManager.UserType.PRIVATE);
        AddPromoCodeActivity screen = open(AddPromoCodeActivity.class);
        CustomFormElement code = screen.findViewById(R.id.activityPromoCodeAdd_tvCode);
        code.setText("NOSUCHCODE");
        click(screen, R.id.activityPromoCodeAdd_submit);
        // The refusal may appear anywhere under the content root, so the whole view tree is
        // searched instead of one view id.
        waitFor(() -> shows(screen.findViewById(android.R.id.content), "Unknown promo code"));
        // A refused code must leave the screen open, because the same field and button are used
        // again below.
        assertFalse(screen.isFinishing());

        code.setText("WELCOME10");
        click(screen, R.id.activityPromoCodeAdd_submit);
        // An accepted code finishes the screen with RESULT_OK.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("WELCOME10", stored());
    }

    @Test
    public void openedDetailsShowTheCodesTexts() {
        logIn(UserManager.UserType.PRIVATE);
        store("WELCOME10");
        MainPromoCodeActivity list = openList();
        list.findViewById(R.id.activityMainPromoCode_pcDetails).performClick();
        // The tap above only makes the list start the details screen; the started intent is taken
        // from the shadow and launched here.
        PromoCodeDetailsActivity details = open(PromoCodeDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(text(details, R.id.activityPromoCodeDetails_tvInfo).startsWith("Code WELCOME10, valid until 31.12.2027"));
        assertEquals("-10% off on every ride", text(details, R.id.activityPromoCodeDetails_tvDetails));
    }

    /** A stored code is replaced only once the passenger confirms; submit waits for a typed code. */
    @Test
    public void secondCodeReplacesTheStoredOneOnlyAfterConfirmation() {
        logIn(UserManager.UserType.PRIVATE);
        store("WELCOME10");
        AddPromoCodeActivity screen = open(AddPromoCodeActivity.class);
        CustomFormElement code = screen.findViewById(R.id.activityPromoCodeAdd_tvCode);
        // Typing and then clearing checks that submit is disabled again once the field is empty,
        // not only before the first input.
        code.setText("RIDE5");
        code.setText("");
        assertFalse(screen.findViewById(R.id.activityPromoCodeAdd_submit).isEnabled());

        code.setText("RIDE5");
        // Submit is tapped only after the loader has gone, so the tap is not made while the screen
        // is still loading.
        waitFor(() -> screen.findViewById(R.id.activityPromoCodeAdd_loader).getVisibility() == View.GONE);
        click(screen, R.id.activityPromoCodeAdd_submit);
        // Right after the tap the old code is still stored; the swap happens only once confirm()
        // answers the confirmation.
        assertEquals("WELCOME10", stored());
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("RIDE5", stored());
    }

    /** The usage block: "used of max" with its bar when the count is known, the maximum alone when not. */
    @Test
    public void detailsShowTheUsageKnownOrOnlyItsMaximum() {
        // Gson builds the entities from JSON, so only the usage fields are set, and its lenient
        // reading accepts the single quotes.
        Gson gson = new Gson();
        PromoCodeDetailsActivity known = open(PromoCodeDetailsActivity.class, new Intent().putExtra("dto_promo_code",
                new PromoCodeDto(gson.fromJson("{'useCount':'4','alreadyUsed':3}", PromotionCodeEntity.class))));
        assertEquals("Used 3 of 4", text(known, R.id.activityPromoCodeDetails_tvUsed));
        ProgressBar bar = known.findViewById(R.id.activityPromoCodeDetails_pbUsed);
        // 3 used of 4 gives 3 / 4 = 75, so the bar shows the share of uses in percent.
        assertEquals(75, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());

        PromoCodeDetailsActivity counted = open(PromoCodeDetailsActivity.class, new Intent().putExtra("dto_promo_code",
                new PromoCodeDto(gson.fromJson("{'useCount':'4','useType':'COUNTED_USE'}", PromotionCodeEntity.class))));
        assertEquals("4 times", text(counted, R.id.activityPromoCodeDetails_tvUsed));
        assertEquals(View.GONE, counted.findViewById(R.id.activityPromoCodeDetails_pbUsed).getVisibility());
    }
}
