package pl.valritia.ui.screen.webcontent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import pl.valritia.R;
import pl.valritia.ui.screen.AccountTestBase;

/** A page shown in the app under its title, the loader giving way to it once it has loaded. */
public class WebContentTest extends AccountTestBase {

    @Test
    public void loadsTheGivenPageUnderItsTitle() {
        // as the launcher leaves the app; these screens ask the backend nothing
        component().applicationInteractor().setAppStartedNormally(true);
        // the loader's dots restart their animation forever: frames only when time is advanced
        ShadowChoreographer.setPaused(true);
        String url = "https://www.valritia.example/en/terms";
        WebContentActivity screen = open(WebContentActivity.class,
                new Intent().putExtra("arg_title", R.string.terms).putExtra("arg_url", url));
        WebView page = screen.findViewById(R.id.activityWebView_wbContent);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(screen.getString(R.string.terms), ((TextView) screen.findViewById(R.id.activityWebView_tvTitle)).getText().toString());

        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertEquals(View.GONE, screen.findViewById(R.id.activityWebView_loader).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
