/*
 * Turns custom tags passed to Html.TagHandler into spans. The "yu" tag marks a range for
 * underlining, and the "yul", "yol" and "yli" tags build bulleted and numbered lists. A stack of
 * open lists tracks nesting, and its size is the depth used for indentation. Opening an item
 * places a zero-length marker span at the item start; closing it finds that marker, removes it and
 * covers the item text with a bullet or margin span. Underline ranges get an Annotation whose
 * value the custom text view looks for when drawing.
 */
package pl.valritia.ui.views.underline;

import android.text.Annotation;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

import pl.valritia.ui.views.CustomBulletSpan;

public class CustomTagHandler implements Html.TagHandler {
	private static final int LIST_ITEM_INDENT_PX = 60;
	private static final int INDENT_PX = 30;

	private static final BulletSpan BULLET_SPAN = new BulletSpan(INDENT_PX);
	private final Stack<ListTag> lists;
	/**
	 * Start offset of the latest opened underline tag; there is one field, so a second opening tag
	 * before the closing one replaces it.
	 */
	private int startIndex;

	private static final String U_TAG = "yu";
	private static final String UL_TAG = "yul";
	private static final String OL_TAG = "yol";
	private static final String LI_TAG = "yli";

	private int bulletPrefixWidth = 0;
	private int bulletSuffixWidth = 0;
	private int bulletRadius = 0;

	public CustomTagHandler() {
		startIndex = 0;
		lists = new Stack<>();
	}

	public CustomTagHandler(int bulletPrefixWidth, int bulletSuffixWidth, int bulletRadius) {
		this();
		this.bulletPrefixWidth = bulletPrefixWidth;
		this.bulletSuffixWidth = bulletSuffixWidth;
		this.bulletRadius = bulletRadius;
	}

	@Override
	public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
		if (tag.equalsIgnoreCase(U_TAG)) {
			if (opening) {
				startIndex = output.length();
			} else {
				int endIndex = output.length();
				// Empty key with the value "underline"; CustomTextView matches on the value alone.
				Object obj = new Annotation("", "underline");
				output.setSpan(obj, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
				// Tags are matched ignoring case; an item tag outside any list makes peek throw
				// EmptyStackException.
				lists.peek().openItem(output);
			} else {
				// The stack size is the nesting depth, e.g. 2 for an item in a list inside another
				// list.
				lists.peek().closeItem(output, lists.size());
			}
		}
	}

	private static abstract class ListTag {

		protected ListTag() {
		}

		public void openItem(final Editable text) {
			// A newline is added only when needed, so every item starts on its own line and empty
			// output stays empty.
			if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
				text.append("\n");
			}

			final int len = text.length();
			// Zero-length mark span recording where the item begins; text appended later goes
			// after it.
			text.setSpan(this, len, len, Spannable.SPAN_MARK_MARK);
		}

		public final void closeItem(final Editable text, final int indentation) {
			if (text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
				text.append("\n");
			}

			Object[] replaces = getReplaces(text, indentation);

			final int len = text.length();
			final ListTag last = getLast(text);
			final int where = text.getSpanStart(last);
			text.removeSpan(last);

			// An item with no text gets no span.
			if (where != len) {
				for (Object replace : replaces) {
					text.setSpan(replace, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		/**
		 * Returns null when no ListTag marker is present.
		 */
		private ListTag getLast(final Spanned text) {
			final ListTag[] replaces = text.getSpans(0, text.length(), ListTag.class);
			if (replaces.length == 0) return null;
			return replaces[replaces.length - 1];
		}

		protected abstract Object[] getReplaces(final Editable text, final int indentation);
	}

	private class Ul extends ListTag {
		@Override
		protected Object[] getReplaces(Editable text, int indentation) {
			// Depth 1 gives 30 px; depth 2 subtracts the leading margin of the 30 px-gap
			// BulletSpan; each level past 2 subtracts a further 60 px.
			int margin = INDENT_PX;
			if (indentation > 1) {
				margin -= BULLET_SPAN.getLeadingMargin(true);
				if (indentation > 2) {
					margin -= (indentation - 2) * LIST_ITEM_INDENT_PX;
				}
			}
			return new Object[]{new CustomBulletSpan(margin, bulletPrefixWidth, bulletSuffixWidth, bulletRadius)};
		}
	}

	private static class Ol extends ListTag {

		private int nextIdx;

		public Ol() {
			this(1);
		}

		public Ol(final int startIdx) {
			super();
			this.nextIdx = startIdx;
		}

		@Override
		public void openItem(final Editable text) {
			super.openItem(text);
			// The number text goes after the marker, so it falls inside the item's span.
			text.append(Integer.toString(nextIdx++)).append(". ");
		}

		@Override
		protected Object[] getReplaces(final Editable text, final int indentation) {
			// Depth 1 gives 0; depth 2 gives 60; depth 3 gives 120 - 60 = 60, so every depth from
			// 2 up ends at 60 px.
			int margin = (indentation - 1) * LIST_ITEM_INDENT_PX;
			if (indentation > 2) {
				margin -= (indentation - 2) * LIST_ITEM_INDENT_PX;
			}
			return new Object[]{new LeadingMarginSpan.Standard(margin)};
		}
	}
}
