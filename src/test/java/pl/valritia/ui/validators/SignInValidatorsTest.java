/*
 * Calls the validators directly, with no screen. Each returns null when the value passes, and
 * otherwise the message given to its constructor. Robolectric runs with a plain Application in
 * place of the app's own application class.
 */
package pl.valritia.ui.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of the validators that the sign-in forms attach to their fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInValidatorsTest {

    @Test
    public void emailAndEmptyField() {
        EmailValidator email = new EmailValidator("bad e-mail");
        assertNull(email.validate("anna@example.com"));
        assertEquals("bad e-mail", email.validate("anna.example.com"));
        // An empty value passes the e-mail rule, so emptiness is left to NotEmptyValidator,
        // checked next.
        assertNull(email.validate(""));
        assertEquals("empty", new NotEmptyValidator("empty").validate(""));
        assertNull(new NotEmptyValidator("empty").validate("x"));
    }

    @Test
    public void nameNeedsFirstAndLastName() {
        FirstLastNameValidator name = new FirstLastNameValidator("two names");
        assertNull(name.validate("Anna Nowak"));
        assertEquals("two names", name.validate("Anna"));
        // "A B" fails although it has two words, so one-letter names are not accepted.
        assertEquals("two names", name.validate("A B"));
    }

    @Test
    public void phoneLengthDependsOnThePrefix() {
        PhoneNumberValidatorNew phone = new PhoneNumberValidatorNew("bad phone");
        // Before setPrefix, even nine digits fail, though the same digits pass once +48 is set.
        assertEquals("bad phone", phone.validate("601202303"));
        phone.setPrefix("+48");
        // The spaces around the number are ignored: nine digits pass with +48, while eight digits
        // fail.
        assertNull(phone.validate(" 601202303 "));
        assertEquals("bad phone", phone.validate("60120230"));
        phone.setPrefix("+49");
        // With +49, seven digits pass while five and thirteen fail, so the allowed length follows
        // the prefix.
        assertNull(phone.validate("1512345"));
        assertEquals("bad phone", phone.validate("15123"));
        assertEquals("bad phone", phone.validate("1512345678901"));
    }

    @Test
    public void newPasswordLengthAndRepeat() {
        // A null upper bound means no maximum. " 1234567 " fails because it has nine characters
        // but only seven after trimming, short of eight.
        LengthRangeValidator atLeast8 = new LengthRangeValidator(8, null, "short");
        assertEquals("short", atLeast8.validate(" 1234567 "));
        assertNull(atLeast8.validate("12345678"));
        // The value to match comes from a lambda, here fixed to secret123.
        TheSameValueValidator repeat = new TheSameValueValidator(() -> "secret123", "differ");
        assertNull(repeat.validate("secret123"));
        assertEquals("differ", repeat.validate("secret124"));
    }
}
