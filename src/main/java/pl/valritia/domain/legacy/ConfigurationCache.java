/*
 * Singleton-scoped holder for the current FilterChargeConfig; it starts as
 * FilterChargeConfig.defaultConfig() and is replaced wholesale by the setter.
 */
package pl.valritia.domain.legacy;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.valritia.domain.model.FilterChargeConfig;

@Singleton
public class ConfigurationCache {

    private FilterChargeConfig filterChargeConfig;

    @Inject
    public ConfigurationCache() {
        this.filterChargeConfig = FilterChargeConfig.defaultConfig();
    }


    public FilterChargeConfig getFilterChargeConfig() {
        return filterChargeConfig;

    }

    /**
     * No null check; a null stored here is what later getters return.
     */
    public void setFilterChargeConfig(FilterChargeConfig filterChargeConfig) {
        this.filterChargeConfig = filterChargeConfig;
    }
}
