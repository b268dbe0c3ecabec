/*
 * Shows a text cut to a fixed number of lines and ending in a clickable "... " plus a show-more
 * label, and swaps it for the full text followed by a clickable show-less label. setExpandableText
 * stores the full text in baseText and calls refresh. refresh either waits for the next layout
 * pass to measure line ends and build the cut text, or builds the expanded text at once. The two
 * click handlers flip isCollapsed and call each other's builder, so the view toggles between the
 * two forms. Keyed spans from addSpan are reapplied on each rebuild, at the first place their key
 * appears in the shown text.
 */
package pl.valritia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import pl.valritia.R;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * Collapsed line limit: 2 unless android:maxLines is set in XML. refresh and the show-less
     * click both reapply it.
     */
    private int maxLines = 2;
    /**
     * Both labels are empty unless set in XML. Their lengths drive every span offset and the
     * amount trimmed, so with an empty label only the dots stay clickable.
     */
    private String showMore = "";
    private String showLess = "";

    /**
     * Four characters long. The 4 added to showMore.length() in the span offsets is this length,
     * so changing the text means changing those offsets.
     */
    private final String dots = "... ";
    /**
     * Starts true, so the first refresh builds the cut form. Only the show-more click sets it to
     * false.
     */
    private boolean isCollapsed = true;
    /**
     * Spans keyed by the text they should cover. A later addSpan with the same key replaces the
     * earlier span.
     */
    private final Map<String, ClickableSpan> additionalSpans = new HashMap<>();
    /**
     * Full uncut text, null until setExpandableText. The expanded form is rebuilt from it, not
     * from the shown text.
     */
    private String baseText;

    public ExpandableTextView(Context context) {
        super(context);
        initView(null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShowMoreTextView, 0, 0);
        try {
            if (attributesArray.hasValue(R.styleable.ShowMoreTextView_android_maxLines)) {
                this.maxLines = attributesArray.getInt(R.styleable.ShowMoreTextView_android_maxLines, 2);
            }
            if (attributesArray.hasValue(R.styleable.ShowMoreTextView_showLessText)) {
                this.showLess = attributesArray.getString(R.styleable.ShowMoreTextView_showLessText);
            }
            if (attributesArray.hasValue(R.styleable.ShowMoreTextView_showMoreText)) {
                this.showMore = attributesArray.getString(R.styleable.ShowMoreTextView_showMoreText);
            }
        } finally {
            // The array must be recycled even if a read throws, hence the finally.
            attributesArray.recycle();
        }
    }

    public void addSpan(String key, ClickableSpan clickableSpan) {
        additionalSpans.put(key, clickableSpan);
        // While collapsed, the full text is put back first, so the coming layout pass cuts the
        // full text and the new key can still be found in it. refresh then rebuilds the current
        // form with the span included.
        if (this.isCollapsed && this.baseText != null) {
            setText(this.baseText);
        }
        this.refresh();
    }

    private void addShowMore() {
        // Line ends are known only after layout, so the cut is made in a global layout listener.
        // Each path through it removes the listener, so it runs once per addShowMore call.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                var text = ExpandableTextView.this.getText().toString();

                var substrBuilder = new StringBuilder();
                // When the text fits, nothing is cut and both the shown text and isCollapsed stay
                // as they were.
                if (maxLines >= getLineCount()) {
                    ExpandableTextView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }

                var lastLineEnd = 0;
                // Collects the text of the first maxLines layout lines. With maxLines 2 and line
                // ends 30 and 58, the builder holds characters 0 to 58.
                for (int i = 0; i < maxLines; i++) {
                    int lineEnd = getLayout().getLineEnd(i);
                    substrBuilder.append(text.substring(lastLineEnd, lineEnd));
                    lastLineEnd = lineEnd;
                }

                // trim the visible lines to leave room for the dots and the "show more" label
                var newText = new StringBuilder(substrBuilder.substring(0, Math.max(0, substrBuilder.length() - (showMore.length() + 9))));
                // With showMore "more" (4 characters), 13 characters are cut from the visible text
                // and 8 are added back ("... more"). Math.max keeps the cut from going to a
                // negative index when the visible lines are shorter than that.
                newText.append(dots).append(showMore);
                isCollapsed = true;

                ExpandableTextView.this.setText(newText);
                // Must follow setText, because the colouring wraps whatever getText returns and
                // expects it to end with the dots and the label.
                setShowMoreColoringAndClickable();
                ExpandableTextView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setShowMoreColoringAndClickable() {
        var str = new SpannableString(getText());
        // The click area and colour cover the dots and the label, the last showMore.length()+4
        // characters. With "more" that is the final 8 characters, while bold covers only the final
        // 4.
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and keeps the span clickable.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Lifts the line limit before the full text is set. showLessButton then replaces
                // that text with the labelled version.
                ExpandableTextView.this.setMaxLines(Integer.MAX_VALUE);
                ExpandableTextView.this.setText(baseText);
                isCollapsed = false;
                showLessButton();
            }
        }, getText().length() - (showMore.length() + 4), getText().length(), 0);

        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_700)), getText().length() - (4 + showMore.length()), getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), getText().length() - showMore.length(), getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assureAdditionalSpans(str);

        // ClickableSpan receives taps only while LinkMovementMethod is the movement method.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(str, BufferType.SPANNABLE);
    }

    private void assureAdditionalSpans(SpannableString str) {
        this.additionalSpans.forEach((phoneNumber, clickableSpan) -> {
            // Searches the plain shown text, so only the first occurrence gets the span, and a key
            // cut away in the collapsed form gets none. str starts with that same text in both
            // callers, so the indices carry over. An empty key gives start 0 and end 0 and is
            // skipped by the end check.
            var startIndexSpan = getText().toString().indexOf(phoneNumber);
            var endIndexSpan = startIndexSpan + phoneNumber.length();
            if (startIndexSpan >= 0 && endIndexSpan > 0) {
                str.setSpan(clickableSpan, startIndexSpan, endIndexSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
    }

    private void showLessButton() {
        // The label follows a single space. The click area covers that space and the label
        // (showLess.length()+1 characters), while colour and bold cover the label alone.
        var fullString = baseText + " " + showLess;
        var str = new SpannableString(fullString);
        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Restores the collapsed limit and waits for the next layout to build the cut
                // form. isCollapsed becomes true only if that layout still has more lines than
                // maxLines.
                ExpandableTextView.this.setMaxLines(ExpandableTextView.this.maxLines);
                ExpandableTextView.this.addShowMore();
            }
        }, fullString.length() - (showLess.length() + 1), fullString.length(), 0);
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue_700)), fullString.length() - (showLess.length()), fullString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), fullString.length() - (showLess.length()), fullString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assureAdditionalSpans(str);

        setMovementMethod(LinkMovementMethod.getInstance());
        setText(str, BufferType.SPANNABLE);
    }

    public void setExpandableText(String text) {
        // baseText must be set before refresh, because the expanded branch rebuilds from it.
        super.setText(text);
        this.baseText = text;
        this.refresh();
    }

    public void refresh() {
        setMaxLines(this.maxLines);

        // The collapsed state defers to the layout listener. The expanded state is rebuilt at
        // once, without a line limit.
        if (this.isCollapsed) {
            addShowMore();
        } else {
            setMaxLines(Integer.MAX_VALUE);
            showLessButton();
        }
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

}
