package pl.valritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: aapt2 links the app's and the libraries' resources into one table. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appAndLibraryResourcesResolveInTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals("Valritia", context.getString(R.string.app_name));
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true));
        assertTrue(context.getResources().getInteger(com.google.android.gms.base.R.integer.google_play_services_version) > 0);
        // the launcher's splash theme hands over to the app theme
        Context splash = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SplashTheme);
        assertTrue(splash.getTheme().resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true));
        assertEquals(R.style.AppTheme, value.resourceId);
    }

    /** What the start reads besides the theme: the remote-config defaults (through Firebase's own parser) and the fonts. */
    @Test
    public void remoteConfigDefaultsAndFontsReadAtStartArePresent() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults);
        // lists the wrapper streams over without a null check
        for (String key : new String[]{"tariffsv3", "problem_tags", "banners"}) {
            assertNotNull(key, new Gson().fromJson(defaults.get(key), List.class));
        }
        assertEquals("60", defaults.get("generate_code_interval_sec"));
        assertNotNull(ResourcesCompat.getFont(context, R.font.onest_regular));
        assertNotNull(ResourcesCompat.getFont(context, R.font.riformall_regular));
    }
}
