/*
 * Loads the license HTML, takes over its links, and routes taps on them. onCreate asks the view to
 * read R.raw.licenses, and the view returns the parsed HTML to setHTML. setHTML copies every span
 * onto a new SpannableString and swaps each URLSpan for a CallbackSpan, so a tap calls onCallback.
 * onCallback opens ordinary URLs through the router, and a link of the form licence:apache opens
 * the Apache license resource.
 */
package pl.valritia.ui.license.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import pl.valritia.R;
import pl.valritia.dependency.AppComponent;
import pl.valritia.ui.base.BasePresenter;
import pl.valritia.ui.router.Router;
import pl.melraro.utils.StringUtils;

public class LicensePresenter extends BasePresenter<LicenseUi> {

    private static final String LICENCE_LINK_PREFIX = "licence";
    private static final String APACHE_LICENCE_POSTFIX = "apache";

    public LicensePresenter(LicenseUi ui, Router router, AppComponent appComponent) {
        super(ui, router, appComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ui().readLicencesContentFromFile(R.raw.licenses);
    }

    // ******************************************************************
    // PUBLIC

    public void setHTML(Spanned html) {
        // The plain text is copied first, then each span is applied again with the same start, end
        // and flags. Spans other than URLSpan are reused unchanged.
        SpannableString spanned = new SpannableString(html.toString());
        int length = html.length();
        Object[] spans = html.getSpans(0, length, Object.class);
        for (Object span : spans) {
            int start = html.getSpanStart(span);
            int end = html.getSpanEnd(span);
            int flag = html.getSpanFlags(span);
            if (span instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan) span;
                span = new CallbackSpan(urlSpan.getURL());
            }
            spanned.setSpan(span, start, end, flag);
        }
        ui().setText(spanned);
    }


    // ******************************************************************
    // PRIVATE

    private void onCallback(String url) {
        // Null or empty URLs are ignored. A URL starting with licence is split on ':', and only a
        // second part equal to apache leads anywhere. So licence:apache opens the bundled license,
        // while licence:mit or a bare licence does nothing.
        if (!StringUtils.isNullOrEmpty(url)) {
            if (url.startsWith(LICENCE_LINK_PREFIX)) {
                String[] contentStartCut = url.split(":");
                if (contentStartCut.length > 1) {
                    if (contentStartCut[1].equals(APACHE_LICENCE_POSTFIX)) {
                        onLicenseContent();
                    }
                }
            } else {
                getRouter().openUrl(url);
            }
        }
    }

    private void onLicenseContent() {
        getRouter().onLicenseContentRequested(R.raw.apache_licence);
    }


    // ******************************************************************
    // INNER CLASSES

    private final class CallbackSpan extends ClickableSpan {

        /**
         * Holds the URL taken from the replaced URLSpan. As a non-static inner class, the span can
         * pass it to the presenter's onCallback when clicked.
         */
        private String m_data;

        private CallbackSpan(String data) {
            m_data = data;
        }

        @Override
        public void onClick(View widget) {
            onCallback(m_data);
        }

    }

}
