/*
 * Opens the voucher screen with no intent and types a voucher number and code into the inner edit
 * views of the two custom fields. It then presses confirm. The next activity must be the main map,
 * and the user type must be VOUCHER. The backend is started once for the whole class.
 */
package pl.valritia.ui.screen.voucher;

import static org.junit.Assert.assertEquals;
import static pl.valritia.ui.screen.SignInFlow.launch;
import static pl.valritia.ui.screen.SignInFlow.next;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.map.main.MainMapActivity;
import pl.valritia.ui.views.ValidateableEditTextWithIcon;

/** Log in with a voucher: its number and code, then the map. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @BeforeClass
    public static void backend() throws Exception {
        SignInFlow.startBackend();
    }

    @Test
    public void voucherLogsInAndOpensTheMap() {
        VoucherActivity screen = launch(VoucherActivity.class, null);
        ((ValidateableEditTextWithIcon) screen.findViewById(R.id.numberEditText)).getmEditView().setText("VOUCHER-2024");
        ((ValidateableEditTextWithIcon) screen.findViewById(R.id.codeEditText)).getmEditView().setText("1234");
        screen.findViewById(R.id.confirmButton).performClick();
        // Compares only the target class of the intent that next(screen) returns after the click.
        assertEquals(MainMapActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(UserManager.UserType.VOUCHER, SignInFlow.app().userInteractor().getUserType());
    }
}
