/*
 * Turns the text written in the layout XML into styled HTML once, right after the parent
 * constructor has read the attributes and applied the font.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * A TextViewWithFont that shows the text given in its layout as HTML, with clickable links.
 */
public class HtmlTextView extends TextViewWithFont {

    /**
     * A view created from code has no layout text, so this constructor skips the HTML conversion.
     */
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAsHtml();
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showAsHtml();
    }

    private void showAsHtml() {
        // Only the text present at inflation is converted, and text set later is shown as given.
        // An empty text gets no conversion and no link handling.
        if (!TextUtils.isEmpty(getText())) {
            setText(Html.fromHtml(getText().toString(), Html.FROM_HTML_MODE_LEGACY));
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
