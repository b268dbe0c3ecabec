/*
 * Banner dismissal modes; BannerConfig picks COLLAPSE only for exactly "COLLAPSE".
 */
package pl.valritia.data;

public enum BannerCloseType {
    CLOSE,
    COLLAPSE
}
