/*
 * Lists the two channels an order can come from.
 */
package pl.valritia.data;

public enum OrderSource {
    PETAL_MAPS,
    GOOGLE_PRO
}
