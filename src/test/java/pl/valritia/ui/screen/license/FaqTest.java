/*
 * Robolectric tests of FaqActivity for a logged-in account, each run after marking the app as
 * started normally. One test checks the version text and the intent each of the three menu rows
 * starts: in-app web content for FAQ and terms, a browser view for the privacy policy. The other
 * builds the screen, destroys it, and checks that no broadcast receiver nested in BaseActivity is
 * still registered on the application.
 */
package pl.valritia.ui.screen.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.valritia.R;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.base.BaseActivity;
import pl.valritia.ui.screen.license.faq.FaqActivity;
import pl.valritia.ui.screen.webcontent.WebContentActivity;

/** The information screen the menu opens: the app's version, FAQ and terms in the app, the privacy policy in the browser. */
public class FaqTest extends AccountTestBase {

    @Test
    public void showsTheVersionAndOpensFaqAndTermsInTheAppAndThePrivacyPolicyInTheBrowser() {
        // as the launcher leaves the app; these screens ask the backend nothing
        component().applicationInteractor().setAppStartedNormally(true);
        FaqActivity screen = open(FaqActivity.class);
        // Expected to be the version name followed by the version code in brackets.
        assertTrue(shows(screen.findViewById(R.id.rootLayout), "Version 1.0 (1)"));

        click(screen, R.id.activityFaq_menuFaq);
        Intent faq = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebContentActivity.class.getName(), faq.getComponent().getClassName());
        // The title travels as a string resource id; the default of 0 makes a missing extra fail
        // the assertion.
        assertEquals(R.string.faq, faq.getIntExtra("arg_title", 0));
        assertEquals("https://www.valritia.example/en/faq", faq.getStringExtra("arg_url"));

        click(screen, R.id.activityFaq_menuTerms);
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(R.string.terms, terms.getIntExtra("arg_title", 0));
        assertEquals("https://www.valritia.example/en/terms", terms.getStringExtra("arg_url"));

        click(screen, R.id.activityFaq_menuPolicy);
        Intent policy = shadowOf(screen).getNextStartedActivity();
        // Unlike FAQ and terms, the policy uses a plain ACTION_VIEW with the URL as data, so it
        // opens outside the app.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://www.valritia.example/en/privacy-policy", policy.getDataString());
    }

    @Test
    public void aClosedScreenNoLongerListensForNetworkChanges() {
        component().applicationInteractor().setAppStartedNormally(true);
        // setup() takes the screen to resumed and destroy() ends its lifecycle, so whatever it
        // registered on the way should be gone.
        Robolectric.buildActivity(FaqActivity.class).setup().destroy();
        // Matches receivers whose class is declared inside BaseActivity, as an anonymous or inner
        // class would be.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver.getClass().getEnclosingClass() == BaseActivity.class));
    }
}
