/*
 * Enumerates three tariff kinds: NORMAL, NIGHT and HOLIDAY.
 */
package pl.valritia.data;

public enum TariffType {
	NORMAL,
	NIGHT,
	HOLIDAY
}
