/*
 * Robolectric tests of the passenger's profile screens: each logs in through the base class, opens
 * one screen and drives its views. Each test then checks the screen's result, the next screen it
 * starts, a toast, or what the backend returns through the app's interactors afterwards. Reading
 * the backend back proves that a change left the device, not only that the views show it.
 */
package pl.valritia.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.valritia.R;
import pl.valritia.ValritiaApplication;
import pl.valritia.data.EmailVerifyData;
import pl.valritia.data.PrefixData;
import pl.valritia.mangers.UserManager;
import pl.valritia.ui.screen.change_password.ChangePasswordActivity;
import pl.valritia.ui.screen.change_user_data.ChangeUserDataActivity;
import pl.valritia.ui.screen.change_username.ChangeUserNameActivity;
import pl.valritia.ui.screen.changemail.ChangeEmailActivity;
import pl.valritia.ui.screen.marketing.MarketingAgreementActivity;
import pl.valritia.ui.screen.phone_prefix.PhonePrefixActivity;
import pl.valritia.ui.screen.splashscreen.SplashscreenActivity;
import pl.valritia.ui.screen.start.StartActivity;
import pl.valritia.ui.screen.verify.email.EmailVerifyActivity;
import pl.valritia.ui.views.CustomFormElement;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.ListElementView;

/** The passenger's own data: name and phone, password, e-mail, consents, deleting the account, logging out. */
public class ProfileTest extends AccountTestBase {

    /**
     * Sets a CustomFormElement's text directly. The cast throws ClassCastException if the id
     * belongs to another view type.
     */
    private static void type(Activity activity, int id, String text) {
        ((CustomFormElement) activity.findViewById(id)).setText(text);
    }

    /**
     * A FormInput is filled through its inner EditText, so the text watchers on that EditText fire
     * as they would for typing.
     */
    private static void typeInput(Activity activity, int id, String text) {
        ((FormInput) activity.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void nameOnlyChangeIsSavedWithoutAskingForACode() {
        logIn(UserManager.UserType.PRIVATE);
        // a code went to the passenger's number a moment ago: a save that asks for another opens the code screen at once
        component().applicationInteractor().setLastCodeSent("+48500100200");
        // Only the name differs from the stored data, so the save must finish the screen with
        // RESULT_OK and update the UserManager's user. It must not open the code screen instead.
        ChangeUserNameActivity screen = open(ChangeUserNameActivity.class);
        typeInput(screen, R.id.activityChangeUserName_tvName, "Anna Kowalska");
        click(screen, R.id.activityChangeUserName_tvSave);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Anna Kowalska", ValritiaApplication.getUserManager().getUser().getFullName());
    }

    @Test
    public void anotherCountryPrefixAloneCanBeSaved() {
        logIn(UserManager.UserType.PRIVATE);
        ChangeUserNameActivity screen = open(ChangeUserNameActivity.class);
        // a name typed and typed back leaves nothing to save
        typeInput(screen, R.id.activityChangeUserName_tvName, "Anna Kowalska");
        // The field now holds the account's own name, the one the logout test expects on the data
        // screen, so the save stays disabled.
        typeInput(screen, R.id.activityChangeUserName_tvName, "Anna Nowak");
        assertFalse(screen.findViewById(R.id.activityChangeUserName_tvSave).isEnabled());
        // Instead of driving PhonePrefixActivity, its answer is handed back with receiveResult
        // under arg_prefix_data, here a DE entry with prefix 49. A prefix that differs from the
        // stored one is enough to enable the save while the name is unchanged.
        click(screen, R.id.activityChangePassword_tvPrefix);
        Intent prefixes = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhonePrefixActivity.class.getName(), prefixes.getComponent().getClassName());
        shadowOf(screen).receiveResult(prefixes, Activity.RESULT_OK,
                new Intent().putExtra("arg_prefix_data", new PrefixData.Builder().code("DE").prefix(49).build()));
        assertTrue(screen.findViewById(R.id.activityChangeUserName_tvSave).isEnabled());
    }

    @Test
    public void passwordChangeShowsTheBackendsRefusalOfAWrongOldPassword() {
        logIn(UserManager.UserType.PRIVATE);
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        type(screen, R.id.activityChangePassword_tvOldPassword, "wrong-one");
        ((CustomFormElement) screen.findViewById(R.id.activityChangePassword_newPassword)
                .findViewById(R.id.activityFirstLogin_edPassword)).setText("NewSecret1!");
        type(screen, R.id.activityChangePassword_tvRepeatPassword, "NewSecret1!");
        click(screen, R.id.activityChangePassword_btnSubmit);
        // The backend's refusal appears only as a toast and the screen keeps its fields, so the
        // retry below retypes just the old password.
        waitFor(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        type(screen, R.id.activityChangePassword_tvOldPassword, "secret123");
        click(screen, R.id.activityChangePassword_btnSubmit);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void emailChangeSendsACodeAndOpensItsVerification() {
        logIn(UserManager.UserType.PRIVATE);
        ChangeEmailActivity screen = open(ChangeEmailActivity.class,
                new Intent().putExtra("arg_email_data", "passenger@example.com"));
        type(screen, R.id.activityChangeEmail_edEmail, "anna@example.com");
        type(screen, R.id.activityChangeEmail_edPassword, "secret123");
        click(screen, R.id.activityChangeEmail_tvSave);
        // The save answers asynchronously, so the test waits until an activity has started;
        // getNextStartedActivity then takes that activity off the queue.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent verify = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmailVerifyActivity.class.getName(), verify.getComponent().getClassName());
    }

    @Test
    public void changedMarketingConsentReachesTheBackend() {
        logIn(UserManager.UserType.PRIVATE);
        MarketingAgreementActivity screen = open(MarketingAgreementActivity.class);
        CompoundButton rodo2 = screen.findViewById(R.id.activity_agreement_rodo2Switch);
        // The progress view hides once the consents have loaded, so the switch is read only after
        // it shows the backend's value.
        waitFor(() -> screen.findViewById(R.id.activity_agreement_progress).getVisibility() != android.view.View.VISIBLE);
        boolean before = rodo2.isChecked();
        rodo2.setChecked(!before);
        click(screen, R.id.activity_agreement_tvSave);
        waitFor(screen::isFinishing);
        // The consents are read back after the screen closed. Key 2 belongs to the rodo2 switch,
        // and a missing key counts as false. Example: a switch that was off is turned on, so
        // consents.get(2) must be TRUE.
        Map<Integer, Boolean> consents = component().userInteractor().getRodo().blockingGet();
        assertEquals(!before, Boolean.TRUE.equals(consents.get(2)));
    }

    @Test
    public void deletedAccountRestartsTheAppAndCannotLogInAgain() {
        logIn(UserManager.UserType.PRIVATE);
        MarketingAgreementActivity screen = open(MarketingAgreementActivity.class);
        click(screen, R.id.activity_agreement_tvDelete);
        confirm();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SplashscreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // awaitCount(1) waits for the login's terminal event, and an errorCount of 1 shows the
        // deleted account can no longer log in.
        assertTrue(component().loginIntercator().login(new pl.valritia.data.LoginDto.Builder().login("passenger@example.com")
                .password("secret123").userType(UserManager.UserType.PRIVATE).build()).test().awaitCount(1).errorCount() == 1);
    }

    @Test
    public void logoutLeavesForTheStartScreen() {
        logIn(UserManager.UserType.PRIVATE);
        ChangeUserDataActivity screen = open(ChangeUserDataActivity.class);
        assertTrue(shows(screen.findViewById(R.id.activity_user_data_leName), "Anna Nowak"));
        // each row reads its title, and only the password-saving row shows a switch
        ListElementView password = screen.findViewById(R.id.activity_user_data_lePassword);
        assertTrue(shows(password, "Change the password"));
        assertEquals(View.GONE, password.getBtnSwitch().getVisibility());
        assertEquals(View.VISIBLE, ((ListElementView) screen.findViewById(R.id.activity_user_data_lePasswordSave)).getBtnSwitch().getVisibility());
        assertTrue(shows(screen.findViewById(R.id.activity_user_data_tvLogout), "Sign out"));
        // Logging out starts StartActivity asynchronously, so the test waits for it before
        // checking the class.
        click(screen, R.id.activity_user_data_tvLogout);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
