/*
 * Walks from the start screen to the e-mail screen and submits two addresses. One the backend
 * knows leads to the login screen, and one it does not know leads to register, each carrying the
 * typed e-mail in its extra. The backend starts once for the class, and submit() opens a fresh
 * e-mail screen from the same intent for each address.
 */
package pl.valritia.ui.screen.data_enter;

import static org.junit.Assert.assertEquals;
import static pl.valritia.ui.screen.SignInFlow.launch;
import static pl.valritia.ui.screen.SignInFlow.next;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.RegisterData;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.ui.screen.register.RegisterActivity;
import pl.valritia.ui.screen.start.StartActivity;
import pl.valritia.ui.views.FormInput;

/** Start screen, then the e-mail: the backend says whether the account exists, the app opens log in or register. */
@RunWith(RobolectricTestRunner.class)
public class EnterEmailTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        SignInFlow.startBackend();
    }

    @Test
    public void knownEmailOpensLogInAndNewEmailOpensRegister() {
        // A null intent launches the start screen with no extras.
        StartActivity start = launch(StartActivity.class, null);
        start.findViewById(R.id.activityStart_fiEmail).performClick();
        Intent enterEmail = next(start);
        assertEquals(EnterEmailActivity.class.getName(), enterEmail.getComponent().getClassName());

        // The first address is expected to exist on the backend and the second not; only the
        // screen started next tells them apart.
        Intent login = submit(enterEmail, "passenger@example.com");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("passenger@example.com", ((LoginParameters) login.getSerializableExtra("arg_login_parameters")).getEmail());
        Intent register = submit(enterEmail, "new.passenger@example.com");
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("new.passenger@example.com", ((RegisterData) register.getSerializableExtra("arg_register_data")).getEmail());
    }

    private static Intent submit(Intent enterEmail, String email) {
        // Each call builds a new screen from the same intent, so the second address does not
        // inherit the first screen's state.
        EnterEmailActivity screen = launch(EnterEmailActivity.class, enterEmail);
        ((FormInput) screen.findViewById(R.id.activityEnterEmail_fiEmail)).getEditText().setText(email);
        screen.findViewById(R.id.activityEnterEmail_btnSubmit).performClick();
        // Returns the intent the screen started once the backend had answered.
        return next(screen);
    }
}
