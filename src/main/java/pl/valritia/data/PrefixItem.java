/*
 * List entry carrying a label, code, flag drawable, optional label resource and int prefix, plus a
 * header marker and a mutable blocked flag. Instances come only from the nested Builder, whose
 * prefix is fixed by its constructor. Identity (equals, hashCode) uses label, code and prefix,
 * while ordering (compareTo) uses the label alone.
 */
package pl.valritia.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class PrefixItem implements Comparable<PrefixItem> {

    private final String label;
    private final String code;
    private final Drawable drawable;
    private final boolean header;
    private final Integer labelRes;
    private final int prefix;
    /**
     * The only mutable field; setBlocked changes it after construction, and it takes no part in
     * equals or hashCode, so toggling it leaves an item's hash unchanged.
     */
    private boolean blocked;

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PrefixItem that = (PrefixItem) o;
        // Drawable, header, labelRes and blocked are ignored, so two items differing only in flag
        // or header state are equal.
        return prefix == that.prefix && Objects.equals(label, that.label) && Objects.equals(
                code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, code, prefix);
    }

    private PrefixItem(Builder builder) {
        // A null label becomes the empty string, so getLabel and compareTo never see null from a
        // built item.
        label = builder.label != null ? builder.label : "";
        code = builder.code;
        drawable = builder.drawable;
        header = builder.header;
        labelRes = builder.labelRes;
        prefix = builder.prefix;
        blocked = builder.blocked;
    }

    @Override
    public int compareTo(@NonNull PrefixItem o) {
        // Labels are never null after construction, so this always compares labels
        // lexicographically; "" sorts before "A". Items with the same label but different codes
        // compare as 0 while not being equal.
        if (label != null && o.label != null) {
            return label.compareTo(o.label);
        }
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "PrefixItem{" +
                "label='" + label + '\'' +
                ", labelRes=" + labelRes +
                ", code='" + code + '\'' +
                ", drawable=" + drawable +
                ", blocked=" + blocked +
                ", header=" + header +
                ", prefix=" + prefix +
                '}';
    }

    public String getCode() {
        return code;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getLabel() {
        return label;
    }

    @Nullable
    public Integer getLabelRes() {
        return labelRes;
    }

    public int getPrefix() {
        return prefix;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isHeader() {
        return header;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public static final class Builder {

        private Integer labelRes;
        private Drawable drawable;
        private int prefix;
        private String code;
        private String label;
        private boolean header;
        private boolean blocked;

        /**
         * The only way to give a prefix; the no-argument constructor leaves it at 0.
         */
        public Builder(int prefix) {
            this.prefix = prefix;
        }

        public Builder() {}

        /**
         * Boxes the resource id; if never called, labelRes stays null, which getLabelRes exposes
         * as nullable.
         */
        public Builder labelRes(int val) {
            labelRes = val;
            return this;
        }

        public PrefixItem build() {
            return new PrefixItem(this);
        }

        public Builder blocked(boolean val) {
            blocked = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder flag(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder header(boolean val) {
            header = val;
            return this;
        }

        public Builder label(String val) {
            label = val;
            return this;
        }

    }

}
