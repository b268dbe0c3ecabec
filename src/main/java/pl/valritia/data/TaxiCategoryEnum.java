/*
 * Three taxi categories; each TaxiCategoryOneCard holds one of them.
 */
package pl.valritia.data;

public enum TaxiCategoryEnum {

    POPULAR,
    YOUR_PRICE,
    LUXURY

}
