/*
 * Two banner repeat policies: once per session, or a fixed count.
 */
package pl.valritia.data;

public enum BannerRepeatType {
    ONCE_PER_SESSION,
    N_TIMES
}
