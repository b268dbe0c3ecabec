/*
 * Turns custom list and underline tags met during Html parsing into spans on the output text.
 * handleTag pushes a list object for each opening yul or yol and pops it on close, so the top of
 * the stack serves each yli and the stack size gives the nesting depth. Each item gets a
 * zero-length mark when it opens, which is replaced on close by a bullet or leading-margin span
 * over the item text. A yu pair records a start offset and, on close, attaches an underline
 * Annotation that CustomTextView later draws.
 */
package pl.valritia.views.underline;

import android.text.Annotation;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

import pl.valritia.views.CustomBulletSpan;

public class CustomTagHandler implements Html.TagHandler {

    /**
     * Tag names are compared ignoring case, so YUL and yul both count as list tags.
     */
    private static final String UL_TAG = "yul";
    private static final String OL_TAG = "yol";
    private static final String LI_TAG = "yli";
    private static final String U_TAG = "yu";

    private static final int INDENT_PX = 30;
    private static final int LIST_ITEM_INDENT_PX = INDENT_PX * 2;
    private static final BulletSpan BULLET_SPAN = new BulletSpan(INDENT_PX);

    /**
     * Offset where the latest yu opened; there is one field, so a closing yu always pairs with the
     * most recent opening one.
     */
    private int startIndex = 0;
    private final Stack<ListTag> lists = new Stack<>();

    private int bulletPrefixWidth;
    private int bulletSuffixWidth;
    private int bulletRadius;


    public CustomTagHandler(int bulletPrefixWidth, int bulletSuffixWidth, int bulletRadius) {
        this.bulletPrefixWidth = bulletPrefixWidth;
        this.bulletSuffixWidth = bulletSuffixWidth;
        this.bulletRadius = bulletRadius;
    }

    @Override
    public void handleTag(final boolean opening,
                          final String tag,
                          final Editable output,
                          final XMLReader xmlReader) {
        if (tag.equalsIgnoreCase(U_TAG)) {
            if (opening) {
                startIndex = output.length();
            } else {
                int stopIndex = output.length();
                // The key is empty; CustomTextView matches only on the value "underline", its
                // UNDERLINE_ANNOTATION.
                output.setSpan(new Annotation("", "underline"), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (UL_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.push(new Ul());
            } else {
                lists.pop();
            }
        } else if (OL_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.push(new Ol());
            } else {
                lists.pop();
            }
        } else if (LI_TAG.equalsIgnoreCase(tag)) {
            if (opening) {
                lists.peek().openItem(output);
            } else {
                // The depth passed counts the list this item belongs to, so an item in a top-level
                // list gets 1.
                lists.peek().closeItem(output, lists.size());
            }
        }
    }


    private abstract static class ListTag {

        public void openItem(final Editable text) {
            // Starting the item on a fresh line keeps its span off earlier text; on empty text
            // nothing is added.
            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append("\n");
            }
            // mark the start of the item; closeItem finds the latest mark again
            int len = text.length();
            text.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        public final void closeItem(final Editable text, final int indentation) {
            if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                text.append("\n");
            }

            // we want the replacement on the last one
            // => we find it and remove it
            Object[] replaces = getReplaces(text, indentation);
            // len is read after the newline is appended, so the item's span includes its trailing
            // newline.
            int len = text.length();
            ListTag listTag = getLast(text);
            int where = text.getSpanStart(listTag);
            text.removeSpan(listTag);
            // An item with no text leaves where equal to len, and then only the mark is removed.
            if (where != len) {
                for (Object replace : replaces) {
                    text.setSpan(replace, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }

        protected abstract Object[] getReplaces(Editable text, int indentation);

        /**
         * The last ListTag span returned is taken as the mark of the item being closed.
         */
        private ListTag getLast(final Spanned text) {
            final ListTag[] listTags = text.getSpans(0, text.length(), ListTag.class);
            if (listTags.length == 0) {
                return null;
            }
            return listTags[listTags.length - 1];
        }

    }

    /**
     * Not static, so each bullet can read the handler's bullet sizes.
     */
    private class Ul extends ListTag {

        @Override
        protected Object[] getReplaces(final Editable text, final int indentation) {
            // At depth 1 the margin is INDENT_PX, 30; deeper levels subtract the plain
            // BulletSpan's leading margin, and from depth 3 on another 60 per extra level, so
            // depth 4 takes off a further 120.
            int margin = INDENT_PX;
            if (indentation > 1) {
                margin -= BULLET_SPAN.getLeadingMargin(true);
                if (indentation > 2) {
                    margin -= (indentation - 2) * LIST_ITEM_INDENT_PX;
                }
            }
            return new Object[] {
                new CustomBulletSpan(margin, bulletPrefixWidth, bulletSuffixWidth, bulletRadius)
            };
        }

    }

    private static class Ol extends ListTag {

        /**
         * Number shown on the next item; the no-argument constructor starts it at 1.
         */
        private int nextIdx;

        public Ol() {
            this(1);
        }

        public Ol(final int startIdx) {
            nextIdx = startIdx;
        }

        @Override
        public void openItem(final Editable text) {
            super.openItem(text);
            // The number is appended after the mark, so it falls inside the item's margin span.
            text.append(Integer.toString(nextIdx++)).append(". ");
        }

        @Override
        protected Object[] getReplaces(final Editable text, final int indentation) {
            // Depth 1 gives a margin of 0, depth 2 gives 60.
            int margin = (indentation - 1) * LIST_ITEM_INDENT_PX;
            if (indentation > 2) {
                // levels deeper than the second keep the second level's margin
                margin -= (indentation - 2) * LIST_ITEM_INDENT_PX;
            }
            return new Object[] { new LeadingMarginSpan.Standard(margin) };
        }

    }
}
