/*
 * Categories a FilterCharge is tagged with.
 */
package pl.valritia.domain.model;

public enum FilterType {
    PREMIUM,
    BUS,
    ESTATE,
    ELECTRIC
}
