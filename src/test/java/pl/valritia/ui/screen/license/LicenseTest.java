package pl.valritia.ui.screen.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;

import pl.valritia.R;
import pl.valritia.ui.screen.AccountTestBase;
import pl.valritia.ui.screen.license.base.LicenseActivity;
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
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(LicenseContentActivity.class.getName(), opened.getComponent().getClassName());

        LicenseContentActivity licence = open(LicenseContentActivity.class, opened);
        TextView licenceText = licence.findViewById(R.id.txtLicence);
        assertTrue(licenceText.getText().toString().contains("Version 2.0, January 2004"));
    }
}
