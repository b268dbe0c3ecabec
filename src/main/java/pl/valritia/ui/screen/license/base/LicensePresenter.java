/*
 * Drives the licence list. On creation it asks the UI to load R.raw.licenses, and receives the
 * parsed HTML back in setHTML. It returns a copy in which every URL link is replaced by a
 * CallbackSpan. A tap on such a link reaches onCallback, which either opens the bundled Apache
 * licence text or asks the router to open the address.
 */
package pl.valritia.ui.screen.license.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.router.Router;
import pl.valritia.ui.screen.base.BasePresenter;
import pl.melraro.utils.StringUtils;

public class LicensePresenter extends BasePresenter<LicenseUi>{
    private static final String LICENCE_LINK_PREFIX = "licence";
    private static final String APACHE_LICENCE_POSTFIX = "apache";

    public LicensePresenter(LicenseUi ui, Router router, AppComponent component) {
        super(ui, router, component);
    }

    private void onLicenseContent() {
        getRouter().onLicenseContentRequested(R.raw.apache_licence);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ui().readLicencesContentFromFile(R.raw.licenses);
    }

    public void setHTML(Spanned s) {
        // Only the plain characters are copied here; all styling is put back by the loop below.
        SpannableString span = new SpannableString(s.toString());
        // end first bounds the getSpans query over the whole text and is then reused for each
        // span. That reuse does not narrow the query, because the query has already run.
        int end = s.length();
        Object[] spans = s.getSpans(0, end, Object.class);

        // Copies all spans, replacing URL spans with ones handled by this presenter
        for (int i = 0; i < spans.length; i++) {
            Object o = spans[i];
            int start = s.getSpanStart(o);
            end = s.getSpanEnd(o);
            int flags = s.getSpanFlags(o);

            if (o instanceof URLSpan) {
                o = new CallbackSpan(((URLSpan) o).getURL());
            }

            // Start, end and flags are kept, so each replacement covers exactly the same
            // characters as the span it replaces.
            span.setSpan(o, start, end, flags);
        }

        ui().setText(span);
    }

    /**
     * Declared as an inner, non-static class so onClick can call the presenter's onCallback with
     * the link's URL string.
     */
    private final class CallbackSpan extends ClickableSpan {
        private String m_data;

        private CallbackSpan(String data) {
            m_data = data;
        }

        @Override
        public void onClick(View v) {
            onCallback(m_data);
        }
    }

    // Links of the form "licence:apache" open the bundled licence text, others open as URLs
    private void onCallback(String value) {
        // Null or empty links do nothing. For example, "licence:apache" splits into "licence" and
        // "apache" and routes to R.raw.apache_licence. "licence" or "licence:mit" does nothing,
        // because any value starting with licence never reaches openUrl.
        if (!StringUtils.isNullOrEmpty(value)) {
            if (value.startsWith(LICENCE_LINK_PREFIX)) {
                String[] splitedValue = value.split(":");
                if (splitedValue.length > 1 && splitedValue[1].equals(APACHE_LICENCE_POSTFIX)) {
                    onLicenseContent();
                }
            } else {
                getRouter().openUrl(value);
            }
        }
    }
}
