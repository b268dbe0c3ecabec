/*
 * Banner categories; BannerConfig maps every unknown type name to CUSTOM.
 */
package pl.valritia.data;

public enum BannerType {
    PAYMENT,
    CUSTOM,
    FULLSCREEN
}
