/*
 * Holds per-city lists of FilterCharge keyed by lower-case city name, with an "other" fallback,
 * plus a passenger threshold that decides when a bus is needed. Builder-made configs are flagged
 * non-default, while defaultConfig() has an empty map, threshold 10 and the default flag set.
 */
package pl.valritia.domain.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterChargeConfig {
    private Map<String, List<FilterCharge>> charges;
    private int busPerson;
    private boolean defaultConfig;

    private FilterChargeConfig(Map<String, List<FilterCharge>> charges, int busPerson) {
        // Only this path replaces a null map with an empty one; the public three-argument
        // constructor stores the map as given.
        this.charges = charges == null ? new HashMap<>() : charges;
        this.busPerson = busPerson;
    }

    public FilterChargeConfig(Map<String, List<FilterCharge>> charges, int busPerson, boolean defaultConfig) {
        this.charges = charges;
        this.busPerson = busPerson;
        this.defaultConfig = defaultConfig;
    }

    public FilterChargeConfig(Builder builder) {
        this(builder.charges, builder.busPerson);
    }

    public List<FilterCharge> getFilterCharges(String city) {
        // Only the argument is lower-cased, so stored keys must already be lower-case: "Warsaw"
        // finds key "warsaw" but not "Warsaw". Unknown cities fall back to the "other" list, then
        // to an empty list.
        List<FilterCharge> filterCharges = charges.get(city.toLowerCase());

        return filterCharges == null ? getDefaultCharges() : filterCharges;
    }

    private List<FilterCharge> getDefaultCharges() {
        List<FilterCharge> defaultCharges = charges.get("other");
        return defaultCharges == null ? Collections.emptyList() : defaultCharges;
    }

    public static FilterChargeConfig defaultConfig() {
        return new FilterChargeConfig(new HashMap<>(), 10, true);
    }

    public int getBusPerson() {
        return busPerson;
    }

    public Map<String, List<FilterCharge>> getCharges() {
        return charges;
    }

    public boolean isDefaultConfig() {
        return defaultConfig;
    }

    /**
     * With the barrier flag, any group over one person needs a bus; otherwise the threshold
     * applies, so with 10, nine persons give false and ten give true. A Builder without busPerson
     * leaves 0, and then every count returns true.
     */
    public boolean shouldBeBus(int persons, boolean safetyBarier) {
        if (safetyBarier) {
            return persons > 1;
        }
        return persons >= busPerson;
    }

    public static final class Builder {
        private Map<String, List<FilterCharge>> charges;
        private int busPerson;

        public Builder() {
        }

        public FilterChargeConfig build() {
            return new FilterChargeConfig(this);
        }

        @NonNull
        public Builder busPerson(int busPerson) {
            this.busPerson = busPerson;
            return this;
        }

        @NonNull
        public Builder charges(Map<String, List<FilterCharge>> charges) {
            this.charges = charges;
            return this;
        }
    }
}
