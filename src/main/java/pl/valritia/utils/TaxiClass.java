/*
 * When reading, Gson maps server values BASIC and ECONOMIC to POPULAR and PREMIUM to LUXURY; when
 * writing it uses POPULAR or LUXURY.
 */
package pl.valritia.utils;

import com.google.gson.annotations.SerializedName;

public enum TaxiClass {
    @SerializedName(
            value = "POPULAR",
            alternate = {"BASIC", "ECONOMIC"}
        )
    POPULAR,

    @SerializedName(
            value = "LUXURY",
            alternate = {"PREMIUM"}
        )
    LUXURY;

    public static TaxiClass getDefault() {
        return POPULAR;
    }
}
