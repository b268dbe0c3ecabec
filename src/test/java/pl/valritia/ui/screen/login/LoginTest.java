/*
 * Robolectric tests of LoginActivity against a backend that SignInFlow starts once for the class.
 * The logIn helper builds the launch intent with LoginParameters carrying the e-mail and the
 * private user type, types the password, checks that the e-mail field was prefilled from the
 * parameters, and presses submit. Each test then looks at the next started activity, the latest
 * toast, or the password field.
 */
package pl.valritia.ui.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.SignInFlow.await;
import static pl.valritia.ui.screen.SignInFlow.launch;
import static pl.valritia.ui.screen.SignInFlow.next;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.valritia.R;
import pl.valritia.data.LoginParameters;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.map.main.MainMapActivity;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.FormInputPassword;

/** Log in with e-mail and password, as the e-mail screen opens this one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend must be up before any test launches the screen, since a submitted login
        // sends a real request.
        SignInFlow.startBackend();
    }

    @Test
    public void rightPasswordOpensTheMap() {
        LoginActivity screen = logIn("passenger@example.com", "secret123");
        // next() waits, because the map starts only after the backend has answered.
        assertEquals(MainMapActivity.class.getName(), next(screen).getComponent().getClassName());
        // The logged-in user's e-mail shows that the login result was stored, not only that the
        // screen changed.
        assertEquals("passenger@example.com", SignInFlow.app().userInteractor().getCurrentUser().getEmail());
    }

    @Test
    public void wrongPasswordShowsTheBackendsError() {
        logIn("passenger@example.com", "not-my-password");
        // The backend's error message is shown as a toast; await is needed because the answer
        // arrives asynchronously.
        await(() -> "Incorrect login or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity screen = logIn("passenger@example.com", "");
        // No await here: the empty-data toast appears synchronously on the click, and nothing is
        // started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_empty_data), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void typedPasswordIsMasked() {
        LoginActivity screen = logIn("passenger@example.com", "secret123");
        FormInputPassword password = screen.findViewById(R.id.activityLogin_tilPassword);
        // A PasswordTransformationMethod on the field means the typed characters are shown masked.
        assertTrue(password.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static LoginActivity logIn(String email, String password) {
        // LoginActivity reads its parameters from the arg_login_parameters extra; LoginType.NONE
        // is used with the e-mail given and the account type set to private.
        Intent intent = new Intent().putExtra("arg_login_parameters", new LoginParameters.Builder(LoginActivity.LoginType.NONE)
                .email(email)
                .loginToUsertype(UserManager.UserType.PRIVATE)
                .build());
        LoginActivity screen = launch(LoginActivity.class, intent);
        ((FormInputPassword) screen.findViewById(R.id.activityLogin_tilPassword)).getEditText().setText(password);
        // Checks that the e-mail field was prefilled from the intent, since the test never types
        // into it.
        assertEquals(email, ((FormInput) screen.findViewById(R.id.activityLogin_tilEmail)).getText());
        screen.findViewById(R.id.activityLogin_btnSubmit).performClick();
        return screen;
    }
}
