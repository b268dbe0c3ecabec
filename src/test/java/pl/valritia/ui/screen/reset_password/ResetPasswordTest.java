/*
 * Walks both password reset paths against the backend that SignInFlow starts. From log in, step
 * one takes a typed email and the account type and starts step two. Step two takes the code sent
 * to that email and the new password twice, then starts log in with a popup naming the account.
 * From the profile, step one shows the logged-in passenger's email, and step two finishes with
 * RESULT_OK instead of opening log in. Every field is filled through type, which also checks that
 * the form element took the text.
 */
package pl.valritia.ui.screen.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.SignInFlow.await;
import static pl.valritia.ui.screen.SignInFlow.codeSentTo;
import static pl.valritia.ui.screen.SignInFlow.complete;
import static pl.valritia.ui.screen.SignInFlow.launch;
import static pl.valritia.ui.screen.SignInFlow.next;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.valritia.R;
import pl.valritia.data.LoginDto;
import pl.valritia.data.LoginParameters;
import pl.valritia.data.PasswordResetPopupData;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.login.LoginActivity;
import pl.valritia.ui.screen.reset_password.step1.ResetPasswordStep1Activity;
import pl.valritia.ui.screen.reset_password.step1_profile.ResetPasswordProfileStep1Activity;
import pl.valritia.ui.screen.reset_password.step2.ResetPasswordStep2Activity;
import pl.valritia.ui.screen.reset_password.step2_profile.ResetPasswordProfileStep2Activity;
import pl.valritia.ui.views.CustomFormElement;

/** A forgotten password reset in two steps by the code the backend sends, from log in and from the profile. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {


    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend once, before any test launches a screen.
        SignInFlow.startBackend();
    }

    @Test
    public void forgottenPasswordIsResetAndLogInOffersTheAccount() {
        String email = "business@example.com";
        // Step one learns the account type from the arg_usertype extra.
        ResetPasswordStep1Activity step1 = launch(ResetPasswordStep1Activity.class,
                new Intent().putExtra("arg_usertype", UserManager.UserType.BUSINESS));
        type(step1, R.id.activityResetPassword_tvEmail, email);
        step1.findViewById(R.id.activityResetPassword_btnSubmit).performClick();
        Intent step2Intent = next(step1);
        assertEquals(ResetPasswordStep2Activity.class.getName(), step2Intent.getComponent().getClassName());

        ResetPasswordStep2Activity step2 = launch(ResetPasswordStep2Activity.class, step2Intent);
        // codeSentTo reads the code the backend produced for this email, so it depends on step one
        // having submitted.
        type(step2, R.id.activityResetPasswordStep2_tvCode, codeSentTo(email));
        type(step2, R.id.activityResetPasswordStep2_tvPassword, "newSecret1");
        type(step2, R.id.activityResetPasswordStep2_tvRepeatPassword, "newSecret1");
        step2.findViewById(R.id.activityResetPasswordStep2_btnSubmit).performClick();
        Intent login = next(step2);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The reset popup sits inside the login parameters, and its login names the account whose
        // password was reset.
        PasswordResetPopupData popup = (PasswordResetPopupData) ((LoginParameters) login
                .getSerializableExtra("arg_login_parameters")).getLoginPopupData();
        assertEquals(email, popup.getLogin());
    }

    @Test
    public void passwordIsResetFromTheProfile() throws Exception {
        String email = "passenger@example.com";
        // The passenger logs in first, because the profile's step one takes the email from the
        // current user.
        complete(SignInFlow.app().loginIntercator().login(new LoginDto.Builder().login(email).password("secret123")
                .userType(UserManager.UserType.PRIVATE).build()));
        // Launched with no intent: everything the screen shows comes from the logged-in user.
        ResetPasswordProfileStep1Activity step1 = launch(ResetPasswordProfileStep1Activity.class, null);
        assertEquals(email, ((CustomFormElement) step1.findViewById(R.id.activityResetPassword_tvEmail)).getText());
        step1.findViewById(R.id.activityResetPassword_btnSubmit).performClick();
        Intent step2Intent = next(step1);
        assertEquals(ResetPasswordProfileStep2Activity.class.getName(), step2Intent.getComponent().getClassName());

        ResetPasswordProfileStep2Activity step2 = launch(ResetPasswordProfileStep2Activity.class, step2Intent);
        type(step2, R.id.activityResetPasswordStep2_tvCode, codeSentTo(email));
        // The new password is the same one just used to log in; the test checks only how the flow
        // ends.
        type(step2, R.id.activityResetPasswordStep2_tvPassword, "secret123");
        type(step2, R.id.activityResetPasswordStep2_tvRepeatPassword, "secret123");
        step2.findViewById(R.id.activityResetPasswordStep2_btnSubmit).performClick();
        // The profile flow ends by finishing, not by starting a screen, so the test waits for
        // that.
        await(step2::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
    }

    private static void type(Activity screen, int field, String text) {
        ((CustomFormElement) screen.findViewById(field)).getEdValue().setText(text);
        // Reading the text back through the element fails the test at once if it ignored what was
        // typed.
        assertTrue(((CustomFormElement) screen.findViewById(field)).getText().length() > 0);
    }
}
