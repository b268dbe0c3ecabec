/*
 * Logs a passenger in through the app's login interactor, asks for a verification code for a new
 * e-mail address, then drives the PIN screen opened with that address and password. A wrong code
 * must first show the error text. The code sent to the address must then close the screen with
 * RESULT_OK and become the current user's e-mail. SignInFlow.startBackend runs once before the
 * tests of this class, which is why @BeforeClass needs a static method.
 */
package pl.valritia.ui.screen.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.SignInFlow.await;
import static pl.valritia.ui.screen.SignInFlow.codeSentTo;
import static pl.valritia.ui.screen.SignInFlow.complete;
import static pl.valritia.ui.screen.SignInFlow.launch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.data.EmailVerifyData;
import pl.valritia.data.LoginDto;
import pl.valritia.data.VerificationData;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.verify.email.EmailVerifyActivity;

/** A new e-mail address verified by the code the backend sends to it. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerifyTest {

    @BeforeClass
    public static void backend() throws Exception {
        SignInFlow.startBackend();
    }

    @Test
    public void codeSentToTheNewAddressVerifiesItAfterAMistypedOne() throws Exception {
        // The login comes first, so the code request below is made as a signed-in passenger.
        complete(SignInFlow.app().loginIntercator().login(new LoginDto.Builder().login("passenger@example.com").password("secret123")
                .userType(UserManager.UserType.PRIVATE).build()));
        complete(SignInFlow.app().userInteractor().sendVerifyEmailCode(new VerificationData.Builder()
                .email("anna.nowak@example.com").password("secret123").build()));
        EmailVerifyActivity screen = launch(EmailVerifyActivity.class, new Intent().putExtra("arg_email_data",
                new EmailVerifyData.Builder().email("anna.nowak@example.com").password("secret123").build()));

        String code = codeSentTo("anna.nowak@example.com");
        EditText field = screen.findViewById(R.id.activityPin_etHidden);
        // Picks a wrong code that can never equal the real one: if the sent code is 0000 it types
        // 1111, otherwise it types 0000.
        field.setText(code.equals("0000") ? "1111" : "0000");
        screen.findViewById(R.id.activityPin_btnSubmit).performClick();
        // Waits for the error view to become visible instead of asserting at once.
        await(() -> screen.findViewById(R.id.activityPin_tvError).getVisibility() == View.VISIBLE);

        // Reuses the same field after the failed try, so this checks that a wrong entry leaves the
        // real code still usable.
        field.setText(code);
        screen.findViewById(R.id.activityPin_btnSubmit).performClick();
        // The screen finishing marks success, and only then are its result code and the
        // interactor's user read.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("anna.nowak@example.com", SignInFlow.app().userInteractor().getCurrentUser().getEmail());
    }
}
