/*
 * Runs the registration screens one at a time against the test backend that SignInFlow starts once
 * for the class. Each screen is launched through SignInFlow.launch and acted on. The intent it
 * starts is then taken with next and either checked or launched as the next screen, and a picker's
 * answer is fed back with receiveResult. The full-flow test carries its data from the register
 * screen to phone verification and then to consents, using the code the backend sent, and checks
 * the user and consents the app keeps. The other two tests check that one tap opens the prefix
 * picker once and that bad input is refused.
 */
package pl.valritia.ui.screen.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.valritia.ui.screen.SignInFlow.codeSentTo;
import static pl.valritia.ui.screen.SignInFlow.launch;
import static pl.valritia.ui.screen.SignInFlow.next;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import pl.valritia.R;
import pl.valritia.RxTestUtils;
import pl.valritia.data.PhoneVerifyData;
import pl.valritia.data.PrefixData;
import pl.valritia.data.RegisterData;
import pl.valritia.ui.screen.SignInFlow;
import pl.valritia.ui.screen.payment.add_card_teldator.AddCardTeldaTorActivity;
import pl.valritia.ui.screen.phone_prefix.PhonePrefixActivity;
import pl.valritia.ui.screen.register_marketing.RegisterMarketingActivity;
import pl.valritia.ui.screen.verify.phone.PhoneVerifyActivity;
import pl.valritia.ui.views.FormInput;
import pl.valritia.ui.views.FormInputPassword;

/** Register a new passenger with a chosen phone prefix behind reCAPTCHA, verify the phone by the code sent to it, give the consents. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Starts the backend once for all tests in the class, before any test launches a screen.
     */
    @BeforeClass
    public static void backend() throws Exception {
        SignInFlow.startBackend();
    }

    @Test
    public void newPassengerRegistersVerifiesThePhoneAndGivesConsents() throws Exception {
        // The email comes in through RegisterData, not through a typed field.
        RegisterActivity register = launch(RegisterActivity.class, new Intent()
                .putExtra("arg_register_data", new RegisterData.Builder().email("maria@example.com").build()));
        ((FormInput) register.findViewById(R.id.activityRegister_fiName)).getEditText().setText("Maria Wiśniewska");
        register.findViewById(R.id.activityRegister_tvPrefix).performClick();
        // The prefix picker itself is never launched; its intent is checked for the current
        // country code and then answered directly.
        Intent prefix = next(register);
        assertEquals("PL", prefix.getStringExtra("arg_prefix_data"));
        // Answering with code DE and prefix 49 makes the screen put 49 in front of the digits
        // typed next.
        shadowOf(register).receiveResult(prefix, Activity.RESULT_OK, new Intent()
                .putExtra("arg_prefix_data", new PrefixData.Builder().code("DE").prefix(49).build()));
        ((FormInput) register.findViewById(R.id.activityRegister_fiPhone)).getEditText().setText("15123456789");
        ((FormInputPassword) register.findViewById(R.id.activityRegister_fiPassword)).getEditText().setText("Secret123!");
        register.findViewById(R.id.activityRegister_btnSubmit).performClick();
        Intent verify = next(register);
        assertEquals(PhoneVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // Prefix 49 joined to 15123456789 gives +4915123456789, the number handed to the verify
        // screen.
        assertEquals("+4915123456789", ((PhoneVerifyData) verify.getSerializableExtra("arg_phone_verify")).getPhone());

        PhoneVerifyActivity phone = launch(PhoneVerifyActivity.class, verify);
        ((EditText) phone.findViewById(R.id.activityPin_etHidden)).setText(codeSentTo("+4915123456789"));
        phone.findViewById(R.id.activityPin_btnSubmit).performClick();
        Intent marketing = next(phone);
        assertEquals(RegisterMarketingActivity.class.getName(), marketing.getComponent().getClassName());
        // Once the phone is verified, the current user carries the email given to the register
        // screen.
        assertEquals("maria@example.com", SignInFlow.app().userInteractor().getCurrentUser().getEmail());

        RegisterMarketingActivity consents = launch(RegisterMarketingActivity.class, marketing);
        ((CheckBox) consents.findViewById(R.id.activityRegister_marketing_cbAgreement2)).setChecked(true);
        ((CheckBox) consents.findViewById(R.id.activityRegister_marketing_cbAgreement3)).setChecked(true);
        consents.findViewById(R.id.activityRegister_marketing_btnSubmit).performClick();
        assertEquals(AddCardTeldaTorActivity.class.getName(), next(consents).getComponent().getClassName());
        // test() subscribes a TestObserver to the consents, await waits on it, and its first value
        // is the map of consents by number.
        Map<Integer, Boolean> given = RxTestUtils.await(SignInFlow.app().userInteractor().getRodo().test()).values().get(0);
        // Boxes 2 and 3 were ticked, so the values under keys 2 and 3 must both be true.
        assertTrue(given.get(2) && given.get(3));
    }

    @Test
    public void oneTapOnThePrefixOpensThePickerOnce() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent()
                .putExtra("arg_register_data", new RegisterData.Builder().email("ola@example.com").build()));
        View prefix = register.findViewById(R.id.activityRegister_tvPrefix);
        // The down and up events share one down time and are 50 ms apart, so the view gets a
        // single short tap.
        long now = SystemClock.uptimeMillis();
        prefix.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        prefix.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling the main looper runs any work the touch posted, so a second start would already
        // be recorded before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PhonePrefixActivity.class.getName(), next(register).getComponent().getClassName());
        // Once the first started activity has been taken, none is left, which proves the tap
        // opened the picker only once.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void nameWithDigitsOrShortPhoneIsRefusedBeforeAnyRequest() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent()
                .putExtra("arg_register_data", new RegisterData.Builder().email("jan@example.com").build()));
        FormInput name = register.findViewById(R.id.activityRegister_fiName);
        FormInput phone = register.findViewById(R.id.activityRegister_fiPhone);
        name.getEditText().setText("Jan2 Kowalski");
        // The name holds a digit and the phone has only eight digits, so one submit should show
        // both field errors.
        phone.getEditText().setText("60120230");
        ((FormInputPassword) register.findViewById(R.id.activityRegister_fiPassword)).getEditText().setText("Secret123!");
        register.findViewById(R.id.activityRegister_btnSubmit).performClick();
        assertEquals(register.getString(R.string.validate_pattern_name), name.getErrorTextView().getText().toString());
        assertEquals(register.getString(R.string.validate_phone_incorrect), phone.getErrorTextView().getText().toString());
        // No activity has started, so validation stopped the submit before it moved on.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
