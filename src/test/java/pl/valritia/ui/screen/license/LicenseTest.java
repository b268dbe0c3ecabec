/*
 * Robolectric tests of the licence screens. The first test opens the licence list, finds the first
 * clickable span in its HTML text, and calls onClick on it as a tap would, then opens the recorded
 * intent to read the licence text. The second test pushes custom HTML through a fresh
 * LicensePresenter to check how the two kinds of link are handled: a web link and one with a
 * licence: scheme.
 */
package pl.valritia.ui.screen.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;

import pl.valritia.R;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.license.base.LicenseActivity;
import pl.valritia.ui.screen.license.base.LicensePresenter;
import pl.valritia.ui.screen.license.content.LicenseContentActivity;

/** The licences the app bundles as raw resources. */
public class LicenseTest extends AccountTestBase {

    @Test
    public void licenceListShowsTheLibrariesAndALinkOpensTheApacheText() {
        // as the launcher leaves the app; these screens ask the backend nothing
        component().applicationInteractor().setAppStartedNormally(true);
        LicenseActivity list = open(LicenseActivity.class);
        TextView content = list.findViewById(R.id.activityLicense_tvContent);
        assertTrue(content.getText().toString().contains("Gson"));

        Spanned text = (Spanned) content.getText();
        // The first link in the bundled list is expected to lead to the Apache text checked below.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(LicenseContentActivity.class.getName(), opened.getComponent().getClassName());

        LicenseContentActivity licence = open(LicenseContentActivity.class, opened);
        TextView licenceText = licence.findViewById(R.id.txtLicence);
        assertTrue(licenceText.getText().toString().contains("Version 2.0, January 2004"));
    }

    @Test
    public void aWebLinkOpensInTheBrowserAndAnUnknownLicenceOpensNothing() {
        component().applicationInteractor().setAppStartedNormally(true);
        LicenseActivity list = open(LicenseActivity.class);
        // A second presenter bound to the same activity replaces the shown text, giving exactly
        // two links to test: an https one and a licence: one.
        new LicensePresenter(list, new Router(list), component())
                .setHTML(Html.fromHtml("<a href=\"https://libraries.example/okhttp\">OkHttp</a> <a href=\"licence:mit\">MIT</a>"));
        TextView content = list.findViewById(R.id.activityLicense_tvContent);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);

        links[0].onClick(content);
        // A web link starts an intent carrying the URL as its data.
        assertEquals("https://libraries.example/okhttp", shadowOf(list).getNextStartedActivity().getDataString());
        links[1].onClick(content);
        // A licence name the app does not bundle starts no activity at all.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
