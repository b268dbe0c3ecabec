/*
 * Describes one taxi category card: its category, title, subtitle, maximum persons text and the
 * selected, enabled and loading flags. Instances are created through Builder, whose build passes
 * its fields to the private constructor, which turns null strings into empty ones. After that,
 * setters change the card in place. Equality and hashing cover the category, title, subtitle and
 * the three flags.
 */
package pl.valritia.data;

import java.util.Objects;

public class TaxiCategoryOneCard {

    private TaxiCategoryEnum taxiCategoryEnum;
    private String taxiCategoryTitle;
    private String taxiCategorySubtitle;
    private boolean selected;
    private boolean enabled;
    private boolean loading;
    private String maxPersons;

    /**
     * Null title, subtitle or maxPersons become "", so getters return non-null strings right after
     * build. Setters store whatever they get, so null can come back later.
     */
    private TaxiCategoryOneCard(TaxiCategoryEnum taxiCategoryEnum,
                                String taxiCategoryTitle,
                                String taxiCategorySubtitle,
                                String maxPersons,
                                boolean selected,
                                boolean enabled,
                                boolean loading) {
        this.taxiCategoryEnum = taxiCategoryEnum;
        this.taxiCategoryTitle = taxiCategoryTitle != null ? taxiCategoryTitle : "";
        this.taxiCategorySubtitle = taxiCategorySubtitle != null ? taxiCategorySubtitle : "";
        this.selected = selected;
        this.enabled = enabled;
        this.loading = loading;
        this.maxPersons = maxPersons != null ? maxPersons : "";
    }

    private TaxiCategoryOneCard(Builder builder) {
        this(builder.taxiCategoryEnum,
                builder.taxiCategoryTitle,
                builder.taxiCategorySubtitle,
                builder.maxPersons,
                builder.selected,
                builder.enabled,
                builder.loading);
    }

    /**
     * Only the category is required; unset strings end as "" and unset flags as false. Example:
     * new Builder(LUXURY).selected(true).build() gives a selected card with empty title, subtitle
     * and maxPersons that is neither enabled nor loading.
     */
    public static final class Builder {
        private TaxiCategoryEnum taxiCategoryEnum;
        private String taxiCategoryTitle;
        private String taxiCategorySubtitle;
        private boolean selected;
        private boolean enabled;
        private boolean loading;
        private String maxPersons;

        public Builder(TaxiCategoryEnum taxiCategoryEnum) {
            this.taxiCategoryEnum = taxiCategoryEnum;
        }

        /**
         * Each call makes a new card from the Builder's current values, so one Builder can produce
         * several cards.
         */
        public TaxiCategoryOneCard build() {
            return new TaxiCategoryOneCard(this);
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public Builder maxPersons(String maxPersons) {
            this.maxPersons = maxPersons;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder taxiCategorySubtitle(String taxiCategorySubtitle) {
            this.taxiCategorySubtitle = taxiCategorySubtitle;
            return this;
        }

        public Builder taxiCategoryTitle(String taxiCategoryTitle) {
            this.taxiCategoryTitle = taxiCategoryTitle;
            return this;
        }
    }

    /**
     * maxPersons is left out, so two cards differing only in that text are equal. Title and
     * subtitle go through Objects.equals, which also copes with nulls put back by setters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        TaxiCategoryOneCard that = (TaxiCategoryOneCard) o;

        return selected == that.selected
                && enabled == that.enabled
                && loading == that.loading
                && taxiCategoryEnum == that.taxiCategoryEnum
                && Objects.equals(taxiCategoryTitle, that.taxiCategoryTitle)
                && Objects.equals(taxiCategorySubtitle, that.taxiCategorySubtitle);
    }

    /**
     * Uses the same six fields as equals, so equal cards get equal hashes. Because setters change
     * these fields, a card's hash shifts if it is modified while stored in a hashed collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(taxiCategoryEnum, taxiCategoryTitle,
                taxiCategorySubtitle, selected, enabled, loading);
    }

    public String getMaxPersons() {
        return maxPersons;
    }

    public TaxiCategoryEnum getTaxiCategoryEnum() {
        return taxiCategoryEnum;
    }

    public String getTaxiCategorySubtitle() {
        return taxiCategorySubtitle;
    }

    public String getTaxiCategoryTitle() {
        return taxiCategoryTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flags can be changed on an existing card without rebuilding it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMaxPersons(String maxPersons) {
        this.maxPersons = maxPersons;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTaxiCategoryEnum(TaxiCategoryEnum taxiCategoryEnum) {
        this.taxiCategoryEnum = taxiCategoryEnum;
    }

    public void setTaxiCategorySubtitle(String taxiCategorySubtitle) {
        this.taxiCategorySubtitle = taxiCategorySubtitle;
    }

    public void setTaxiCategoryTitle(String taxiCategoryTitle) {
        this.taxiCategoryTitle = taxiCategoryTitle;
    }
}
